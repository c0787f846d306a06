/*
 * Koin definition producing a new GetHomeDataVM per invocation without resolving any dependencies
 * or reading parameters.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.content.GetHomeDataVM

internal object ViewModelGetHomeDataDefinition : Function2<Scope, ParametersHolder, GetHomeDataVM>
    {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetHomeDataVM = GetHomeDataVM()
}
