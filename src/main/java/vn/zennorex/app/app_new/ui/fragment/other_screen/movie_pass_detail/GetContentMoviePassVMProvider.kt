/*
 * Lazily resolves a GetContentMoviePassVM through Koin for a fragment. The owner, extras and
 * parameters are given as producers and read only on invoke. The opt-in lets this file call Koin
 * functions marked as internal API.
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

import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentMoviePassVM

/**
 * Only ownerProducer is required; the other arguments default to null.
 */
private class GetContentMoviePassVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : (() -> GetContentMoviePassVM) {
    /**
     * On each call, ownerProducer is run again to get the store, and the fragment's default extras
     * are used when no extrasProducer was given.
     */
    override fun invoke(): GetContentMoviePassVM = resolveViewModel(
        GetContentMoviePassVM::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
