/*
 * Supplies PostAccountLoginSocialVM through Koin whenever it is invoked. It uses the
 * ViewModelStore of the owner the producer returns at call time, not one fixed at construction.
 * The view model is looked up in the fragment's Koin scope with the stored qualifier and
 * parameters, so a second call against the same store returns the existing instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginSocialVM

class PostAccountLoginSocialVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> PostAccountLoginSocialVM {
    override fun invoke(): PostAccountLoginSocialVM {
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras only when no extras producer was passed.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PostAccountLoginSocialVM::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
