/*
 * Resolves a PostPromotionOfferVM through Koin on each call, pairing the ViewModelStore of the
 * supplied owner with the fragment's creation extras and Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM

class PostPromotionOfferVmProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PostPromotionOfferVM> {
    override fun invoke(): PostPromotionOfferVM {
        // The owner is produced again on every invocation, so the store belongs to whichever owner
        // the producer returns at that moment.
        val store = ownerProducer().viewModelStore
        // Uses the fragment's default creation extras when no extras producer is supplied.
        val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Passes no key, and forwards the qualifier and parameters producer unchanged to Koin.
        return resolveViewModel(
            PostPromotionOfferVM::class,
            store,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
