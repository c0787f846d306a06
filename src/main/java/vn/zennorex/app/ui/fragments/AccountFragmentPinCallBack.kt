/*
 * Reacts to the result of the profile PIN dialog on the account screen. A type of 1 sends a
 * forgot_pin tracking event and opens a password dialog. That dialog's callback,
 * AccountFragmentPasswordCallBack, holds this object to reach the fragment, viewer model and
 * context. Any other type stores the chosen profile in SFUtils preferences and reloads home
 * through HomeActivity. It then closes the fragment's PIN dialog and posts a tab reset to run 400
 * ms later.
 */
package vn.zennorex.app.ui.fragments

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

class AccountFragmentPinCallBack(
    val accountFragment: AccountFragment,
    val chooseViewerModel: ChooseViewerModel,
    val contextValue: JsonObject,

    ) : PinCodeDialog.CallBack {
    override fun exit() {

    }

    override fun ok(code: String, type: Int) {
        // type 1: the user chose "forgot PIN", so ask for the password before setting a new PIN
        if (type == 1) {
            TrackingManager(accountFragment.context).sendLogAccount("lobby",
                "login",
                "click", "button", "forgot_pin", "",
                "user_profile",
                chooseViewerModel.name, "",
                contextValue
            )
            val passwordDialog =
                PasswordDialog().newInstance("Nhập mật khẩu để thay đổi mã PIN", "", "Hủy", "Đồng ý")
            passwordDialog.callBack = (
                AccountFragmentPasswordCallBack(
                    this, passwordDialog
                )
            )
            passwordDialog.show(
                accountFragment.requireActivity().supportFragmentManager,
                ""
            )
        } else {
            // The profile is stored before reloadHome(0), so anything that reads these preferences
            // during the reload sees the newly chosen profile.
            val sf = SFUtils(accountFragment.context)
            sf.putString("short_id", chooseViewerModel.short_id)
            sf.putBoolean("is_kids", chooseViewerModel.is_kid)
            sf.putString("profile_name", chooseViewerModel.name)
            sf.putBoolean("lock_profile", chooseViewerModel.is_pin_code_enforced)
            (accountFragment
                    .activity as HomeActivity).reloadHome(0)
            // The tab reset is posted to the main looper 400 ms later, so it runs after this call
            // and the reload request have returned.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                AccountFragmentTabResetRunnable(
                    this
                ), 400L
            )
            accountFragment.pin?.dismiss()
        }
    }

}
