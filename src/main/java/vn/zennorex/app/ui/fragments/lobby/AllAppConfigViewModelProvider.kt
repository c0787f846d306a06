/*
 * Supplies GetAllAppConfigVM on demand as a no-argument function, resolving it through Koin
 * against the owner's ViewModelStore with an optional qualifier and parameters. The file-level
 * opt-in accepts Koin's internal-API marker on these calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.ui.fragments.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

class AllAppConfigViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)? = null
) : Function0<GetAllAppConfigVM> {
    /**
     * Uses empty creation extras and the global root scope, so Koin must already be started or
     * GlobalContext.get() throws.
     */
    override fun invoke(): GetAllAppConfigVM =
        resolveViewModel(GetAllAppConfigVM::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
        scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
