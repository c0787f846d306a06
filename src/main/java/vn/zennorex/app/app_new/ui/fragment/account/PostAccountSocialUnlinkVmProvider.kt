/*
 * Produces a PostAccountSocialUnlinkVM through Koin whenever it is invoked, using the fragment's
 * Koin scope and a store from the supplied owner. The file-level opt-in allows calls into Koin
 * APIs flagged KoinInternalApi.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialUnlinkVM

class PostAccountSocialUnlinkVmProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Both producers are evaluated lazily here rather than in the constructor. The elvis
        // fallback applies only when extrasProducer itself is null, and then the fragment's
        // default creation extras are used. The qualifier and parameters are handed to Koin
        // unchanged.
        return resolveViewModel(
            vmClass = PostAccountSocialUnlinkVM::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
