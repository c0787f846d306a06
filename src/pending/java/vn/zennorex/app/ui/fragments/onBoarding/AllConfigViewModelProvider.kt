package vn.zennorex.app.ui.fragments.onBoarding

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM

/**
 * Deferred lookup of GetAllAppConfigVM through Koin, scoped to the given owner so repeated
 * invocations share that owner's instance.
 */
public class AllConfigViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetAllAppConfigVM> {
    public override fun invoke(): GetAllAppConfigVM = owner.getViewModel<GetAllAppConfigVM>(qualifier,
        parameters)
}
