/*
 * Lazily resolves a GetViewerVM for a fragment through Koin. Invoke reads the owner's
 * ViewModelStore, chooses creation extras, and passes them to resolveViewModel together with the
 * fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM

class ChooseViewerFragmentGetViewerVmProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
): Function0<GetViewerVM> {
    /**
     * ownerProducer runs on every invoke rather than at construction. Extras fall back to the
     * fragment's defaults only when no extrasProducer was supplied.
     */
    override fun invoke(): GetViewerVM = resolveViewModel(
        vmClass = GetViewerVM::class, 
        viewModelStore = ownerProducer().viewModelStore, 
        key = null, 
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier, 
        scope = fragment.getKoinScope(), 
        parameters = parameters
    )
}
