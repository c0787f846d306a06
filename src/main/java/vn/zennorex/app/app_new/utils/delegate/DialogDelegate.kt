/*
 * Builds and shows the app's dialogs, wrapping each dialog's own listener interface so callers
 * pass plain lambdas instead. Most functions create a fresh dialog on every call and show it on
 * the given FragmentManager. Three dialogs (the payment password, the confirm-action-icon and the
 * MSHT tutorial) are kept in fields of the object, so a new call first dismisses the one it
 * replaces. checkShowPackageSmartTV chains several of them: a confirm prompt, then a password
 * check for kid profiles, then the subscription plan dialog, whose purchase status is passed back
 * to the caller. The loading, alert and promotion helpers work with plain Dialog or AlertDialog
 * objects, or return a result instead of a dialog.
 */
package vn.zennorex.app.app_new.utils.delegate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.popup_promotion.ItemPopupPromotionModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionIconDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmForceUpdateDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDarkDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallLightDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmLightDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmQuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmSuccessDialog
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.MessageServiceRegulationsDialog
import vn.zennorex.app.app_new.ui.dialog.PlayerErrorV2Dialog
import vn.zennorex.app.app_new.ui.dialog.PromotionDialog
import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.dialog.TutorialMSHTDialog
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.TutorialLobbyDialog
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.ConfirmDialogBlack
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel

/**
 * A Kotlin object is a single instance, so the dialog fields below are shared by every caller in
 * the process. A held reference stays set after its dialog closes, until the next call to the same
 * helper replaces it.
 */
object DialogDelegate {

    /**
     * Set only by showRequestPasswordDialog. showPasswordDialog builds its own PasswordDialog and
     * never reads or writes this field.
     */
    private var passwordDialog: PasswordDialog? = null
    /**
     * Written by showConfirmActionIconDialog and dismissed from checkShowPackageSmartTV. That flow
     * opens the dialog with dismissWhenConfirm = false, so it must close the dialog through this
     * reference.
     */
    private var confirmActionIconDialog: ConfirmActionIconDialog? = null
    /**
     * Holds the tutorial shown last so a repeated call replaces it rather than stacking a second
     * copy.
     */
    private var tutorialMSHTDialog: TutorialMSHTDialog? = null

    /**
     * The listener object is empty, so the tutorial reports no events back to the caller.
     */
    fun showTutorialMSHT(fragmentManager: FragmentManager) {
        // Nếu dialog đang hiển thị, dismiss nó trước khi tạo dialog mới
        tutorialMSHTDialog?.dismiss()

        // Tạo dialog mới
        tutorialMSHTDialog = TutorialMSHTDialog.newInstance(object : TutorialMSHTDialog.EventDialog {
        })

        // Hiển thị dialog mới
        tutorialMSHTDialog?.show(fragmentManager)
    }

    /**
     * The purchase status Int from the dialog is forwarded unchanged to callbackBuyPackage. The
     * dialog is returned even when skipShow is true, so a caller can build it now and show it
     * later.
     */
    fun showSubscriptionPlanDialog(
        fragmentManager: FragmentManager,
        args: SubscriptionPlanDialog.ArgumentSubscriptionPlan,
        skipShow: Boolean = false,
        showTrialOfferWhenClose: Boolean = false,
        callbackBuyPackage: (Int) -> Unit,
    ): SubscriptionPlanDialog {
        // This writes into the args object the caller passed in, so the caller's instance is
        // changed as well.
        args.showTrialOfferWhenClose = showTrialOfferWhenClose
        val dialog =
            SubscriptionPlanDialog.newInstance(args, object : SubscriptionPlanDialog.EventDialog {
                override fun buyPackageStatus(status: Int) {
                    callbackBuyPackage.invoke(status)
                }
            })
        // With the default skipShow = false, the dialog is shown at once under the tag
        // "SubscriptionPlanDialog".
        if (!skipShow)
            dialog.show(fragmentManager, "SubscriptionPlanDialog")

        return dialog
    }

