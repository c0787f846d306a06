/*
 * Koin definition returning a fresh GetCheckLastTransactionMethodVM each time it is invoked; it
 * takes nothing from the scope and ignores any definition parameters.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckLastTransactionMethodVM

internal object ViewModelGetCheckLastTransactionMethodDefinition : Function2<Scope, ParametersHolder,
    GetCheckLastTransactionMethodVM> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCheckLastTransactionMethodVM =
      GetCheckLastTransactionMethodVM()
}
