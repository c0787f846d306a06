/*
 * Resolves PostPromotionOfferVM from Koin when invoked, so the lookup is deferred until the value
 * is first needed.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM

class InjectPostPromotionOfferVM(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?):
    Function0<PostPromotionOfferVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PostPromotionOfferVM {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Whether repeated calls return a shared instance depends on how the Koin definition is
        // declared.
        return scope.get(PostPromotionOfferVM::class, qualifier, parameters)
    }
}
