/*
 * Deferred Koin lookup of PostRatingMovieVM, using the caller's scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.content.PostRatingMovieVM

class InjectPostRatingMovieVM(val component: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?):
    Function0<PostRatingMovieVM> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PostRatingMovieVM {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameter factory may be null and are passed to Koin unchanged.
        return scope.get(PostRatingMovieVM::class, qualifier, parameters)
    }
}
