/*
 * Second Koin definition object for GetHomeDataVM; like ViewModelGetHomeDataDefinition, it builds
 * a new instance with no dependencies per call.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.content.GetHomeDataVM

internal object ViewModelGetHomeDataSecondDefinition : Function2<Scope, ParametersHolder,
    GetHomeDataVM> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetHomeDataVM = GetHomeDataVM()
}
