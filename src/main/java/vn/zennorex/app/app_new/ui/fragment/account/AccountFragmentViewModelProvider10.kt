/*
 * Produces the GetAllAppConfigVM for a fragment by having Koin resolve it in the view model store
 * of whatever owner ownerProducer returns, inside the fragment's Koin scope. The qualifier,
 * producers and parameters are fixed at construction, and the class is itself a () -> ViewModel.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

// Resolves the view model through Koin, falling back to the fragment's default creation extras.
@OptIn(KoinInternalApi::class)
class AccountFragmentViewModelProvider10(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : Lambda<ViewModel>(0), () -> ViewModel {
    /**
     * Both producers are called again on every invoke. A null qualifier or null parameters go to
     * Koin unchanged.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        GetAllAppConfigVM::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
