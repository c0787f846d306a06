/*
 * Supplies GetWatchALIDVM on demand by asking Koin for it with the given qualifier and optional
 * parameters.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.watch.GetWatchALIDVM

class InjectGetWatchALIDVM(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?):
    Function0<GetWatchALIDVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetWatchALIDVM {
        // The component's own scope is used when it has one, otherwise the global root scope.
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GetWatchALIDVM::class, qualifier, parameters)
    }
}
