/*
 * Lazily resolves a GetSubscriptionVM through Koin for a fragment. On invoke it takes the
 * ViewModelStore from ownerProducer and picks the extras, then resolves in the fragment's Koin
 * scope with the given qualifier.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM

class ChooseViewerFragmentSubscriptionVmProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
): Function0<GetSubscriptionVM> {
    /**
     * Extras come from extrasProducer when one exists, otherwise from the fragment's default
     * creation extras. Parameters are forwarded as a lambda for resolveViewModel to evaluate.
     */
    override fun invoke(): GetSubscriptionVM = resolveViewModel(
        vmClass = GetSubscriptionVM::class, 
        viewModelStore = ownerProducer().viewModelStore, 
        key = null, 
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier, 
        scope = fragment.getKoinScope(), 
        parameters = parameters
    )
}
