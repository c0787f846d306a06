/*
 * Koin definition for SavedStateViewModel that takes the SavedStateHandle from the first
 * definition parameter, so callers must pass it at index 0 or resolution fails.
 */
package vn.zennorex.app.app_new.network

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.SavedStateViewModel

internal object ViewModelSavedStateDefinition : Function2<Scope, ParametersHolder,
    SavedStateViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): SavedStateViewModel =
      SavedStateViewModel(it.elementAt<SavedStateHandle>(0, SavedStateHandle::class))
}
