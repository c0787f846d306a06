/*
 * Handles screen-to-screen navigation for the welcome, sign-in/up, account deletion and restore,
 * viewer lobby and voucher payment flows. Each nested object stands for one source screen and
 * holds a private screenName string. Every method builds that screen's Directions action, fills in
 * its arguments and hands it to the safeNavigate extension on the NavController the caller passes
 * in. The screenName goes out as fromScreen, so each destination receives the label of the screen
 * that opened it. fromScreenAction is mostly copied forward from the current screen's Args, so it
 * survives a chain of hops. No object keeps mutable state; callers supply the controller and,
 * where needed, the Args of the screen they are on.
 */
package vn.zennorex.app.app_new.utils.delegate

import android.content.Context
import android.content.Intent
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel
import vn.zennorex.app.app_new.ui.activity.delete_account.fragment.ConfirmDeleteAccountFragmentDirections
import vn.zennorex.app.app_new.ui.activity.delete_account.fragment.OTPDeleteAccountFragmentDirections
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.ChooseViewerFragmentDirections
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.CreateViewerFragmentDirections
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.EditViewerFragmentArgs
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.EditViewerFragmentDirections
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.InfoViewerFragmentArgs
import vn.zennorex.app.app_new.ui.activity.lobby.fragment.InfoViewerFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AccountNotFoundFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AccountNotFoundFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AddEmailAccountFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AddEmailAccountFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ConfirmRestoreAccountFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ConfirmRestoreAccountFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.CreatePasswordFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.CreatePasswordFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.OTPRestoreAccountFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.OTPRestoreAccountFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ResetPasswordFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ResetPasswordFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpOTPFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpOTPFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPasswordFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPasswordFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPhoneNumberFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPhoneNumberFragmentDirections
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpWithPhoneFragmentArgs
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpWithPhoneFragmentDirections
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment.PaymentWithVoucherConfirmFragmentDirections
import vn.zennorex.app.app_new.ui.activity.welcome.fragment.IntroVideoFragmentDirections
import vn.zennorex.app.app_new.ui.activity.welcome.fragment.WelcomeFragmentDirections
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.models.ChooseViewerModel

/**
 * Grouping methods by source screen lets two screens expose methods with the same name, such as
 * navigateToLoginSuccess or navigateToChooseAvatarFragment, without clashing. Call sites read as
 * AppDelegate.Screen.method.
 */
object AppDelegate {

    object AccountNotFound {
        /**
         * Sent as fromScreen by this object's method. It is only a label; the destination itself
         * is chosen by the Directions action, so renaming this string changes only what the next
         * screen receives.
         */
        private val screenName = "AccountNotFound"

        /**
         * Only fromScreenAction is carried over. The socialArg and phoneParam that
         * OTPRestoreAccount sent into this screen are not passed on, so the phone-number screen
         * starts without them.
         */
        fun navigateToSignInUpPhoneNumberFragment(controller: NavController, args: AccountNotFoundFragmentArgs) {
            controller.safeNavigate(
                    AccountNotFoundFragmentDirections.actionAccountNotFoundFragmentToSignInUpPhoneNumberFragment(
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName
                    )
            )
        }
    }

    object AddEmailAccount {
        private val screenName = "AddEmailAccountFragment"

        /**
         * Last hop of the CreatePassword → AddEmailAccount → VerifyEmailAccount chain. args.phone,
         * which CreatePassword filled from its phoneParam, goes out again under the name
         * phoneParam. showSubscriptionPlan is copied through unchanged, so a false value set at
         * CreatePassword still reaches the verify screen. email and ttlResend come from the caller
         * rather than from Args, unlike the OTP hops below, which hard-code 60.
         */
        fun navigateToVerifyEmailAccount(controller: NavController, args: AddEmailAccountFragmentArgs, email: String, ttlResend: Int) {
            controller.safeNavigate(
                    AddEmailAccountFragmentDirections.actionAddEmailAccountFragmentToVerifyEmailAccountFragment(
                            email = email,
                            fromScreenAction = args.fromScreenAction,
                            socialArg = args.socialArg,
                            phoneParam = args.phone,
                            ttlResend = ttlResend,
                            fromScreen = screenName,
                            showSubscriptionPlan = args.showSubscriptionPlan
                    )
            )
        }
    }

    object ChooseViewer {
        private val screenName = "ChooseViewerFragment"

