/*
 * Resolves a GetMiniGameInfoVM through Koin each time the provider is invoked, so it can back a
 * lazy view-model delegate. The ViewModelStore comes from calling ownerProducer at that moment,
 * creation extras come from extrasProducer or else the fragment's default extras, and the
 * definition is looked up in the fragment's Koin scope with the given qualifier and parameters.
 * Owners sharing one store get the instance already held there.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetMiniGameInfoVM

class LuckyMoneyDialogMiniGameInfoVmProvider (
    /**
     * @see viewModel
     */
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetMiniGameInfoVM> {

    override operator fun invoke(): GetMiniGameInfoVM {
        return resolveViewModel(
            vmClass = GetMiniGameInfoVM::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
