/*
 * Resolves GetAllAppConfigVM through Koin each time it is invoked. It reads the ViewModelStore of
 * whatever owner the producer returns, chooses the creation extras and looks the view model up in
 * the fragment's Koin scope. The store keeps one instance per key, so the chosen owner decides how
 * long the view model lives and who shares it.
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

import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

class AppConfigVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> GetAllAppConfigVM {
    override fun invoke(): GetAllAppConfigVM {
        val viewModelStore = ownerProducer().viewModelStore
        // A supplied extras producer takes priority; otherwise the fragment's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            GetAllAppConfigVM::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
