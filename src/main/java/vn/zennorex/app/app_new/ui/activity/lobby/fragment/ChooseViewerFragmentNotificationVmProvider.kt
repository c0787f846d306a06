/*
 * Lazily resolves a GetNotificationLobbyMessageVM for a fragment through Koin. Each invoke takes
 * the store from ownerProducer, uses the supplied extras or else the fragment's defaults, and
 * resolves within the fragment's Koin scope.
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
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationLobbyMessageVM

class ChooseViewerFragmentNotificationVmProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
): Function0<GetNotificationLobbyMessageVM> {
    /**
     * The owner is read only when invoked, so the store belongs to whatever owner the producer
     * returns at that moment. The parameters lambda is passed through unevaluated.
     */
    override fun invoke(): GetNotificationLobbyMessageVM = resolveViewModel(
        vmClass = GetNotificationLobbyMessageVM::class, 
        viewModelStore = ownerProducer().viewModelStore, 
        key = null, 
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier, 
        scope = fragment.getKoinScope(), 
        parameters = parameters
    )
}
