/*
 * Builds and shows the app's dialogs from one place, so screens pass text, icons and lambdas
 * instead of wiring each dialog class themselves. Each show method creates a dialog through its
 * factory, wraps the caller's lambdas in a small adapter class that implements that dialog's event
 * or callback interface, and shows it on the given FragmentManager. A few dialog kinds are kept in
 * single-instance fields on the object: the previous one is dismissed before a new one is created
 * and stored, so only the newest of that kind stays tracked. The package offers chain dialogs:
 * confirming the offer opens the subscription plan list directly for a logged-in user, or goes
 * through LoginDelegate first.
 */
package vn.zennorex.app.app_new.pref.delegate

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.TrialOfferDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionIconDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmForceUpdateDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDarkDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallLightDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmLightDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmQuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmSuccessDialog
import vn.zennorex.app.app_new.ui.dialog.ExpiredPackageNoticeDialog
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.MessageServiceRegulationsDialog
import vn.zennorex.app.app_new.ui.dialog.PackageFreemiumDialog
import vn.zennorex.app.app_new.ui.dialog.PlayerErrorV2Dialog
import vn.zennorex.app.app_new.ui.dialog.PromotionDialog
import vn.zennorex.app.app_new.ui.dialog.PromotionVideoDialog
import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.dialog.TutorialMSHTDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.check_in.TutorialMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.TutorialLobbyDialog
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.isLogged
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.fragment.ConfirmDialogBlack
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.models.ChooseViewerModel

/**
 * Process-wide singleton. Its fields outlive any one screen, so a stored dialog reference stays in
 * place until the next show call of the same kind replaces it.
 */
