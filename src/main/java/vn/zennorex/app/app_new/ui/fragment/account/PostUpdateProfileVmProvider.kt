/*
 * Builds a PostUpdateProfileVM through Koin on each invocation and returns it as a plain ViewModel
 * through Function0. The file opts in to KoinInternalApi because resolveViewModel and getKoinScope
 * require it.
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
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateProfileVM

class PostUpdateProfileVmProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Producers run at call time, so the chosen owner's store and extras reflect the state
        // when this is invoked. A null extrasProducer means the fragment's
        // defaultViewModelCreationExtras are used. Qualifier and parameters go through unchanged,
        // with the fragment's Koin scope.
        return resolveViewModel(
            vmClass = PostUpdateProfileVM::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
