/*
 * Builds a GetAccountInfoVM through Koin when invoked. The instance is held in the given owner's
 * ViewModelStore, so later calls against the same store return the stored instance instead of
 * creating another.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.ui.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM

/**
 * Creator for GetAccountInfoVM with Koin
 */
class GetAccountInfoVMCreator(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Needs a started global Koin context; dependencies resolve from its root scope, with empty
     * creation extras and the optional qualifier and parameters.
     */
    override fun invoke(): ViewModel = resolveViewModel(GetAccountInfoVM::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
        scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
