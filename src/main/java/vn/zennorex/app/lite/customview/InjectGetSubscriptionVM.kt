/*
 * Lazily resolves GetSubscriptionVM from Koin each time it is invoked, passing along the optional
 * qualifier and parameter factory.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM

class InjectGetSubscriptionVM(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?):
    Function0<GetSubscriptionVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetSubscriptionVM {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // root scope.
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GetSubscriptionVM::class, qualifier, parameters)
    }
}
