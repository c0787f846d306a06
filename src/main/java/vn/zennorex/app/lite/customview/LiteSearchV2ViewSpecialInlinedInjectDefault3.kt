/*
 * Keeps a Koin component, an optional qualifier and an optional parameters supplier, and returns a
 * GetCategorySearchVM resolved from Koin whenever it is invoked. The value comes back as Any?, so
 * the receiver casts it.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.search.GetCategorySearchVM

/**
 * Lambda inject GetCategorySearchVM từ scope Koin của component.
 */
class LiteSearchV2ViewSpecialInlinedInjectDefault3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.jvm.functions.Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Any? {
        // Picks the component's own scope if it is a KoinScopeComponent, and otherwise the root
        // scope from the component's Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup forwards the stored qualifier and parameters, and Koin raises an exception
        // when no definition matches.
        return scope.get(GetCategorySearchVM::class, qualifier, parameters)
    }
}