        /**
         * fromScreenAction is a plain parameter here, not read from Args, so the caller decides
         * which action label travels into the create flow.
         * CreateViewer.navigateToChooseViewerFragment takes the same shape for the return trip.
         */
        fun navigateToCreateViewerFragment(controller: NavController, fromScreenAction: String) {
            controller.safeNavigate(
                    ChooseViewerFragmentDirections.actionChooseUserFragmentToCreateViewerLobbyFragment(
                            fromScreen = screenName,
                            fromScreenAction = fromScreenAction
                    )
            )
        }


        /**
         * Same argument shape as navigateToCreateViewerFragment. The edit screen later sends this
         * fromScreenAction on to InfoViewer, which reads it back from its own Args.
         */
        fun navigateToEditViewerFragment(controller: NavController, fromScreenAction: String) {
            controller.safeNavigate(
                    ChooseViewerFragmentDirections.actionChooseUserFragmentToEditViewerFragment(
                            fromScreen = screenName,
                            fromScreenAction = fromScreenAction
                    )
            )
        }

        /**
         * Unlike the other two methods, this one sends no fromScreenAction. The chosen
         * ChooseViewerModel travels as dataViewer and is the only payload besides fromScreen.
         */
        fun navigateToChooseFavoriteMovieFragment(controller: NavController, data: ChooseViewerModel){
            controller.safeNavigate(
                    ChooseViewerFragmentDirections.actionChooseUserFragmentToChooseFavoriteMovieFragment(
                            fromScreen = screenName,
                            dataViewer = data
                    )
            )
        }
    }

    object ConfirmDeleteAccount {
        private val screenName = "ConfirmDeleteAccount"

        /**
         * First hop of deletion: ConfirmDeleteAccount → OTPDeleteAccount → FinishDeleteAccount.
         * The phone number comes from the caller, and no fromScreenAction is threaded through any
         * step of this flow.
         */
        fun navigateToOTPDeleteAccount(controller: NavController, phoneParam: String) {
            controller.safeNavigate(
                    ConfirmDeleteAccountFragmentDirections.actionConfirmDeleteAccountFragmentToOTPDeleteAccountFragment(
                            fromScreen = screenName,
                            phoneParam = phoneParam,
                    )
            )
        }
    }

    object ConfirmRestoreAccount {
        private val screenName = "ConfirmRestoreAccount"

        /**
         * Leaves the restore flow for the phone-number screen carrying only fromScreenAction. The
         * socialArg, phoneParam and phoneSocial held in this screen's Args are dropped.
         */
        fun navigateToSignInUpPhoneNumberFragment(controller: NavController, args: ConfirmRestoreAccountFragmentArgs) {
            controller.safeNavigate(
                    ConfirmRestoreAccountFragmentDirections.actionConfirmRestoreAccountFragmentToSignInUpPhoneNumberFragment(
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName
                    )
            )
        }

        /**
         * Copies fromScreenAction, socialArg, phoneParam and phoneSocial unchanged. Whatever
         * SignInUpPassword, SignInUpWithPhone or SignInUpPhoneNumber put into the restore screen
         * therefore reaches the OTP step. timeDelete is received by this screen but not sent on.
         */
        fun navigateToOTPRestoreAccountFragment(controller: NavController, args: ConfirmRestoreAccountFragmentArgs) {
            controller.safeNavigate(
                    ConfirmRestoreAccountFragmentDirections.actionConfirmRestoreAccountFragmentToOTPRestoreAccountFragment(
                            fromScreenAction = args.fromScreenAction,
                            socialArg = args.socialArg,
                            phoneParam = args.phoneParam,
                            phoneSocial = args.phoneSocial,
                            fromScreen = screenName
                    )
            )
        }
    }

    object CreatePassword {
        private val screenName = "CreatePasswordFragment"

        /**
         * showSubscriptionPlan defaults to true but sits before the required args parameter.
         * Callers that want the default must name args, as in
         * navigateToAddEmailAccountFragment(controller, args = a). phoneParam from Args is sent
         * under the key phone, which AddEmailAccount reads back as args.phone.
         */
        fun navigateToAddEmailAccountFragment(controller: NavController, showSubscriptionPlan: Boolean = true, args: CreatePasswordFragmentArgs) {
            controller.safeNavigate(
                    CreatePasswordFragmentDirections.actionCreatePasswordFragmentToAddEmailAccountFragment(
                            fromScreenAction = args.fromScreenAction,
                            phone = args.phoneParam,
                            fromScreen = screenName,
                            socialArg = args.socialArg,
                            showSubscriptionPlan = showSubscriptionPlan
                    )
            )
        }
    }

