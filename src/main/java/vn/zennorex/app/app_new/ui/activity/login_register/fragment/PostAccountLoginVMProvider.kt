/*
 * Resolves PostAccountLoginVM from Koin on demand. Each invoke fetches the current owner's
 * ViewModelStore, picks the extras and hands lookup or creation to Koin within the fragment's
 * scope. The qualifier and parameter definition held here are applied to that lookup.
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

import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM

class PostAccountLoginVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> PostAccountLoginVM {
    override fun invoke(): PostAccountLoginVM {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // No explicit key is passed, so Koin chooses the store key itself; the same owner
        // therefore yields the same instance across calls.
        return resolveViewModel(
            PostAccountLoginVM::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
