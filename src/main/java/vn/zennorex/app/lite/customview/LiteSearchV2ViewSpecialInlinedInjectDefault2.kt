/*
 * Captures a Koin component together with an optional qualifier and parameters supplier. Each
 * invoke looks up a GetContentSearchVM with them and returns it untyped as Any?, leaving the cast
 * to the caller.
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
class LiteSearchV2ViewSpecialInlinedInjectDefault2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.jvm.functions.Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Any? {
        // A component that owns a Koin scope resolves from that scope, and any other component
        // falls back to its Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameters are passed through unchanged, and a missing definition
        // makes Koin throw instead of yielding null.
        return scope.get(GetContentSearchVM::class, qualifier, parameters)
    }
}
