/*
 * Decides what a CTA tap leads to once the subscription has loaded. An account that already has a
 * plan gets a hidden, cleared button, a reloaded lobby message and a toast. A kids profile gets a
 * password dialog, and any other profile gets the subscription dialog. Each dialog's callback is
 * built from this observer and that dialog, and the observer reaches the fragment through
 * clickListener.observer.fragment.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.AccountManager

internal class ButtonSubscriptionObserver(val clickListener: ButtonClickListener) :
    Observer<SubscriptionVO> {
    override fun onChanged(vo: SubscriptionVO) {
        // Any one of the four plan flags counts as subscribed. For example, isBasic true with all
        // the others false still takes this branch.
        if (vo.isSuperPremium || vo.isPremium || vo.isMobile || vo.isBasic) {
            clickListener.observer.fragment.binding.btnCTA.visibility = View.GONE
            clickListener.observer.fragment.binding.btnCTA.setTextButton("")
            clickListener.observer.fragment.binding.ivDes
                .setImageResource(0)
            // The lobby message is fetched again so that LobbyMessageObserver redraws the screen
            // for the plan the account now has.
            clickListener.observer.fragment.viewModel.getLobbyMessage(
                AccountManager.getAFilmToken(clickListener.observer.fragment.context)
            )
            Toast.makeText(
                clickListener.observer.fragment.requireContext(),
                R.string.message_buy_otherdevice, Toast.LENGTH_LONG
            ).show()
        } else {
            // On a kids profile, payment needs a password confirmation first, so the subscription
            // dialog is not opened directly.
            if (AccountManager.isKids(clickListener.observer.fragment.requireActivity())) {
                val passwordCheck: PasswordDialog = PasswordDialog().newInstance(
                    clickListener
                        .observer.fragment.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                    "", "Hủy", "Đồng ý"
                )
                // The callback gets both this observer and the dialog, so it can reach the
                // fragment and close this dialog.
                passwordCheck.callBack = ChooseViewerPasswordCallback(this, passwordCheck)
                passwordCheck.show(clickListener.observer.fragment.requireActivity().supportFragmentManager, "")
            } else {
                val subscription = SubsciptionDialog()
                // The "choose_viewer" origin tag is set before the dialog is shown.
                subscription.setMFrom("choose_viewer")
                subscription.setCallBack(ChooseViewerSubscriptionCallback(this, subscription))
                subscription.show(
                    clickListener.observer.fragment.requireActivity().supportFragmentManager,
                    "fragment_dialog"
                )
            }

        }
    }
}
