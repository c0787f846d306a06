/*
 * Holds state that a social-login screen shares with its callbacks: an injected view-model
 * factory, a binding and a view model assigned after construction, and a token string that starts
 * empty until something writes it.
 */
package vn.zennorex.app.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentConnectSocialBinding

/**
 * The older screen the Dagger graph registers (FragmentModule); written from its callers: the
 * injected factory, and the binding, view model and access token its social-login callbacks
 * (FacebookLoginCallback, LoginResultObserver, MomoLoginRunnable ...) read.
 */
class ConnectSocialFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentConnectSocialBinding
    lateinit var viewModel: SignViewModel
    var aToken = ""
}
