/*
 * Finishes a social login for SignInUpPhoneNumberFragment once the subscription result arrives. A
 * non-null SubscriptionVO is saved as JSON under key_user_subscription, and then the route depends
 * on fromScreen. Coming from sign-in goes to the login-success destination. Coming from onboarding
 * either opens the subscription dialog, when subscriptionStatus is 0, or goes to login success. A
 * null value saves nothing but still ends the flow, at login success or the home activity. The
 * type string fills the success message in every route.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.ui.activities.SignInUpActivity

public class LoginSocialSuccessObserver<T>(private val fragment: SignInUpPhoneNumberFragment,
                                           private val type: String) : Observer<T> {
    public override fun onChanged(value: T) {
        val subscription = value as SubscriptionVO?
        if (subscription != null) {
            SFUtils(fragment.requireContext()).putString("key_user_subscription", Gson().toJson(subscription))
            // A fromScreen value other than the two listed strings saves the subscription but
            // navigates nowhere.
            when (fragment.fromScreen) {
                "from_sign_in" -> {
                    val bundle = Bundle()
                    bundle.putParcelable("data", ActionData("sign",
                        "log_success", fragment.getString(R.string.login_social_success, type)))
                    fragment.findNavController()
                        .navigate(R.id.action_signInUpPhoneNumberFragment_to_loginSuccess, bundle)
                }
                "from_onboarding" -> {
                    // Only a subscriptionStatus of 0 opens the purchase dialog; any other value
                    // goes to the success destination.
                    if (subscription.subscriptionStatus == 0) {
                        val subsciptionDialog = SubsciptionDialog()
                        subsciptionDialog.setMFrom(fragment.fromScreen)
                        subsciptionDialog.setCallBack(object : SubsciptionDialog.CallBack {
                            override fun buyPackageStatus(status: Int) {
                                // Only BUY_TVOD_SUCCESS moves on; any other status leaves the
                                // dialog open.
                                if (status == IABClient.BUY_TVOD_SUCCESS) {
                                    try {
                                        (fragment.activity as SignInUpActivity).moveToHomeActivity()
                                        subsciptionDialog.dismiss()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        })
                        val activity: FragmentActivity = fragment.requireActivity()
                        // The dialog is attached to the activity's fragment manager under the tag
                        // fragment_dialog, not to the fragment's child manager.
                        subsciptionDialog.show(activity.supportFragmentManager, "fragment_dialog")
                    } else {
                        try {
                            val bundle = Bundle()
                            bundle.putParcelable("data", ActionData("onboarding",
                                "log_success", fragment.getString(R.string.login_social_success, type)))
                            fragment.findNavController()
                                .navigate(R.id.action_signInUpPhoneNumberFragment_to_loginSuccess, bundle)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } else {
            // Any failure in navigation or in the activity cast is swallowed, so a null result on
            // an unexpected host does nothing.
            try {
                val bundle = Bundle()
                // The bundle is always labelled sign here, but the from_onboarding case goes
                // straight to the home activity and never uses it.
                bundle.putParcelable("data", ActionData("sign",
                    "log_success", fragment.getString(R.string.login_social_success, type)))
                when (fragment.fromScreen) {
                    "from_sign_in" -> fragment.findNavController()
                        .navigate(R.id.action_signInUpPhoneNumberFragment_to_loginSuccess, bundle)
                    "from_onboarding" -> (fragment.activity as SignInUpActivity).moveToHomeActivity()
                }
            } catch (e: Exception) {
            }

        }

    }
}
