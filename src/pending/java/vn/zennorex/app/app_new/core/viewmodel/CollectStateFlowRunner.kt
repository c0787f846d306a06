package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class CollectStateFlowRunner(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<*>,
    private val viewModel: BaseViewModel<*, *>,
    private val onShowLoading: ((Any?) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val onSuccess: ((Any?, Any?) -> Unit)?,
    private val onError: ((Any?) -> Unit)?,
) {
    suspend fun collect() {
        // Collection runs only while the owner is at least minActiveState; dropping below cancels
        // it, and returning restarts it from the flow's start.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collectStateFlowBlock(
                viewModel = viewModel,
                onShowLoading = onShowLoading,
                onComplete = onComplete,
                onSuccess = onSuccess,
                onError = onError,
            )
        }
    }
}
