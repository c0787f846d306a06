/*
 * Finishes the login step once user info, or its absence, is emitted, and picks the next screen
 * from the fragment's fromScreen, typeFlow and social arguments. When info is present it stores
 * the user id. It then either asks the fragment to add an email account, or fetches the
 * subscription and shows a purchase dialog or opens the login-success screen, depending on the
 * subscription status. Without info, the same subscription lookup leads to the dialog or to adding
 * an email account. Each lookup attaches an observer to the view model's subscription LiveData
 * first and only then sends the request, so the response reaches that observer.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.gson.Gson
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.ui.activities.SignInUpActivity

/**
 * Holds only the fragment, to read its state and call back into it; nothing is kept between
 * emissions.
 */
internal class LoginSuccessObserver(private val fragment: SignInUpPasswordFragment) :
    Observer<UserInfo?> {
    override fun onChanged(info: UserInfo?) {
        // Only this branch stores the user id and updates sessionTutorialLobby; the null branch
        // below does neither.
        if (info != null) {
            // A failure while saving the id is swallowed, so the rest of the flow still runs.
            try {
                val sfUtils = SFUtils(fragment.context)
                sfUtils.putString("key_user_id", info.id)
            } catch (e: Exception) {
            }

            var type = ""
            // The type comes from the social arguments' hashMap when it has a "type" key, and only
            // then is sessionTutorialLobby copied from registerNewPhoneNumberSocial. If socialArg,
            // its map or the key is missing, type stays at its default and the session is left
            // alone.
            fragment.socialArg?.hashMap?.get("type")?.let {
                type = it
                SessionManager.instance.sessionTutorialLobby =
                    fragment.registerNewPhoneNumberSocial
            }
            // Only "from_onboarding" and "from_sign_in" are handled; any other fromScreen value
            // ends the call after the steps above.
            when (fragment.fromScreen) {
                "from_onboarding" -> {
                    // Onboarding is marked done before any network result arrives; requireActivity
                    // throws if the fragment is detached, and nothing here catches it.
                    val sfUtils = SFUtils(fragment.requireActivity())
                    sfUtils.putBoolean("isOnboard", true)
                    // Because && short-circuits, the !! is evaluated only when the flow is not
                    // STATUS_REGISTER, and it then throws NullPointerException if socialArg or its
                    // hashMap is null. A non-empty map or a registration flow goes to adding an
                    // email account instead.
                    if (fragment.typeFlow != SignInUpPhoneNumberFragment.STATUS_REGISTER
                        && fragment?.socialArg?.hashMap!!.isEmpty()
                    ) {
                        // There is no navigated guard in this branch, so every emission is acted
                        // on, and a null response still opens the login-success screen without
                        // caching anything.
                        fragment.socialViewModel.getSubscription.observe(
                            fragment.viewLifecycleOwner
                        ) {
                            if (it != null) {
                                // The response is cached as JSON under key_user_subscription
                                // before branching, so it is stored whichever screen follows.
                                SFUtils(fragment.requireContext()).putString(
                                    "key_user_subscription", Gson().toJson(it)
                                )
                                // Status 0 shows the purchase dialog; any other status goes
                                // straight to the login-success screen.
                                if (it.subscriptionStatus == 0) {
                                    var dialog = SubsciptionDialog()
                                    dialog.setMFrom(fragment.fromScreen)
                                    dialog.setCallBack(object : SubsciptionDialog.CallBack {
                                        // Only BUY_TVOD_SUCCESS is acted on. If the activity is
                                        // not a SignInUpActivity or is null, the cast throws, the
                                        // exception is swallowed and dismiss is never reached.
                                        override fun buyPackageStatus(status: Int) {
                                            if (status == IABClient.BUY_TVOD_SUCCESS)
                                                try {
                                                    (fragment.activity as SignInUpActivity).moveToHomeActivity()
                                                    dialog.dismiss()
                                                } catch (e: java.lang.Exception) {

                                                }
                                        }
                                    })
                                    dialog.show(
                                        fragment.requireActivity().supportFragmentManager,
                                        "fragment_dialog"
                                    )
                                } else {
                                    try {

                                        val bundle = Bundle()
                                        // The destination receives under "data" an ActionData with
                                        // source "onboarding" and a message built from
                                        // login_social_success with type.
                                        bundle.putParcelable(
                                            "data", ActionData(
                                                "onboarding",
                                                "log_success",
                                                fragment.getString(
                                                    R.string.login_social_success,
                                                    type
                                                )
                                            )
                                        )
                                        // A null navController skips navigation silently, and any
                                        // exception from navigate, such as an action unknown from
                                        // the current destination, is swallowed.
                                        fragment.navController?.navigate(
                                            R.id.action_signInUpPasswordFragment_to_loginSuccess,
                                            bundle
                                        )

                                    } catch (e: java.lang.Exception) {

                                    }
                                }
                            } else {
                                // The same navigation, reached when the response is null.
                                try {
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "data", ActionData(
                                            "onboarding",
                                            "log_success",
                                            fragment.getString(
                                                R.string.login_social_success,
                                                type
                                            )
                                        )
                                    )
                                    fragment.navController?.navigate(
                                        R.id.action_signInUpPasswordFragment_to_loginSuccess,
                                        bundle
                                    )
                                } catch (e: java.lang.Exception) {

                                }
                            }
                        }
                        // The request is sent only after the observer above is attached; the token
                        // comes from AccountManager for the current activity.
                        fragment.socialViewModel.getSubscription(
                            AccountManager.getAFilmToken(
                                fragment.activity
                            )
                        )
                    } else {
                        fragment.switchToAddEmailAccount("onboarding", type)
                    }
                }
                "from_sign_in" -> {
                    // This is the same condition and the same !! precondition as the onboarding
                    // branch, but isOnboard is not written for this screen.
                    if (fragment.typeFlow != SignInUpPhoneNumberFragment.STATUS_REGISTER
                        && fragment?.socialArg?.hashMap!!.isEmpty()
                    ) {
                        // navigated is captured by this observer alone, so a later onChanged call
                        // registers a fresh observer with its own flag.
                        var navigated = false
                        fragment.socialViewModel.getSubscription.observe(
                            fragment.viewLifecycleOwner
                        ) {
                            if (it != null && !navigated) {
                                navigated = true
                                SFUtils(fragment.requireContext()).putString(
                                    "key_user_subscription", Gson().toJson(it)
                                )
                                // This requests the subscription again from inside its own
                                // observer, which fires the observer once more; only the first
                                // non-null response navigates.
                                fragment.socialViewModel.getSubscription(
                                    AccountManager.getAFilmToken(
                                        fragment.activity
                                    )
                                )
                                val bundle = Bundle()
                                // The only difference from the onboarding navigation is the source
                                // "sign" in ActionData.
                                bundle.putParcelable(
                                    "data", ActionData(
                                        "sign",
                                        "log_success",
                                        fragment.getString(
                                            R.string.login_social_success,
                                            type
                                        )
                                    )
                                )
                                fragment.navController?.navigate(
                                    R.id.action_signInUpPasswordFragment_to_loginSuccess,
                                    bundle
                                )
                            }
                        }
                        fragment.socialViewModel.getSubscription(
                            AccountManager.getAFilmToken(
                                fragment.activity
                            )
                        )
                    } else {
                        fragment.switchToAddEmailAccount("sign", type)
                    }
                }
            }
        }else{
            // No typeFlow or social-map check is made here, so both screens always run the
            // subscription lookup.
            val type = fragment.socialArg?.hashMap?.get("type") ?: ""
            when (fragment.fromScreen) {
                "from_onboarding" -> {
                    val sfUtils = SFUtils(fragment.requireActivity())
                    sfUtils.putBoolean("isOnboard", true)
                    // This mirrors the onboarding lookup above, except that a non-zero status
                    // sends the user to add an email account instead of the login-success screen,
                    // and a null response does nothing.
                    fragment.socialViewModel.getSubscription.observe(
                        fragment.viewLifecycleOwner
                    ) {
                        if (it != null) {
                            SFUtils(fragment.requireContext()).putString(
                                "key_user_subscription", Gson().toJson(it)
                            )
                            if (it.subscriptionStatus == 0) {
                                var dialog = SubsciptionDialog()
                                dialog.setMFrom(fragment.fromScreen)
                                dialog.setCallBack(object : SubsciptionDialog.CallBack {
                                    override fun buyPackageStatus(status: Int) {
                                        if (status == IABClient.BUY_TVOD_SUCCESS)
                                            try {
                                                (fragment.activity as SignInUpActivity).moveToHomeActivity()
                                                dialog.dismiss()
                                            } catch (e: java.lang.Exception) {

                                            }
                                    }
                                })
                                dialog.show(
                                    fragment.requireActivity().supportFragmentManager,
                                    "fragment_dialog"
                                )
                            } else {
                                // Exceptions from switchToAddEmailAccount are swallowed here,
                                // unlike the direct calls in the branch with user info.
                                try {

                                    fragment.switchToAddEmailAccount("onboarding",
                                        type)
                                } catch (e: java.lang.Exception) {

                                }
                            }
                        }
                    }
                    fragment.socialViewModel.getSubscription(
                        AccountManager.getAFilmToken(
                            fragment.activity
                        )
                    )
                }
                "from_sign_in" -> {
                    // As in the sign-in branch above, the flag is per observer, and no isOnboard
                    // flag is written.
                    var navigated = false
                    fragment.socialViewModel.getSubscription.observe(
                        fragment.viewLifecycleOwner
                    ) {
                        if (it != null && !navigated) {
                            navigated = true
                            SFUtils(fragment.requireContext()).putString(
                                "key_user_subscription", Gson().toJson(it)
                            )
                            // The same re-request inside the observer; only the first non-null
                            // response calls switchToAddEmailAccount.
                            fragment.socialViewModel.getSubscription(
                                AccountManager.getAFilmToken(
                                    fragment.activity
                                )
                            )
                            fragment.switchToAddEmailAccount("sign", type)
                        }
                    }
                    fragment.socialViewModel.getSubscription(
                        AccountManager.getAFilmToken(
                            fragment.activity
                        )
                    )
                }
            }
        }
    }
}
