/*
 * Supplies a GetAllAppConfigVM on demand by resolving it through Koin against the given owner's
 * ViewModelStore. As a Function0, it can be passed anywhere a no-argument factory is expected.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.ui.fragments.onBoarding

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

public class AllConfigViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetAllAppConfigVM> {
    /**
     * Each call uses the global root scope and empty creation extras, so the Koin context must
     * already be started when the provider is first invoked.
     */
    public override fun invoke(): GetAllAppConfigVM = resolveViewModel(GetAllAppConfigVM::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
        scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
