package vn.zennorex.a

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

/**
 * Lazy provider for the app config view model, resolved through Koin against the given owner so
 * the instance follows that owner's lifecycle.
 */
class AppConfigVmProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetAllAppConfigVM> {

    override fun invoke(): GetAllAppConfigVM {
        return owner.getViewModel(qualifier, GetAllAppConfigVM::class, parameters)
    }
}