    object CreateViewer {
        private val screenName = "CreateViewerFragment"

        /**
         * currentId goes to the avatar picker as-is. InfoViewer.navigateToChooseAvatarFragment
         * sends the same two arguments from its own screen.
         */
        fun navigateToChooseAvatarFragment(controller: NavController, currentId: String) {
            controller.safeNavigate(
                    CreateViewerFragmentDirections.actionCreateViewerLobbyFragmentToChooseAvatarLobbyFragment(
                            fromScreen = screenName,
                            currentId = currentId
                    )
            )
        }

        /**
         * Returns to the viewer list. fromScreenAction comes from the caller, matching
         * ChooseViewer.navigateToCreateViewerFragment on the way in.
         */
        fun navigateToChooseViewerFragment(controller: NavController, fromScreenAction: String) {
            controller.safeNavigate(
                    CreateViewerFragmentDirections.actionCreateViewerLobbyFragmentToChooseViewerFragment(
                            fromScreen = screenName,
                            fromScreenAction = fromScreenAction
                    )
            )
        }
    }

    object EditViewer {
        private val screenName = "EditViewerFragment"

        /**
         * Takes its values from two sources: fromScreenAction from this screen's Args, and the
         * viewer model and bioAuthType from the caller. The model is sent under the key
         * dataEditViewer, whereas ChooseViewer sends its model to a different screen under
         * dataViewer.
         */
        fun navigateToInfoViewerFragment(controller: NavController, args: EditViewerFragmentArgs, data: ChooseViewerModel, bioAuthType: String) {
            controller.safeNavigate(
                    EditViewerFragmentDirections.actionEditViewerFragmentToInfoViewerFragment(
                            fromScreen = screenName,
                            fromScreenAction = args.fromScreenAction,
                            bioAuthType = bioAuthType,
                            dataEditViewer = data
                    )
            )
        }
    }

    object InfoViewer {
        private val screenName = "InfoViewerFragment"

        fun navigateToChooseAvatarFragment(controller: NavController, currentId: String) {
            controller.safeNavigate(
                    InfoViewerFragmentDirections.actionInfoViewerFragmentToChooseAvatarLobbyFragment(
                            fromScreen = screenName,
                            currentId = currentId
                    )
            )
        }

        /**
         * Closes the edit loop. The fromScreenAction that
         * ChooseViewer.navigateToEditViewerFragment supplied has passed through EditViewer into
         * this screen's Args, and here it is sent back to the viewer list.
         */
        fun navigateToChooseViewerFragment(controller: NavController, args: InfoViewerFragmentArgs) {
            controller.safeNavigate(
                    InfoViewerFragmentDirections.actionInfoViewerFragmentToChooseViewerFragment(
                            fromScreen = screenName,
                            fromScreenAction = args.fromScreenAction
                    )
            )
        }

    }

    object IntroVideo {
        private val screenName = "IntroVideoFragment"

        /**
         * Onboarding path after the intro video; only the fromScreen label is passed.
         */
        fun navigateToWelcomeFragment(controller: NavController) {
            controller.safeNavigate(
                    IntroVideoFragmentDirections.actionIntroVideoFragmentToWelcomeFragment(
                            fromScreen = screenName
                    )
            )
        }

        /**
         * The url is read with getString("url", ""). An extras Bundle without that key therefore
         * yields an empty string, while a null intent or null extras short-circuits the safe calls
         * to null before checkNull runs. FLAG_ACTIVITY_NEW_TASK together with
         * FLAG_ACTIVITY_CLEAR_TASK clears the activities already in the task and starts the home
         * activity as its new root. Back from home therefore does not return to the intro screen.
         */
        fun navigateToHomeActivity(controller: NavController, intent: Intent? = null) {
            controller.safeNavigate(
                    IntroVideoFragmentDirections.actionIntroVideoFragmentToHomeActivity(
                            fromScreen = screenName,
                            url = intent?.extras?.getString("url", "").checkNull()
                    ),
                    navigatorExtras = ActivityNavigator.Extras.Builder()
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .build()
            )
        }
    }

    object OTPDeleteAccount {
        private val screenName = "OTPDeleteAccount"

