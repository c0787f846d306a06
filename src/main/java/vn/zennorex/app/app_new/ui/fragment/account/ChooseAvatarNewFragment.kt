/*
 * Shows the list of selectable avatars and returns the user's pick to the previous screen. On
 * start, the current avatar id and location are read from the arguments and the view model is
 * bound to the layout. The response observer is registered, the adapter is built with the current
 * id, and then the list request is sent with the stored access token. When an item is tapped, its
 * id and location are encoded as JSON and stored as a navigation result under "keyChooseAvatar",
 * and the screen pops itself.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import kotlinx.serialization.encodeToString
import org.koin.androidx.viewmodel.ext.android.getViewModel
import vn.zennorex.app.adapters.ChooseAvatarAdapter
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.bundle.ChooseAvatarBundleModel
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatarVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.setNavigationResult
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentChooseAvatarNewBinding
import vn.zennorex.app.player.AccountManager

class ChooseAvatarNewFragment : BaseFragment<FragmentChooseAvatarNewBinding>() {


    /**
     * Filled from the "avatar_image_id" argument. It stays empty when there are no arguments.
     */
    private var avatarImageId = ""
    private var avatarUrl = ""
    /**
     * Resolved on first access through Koin, and the same instance is reused by the binding, the
     * observer and callAPI.
     */
    private val getListAvatarVM: GetListAvatarVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseAvatarNewBinding get() {
        return FragmentChooseAvatarNewBinding::inflate
    }

    /**
     * The order matters: init binds the view model first, the observer is attached before the
     * adapter and the request, and callAPI comes last.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        init()
        initAPI()
        initRCV()
        callAPI()
    }


    private fun init() {
        arguments?.let {
            avatarImageId = checkNull(it.getString("avatar_image_id"))
            avatarUrl = checkNull(it.getString("location"))
        }
        binding.apply {
            // The binding needs a lifecycle owner so that LiveData used in the layout updates the
            // views.
            lifecycleOwner = this@ChooseAvatarNewFragment
            viewModel = getListAvatarVM
        }
    }

    private fun initRCV() {
        // The current avatar id is handed to the adapter together with the tap callback.
        val adapter =
            ChooseAvatarAdapter(ChooseAvatarAdapter.OnClickListerner { item ->
                setNavigationResult(
                    jsonParser.encodeToString(ChooseAvatarBundleModel(item.id, item.location)),
                    "keyChooseAvatar"
                )

                // The result is written before popping, so the previous destination can read it
                // under the same key once it returns.
                findNavController().navigateUp()
            }, avatarImageId)
        binding.rcvAvatar.adapter = adapter
    }


    private fun initAPI() {
        getListAvatarVM.response.observe(viewLifecycleOwner, { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (response.status) {
                    // success
                    90 -> {
                        response.getResponse(isNotNull =
                        {
                        }) {

                        }
                        binding.isLoading = false
                    }
                    // loading
                    91 -> {
                        binding.isLoading = true
                    }
                    // error
                    92 -> {
                        binding.isLoading = false

                        // The server message is shown as a toast after the loading state is
                        // cleared.
                        toast(checkNull(response.message))
                    }
                }
            }
        })
    }

    private fun callAPI() {
        getListAvatarVM.callAPI(DataListAvatarPostAPI().apply {
            // The request carries only the account token, which is read from AccountManager with
            // this fragment's context.
            accessToken = AccountManager.getAFilmToken(context)
        })
    }

}
