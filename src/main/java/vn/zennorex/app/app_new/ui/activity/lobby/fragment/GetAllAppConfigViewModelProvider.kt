/*
 * Produces a GetAllAppConfigVM on invoke by handing Koin's resolveViewModel the owner's store, the
 * chosen creation extras and the fragment's Koin scope. Qualifier and parameters go through as
 * given. The store caches what it creates, so invoking again with the same owner yields the
 * existing view model rather than a new one.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

class GetAllAppConfigViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> GetAllAppConfigVM {
    override fun invoke(): GetAllAppConfigVM {
        // Evaluated lazily on each invoke, so the owner producer may depend on state that exists
        // only after the fragment is attached.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            vmClass = GetAllAppConfigVM::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