object DialogDelegate {
    /**
     * Shared by showConfirmActionIconDialog and showConfirmExpiredPackageDialog, so opening either
     * one dismisses whichever of the two was open. It is internal, so other code in the module can
     * read or dismiss it.
     */
    internal var confirmActionIconDialog: ConfirmActionIconDialog? = null
    private var expiredPackageNoticeDialog: ExpiredPackageNoticeDialog? = null
    /**
     * Internal like confirmActionIconDialog. Each showPackageFreemiumDialog call dismisses the
     * stored instance and then replaces it.
     */
    internal var packageFreemiumDialog: PackageFreemiumDialog? = null
    /**
     * Set only by showRequestPasswordDialog. showPasswordDialog builds its own PasswordDialog and
     * leaves this field untouched.
     */
    internal var passwordDialog: PasswordDialog? = null
    private var trialOfferDialog: TrialOfferDialog? = null
    private var tutorialMSHTDialog: TutorialMSHTDialog? = null
    private var tutorialMiniGameDialog: TutorialMiniGameDialog? = null
    /**
     * Create loading dialog with message
     */
    fun getDialogLoading(context: Context, message: String): AlertDialog {
        // The view is inflated with a null parent, so layout params declared on the layout's root
        // are not applied; the view is then handed to the builder.
        val view = LayoutInflater.from(context).inflate(R.layout.loadding_dialog, null)
        // Built but not shown. The caller must call show() and later dismiss() on the returned
        // dialog.
        val loadingDialog = AlertDialog.Builder(context, R.style.DialogSlideAnimFull).setView(view).create()
        // Both flags are cleared, so neither the back key nor a touch outside closes the dialog;
        // only an explicit dismiss() does.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
        // The safe call leaves the title unset, instead of throwing, when the layout has no
        // TextView with this id.
        view.findViewById<TextView>(R.id.tvTitle)?.text = message
        return loadingDialog
    }
    /**
     * Show loading dialog
     */
    fun showLoadingDialog(context: Context): Dialog {
        // Unlike getDialogLoading, this dialog is returned already visible. Because cancelling is
        // disabled below, the caller owns dismissing it.
        val loadingDialog = Dialog(context)
        loadingDialog.show()
        // The window background is made transparent so that only the progress_dialog layout's own
        // content is drawn.
        if (loadingDialog.window != null) {
            loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The content view is set after show() and carries no message text, unlike
        // getDialogLoading.
        loadingDialog.setContentView(R.layout.progress_dialog)
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        return loadingDialog
    }
    /**
     * Show promotion dialog
     */
    fun showPromotionDialog(fragmentManager: FragmentManager, context: Context, dataPromotion: PopupPromotionModel, onClickDeepLink: (deepLink:String) -> Unit, onHiddenToday: (idPromotion:String) -> Unit) : Boolean {
        // Any exception from reading banner data or showing the dialog is swallowed, and the
        // method then reports false exactly as if there were nothing to show.
        try {
            val data = dataPromotion.getDataBanner(context)
            // The dialog is shown only when banner data exists and its image is non-empty; a
            // banner whose image is empty returns false and shows nothing.
            if (data != null && data.image.isNotEmpty()) {
                PromotionDialog.newInstance(dataPromotion, data, ShowPromotionDialogEvent(onClickDeepLink, onHiddenToday))
                    .show(fragmentManager)
                // True tells the caller that the popup was handed to the FragmentManager.
                return true
            }

        } catch (e: java.lang.Exception) {
        }
        return false
    }
    /**
     * Show promotion video dialog
     */
    fun showPromotionVideoDialog(fragmentManager: FragmentManager, context: Context, dataPromotion: PopupPromotionModel, onClickDeepLink: (deepLink:String) -> Unit) {
        try {
            // No result is returned here, unlike showPromotionDialog. A null or empty list
            // silently shows nothing, and failures are only logged.
            val listData = dataPromotion.getListDataBanner(context)
            if (!listData.isNullOrEmpty()) {
                PromotionVideoDialog.newInstance(listData, ShowPromotionVideoDialogEvent(onClickDeepLink)).show(fragmentManager)
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }
    /**
     * Show confirm success dialog
     */
    fun showConfirmSuccessDialog(fragmentManager: FragmentManager, title : String, message :String, textButton : String = "", icon: Drawable? = null, messageBold : String = "", onClose : (() -> Unit)? = null) {
        // onClose is optional. A null one turns the close event into a no-op inside
        // ShowConfirmSuccessDialogEvent.
        ConfirmSuccessDialog
            .newInstance(title, message, textButton, messageBold, icon, ShowConfirmSuccessDialogEvent(onClose))
            .show(fragmentManager)
    }
    /**
     * Show confirm action dialog
     */
    fun showConfirmActionDialog(fragmentManager: FragmentManager,
                                title: String,
                                textConfirm: String,
                                textCancel: String,
                                onConfirm : (() -> Unit)? = null,
                                onCancel : (() -> Unit)? = null) {
        // Both callbacks are optional. When one is null, tapping that button runs no caller code.
        ConfirmActionDialog
            .newInstance(title, textConfirm, textCancel, ShowConfirmActionDialogEvent(onConfirm, onCancel))
            .show(fragmentManager)
    }
    /**
     * Show confirm dialog black
     */
    fun showConfirmDialogBlack(fragmentManager: FragmentManager,
                               title: String,
                               description: String,
                               textCancel: String,
                               textConfirm: String,
                               onConfirm: () -> Unit) {
        // The dialog comes from an instance factory method, and its callback is attached to the
        // returned object rather than passed to the factory.
        val dialog = ConfirmDialogBlack().newInstance(title, description, textCancel, textConfirm)
        // The callback receives the dialog itself, so both buttons dismiss it. onConfirm runs only
        // after that dismissal.
        dialog.callBack = ShowConfirmDialogBlackCallBack(dialog, onConfirm)
        dialog.show(fragmentManager, "ConfirmDialogBlack")
    }
    /**
     * Show password dialog
     */
    fun showPasswordDialog(fragmentManager: FragmentManager,
                           title: String = "",
                           description: String,
                           textCancel: String,
                           textConfirm: String,
                           onCancel: () -> Unit,
                           onConfirm: () -> Unit,
                           onBiometric: (BiometricManager.BiometricType) -> Unit) {
        // Same construction pattern as ConfirmDialogBlack. The callback holds the dialog, so ok
        // and biometric success dismiss it, while exit only calls onCancel.
        val dialog = PasswordDialog().newInstance(title, description, textCancel, textConfirm)
        dialog.setCallBack(ShowPasswordDialogCallBack(onCancel, dialog, onConfirm, onBiometric))
        dialog.show(fragmentManager, PinCodeDialog::class.simpleName)
    }
    /**
     * Show pin code dialog
     */
    fun showPinCodeDialog(fragmentManager: FragmentManager,
                        title: String = "",
                        description: String,
                        textCancel: String,
                        textConfirm: String,
                        type: PinCodeDialog.TypeActionPinCode,
                        data: ChooseViewerModel,
                        onCancel: () -> Unit,
                        onForgot: (() -> Unit)? = null,
                        onConfirm: (String, PinCodeDialog.TypeActionPinCode) -> Unit) {
        // type and data are handed to the dialog. On confirm, the dialog reports a type back
        // together with the PIN, so one onConfirm can serve several PIN actions.
        val dialog = PinCodeDialog().newInstanceWithAction(title, description, textCancel, textConfirm,type, data)
        dialog.setCallBack(ShowPinCodeDialogCallBack(onCancel, dialog, onForgot, onConfirm))
        dialog.show(fragmentManager, PinCodeDialog::class.simpleName)
    }
    /**
     * Show confirm action icon dialog
     */
    fun showConfirmActionIconDialog(fragmentManager: FragmentManager,
                                    message: String,
                                    note: String = "",
                                    textCancel: String,
                                    textConfirm: String,
                                    dismissWhenConfirm: Boolean = true,
                                    messageBold: List<String> = listOf(),
                                    noteBold: List<String> = listOf(),
                                    icon: Drawable?,
                                    onCancel : (() -> Unit)? = null,
                                    onDismiss : (() -> Unit)? = null,
                                    onConfirm : () -> Unit) {
        // Closes the previous confirm-icon dialog before the stored reference is replaced,
        // including one opened by showConfirmExpiredPackageDialog.
        confirmActionIconDialog?.dismiss()
        // dismissWhenConfirm is passed through in the dialog's arguments. The adapter takes its
        // callbacks in the order cancel, confirm, dismiss, which differs from this method's
        // parameter order.
        confirmActionIconDialog = ConfirmActionIconDialog.newInstance(
            ConfirmActionIconDialog.ArgumentConfirmActionIcon(
            message = message,
            note = note,
            textButtonConfirm = textConfirm,
            textButtonCancel = textCancel,
            messageBold = messageBold,
            noteBold = noteBold,
            icon = icon,
            dismissWhenConfirm = dismissWhenConfirm
        ), ShowConfirmActionIconDialogEvent(onCancel, onConfirm, onDismiss)
        )
        confirmActionIconDialog?.show(fragmentManager)
    }
    /**
     * Show package freemium dialog
     */
    fun showPackageFreemiumDialog(fragmentManager: FragmentManager,
                                  textCancel: String,
                                  textConfirm: String,
                                  title: String,
                                  dismissWhenConfirm : Boolean = true,
                                  onCancel : (() -> Unit)? = null,
                                  onDismiss : (() -> Unit)? = null,
                                  onConfirm : () -> Unit) {
        // Same dismiss-replace-show pattern as the confirm-icon dialog, but using its own field.
        packageFreemiumDialog?.dismiss()
        // ShowPackageFreemiumDialogEvent takes confirm first, then cancel and dismiss. Keep this
        // positional order if the call changes.
        packageFreemiumDialog = PackageFreemiumDialog.newInstance(
            PackageFreemiumDialog.ArgumentPackageFreemium(
            textButtonConfirm = textConfirm,
            textButtonCancel = textCancel,
            title = title,
            dismissWhenConfirm = dismissWhenConfirm
        ), ShowPackageFreemiumDialogEvent(onConfirm, onCancel, onDismiss)
        )
        packageFreemiumDialog?.show(fragmentManager)
    }

    fun showQuickLoginDialog(
        fragmentManager: FragmentManager,
        codeQuickLogin: String,
        onClose: (() -> Unit)? = null
    ) {
        // No reference is kept and nothing is dismissed first, so each call shows a new instance.
        QuickLoginDialog.newInstance(codeQuickLogin, ShowQuickLoginDialogEvent(onClose)).show(
            fragmentManager
        )
    }

    fun showConfirmQuickLoginDialog(fragmentManager: FragmentManager,
                                    codeQuickLogin: String,
                                    onCancel : (() -> Unit)? = null,
                                    onSuccess: () -> Unit) {
        // The caller's onSuccess is stored as the adapter's confirm callback and fires on the
        // dialog's onSuccess event; onCancel is optional.
        ConfirmQuickLoginDialog.newInstance(codeQuickLogin, ShowConfirmQuickLoginDialogEvent(onCancel, onSuccess)).show(fragmentManager)
    }

    fun showConfirmIconSmallLightDialog(fragmentManager: FragmentManager,
                                    title: String = "",
                                    message: String,
                                    textCancel: String,
                                    textConfirm: String,
                                    icon: Drawable?,
                                    lightTheme : Boolean = true,
                                    onCancel : (() -> Unit)? = null,
                                    onConfirm: () -> Unit) {
        // Picks the light or dark variant. Both receive the same arguments, and both adapters
        // forward cancel and confirm the same way.
        if (lightTheme) {
            ConfirmIconSmallLightDialog
                .newInstance(title, message, textCancel, textConfirm, icon, ShowConfirmIconSmallLightDialogEvent(onCancel, onConfirm))
                .show(fragmentManager)
        } else {
            ConfirmIconSmallDarkDialog
                .newInstance(title, message, textCancel, textConfirm, icon, ShowConfirmIconSmallDarkDialogEvent(onCancel, onConfirm))
                .show(fragmentManager)
        }
    }

    /**
     * Neither this nor the server-unavailable dialog below takes a listener, so the caller gets no
     * callback when they close.
     */
    fun showServerMaintenanceDialog(fragmentManager: FragmentManager, message: String = "") {
        ServerMaintenanceDialog.newInstance(message).show(fragmentManager)
    }
    fun showServerNotAvailableDialog(fragmentManager: FragmentManager, message: String = "") {
        ServerNotAvailableDialog.newInstance(message).show(fragmentManager)
    }

    fun showTutorialLobbyDialog(fragmentManager: FragmentManager) {
        TutorialLobbyDialog.newInstance().show(fragmentManager)
    }
    /**
     * Uses the AppCompat AlertDialog builder, not the platform android.app.AlertDialog imported at
     * the top. cancelable defaults to false, so by default the back key does not close it.
     */
    fun showAlertDialog(context: Context,
                        title: String,
                        message: String,
                        positiveButton: String,
                        negativeButton: String,
                        cancelable : Boolean = false,
                        callbackConfirm: () -> Unit,
                        callbackCancel: () -> Unit) {
        // The positive handler only calls callbackConfirm; an AlertDialog dismisses itself after a
        // button click.
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButton) { _, _ ->
                callbackConfirm()
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                callbackCancel()
                // The negative button runs callbackCancel before cancelling. No cancel listener is
                // set, so a back-key cancel (when cancelable is true) calls neither callback.
                dialog.cancel()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * The dialog takes no text of its own, and only its confirm event is forwarded.
     */
    fun showMessageServiceRegulationsDialog(fragmentManager: FragmentManager, callbackConfirm : () -> Unit,){
        MessageServiceRegulationsDialog.newInstance(ShowMessageServiceRegulationsDialogEvent(callbackConfirm)).show(fragmentManager, "ConfirmForceUpdateDialog")
    }
    fun showConfirmForceUpdateDialog(fragmentManager: FragmentManager, message: String, callbackConfirm : () -> Unit,) {
        // Confirm is the only forwarded event, so the caller has no cancel path to react to.
        ConfirmForceUpdateDialog.newInstance(message, ShowConfirmForceUpdateDialogEvent(callbackConfirm)).show(fragmentManager, "ConfirmForceUpdateDialog")
    }
    fun showConfirmLightDialog(fragmentManager: FragmentManager,
                               title: String,
                               message: String,
                               textConfirm: String,
                               onConfirm: () -> Unit) {
        // A single-button dialog; its action event runs onConfirm.
        ConfirmLightDialog
            .newInstance(title, message, textConfirm, ShowConfirmLightDialogEvent(onConfirm))
            .show(fragmentManager)
    }
    fun showMaintenanceConfirmDialog(fragmentManager: FragmentManager, onClose: () -> Unit) {
        MaintenanceConfirmDialog.newInstance(
            listener = ShowMaintenanceConfirmDialogEvent(onClose)
        ).show(fragmentManager)
    }
    /**
     * Show confirm message dialog
     */
    fun showMessageConfirmDialog(fragmentManager: FragmentManager,
                               title: String,
                               message: String,
                               textButton: String,
                               onClickButton: () -> Unit) : MessageConfirmDialog {
        // The dialog is returned as well as shown, so the caller can keep it and dismiss it later.
        val dialog = MessageConfirmDialog.newInstance(message,
            title, textButton, ShowMessageConfirmDialogEvent(onClickButton))
        dialog.show(fragmentManager)
        return dialog
    }
    /**
     * Show player error v2 dialog
     */
    fun showPLayerErrorV2Dialog(fragmentManager: FragmentManager, message: String, onClose : (() -> Unit)? = null) {
        // onClose is optional. With null, the close event runs no caller code.
        PlayerErrorV2Dialog.newInstance(message, ShowPLayerErrorV2DialogEvent(onClose)).show(fragmentManager)
    }
    /**
     * Show subscription plan dialog
     */
    fun showSubscriptionPlanDialog(fragmentManager: FragmentManager,
                                   args: SubscriptionPlanDialog.ArgumentSubscriptionPlan,
                                   skipShow: Boolean = false,
                                   showTrialOfferWhenClose: Boolean = false,
                                   callbackBuyPackage: (Int) -> Unit): SubscriptionPlanDialog {
        // Writes into the caller's args object, so reusing the same args later carries this flag
        // along.
        args.showTrialOfferWhenClose = showTrialOfferWhenClose
        val dialog = SubscriptionPlanDialog.newInstance(
            arguments = args,
            listener = ShowSubscriptionPlanDialogEvent(
                callbackBuyPackage = callbackBuyPackage
            )
        )
        // With skipShow true, the dialog is built and returned unshown, and the caller decides
        // when to show it.
        if (!skipShow) {
            dialog.show(fragmentManager, "SubscriptionPlanDialog")
        }
        return dialog
    }
    /**
     * Show tutorial MSHT dialog
     */
    fun showTutorialMSHT(fragmentManager: FragmentManager) {
        // Single tracked instance. ShowTutorialMSHTEvent overrides nothing, so this dialog reports
        // no events back to the caller.
        tutorialMSHTDialog?.dismiss()
        tutorialMSHTDialog = TutorialMSHTDialog.newInstance(ShowTutorialMSHTEvent())
        tutorialMSHTDialog?.show(fragmentManager)
    }
    /**
     * Show package SmartTV
     */
    fun checkShowPackageSmartTV(context: Context?, fragmentManager: FragmentManager?, message: String?, callbackBuyPackage: (Int) -> Unit) {
        /**
         * Show subscription plan dialog
         */
        fun showSubscriptionPlan(function: (Int) -> Unit, manager: FragmentManager, type: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE) {
            // Every argument is fixed except the biometric type, which the calls below leave at
            // NONE. The plan's status Int goes straight to the passed function.
            showSubscriptionPlanDialog(fragmentManager = manager,
                args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(false, "", "", "", "", "", 1, false, false, type)
            )
            { function(it) }
        }
        // Without a manager or a context, nothing is shown and callbackBuyPackage is never called.
        if (fragmentManager == null || context == null) {
            return
        }
        // dismissWhenConfirm is passed as false to the confirm-icon dialog. Going through
        // showConfirmActionIconDialog also dismisses and replaces any confirm-icon dialog that is
        // already open.
        showConfirmActionIconDialog(fragmentManager,
            message.checkNull(),
            dismissWhenConfirm = false,
            icon = R.drawable.ic_avatar_light_blue.asDrawable(context),
            textConfirm = context.getString(R.string.buy_packages),
            textCancel = context.getString(R.string.later),
            onConfirm = {
                if (context.isLogged()) {
                    // A logged-in user goes straight to the plan list.
                    showSubscriptionPlan(callbackBuyPackage, fragmentManager)
                } else {
                    // Otherwise login is shown first, and the plan list is wired only through
                    // onShowSubscriptionPlan; no actionAfterLoginNormal is passed, unlike
                    // checkShowPackageFreemium.
                    LoginDelegate.checkShowLogin(
                        fragmentManager = fragmentManager,
                        isLoginAction = true,
                        onShowSubscriptionPlan = {
                            showSubscriptionPlan(callbackBuyPackage, fragmentManager)
                        },
                        needReLogin = false,
                        isCompleteInfo = false)
                }
            }
        )
    }
    /** The plan list opened from the smart-TV offer, with the biometric type the viewer was checked by. */
    internal fun showSmartTVSubscriptionPlan(callbackBuyPackage: (Int) -> Unit, fManager: FragmentManager, biometricType: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE) {
        // Same fixed arguments as the local helpers in the two checkShow methods, but the
        // biometric type comes from the caller, such as a type reported by a password dialog's
        // biometric success.
        showSubscriptionPlanDialog(fManager, SubscriptionPlanDialog.ArgumentSubscriptionPlan(false, "", "", "", "", "", 1, false, false, biometricType)) { callbackBuyPackage(it) }
    }
    /**
     * An expression body that forwards unchanged, so the freemium and smart-TV plan lists are
     * built identically.
     */
    internal fun showFreemiumSubscriptionPlan(callbackBuyPackage: (Int) -> Unit, fManager: FragmentManager, biometricType: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE) =
        showSmartTVSubscriptionPlan(callbackBuyPackage, fManager, biometricType)
    /**
     * Show package freemium
     */
    fun checkShowPackageFreemium(context: Context?, fragmentManager: FragmentManager?, title:String, callbackBuyPackage: (Int) -> Unit) {
        /**
         * Show subscription plan dialog
         */
        fun showSubscriptionPlan(function: (Int) -> Unit, manager: FragmentManager, type: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE) {
            // Identical to the helper in checkShowPackageSmartTV, including the NONE default for
            // the biometric type.
            showSubscriptionPlanDialog(fragmentManager = manager,
                args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(false, "", "", "", "", "", 1, false, false, type)
            ) { function(it) }
        }
        // Same guard as in checkShowPackageSmartTV: with no manager or context, nothing happens.
        if (fragmentManager == null || context == null) {
            return
        }
        // Uses the freemium dialog and its own field instead of the confirm-icon dialog.
        // dismissWhenConfirm is passed as false.
        showPackageFreemiumDialog(
            fragmentManager = fragmentManager,
            textConfirm = context.getString(R.string.buy_packages),
            textCancel = context.getString(R.string.later),
            title = title,
            dismissWhenConfirm = false,
            onConfirm = {
                if (context.isLogged()) {
                    // A logged-in user goes straight to the plan list.
                    showSubscriptionPlan(callbackBuyPackage, fragmentManager)
                } else {
                    // The same plan opener is passed as both actionAfterLoginNormal and
                    // onShowSubscriptionPlan.
                    LoginDelegate.checkShowLogin(
                        fragmentManager = fragmentManager,
                        isLoginAction = true,
                        actionAfterLoginNormal = {
                            showSubscriptionPlan(callbackBuyPackage, fragmentManager)
                        },
                        onShowSubscriptionPlan = {
                            showSubscriptionPlan(callbackBuyPackage, fragmentManager)
                        },
                        needReLogin = false,
                        isCompleteInfo = false)
                }
            }
        )
    }
    /**
     * Show tutorial mini game dialog
     */
    fun showTutorialMiniGameDialog(context: Context, fragmentManager: FragmentManager, onClose: () -> Unit) {
        // Dismiss-replace-show pattern with its own field. onClose is forwarded when the tutorial
        // reports closing.
        tutorialMiniGameDialog?.dismiss()
        tutorialMiniGameDialog = TutorialMiniGameDialog.newInstance(ShowTutorialMiniGameDialogEvent(onClose))
        tutorialMiniGameDialog?.show(fragmentManager)
    }
    /**
     * Show request password dialog
     */
    fun showRequestPasswordDialog(context: Context, fragmentManager: FragmentManager, callBackConfirm: (BiometricManager.BiometricType) -> Unit, callbackCancel: (() -> Unit)? = null) {
        // Dismisses the stored password dialog before a new one is created and stored in the
        // shared field.
        passwordDialog?.dismiss()
        // The title comes from a string resource, while both button labels are fixed literals
        // written in code.
        passwordDialog = PasswordDialog().newInstance(
            context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
            "",
            "H\u1ee7y",
            "\u0110\u1ed3ng \u00fd"
        )
        // This callback does not hold the dialog, so unlike in showPasswordDialog it never
        // dismisses it. A typed password reports NONE to callBackConfirm, and biometric success
        // reports its own type.
        passwordDialog?.setCallBack(ShowRequestPasswordDialogCallBack(callbackCancel, callBackConfirm))
        passwordDialog?.show(fragmentManager, "PasswordDialog")
    }
    /**
     * Show trial offer dialog
     */
    fun showTrialOfferDialog(fragmentManager: FragmentManager,
                             data : ItemSVODModel,
                             trialOfferID: String = "",
                             trialOfferName: String = "",
                             onSuccessBuyTrialOffer: () -> Unit) {
        trialOfferDialog?.dismiss()
        // The id and name are passed positionally before data. The only event forwarded is a
        // successful trial purchase.
        trialOfferDialog = TrialOfferDialog.newInstance(
            trialOfferID,
            trialOfferName,
            data,
            listener = ShowTrialOfferDialogEvent(
                onSuccessBuyTrialOffer
            )
        )
        trialOfferDialog?.show(fragmentManager)
    }
    /**
     * Show confirm expired package dialog
     */
    fun showConfirmExpiredPackageDialog(fragmentManager: FragmentManager,
                               args : ConfirmActionIconDialog.ArgumentConfirmActionIcon,
                               onClickConfirm : () -> Unit,
                                        onClickCancel: (() -> Unit)? = null) {
            // Shares confirmActionIconDialog with showConfirmActionIconDialog, so either call
            // closes the other's dialog. The args come whole from the caller.
            confirmActionIconDialog?.dismiss()
            confirmActionIconDialog = ConfirmActionIconDialog.newInstance(
                args,
                ShowConfirmExpiredPackageDialogEvent(
                    callbackConfirm = onClickConfirm,
                    callbackCancel = onClickCancel
                )
            )
            confirmActionIconDialog?.show(fragmentManager)
    }

    /**
     * Show package expired notice dialog
     */
    fun showExpiredPackageNoticeDialog(fragmentManager: FragmentManager,
                               onShowConfirm : (LastTransactionMethodModel) -> Unit,
                                       onShowSubscriptionPlan : () -> Unit ) {
        // Dismisses any earlier notice before the private field is replaced.
        expiredPackageNoticeDialog?.dismiss()
        // The dialog takes no text. It reports a LastTransactionMethodModel to onShowConfirm, or
        // asks for the plan list through onShowSubscriptionPlan.
        expiredPackageNoticeDialog = ExpiredPackageNoticeDialog.newInstance(
            ShowExpiredPackageNoticeDialogEvent(
                callbackConfirm = onShowConfirm,
                onShowSubscriptionPlan = onShowSubscriptionPlan
            )
        )
        expiredPackageNoticeDialog?.show(fragmentManager)
    }
}
/**
 * From here to the end, each class adapts one dialog's listener interface to the lambdas given to
 * DialogDelegate. Where a lambda is nullable, its event becomes a no-op when null.
 */
class ShowTutorialMiniGameDialogEvent(
    private val onClose: () -> Unit
) : TutorialMiniGameDialog.EventDialog {
    override fun onClose() {
        onClose.invoke()
    }
}

/**
 * callbackConfirm is a var, so it can be swapped after the dialog has been created;
 * onShowSubscriptionPlan is fixed.
 */
class ShowExpiredPackageNoticeDialogEvent(
    var callbackConfirm: (LastTransactionMethodModel) -> Unit,
    val onShowSubscriptionPlan: () -> Unit) : ExpiredPackageNoticeDialog.EventDialog {
    override fun onShowSubscriptionPlan() {
        onShowSubscriptionPlan.invoke()
    }

    override fun onShowConfirm(data: LastTransactionMethodModel) {
        callbackConfirm.invoke(data)
    }
}
/**
 * Implements the same interface as ShowConfirmActionIconDialogEvent but overrides only the two
 * button events, not onDismiss.
 */
class ShowConfirmExpiredPackageDialogEvent(
    val callbackConfirm: () -> Unit,
    val callbackCancel: (() -> Unit)? = null
): ConfirmActionIconDialog.EventDialog {
    override fun onClickConfirm() {
        callbackConfirm.invoke()
    }
    override fun onClickCancel() {
        callbackCancel?.invoke()
    }
}
/**
 * Forwards only the successful-purchase event.
 */
class ShowTrialOfferDialogEvent(private val onSuccessBuyTrialOffer: () -> Unit): TrialOfferDialog.EventDialog {
    override fun onSuccessBuyTrialOffer() {
        onSuccessBuyTrialOffer.invoke()
    }
}

/**
 * Holds no dialog reference, so none of its methods dismiss the dialog.
 */
class ShowRequestPasswordDialogCallBack(
    private val callbackCancel: (() -> Unit)? = null,
    private val callBackConfirm: (BiometricManager.BiometricType) -> Unit
) : PasswordDialog.CallBack {
        /**
         * Cancel is optional; when it is null, exit does nothing.
         */
        override fun exit() {
            callbackCancel?.invoke()
        }
        /**
         * A typed password confirms with BiometricType.NONE.
         */
        override fun ok() {
            callBackConfirm.invoke(BiometricManager.BiometricType.NONE)
        }
        /**
         * The succeeding type is passed through, so callBackConfirm can tell the typed path (NONE)
         * apart from a biometric one by the type alone.
         */
        override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
            callBackConfirm.invoke(biometricType)
    }
}
/**
 * Forwards the deep link and the promotion id unchanged to the lambdas from showPromotionDialog.
 */
class ShowPromotionDialogEvent(
    private val onClickDeepLink: (deepLink: String) -> Unit,
    private val onHiddenToday: (idPromotion: String) -> Unit
) : PromotionDialog.EventDialog {
    override fun onClickDeepLink(deepLink: String) {
        onClickDeepLink.invoke(deepLink)
    }
    override fun onHiddenToday(idPromotion: String) {
        onHiddenToday.invoke(idPromotion)
    }
}
class ShowPromotionVideoDialogEvent(
    private val onClickDeepLink: (deepLink: String) -> Unit,
) : PromotionVideoDialog.EventDialog {
    override fun onClickDeepLink(deepLink: String) {
        onClickDeepLink.invoke(deepLink)
    }
}
/**
 * The close event runs onClose only when one was given.
 */
class ShowConfirmSuccessDialogEvent(private val onClose: (() -> Unit)? = null) : ConfirmSuccessDialog.EventDialog {
    override fun onClickClose() {
        onClose?.invoke()
    }
}
/**
 * The dialog's action event maps to onConfirm and its cancel event to onCancel; both are optional.
 */
class ShowConfirmActionDialogEvent(private val onConfirm: (() -> Unit)? = null, private val onCancel: (() -> Unit)? = null) : ConfirmActionDialog.EventDialog {
    override fun onClickAction() {
        onConfirm?.invoke()
    }
    override fun onClickCancel() {
        onCancel?.invoke()
    }
}
/**
 * ok dismisses before onConfirm runs. exit only dismisses and tells the caller nothing.
 */
class ShowConfirmDialogBlackCallBack(private val dialog: ConfirmDialogBlack, private val onConfirm: () -> Unit) : ConfirmDialogBlack.CallBack {
    override fun exit() {
        dialog.dismiss()
    }
    override fun ok() {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
/**
 * Holds the dialog so that ok and biometric success can dismiss it before calling back.
 */
class ShowPasswordDialogCallBack(
    private val onCancel: () -> Unit,
    private val dialog: PasswordDialog,
    private val onConfirm: () -> Unit,
    private val onBiometric: (BiometricManager.BiometricType) -> Unit
) : PasswordDialog.CallBack {
    /**
     * Dismissing the dialog on exit is not done in this callback.
     */
    override fun exit() {
        onCancel.invoke()
    }
    /**
     * A typed password is wired to onConfirm, and biometric confirm to onBiometric; both dismiss the
     * dialog first.
     */
    override fun ok() {
        dialog.dismiss()
        onConfirm.invoke()
    }
    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        dialog.dismiss()
        onBiometric.invoke(biometricType)
    }
}
/**
 * Holds the dialog so that ok can dismiss it. onForgot is optional, while onCancel is required.
 */
class ShowPinCodeDialogCallBack(
    private val onCancel: () -> Unit,
    private val dialog: PinCodeDialog,
    private val onForgot: (() -> Unit)? = null,
    private val onConfirm: (String, PinCodeDialog.TypeActionPinCode) -> Unit
) : PinCodeDialog.CallBack {
    override fun onClickForgot() {
        onForgot?.invoke()
    }
    /**
     * exit does not dismiss here; it only calls onCancel.
     */
    override fun exit() {
        onCancel.invoke()
    }

    /**
     * Dismisses first, then hands on the entered PIN and the action type the dialog reports.
     */
    override fun ok(pinCode: String, type: PinCodeDialog.TypeActionPinCode) {
        dialog.dismiss()
        onConfirm.invoke(pinCode, type)
    }
}
/**
 * Constructor order is cancel, confirm, dismiss, and showConfirmActionIconDialog passes its
 * lambdas positionally in that order.
 */
class ShowConfirmActionIconDialogEvent(
    private val callbackCancel: (() -> Unit)? = null,
    private val callbackConfirm: () -> Unit,
    private val callbackDismiss: (() -> Unit)? = null
    ) : ConfirmActionIconDialog.EventDialog {
        override fun onClickConfirm() {
            callbackConfirm.invoke()
        }

    override fun onClickCancel() {
        callbackCancel?.invoke()
    }

    /**
     * Forwarded separately from the button events; a null callbackDismiss makes it a no-op.
     */
    override fun onDismiss() {
        callbackDismiss?.invoke()
    }
}
/**
 * Constructor order is confirm, cancel, dismiss, which differs from
 * ShowConfirmActionIconDialogEvent.
 */
class ShowPackageFreemiumDialogEvent(
    private val callbackConfirm: () -> Unit,
    private val onCancel : (() -> Unit)? = null,
    private val onDismiss : (() -> Unit)? = null
) : PackageFreemiumDialog.EventDialog {
    override fun onClickConfirm() {
        callbackConfirm.invoke()
    }

    override fun onClickCancel() {
        onCancel?.invoke()
    }

    override fun onDismiss() {
        onDismiss?.invoke()
    }
}
/**
 * Implements the interface with no overrides, so only the interface's own members apply.
 */
class ShowTutorialMSHTEvent : TutorialMSHTDialog.EventDialog
/**
 * The status Int from the plan dialog is forwarded unchanged to the buy-package callback.
 */
class ShowSubscriptionPlanDialogEvent(private val callbackBuyPackage: (Int) -> Unit,) : SubscriptionPlanDialog.EventDialog {
    override fun buyPackageStatus(status: Int) {
        callbackBuyPackage.invoke(status)
    }
}

class ShowPLayerErrorV2DialogEvent(
    private val onClose: (() -> Unit)? = null
) : PlayerErrorV2Dialog.EventDialog {
    override fun onClickClose() {
        onClose?.invoke()
    }
}
/**
 * The dialog's close event is what runs the caller's onClickButton.
 */
class ShowMessageConfirmDialogEvent(private val callbackConfirm :  () -> Unit) : MessageConfirmDialog.EventDialog {
    override fun onClickClose() {
        callbackConfirm.invoke()
    }

}
/**
 * The dialog's action event runs the confirm callback.
 */
class ShowConfirmLightDialogEvent(private val callbackConfirm: () -> Unit) : ConfirmLightDialog.EventDialog {
    override fun onClickAction() {
        callbackConfirm.invoke()
    }
}
/**
 * The close event runs the required callbackClose.
 */
class ShowMaintenanceConfirmDialogEvent(private val callbackClose: () -> Unit) : MaintenanceConfirmDialog.EventDialog {
    override fun onClickClose() {
        callbackClose.invoke()
    }
}
/**
 * The close event runs callbackClose only when one was given.
 */
class ShowQuickLoginDialogEvent(private val callbackClose: (() -> Unit)? = null) : QuickLoginDialog.EventDialog {
    override fun onClickClose() {
        callbackClose?.invoke()
    }
}
/**
 * onSuccess runs callbackConfirm, which holds the caller's onSuccess from
 * showConfirmQuickLoginDialog.
 */
class ShowConfirmQuickLoginDialogEvent(private val callbackCancel: (() -> Unit)? = null, private val callbackConfirm: () -> Unit) : ConfirmQuickLoginDialog.EventDialog {
    override fun onSuccess() {
        callbackConfirm.invoke()
    }

    override fun onClickCancel() {
        callbackCancel?.invoke()
    }
}

/**
 * Confirm is the only event forwarded from the force-update dialog.
 */
class ShowConfirmForceUpdateDialogEvent(private val callbackConfirm: () -> Unit) : ConfirmForceUpdateDialog.EventDialog {
    override fun onClickConfirm() {
        callbackConfirm.invoke()
    }

}
/**
 * Same forwarding as the light variant, with cancel optional and confirm required.
 */
class ShowConfirmIconSmallDarkDialogEvent(
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: () -> Unit
) : ConfirmIconSmallDarkDialog.EventDialog {
    override fun onClickCancel() {
        onCancel?.invoke()
    }
    override fun onClickConfirm() {
        onConfirm.invoke()
    }
}
/**
 * Cancel is optional and confirm is required, matching the dark variant.
 */
class ShowConfirmIconSmallLightDialogEvent(
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: () -> Unit
) : ConfirmIconSmallLightDialog.EventDialog {
    override fun onClickCancel() {
        onCancel?.invoke()
    }
    override fun onClickConfirm() {
        onConfirm.invoke()
    }
}
/**
 * Confirm is the only event forwarded from the regulations dialog.
 */
class ShowMessageServiceRegulationsDialogEvent(private val callbackConfirm: () -> Unit) : MessageServiceRegulationsDialog.EventDialog {
    override fun onClickConfirm() {
        callbackConfirm.invoke()
    }
}
