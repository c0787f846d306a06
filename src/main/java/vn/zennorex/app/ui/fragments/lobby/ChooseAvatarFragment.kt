/*
 * Shows a list of avatars loaded through LobbyViewModel and sends the one the user taps back to
 * the previous navigation destination. onCreate injects the factory, creates the view model scoped
 * to this fragment and reads the current avatar id from the arguments. onCreateView then starts
 * the avatar request and sets up the list, and it needs both a stored token and that id to be
 * non-null. A tap puts the avatar's id and location into a map under the key "bundle" in the
 * previous back-stack entry's saved state, then pops this fragment.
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
import vn.zennorex.app.viewmodels.LobbyViewModel

private const val ARG_PARAM1 = "avatar_image_id"

private const val ARG_PARAM2 = "param2"

class ChooseAvatarFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentChangeAvatarViewerBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: LobbyViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is built, because viewModelFactory is a
        // lateinit field filled here and reading it earlier throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            LobbyViewModel::class.java
        )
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
        val token = AccountManager.getAFilmToken(context)
        // Starts loading the avatar list; the list shown comes from the view model through the
        // binding set below.
        viewModel.getListAvatar(token!!)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The adapter gets the tap callback and the current avatar id from the arguments.
        binding.rcvAvatar.adapter = ChooseAvatarAdapter(ChooseAvatarAdapter.OnClickListerner {
            val nameData = HashMap<String, String>()
            nameData["id"] = it.id
            nameData["location"] = it.location
            param1 = it.id
            val navBackStackEntry = findNavController().previousBackStackEntry
            // Hand the chosen avatar back to the previous screen
            navBackStackEntry?.savedStateHandle?.set("bundle", nameData)
            findNavController().popBackStack()
        }, param1!!)

        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChooseAvatarFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
