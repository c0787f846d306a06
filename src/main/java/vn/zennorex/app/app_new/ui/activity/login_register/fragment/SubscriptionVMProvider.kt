/*
 * Produces GetSubscriptionVM via Koin on each invoke. The owner producer is called first to get
 * the ViewModelStore that holds the instance, and then the extras are chosen. Koin either returns
 * the instance already in that store or creates one in the fragment's Koin scope using the
 * qualifier and parameters.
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

import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM

class SubscriptionVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> GetSubscriptionVM {
    override fun invoke(): GetSubscriptionVM {
        val viewModelStore = ownerProducer().viewModelStore
        // A null extras producer means the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            GetSubscriptionVM::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
