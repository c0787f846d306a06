/*
 * Koin definition that constructs GetCheckSubsExistVM with no arguments on every call, reading
 * neither the scope nor the parameters.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckSubsExistVM

internal object ViewModelGetCheckSubsExistDefinition : Function2<Scope, ParametersHolder,
    GetCheckSubsExistVM> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCheckSubsExistVM = GetCheckSubsExistVM()
}
