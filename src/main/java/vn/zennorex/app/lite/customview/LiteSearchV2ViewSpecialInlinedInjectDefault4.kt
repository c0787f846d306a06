/*
 * Stores a Koin component with an optional qualifier and parameters supplier, and resolves a
 * GetSuggestSearchVM from Koin on every invoke call. It returns the instance as Any?, which
 * callers cast to the view model type.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.search.GetSuggestSearchVM

/**
 * Lambda inject GetSuggestSearchVM từ scope Koin của component.
 */
class LiteSearchV2ViewSpecialInlinedInjectDefault4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.jvm.functions.Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Any? {
        // Resolves from the component's scope when it is a KoinScopeComponent, and otherwise from
        // the root scope of the Koin instance it belongs to.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The stored qualifier and parameters go straight to Koin's get, which throws if no
        // matching definition is registered.
        return scope.get(GetSuggestSearchVM::class, qualifier, parameters)
    }
}
