@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferMoviePassVM

private class PostPromotionOfferMoviePassVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : (() -> PostPromotionOfferMoviePassVM) {
    /**
     * Looks up the view model in ownerProducer's store, so owners sharing a store share one
     * instance; extras fall back to the fragment's defaults when no producer is set.
     */
    override fun invoke(): PostPromotionOfferMoviePassVM =resolveViewModel(
        PostPromotionOfferMoviePassVM::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
