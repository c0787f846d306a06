/*
 * Holds state that other parts of the phone sign-in flow read and write: a factory set by members
 * injection, a binding assigned later, text and flag fields that start empty or false, and two
 * nullable dialog slots. Its only behaviour is stepping back through navigation.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.databinding.FragmentSignInUpWithPhoneBinding
import vn.zennorex.app.lite.model.SocialArg

/**
 * The older phone-number screen as its callers name it: the injected factory (FragmentModule) and
 * the flow types the sign-in screens compare typeFlow with (0 register, 1 log in, 2 forgot
 * password, as the newer sign-in screens number them); the phone-check answer (InputNumberObserver)
 * reads the phone, social and origin fields and the phone layout's button; SignInUpActivity's back
 * key calls onClickBack; the app-config answer (ConfigObserver) holds its server dialogs here.
 */
class SignInUpPhoneNumberFragment : Fragment() {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentSignInUpWithPhoneBinding
    var phoneParam = ""
    var loginSocial = false
    /**
     * Starts as a default SocialArg, so readers get an object, never null.
     */
    var socialArg = SocialArg()
    var fromScreen = ""

    /**
     * Both dialogs start null and stay so until something assigns them.
     */
    var serverMaintenanceDialog: ServerMaintenanceDialog? = null
    var serverNotAvailableDialog: ServerNotAvailableDialog? = null

    /**
     * Called once the app config is stored. The phone layout this screen binds has none of the
     * social sign-in buttons that the config switches on and off, so there is nothing to show or hide.
     */
    fun showHideViewsConfig() {
    }

    /**
     * The Boolean that navigateUp returns is ignored here.
     */
    fun onClickBack() {
        findNavController().navigateUp()
    }

    /**
     * Consecutive codes; any other flow value matches none of them.
     */
    companion object {
        const val STATUS_REGISTER = 0
        const val STATUS_LOGIN = 1
        const val STATUS_FORGOT = 2
    }
}
