/*
 * On each call, the producer obtains PostAccountPhoneRegisterVM from Koin. It takes the view model
 * store from the owner producer, the creation extras from the optional extras producer or else the
 * fragment's defaults, and the Koin scope from the fragment. The file-level opt-in allows the Koin
 * internal APIs these calls rely on.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountPhoneRegisterVM

/** Resolves the fragment's [PostAccountPhoneRegisterVM] through Koin. */
class SignInUpOTPViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PostAccountPhoneRegisterVM {

    override fun invoke(): PostAccountPhoneRegisterVM {
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        // The store is backed by a ViewModelProvider, so an instance already held there for this
        // class and qualifier is returned instead of a new one being built.
        return resolveViewModel(
            PostAccountPhoneRegisterVM::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
