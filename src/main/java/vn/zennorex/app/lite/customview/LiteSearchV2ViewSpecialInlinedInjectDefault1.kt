/*
 * Holds a Koin component, an optional qualifier and an optional parameters supplier, and resolves
 * a GetContentSearchVM from Koin each time it is invoked. The result is typed Any?, so callers
 * must cast it.
 */
package vn.zennorex.app.lite.customview

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM

/**
 * Lambda inject GetContentSearchVM từ scope Koin của component.
 */
class LiteSearchV2ViewSpecialInlinedInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.jvm.functions.Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Any? {
        // Uses the component's own scope when it implements KoinScopeComponent, and otherwise the
        // root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin's get throws when no matching definition exists rather than returning null.
        return scope.get(GetContentSearchVM::class, qualifier, parameters)
    }
}