        /**
         * Final hop of deletion. numberOfDaysWaitingDelete is passed straight through from the
         * caller, with no range check here, so zero or a negative value reaches the finish screen
         * unchanged.
         */
        fun navigateToFinishDeleteAccount(controller: NavController, numberOfDaysWaitingDelete: Int) {
            controller.safeNavigate(
                    OTPDeleteAccountFragmentDirections.actionOTPDeleteAccountFragmentToFinishDeleteAccountFragment(
                            fromScreen = screenName,
                            numberOfDaysWaitingDelete = numberOfDaysWaitingDelete
                    )
            )
        }
    }

    object OTPRestoreAccount {
        private val screenName = "OTPRestoreAccount"

        /**
         * ActionData pairs the original fromScreenAction with the fixed tag "log_success" and a
         * fixed Vietnamese message confirming that the account was restored. ResetPassword and
         * both SignInUp success methods use the same first two fields and differ only in the
         * message.
         */
        fun navigateToLoginSuccess(controller: NavController, args: OTPRestoreAccountFragmentArgs) {
            controller.safeNavigate(
                    OTPRestoreAccountFragmentDirections.actionOTPRestoreAccountFragmentToLoginSuccess(
                            data = ActionData(args.fromScreenAction, "log_success", "Khôi phục tài khoản thành công"),
                            fromScreen = screenName,
                    )
            )
        }

        /**
         * Sends fromScreenAction, socialArg and phoneParam to the not-found screen, but not
         * phoneSocial. From there, AccountNotFound.navigateToSignInUpPhoneNumberFragment passes on
         * only fromScreenAction.
         */
        fun navigateToAccountNotFound(controller: NavController, args: OTPRestoreAccountFragmentArgs) {
            controller.safeNavigate(
                    OTPRestoreAccountFragmentDirections.actionOTPRestoreAccountFragmentToAccountNotFoundFragment(
                            fromScreenAction = args.fromScreenAction,
                            socialArg = args.socialArg,
                            phoneParam = args.phoneParam,
                            fromScreen = screenName
                    )
            )
        }
    }

    object PaymentWithVoucherConfirm {
        private val screenName = "PaymentWithVoucherConfirmFragment"

        /**
         * Both payment models default to null, and nothing here checks that either is set, so the
         * caller picks which one to fill. An example call is
         * navigateToChooseOfferFragment(controller, dataPaymentSVOD = m, addon = a). priceGoogle
         * defaults to an empty string. addon has no default and comes last, so callers that skip
         * the optional values must name it.
         */
        fun navigateToChooseOfferFragment(controller: NavController, dataPaymentTVOD: DataPaymentTVODModel? = null,
                                          dataPaymentSVOD: DataPaymentSVODModel? = null, priceGoogle: String = "", addon: String) {
            controller.safeNavigate(
                    PaymentWithVoucherConfirmFragmentDirections.actionPaymentWithVoucherConfirmFragmentToChooseOfferFragment(
                            fromScreen = screenName,
                            dataPaymentTVOD = dataPaymentTVOD,
                            dataPaymentSVOD = dataPaymentSVOD,
                            addon = addon,
                            priceGoogle = priceGoogle
                    )
            )
        }
    }

    object ResetPassword {
        private val screenName = "ResetPasswordFragment"

        /**
         * Ends the forgot-password path, SignInUpOTP → ResetPassword → LoginSuccess. It uses the
         * same ActionData shape as OTPRestoreAccount, with a fixed Vietnamese message confirming
         * the password reset.
         */
        fun navigateToLoginSuccess(controller: NavController, args: ResetPasswordFragmentArgs) {
            controller.safeNavigate(
                    ResetPasswordFragmentDirections.actionResetPasswordFragmentToLoginSuccess(
                            data = ActionData(args.fromScreenAction, "log_success", "Đặt lại mật khẩu thành công"),
                            fromScreen = screenName
                    )
            )
        }
    }

    object SignInUpOTP {
        /**
         * One screen has two labels. screenName1 is sent when the OTP screen continues to password
         * reset, and screenName2 when it continues to password creation, so the next screen's
         * fromScreen tells the two OTP branches apart.
         */
        private val screenName1 = "SignInUpOTPForgotPasswordFragment"
        private val screenName2 = "SignInUpOTPRegisterFragment"

        /**
         * Forgot-password branch; socialArg, fromScreenAction and phoneParam are copied from Args
         * unchanged.
         */
        fun navigateToResetPasswordFragment(controller: NavController, args: SignInUpOTPFragmentArgs) {
            controller.safeNavigate(
                    SignInUpOTPFragmentDirections.actionSignInUpOTPFragmentToResetPasswordFragment(
                            socialArg = args.socialArg,
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName1,
                            phoneParam = args.phoneParam,
                    )
            )
        }

