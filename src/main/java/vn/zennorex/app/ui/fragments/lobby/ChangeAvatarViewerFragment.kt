/*
 * Shows a list of avatars and hands the chosen one back to the screen below it on the back stack.
 * onCreate injects the view-model factory, builds a LobbyViewModel scoped to this fragment and
 * reads the current avatar id from the arguments. onCreateView then asks the view model to load
 * avatars with the account token and binds the layout to it. A click on an avatar sets the
 * "changeAvatar" flag, writes the chosen id and location into the previous entry's saved state
 * under "bundle" and pops back.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.adapters.ChooseAvatarAdapter
import vn.zennorex.app.databinding.FragmentChangeAvatarViewerBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.viewmodels.LobbyViewModel

private const val ARG_PARAM1 = "avatar_image_id"
private const val ARG_PARAM2 = "param2"

class ChangeAvatarViewerFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var viewModel: LobbyViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding:FragmentChangeAvatarViewerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because reading the lateinit viewModelFactory
        // any earlier would throw.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this,viewModelFactory).get(LobbyViewModel::class.java)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentChangeAvatarViewerBinding.inflate(inflater)
        // The load is requested on every view creation, so returning to this screen fetches the
        // list again.
        viewModel.getListAvatar(AccountManager.getAFilmToken(context))
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Picking an avatar hands its id and location back to the previous screen
        binding.rcvAvatar.adapter = ChooseAvatarAdapter(ChooseAvatarAdapter.OnClickListerner {
            SFUtils(context).putBoolean("changeAvatar",true)
            val map = hashMapOf<String,String?>()
            map["avatar_image_id"] = it.id
            map["location"] = it.location
            param1 = it.id
            // The caller reads the map from its own savedStateHandle under the key "bundle". If
            // there is no previous entry, nothing is delivered, but the pop still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("bundle",map)
            findNavController().popBackStack()
        },param1!!)
        return binding.root
    }


    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChangeAvatarViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