    /**
     * Opens the plan dialog with default values for every argument except the biometric type. When
     * no password step has run, the type stays NONE.
     */
    private fun checkShowPackageSmartTVShowSubscriptionPlan(
        function: (Int) -> Unit,
        manager: FragmentManager,
        type: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE
    ) {
        showSubscriptionPlanDialog(
            fragmentManager = manager,
            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                biometricType = type
            ),
            callbackBuyPackage = {
                function.invoke(it)
            }
        )
    }

    /**
     * Offers the user a package purchase. It shows a confirm prompt whose confirm button leads,
     * directly or through a password check, to the subscription plan dialog. The status the plan
     * dialog reports is passed to callbackBuyPackage.
     */
    fun checkShowPackageSmartTV(
        context: Context?,
        fragmentManager: FragmentManager?,
        message: String?,
        callbackBuyPackage: (Int) -> Unit
    ) {
        // If either the context or the fragment manager is null, nothing is shown and
        // callbackBuyPackage is never called.
        if (fragmentManager != null && context != null)
            showConfirmActionIconDialog(fragmentManager = fragmentManager,
                message = message.checkNull(),
                icon = R.drawable.ic_avatar_light_blue.asDrawable(context),
                textCancel = context.getString(R.string.later),
                textConfirm = context.getString(R.string.buy_packages),
                dismissWhenConfirm = false,
                onConfirm = {
                    if (context.isKid()) {
                        // Kid profiles must pass the password dialog first. The biometric type it
                        // reports (NONE for a typed password) is passed on into the plan dialog's
                        // arguments. Cancelling does nothing, so the confirm prompt stays open
                        // behind it.
                        showRequestPasswordDialog(context,
                            fragmentManager,
                            callBackConfirm = {
                                confirmActionIconDialog?.dismiss()
                                checkShowPackageSmartTVShowSubscriptionPlan(
                                    callbackBuyPackage,
                                    fragmentManager,
                                    it
                                )
                            },
                            callbackCancel = {

                            })
                    } else {
                        // The prompt was opened with dismissWhenConfirm = false, so it is closed
                        // here by hand before the plan dialog opens with biometric type NONE.
                        confirmActionIconDialog?.dismiss()
                        checkShowPackageSmartTVShowSubscriptionPlan(callbackBuyPackage, fragmentManager)
                    }
                })
    }

    /**
     * Dialog RequestPassword
     */
    fun showRequestPasswordDialog(
        context: Context,
        fragmentManager: FragmentManager,
        callBackConfirm: (BiometricManager.BiometricType) -> Unit,
        callbackCancel: () -> Unit,
    ) {
        // Closes any earlier password dialog before the field is overwritten, so only one tracked
        // instance exists at a time.
        passwordDialog?.dismiss()
        // newInstance is called on a fresh PasswordDialog. The prompt text comes from resources,
        // while the second argument is empty and the two button labels are literal strings.
        passwordDialog = PasswordDialog().newInstance(
            context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
            "",
            "Hủy",
            "Đồng ý"
        )
        passwordDialog?.setCallBack(object : PasswordDialog.CallBack {
            // On exit the cancel callback runs first and the dialog closes afterwards.
            override fun exit() {
                callbackCancel.invoke()
                passwordDialog?.dismiss()
            }

            override fun ok() {
                // A typed password is reported as BiometricType.NONE, so callers can tell it apart
                // from a biometric unlock.
                callBackConfirm.invoke(BiometricManager.BiometricType.NONE)
                passwordDialog?.dismiss()
            }

            override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                // The interface's default handling runs first, then the actual biometric type is
                // forwarded to the same confirm callback used for a typed password.
                super.biometricSuccess(biometricType)
                callBackConfirm.invoke(biometricType)
                passwordDialog?.dismiss()
            }
        })
        // Shown under the fixed tag "PasswordDialog".
        passwordDialog?.show(fragmentManager, "PasswordDialog")
    }

    /**
     * Dialog PlayerError_V2
     */
    fun showPLayerErrorV2Dialog(
        fragmentManager: FragmentManager,
        message: String,
        onClose: (() -> Unit)? = null
    ) {
        // Closing the error dialog only calls onClose when one was given. This dialog's own
        // show(fragmentManager) overload is used, with no tag.
        PlayerErrorV2Dialog.newInstance(message, object : PlayerErrorV2Dialog.EventDialog {
            override fun onClickClose() {
                onClose?.invoke()
            }

        }).show(fragmentManager)
    }

    /**
     * Dialog MessageConfirm
     */
    fun showMessageConfirmDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        textButton: String,
        onClickButton: () -> Unit
    ) = MessageConfirmDialog.newInstance(
        message,
        title,
        textButton,
        object : MessageConfirmDialog.EventDialog {
            // The dialog's close click is the only event, and it is mapped to onClickButton.
            override fun onClickClose() {
                onClickButton.invoke()
            }
        }).also {
        // Because the function uses an expression body with also, it returns the dialog it just
        // showed. Note that newInstance receives message before title, the reverse of this
        // function's parameter order.
        it.show(fragmentManager)
    }

    /**
     * Dialog ConfirmLightDialog
     */
    fun showConfirmLightDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        textConfirm: String,
        onConfirm: () -> Unit
    ) {
        // Only the action click is forwarded. The dialog exposes no cancel event through this
        // helper.
        ConfirmLightDialog.newInstance(
            title,
            message,
            textConfirm,
            object : ConfirmLightDialog.EventDialog {
                override fun onClickAction() {
                    onConfirm.invoke()
                }
            }).show(fragmentManager)
    }

    /**
     * Dialog Maintenance
     */
    fun showMaintenanceConfirmDialog(
        fragmentManager: FragmentManager,
        onClose: () -> Unit
    ) {
        // Only the listener is passed by name, so every other newInstance parameter keeps its
        // default.
        MaintenanceConfirmDialog.newInstance(
            listener = object : MaintenanceConfirmDialog.EventDialog {
                override fun onClickClose() {
                    onClose.invoke()
                }
            }).show(fragmentManager)
    }

    /**
     * Dialog ConfirmForceUpdate
     */
    fun showConfirmForceUpdateDialog(
        fragmentManager: FragmentManager,
        message: String,
        callbackConfirm: () -> Unit
    ) {
        // Each call builds a new dialog. Nothing here prevents two force-update dialogs from
        // showing at the same time.
        ConfirmForceUpdateDialog.newInstance(
            message,
            object : ConfirmForceUpdateDialog.EventDialog {
                override fun onClickConfirm() {
                    callbackConfirm.invoke()
                }
            }).show(fragmentManager, "ConfirmForceUpdateDialog")
    }

    /**Messages Service Regulations Dialog*/
    fun showMessageServiceRegulationsDialog(
        fragmentManager: FragmentManager,
        callbackConfirm: () -> Unit
    ) {
        // The single confirm event is forwarded to callbackConfirm.
        MessageServiceRegulationsDialog.newInstance(
            object : MessageServiceRegulationsDialog.EventDialog {
                override fun onClickConfirm() {
                    callbackConfirm.invoke()
                }
            }).show(fragmentManager, "ConfirmForceUpdateDialog")
    }

    /**
     * Uses a plain AlertDialog rather than a fragment dialog, so it needs a Context, not a
     * FragmentManager. With the default cancelable = false, back presses and outside touches do
     * not close it, and the user must pick one of the two buttons.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
        cancelable: Boolean = false,
        callbackConfirm: () -> Unit,
        callbackCancel: () -> Unit
    ) {
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButton) { _, _ ->
                callbackConfirm.invoke()
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                callbackCancel.invoke()
                // The cancel callback runs before the dialog is cancelled. The positive button
                // only invokes callbackConfirm.
                dialog.cancel()
            }.create()
        alertDialog.show()
    }

    /*Tutorial Lobby Dialog*/
    fun showTutorialLobbyDialog(fragmentManager: FragmentManager) {
        // Each call shows a new tutorial instance and keeps no reference to it.
        TutorialLobbyDialog.newInstance()
            .show(fragmentManager)
    }

    //Dialog ServerMaintenance
    fun showServerMaintenanceDialog(fragmentManager: FragmentManager, message: String = "") {
        // An empty message is passed through to the dialog when the caller gives none.
        ServerMaintenanceDialog.newInstance(message)
            .show(fragmentManager)
    }

    //Dialog ServerNotAvailable
    fun showServerNotAvailableDialog(fragmentManager: FragmentManager, message: String = "") {
        // Same shape as the maintenance helper: an optional message and no callbacks.
        ServerNotAvailableDialog.newInstance(message)
            .show(fragmentManager)
    }

    /**
     * Dialog ConfirmIconSmallDialog
     */
    fun showConfirmIconSmallLightDialog(
        fragmentManager: FragmentManager,
        title: String = "",
        message: String,
        textCancel: String,
        textConfirm: String,
        icon: Drawable?,
        lightTheme: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) {
        // The lightTheme flag only chooses between the light and dark dialog classes. Both receive
        // the same arguments and the same mapping of cancel and confirm events.
        if (lightTheme)
            ConfirmIconSmallLightDialog.newInstance(
                title,
                message,
                textCancel,
                textConfirm,
                icon,
                object : ConfirmIconSmallLightDialog.EventDialog {
                    // onCancel is optional, so a cancel click with no handler does nothing beyond
                    // what the dialog does itself.
                    override fun onClickCancel() {
                        onCancel?.invoke()
                    }

                    override fun onClickConfirm() {
                        onConfirm.invoke()
                    }
                }).show(fragmentManager)
        else
            ConfirmIconSmallDarkDialog.newInstance(
                title,
                message,
                textCancel,
                textConfirm,
                icon,
                object : ConfirmIconSmallDarkDialog.EventDialog {
                    override fun onClickCancel() {
                        onCancel?.invoke()
                    }

                    override fun onClickConfirm() {
                        onConfirm.invoke()
                    }
                }).show(fragmentManager)
    }

    /**
     * Dialog ConfirmQuickLogin
     */
    fun showConfirmQuickLoginDialog(
        fragmentManager: FragmentManager,
        codeQuickLogin: String,
        onCancel: (() -> Unit)? = null,
        onSuccess: () -> Unit
    ) = ConfirmQuickLoginDialog.newInstance(codeQuickLogin,
        object : ConfirmQuickLoginDialog.EventDialog {
            // The code is passed to the dialog. Cancel and success are forwarded separately, and
            // only onSuccess is required.
            override fun onClickCancel() {
                onCancel?.invoke()
            }

            override fun onSuccess() {
                onSuccess.invoke()
            }
        }).show(fragmentManager)

    /**
     * Dialog QuickLogin
     */
    fun showQuickLoginDialog(
        fragmentManager: FragmentManager,
        codeQuickLogin: String,
        onClose: (() -> Unit)? = null
    ) = QuickLoginDialog.newInstance(codeQuickLogin, object : QuickLoginDialog.EventDialog {
        // The close event calls onClose only if one was given.
        override fun onClickClose() {
            onClose?.invoke()
        }
    }).show(fragmentManager)


    /**
     * Dialog ConfirmActionIconDialog
     */
    fun showConfirmActionIconDialog(
        fragmentManager: FragmentManager,
        message: String,
        note: String = "",
        textCancel: String,
        textConfirm: String,
        dismissWhenConfirm: Boolean = true,
        messageBold: List<String> = listOf(),
        noteBold: List<String> = listOf(),
        icon: Drawable?,
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) {
        // Closes the previous confirm-action-icon dialog before the field is replaced.
        confirmActionIconDialog?.dismiss()
        // The argument class takes textConfirm before textCancel, the reverse of this function's
        // parameter order.
        confirmActionIconDialog = ConfirmActionIconDialog.newInstance(ConfirmActionIconDialog.ArgumentConfirmActionIcon(
            message, note, textConfirm, textCancel, icon, dismissWhenConfirm, messageBold, noteBold
        ), object : ConfirmActionIconDialog.EventDialog {
            override fun onClickCancel() {
                onCancel?.invoke()
            }

            override fun onClickConfirm() {
                onConfirm.invoke()
            }

            // The interface's default onDismiss runs before the caller's optional handler.
            override fun onDismiss() {
                super.onDismiss()
                onDismiss?.invoke()
            }
        })
        confirmActionIconDialog?.show(fragmentManager)
    }

    /**
     * Dialog PinCodeDialog
     */
    fun showPinCodeDialog(
        fragmentManager: FragmentManager,
        title: String = "",
        description: String,
        textCancel: String,
        textConfirm: String,
        type: PinCodeDialog.TypeActionPinCode,
        data: ChooseViewerModel,
        onCancel: () -> Unit,
        onForgot: (() -> Unit)? = null,
        onConfirm: (String, PinCodeDialog.TypeActionPinCode) -> Unit,
    ) = PinCodeDialog().newInstanceWithAction(
        title, description, textCancel, textConfirm, type, data
    ).apply {
        // apply sets the callback on the new dialog before show is called. Inside the callback,
        // this@apply refers to the dialog, not the anonymous callback object.
        this.setCallBack(object : PinCodeDialog.CallBack {
            override fun exit() {
                onCancel.invoke()
                this@apply.dismiss()
            }

            // A forgot click does not dismiss the dialog, so it stays open while onForgot runs.
            override fun onClickForgot() {
                onForgot?.invoke()
            }

            // The entered code and the action type reported by the dialog are forwarded, and then
            // the dialog is closed.
            override fun ok(code: String, type: PinCodeDialog.TypeActionPinCode) {
                onConfirm.invoke(code, type)
                this@apply.dismiss()
            }
        })
    }.show(fragmentManager, PinCodeDialog::class.simpleName)

    /**
     * Dialog PasswordDialog
     */
    fun showPasswordDialog(
        fragmentManager: FragmentManager,
        title: String = "",
        description: String,
        textCancel: String,
        textConfirm: String,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        onBiometric: (BiometricManager.BiometricType) -> Unit
    ) = PasswordDialog().newInstance(
        title, description, textCancel, textConfirm
    ).apply {
        // Unlike showRequestPasswordDialog, this instance is not stored, so repeated calls do not
        // dismiss earlier ones.
        this.setCallBack(object : PasswordDialog.CallBack {
            override fun exit() {
                onCancel.invoke()
                this@apply.dismiss()
            }

            override fun ok() {
                onConfirm.invoke()
                this@apply.dismiss()
            }

            // A biometric unlock goes to its own onBiometric callback, separate from onConfirm.
            override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
                super.biometricSuccess(biometricType)
                onBiometric.invoke(biometricType)
                this@apply.dismiss()
            }
        })
    }.show(fragmentManager, PinCodeDialog::class.simpleName)

    /**
     * Dialog ConfirmDialogBlack
     */
    fun showConfirmDialogBlack(
        fragmentManager: FragmentManager,
        title: String,
        description: String,
        textCancel: String,
        textConfirm: String,
        onConfirm: () -> Unit,
    ) {
        // No cancel callback is accepted. Exit only closes the dialog.
        val dialog = ConfirmDialogBlack().newInstance(
            title, description, textCancel, textConfirm
        )
        // dismissAllowingStateLoss is used in both branches, so closing works even after the
        // host's state has been saved.
        dialog.callBack = (object : ConfirmDialogBlack.CallBack {
            override fun exit() {
                dialog.dismissAllowingStateLoss()
            }

            override fun ok() {
                onConfirm.invoke()
                dialog.dismissAllowingStateLoss()
            }
        })
        dialog.show(fragmentManager, "ConfirmDialogBlack")
    }

    /**
     * Dialog ConfirmActionDialog
     */
    fun showConfirmActionDialog(
        fragmentManager: FragmentManager,
        title: String,
        textConfirm: String,
        textCancel: String,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) = ConfirmActionDialog.newInstance(
        title, textConfirm, textCancel, object : ConfirmActionDialog.EventDialog {
            // Both callbacks are optional, so either click can be a no-op for the caller.
            override fun onClickAction() {
                onConfirm?.invoke()
            }

            override fun onClickCancel() {
                onCancel?.invoke()
            }
        }).show(fragmentManager)

    /**
     *
     * Confirm Success Dialog
     *
     */
    fun showConfirmSuccessDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        textButton: String = "",
        icon: Drawable? = null,
        messageBold: String = "",
        onClose: (() -> Unit)? = null,
    ) = ConfirmSuccessDialog.newInstance(
        title,
        message,
        textButton,
        messageBold,
        icon,
        object : ConfirmSuccessDialog.EventDialog {
            // The single close event goes to onClose when one was given. Empty defaults for
            // textButton and messageBold are passed to the dialog as they are.
            override fun onClickClose() {
                onClose?.invoke()
            }
        }
    ).show(fragmentManager)

    /**
     *
     * Dialog Loading
     *
     */
    @SuppressLint("InflateParams")
    fun showLoadingDialog(context: Context): Dialog {
        // The dialog is shown before its window background and content are set. The caller
        // receives it and must dismiss it, because it cannot be cancelled by back press or outside
        // touch.
        val dialog = Dialog(context)
        dialog.show()

        // The window can be null, so the transparent background is applied only when a window
        // exists.
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.progress_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Returns true only when a promotion dialog was actually shown. It returns false when there is
     * no usable banner or when any exception is thrown, so callers can fall through to other
     * popups.
     */
    fun showPromotionDialog(
        fragmentManager: FragmentManager,
        context: Context,
        dataPromotion: PopupPromotionModel,
        onClickDeepLink: (String) -> Unit,
        onHiddenToday: (String) -> Unit
    ): Boolean {
        try {
            // The banners are copied into a new list, so dataPromotion.banners itself is never
            // modified.
            val listImg: MutableList<ItemPopupPromotionModel> = mutableListOf()
            // The model holds one banner list for every screen size; only the first entry is used.
            listImg.addAll(dataPromotion.banners)

            // An empty banner list gives null instead of an index error.
            val data = if (listImg.isNotEmpty()) listImg[0] else null
            // A first banner with an empty image string counts the same as no banner and leads to
            // false.
            if (data != null && data.image.isNotEmpty()) {
                PromotionDialog.newInstance(
                    dataPromotion,
                    data,
                    object : PromotionDialog.EventDialog {
                        override fun onClickDeepLink(link: String) {
                            onClickDeepLink.invoke(link)
                        }

                        override fun onHiddenToday(popupPromotionId: String) {
                            onHiddenToday.invoke(popupPromotionId)
                        }
                    }).show(fragmentManager)

                // This point is reached only after show has been called for the promotion dialog.
                return true
            }
            return false
        } catch (_: Exception) {
            // Any exception thrown while reading the model or building or showing the dialog is
            // swallowed and reported as not shown.
            return false
        }
    }
}