        /**
         * Registration branch. It sends the same arguments as navigateToResetPasswordFragment,
         * except for the destination and the screenName2 label. CreatePassword then forwards
         * phoneParam and socialArg to AddEmailAccount.
         */
        fun navigateToCreatePasswordFragment(controller: NavController, args: SignInUpOTPFragmentArgs) {
            controller.safeNavigate(
                    SignInUpOTPFragmentDirections.actionSignInUpOTPFragmentToCreatePasswordFragment(
                            socialArg = args.socialArg,
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName2,
                            phoneParam = args.phoneParam
                    )
            )
        }
    }

    object SignInUpPassword {
        private val screenName = "SignInUpPasswordFragment"

        /**
         * Opens the OTP screen with typeFlow fixed at 2 and ttlResend fixed at 60.
         * SignInUpWithPhone opens the same screen with typeFlow 0, so the two callers differ in
         * typeFlow as well as in fromScreen. Phone and social data come from this screen's Args.
         */
        fun navigateToSignInUpOTPFragment(controller: NavController, args: SignInUpPasswordFragmentArgs) {
            controller.safeNavigate(
                    SignInUpPasswordFragmentDirections.actionSignInUpPasswordFragmentToSignInUpOTPFragment(
                            phoneParam = args.phoneParam,
                            typeFlow = 2,
                            socialArg = args.socialArg,
                            fromScreenAction = args.fromScreenAction,
                            ttlResend = 60,
                            fromScreen = screenName
                    )
            )
        }

        /**
         * timeDelete comes from the caller, while phone and social data come from Args.
         * phoneSocial is sent as an empty string, whereas SignInUpPhoneNumber passes a value
         * supplied by its caller.
         */
        fun navigateToConfirmRestoreAccountFragment(controller: NavController, timeDelete: Long, args: SignInUpPasswordFragmentArgs) {
            controller.safeNavigate(
                    SignInUpPasswordFragmentDirections.actionSignInUpPasswordFragmentToConfirmRestoreAccountFragment(
                            fromScreenAction = args.fromScreenAction,
                            socialArg = args.socialArg,
                            phoneParam = args.phoneParam,
                            phoneSocial = "",
                            timeDelete = timeDelete,
                            fromScreen = screenName
                    )
            )
        }

        /**
         * The message is R.string.login_social_success formatted with the result of
         * TrackingFunc.getTypeLoginFromSocialArg(args.socialArg). The Context is needed only to
         * resolve that string. SignInUpPhoneNumber formats the same resource with a typeSocialLink
         * supplied by its caller.
         */
        fun navigateToLoginSuccess(controller: NavController, context: Context, args: SignInUpPasswordFragmentArgs) {
            controller.safeNavigate(
                    SignInUpPasswordFragmentDirections.actionSignInUpPasswordFragmentToLoginSuccess(
                            data = ActionData(args.fromScreenAction, "log_success", context.getString(R.string.login_social_success, TrackingFunc.getTypeLoginFromSocialArg(args.socialArg))),
                            fromScreen = screenName
                    )
            )
        }
    }

    object SignInUpPhoneNumber {
        private val screenName = "SignInUpPhoneNumberFragment"

        /**
         * socialArg is a parameter here rather than read from Args, so the caller decides which
         * social data the with-phone screen receives. That screen then copies its own
         * args.socialArg into each of its three onward hops.
         */
        fun navigateToSignInUpWithPhoneFragment(
                controller: NavController,
                args: SignInUpPhoneNumberFragmentArgs,
                socialArg: SocialArg
        ) {
            controller.safeNavigate(
                    SignInUpPhoneNumberFragmentDirections.actionSignInUpPhoneNumberFragmentToSignInUpWithPhoneFragment(
                            socialArg = socialArg,
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName
                    )
            )
        }

        /**
         * typeSocialLink is inserted directly as the format argument of login_social_success. The
         * only Args field used is fromScreenAction.
         */
        fun navigateToLoginSuccessFragment(
                controller: NavController,
                context: Context,
                args: SignInUpPhoneNumberFragmentArgs,
                typeSocialLink: String
        ) {
            controller.safeNavigate(
                    SignInUpPhoneNumberFragmentDirections.actionSignInUpPhoneNumberFragmentToLoginSuccess(
                            data = ActionData(args.fromScreenAction, "log_success", context.getString(R.string.login_social_success, typeSocialLink)),
                            fromScreen = screenName
                    )
            )
        }

