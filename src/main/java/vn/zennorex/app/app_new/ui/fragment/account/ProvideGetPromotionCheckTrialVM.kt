/*
 * Resolves the GetPromotionCheckTrialVM view model through Koin for a fragment when invoked,
 * opting into Koin's internal API because resolveViewModel and getKoinScope are used directly. The
 * constructor captures the qualifier, owner producer, optional extras producer and parameters, and
 * each invoke passes them all to one resolveViewModel call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionCheckTrialVM

class ProvideGetPromotionCheckTrialVM(
    private val fragment: Fragment,

    private val qualifier: Qualifier?,

    private val ownerProducer: () -> ViewModelStoreOwner,

    private val extrasProducer: (() -> CreationExtras)?,

    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The owner is fetched on each call, so the producer decides where the model lives, for
        // example this fragment or its activity; an existing model in that store is returned
        // instead of a new one.
        val storeOwner = ownerProducer()
        // Extras fall back to the fragment's defaults when no producer is given, and the scope is
        // always the fragment's Koin scope.
        return resolveViewModel(
            vmClass = GetPromotionCheckTrialVM::class,
            viewModelStore = storeOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
