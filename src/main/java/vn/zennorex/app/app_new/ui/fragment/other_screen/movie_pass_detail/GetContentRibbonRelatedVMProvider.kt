/*
 * Builds GetContentRibbonRelatedVM instances through Koin on demand, using a fragment's Koin
 * scope. The required owner producer supplies the ViewModelStore that holds the instance. The
 * file-level opt-in allows calls to Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentRibbonRelatedVM

/**
 * Any qualifier or parameters given at construction are passed on unchanged to resolveViewModel.
 */
private class GetContentRibbonRelatedVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : (() -> GetContentRibbonRelatedVM) {
    /**
     * The key argument is null, and extras come from extrasProducer if set, otherwise from
     * fragment.defaultViewModelCreationExtras.
     */
    override fun invoke(): GetContentRibbonRelatedVM = resolveViewModel(
        GetContentRibbonRelatedVM::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