        /**
         * Every value except fromScreenAction comes from the caller. That includes phoneSocial,
         * which the other two restore entry points send as an empty string. ConfirmRestoreAccount
         * later passes phoneParam, phoneSocial and socialArg on to the restore OTP screen.
         */
        fun navigateToConfirmRestoreAccountFragment(
                controller: NavController,
                timeDelete: Long,
                phoneParam: String,
                phoneSocial: String,
                socialArg: SocialArg,
                args: SignInUpPhoneNumberFragmentArgs
        ) {
            controller.safeNavigate(
                    SignInUpPhoneNumberFragmentDirections.actionSignInUpPhoneNumberFragmentToConfirmRestoreAccountFragment(
                            fromScreenAction = args.fromScreenAction,
                            socialArg = socialArg,
                            phoneParam = phoneParam,
                            phoneSocial = phoneSocial,
                            timeDelete = timeDelete,
                            fromScreen = screenName
                    )
            )
        }
    }

    object SignInUpWithPhone {
        private val screenName = "SignInUpWithPhoneFragment"

        /**
         * phoneParam comes from the caller, not from Args. typeFlow 0 and ttlResend 60 are fixed
         * literals; compare SignInUpPassword.navigateToSignInUpOTPFragment, which sends typeFlow
         * 2.
         */
        fun navigateToSignInUpOTPFragment(controller: NavController, args: SignInUpWithPhoneFragmentArgs, phoneParam: String) {
            controller.safeNavigate(
                    SignInUpWithPhoneFragmentDirections.actionSignInUpWithPhoneFragmentToSignInUpOTPFragment(
                            phoneParam = phoneParam,
                            typeFlow = 0,
                            fromScreen = screenName,
                            socialArg = args.socialArg,
                            fromScreenAction = args.fromScreenAction,
                            ttlResend = 60,
                    )
            )
        }

        /**
         * Same payload as SignInUpPassword.navigateToConfirmRestoreAccountFragment, except that
         * phoneParam comes from the caller. phoneSocial is again sent as an empty string.
         */
        fun navigateToConfirmRestoreAccountFragment(controller: NavController, timeDelete: Long, phoneParam: String, args: SignInUpWithPhoneFragmentArgs) {
            controller.safeNavigate(
                    SignInUpWithPhoneFragmentDirections.actionSignInUpWithPhoneFragmentToConfirmRestoreAccountFragment(
                            fromScreenAction = args.fromScreenAction,
                            socialArg = args.socialArg,
                            phoneParam = phoneParam,
                            phoneSocial = "",
                            timeDelete = timeDelete,
                            fromScreen = screenName
                    )
            )
        }

        /**
         * Passes the caller's phone number plus this screen's socialArg and fromScreenAction to
         * the password screen. That screen reads them back from its Args for each of its exits.
         */
        fun navigateToSignInUpPasswordFragment(controller: NavController, args: SignInUpWithPhoneFragmentArgs, phoneParam: String) {
            controller.safeNavigate(
                    SignInUpWithPhoneFragmentDirections.actionSignInUpWithPhoneFragmentToSignInUpPasswordFragment(
                            phoneParam = phoneParam,
                            socialArg = args.socialArg,
                            fromScreenAction = args.fromScreenAction,
                            fromScreen = screenName,
                    )
            )
        }
    }

    object Welcome {
        private val screenName = "WelcomeFragment"

        /**
         * fromScreenAction is the fixed label "from_onboarding" rather than a value forwarded from
         * Args.
         */
        fun navigateToSignInUpActivity(controller: NavController) {
            controller.safeNavigate(
                    WelcomeFragmentDirections.actionWelcomeFragmentToSignInUpActivity(
                            fromScreen = screenName,
                            fromScreenAction = "from_onboarding"
                    )
            )
        }

        /**
         * Uses the same clear-task and new-task flags as IntroVideo.navigateToHomeActivity, so
         * Back does not return to the welcome screen, but no url argument is sent.
         */
        fun navigateToHomeActivity(controller: NavController) {
            controller.safeNavigate(
                    WelcomeFragmentDirections.actionWelcomeFragmentToHomeActivity(
                            fromScreen = screenName
                    ),
                    navigatorExtras = ActivityNavigator.Extras.Builder()
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .build()
            )
        }
    }
}
