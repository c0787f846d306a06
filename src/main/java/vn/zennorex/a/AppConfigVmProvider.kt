/*
 * Supplies a GetAllAppConfigVM on each invoke by asking Koin to resolve it in the owner's
 * ViewModelStore, using the root scope of the global Koin context plus the stored qualifier and
 * parameters.
 */
package vn.zennorex.a

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

class AppConfigVmProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetAllAppConfigVM> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetAllAppConfigVM {
        // Koin must already be started, because the global context is read on every call.
        return resolveViewModel(GetAllAppConfigVM::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
            scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
    }
}
