/*
 * Handles the PIN dialog of a chosen profile on the viewer selection screen. A type of 1 logs a
 * forgot_pin click and opens a password dialog, whose PasswordCallBack leads on to setting a new
 * PIN. Any other type logs the profile selection, saves the profile's id, kids flag, name and PIN
 * lock flag to preferences, and finishes the activity with a result that depends on the firstLogin
 * flag. The fragment, profile model and context JSON are public so that PasswordCallBack can use
 * them for its dialogs and tracking.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.app.Activity
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.hideKeyboard

class PinCodeCallBack(
    val fragment: ChooseViewerFragment,
    val chooseViewerModel: ChooseViewerModel,
    val contextValue: JsonObject,
    private val strKidsMode: Ref.ObjectRef<String>
) : PinCodeDialog.CallBack {
    override fun ok(code: String, type: Int) {
        // Type 1 is the forgot-PIN path, and every other type is treated as a profile selection.
        if (type == 1) {
            TrackingManager(fragment.context).sendLogAccount(
                "lobby", "login", "click"
                , "button", "forgot_pin", "", "user_profile", chooseViewerModel.name
            , "", contextValue)
            var passwordCheck: PasswordDialog? = PasswordDialog().newInstance(
                "Nhập mật khẩu để thay đổi mã PIN",
                "", "Hủy", "Đồng ý"
            )
            // This callback is passed in so that PasswordCallBack can reach the fragment, the
            // profile model and the tracking context.
            passwordCheck?.callBack = PasswordCallBack(this, passwordCheck!!)
            passwordCheck?.show(fragment.requireActivity().supportFragmentManager, "")
        } else {

            // The kids-mode string is read from the shared reference when the event is sent, so it
            // reflects the value the caller has set by then.
            TrackingManager(fragment.context).sendLogAccount(
                "lobby", "login", "click"
                , "user_profile", chooseViewerModel.name, strKidsMode.element,
                "user_profile", chooseViewerModel.name, "", contextValue
            )
            // The profile is written to preferences before finishing, so later screens can read
            // the chosen profile.
            val pref = SFUtils(fragment.context)
            pref.putString("short_id", chooseViewerModel.short_id)
            pref.putBoolean("is_kids", chooseViewerModel.is_kid)
            pref.putString("profile_name", chooseViewerModel.name)
            pref.putBoolean("lock_profile", chooseViewerModel.is_pin_code_enforced)
            // Result code 1 is set on first login and RESULT_OK (-1) otherwise, which lets the
            // calling screen tell the two cases apart.
            if (pref.getBoolean("firstLogin")) {
                fragment.activity?.setResult(1)
                fragment.requireActivity().finish()
                // Failures from the transition override are ignored, so the activity still
                // finishes and its result is kept.
                try {
                    fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_down,
                        R.anim.slide_out_right
                    )
                } catch (e: Exception) {
                }
            } else {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
                try {
                    fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_down,
                        R.anim.slide_out_right
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun exit() {
        fragment.pin?.dismiss()
        // The keyboard is hidden after the PIN dialog closes, so it does not stay open on the
        // viewer screen.
        hideKeyboard(fragment.requireActivity())
    }
}
