/*
 * Defines a Koin module that supplies three tracking view models, each built without arguments.
 */
package vn.zennorex.tracking.network

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import vn.zennorex.tracking.main.view_model.PostUserEventTrackingVM
import vn.zennorex.tracking.main.view_model.PostUserUehTrackingVM
import vn.zennorex.tracking.main.view_model.PostUserWatchTrackingVM

internal val viewModelModuleSDK = module {
    named("viewModelModuleSDK")

    /*
    Tracking vm
     */
    viewModel {
        // Koin ties each viewModel entry to the requesting ViewModelStoreOwner, so repeated
        // lookups from one owner share an instance.
        PostUserWatchTrackingVM()
    }

    viewModel {
        PostUserEventTrackingVM()
    }

    viewModel {
        PostUserUehTrackingVM()
    }
}
