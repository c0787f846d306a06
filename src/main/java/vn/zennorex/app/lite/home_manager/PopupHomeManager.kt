/*
 * Chooses at most one home-screen popup per check by walking a fixed chain: expired-package
 * notice, trial offer, promotion poster, then mini game. Each step fires a request, and its
 * observer either shows a dialog or calls callCheckShowPopupHome again with an ignore flag that
 * shuts off that step and every earlier one. A counter limits how many of these fallback calls one
 * chain may make. The reload flags from the first call are kept in fields so the later calls reuse
 * them. The mini-game path goes further: game list, then game info, then result, then the finish
 * update, with session managers carrying data between steps.
 */
package vn.zennorex.app.lite.home_manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.data_api.DataMiniGameInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataPopupPromotionSettingPostAPI
import vn.zennorex.app.app_new.model.data_api.DataResultMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateFinalMiniGamePostAPI
import vn.zennorex.app.app_new.model.mini_game.FinalInfoModel
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.pref.SessionMiniGameLuckyMoneyManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.pref.billing.BillingClientSingleton
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.TrialOfferDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionIconDialog
import vn.zennorex.app.app_new.ui.dialog.ExpiredPackageNoticeDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.MiniGameUtils
import vn.zennorex.app.app_new.ui.dialog.mini_game.check_in.TutorialMiniGameDialog
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetGameListVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetMiniGameInfoVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetResultMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostUpdateFinalMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.popup_promotion.GetPopupPromotionListVM
import vn.zennorex.app.app_new.ui.view_model.popup_promotion.PostPopupPromotionSettingVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckSubsExistVM
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.checkLogin
import vn.zennorex.app.app_new.utils.checkNetworkOnline
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.isLogged
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.player.AccountManager
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * The host supplies the fragment manager used for every dialog and a listener that handles
 * reloads, deep links and the mini-game dialogs this class does not build itself.
 */
class PopupHomeManager(
    val context: Context,
    val fragmentManager: FragmentManager,
    val listener: EventPopupHome,
) : KoinComponent {

    /**
     * View models are resolved lazily through Koin. initObserver must run before any callApi
     * method, or results arrive with no observer attached and the chain does not move on.
     */
    private val postPromotionOfferVM by inject<PostPromotionOfferVM>()
    private val getPopupPromotionListVM by inject<GetPopupPromotionListVM>()
    private val postPopupPromotionSettingVM by inject<PostPopupPromotionSettingVM>()
    private val getGameListVM by inject<GetGameListVM>()
    private val getMiniGameInfoVM by inject<GetMiniGameInfoVM>()
    private val getResultMiniGameVM by inject<GetResultMiniGameVM>()
    private val postUpdateFinalMiniGameVM by inject<PostUpdateFinalMiniGameVM>()
    private val getCheckSubsExistVM by inject<GetCheckSubsExistVM>()

    /**
     * Each dialog field keeps the last instance so it can be dismissed before a new one is shown.
     */
    private var trialOfferDialog: TrialOfferDialog? = null
    private var tutorialMiniGameDialog: TutorialMiniGameDialog? = null
    private var confirmActionIconDialog: ConfirmActionIconDialog? = null
    private var expiredPackageNoticeDialog: ExpiredPackageNoticeDialog? = null

    /**
     * Saved by callCheckShowPopupHome and passed back by the observers, so every later step uses
     * the values from the call that started the chain.
     */
    private var reloadFromLobby = false
    private var reloadFromAccount = false

    /**
     * Counts fallback calls since the last call that had no ignore flag; see
     * canCheckShowPopupHome.
     */
    private val maxCallCheckIgnore = AtomicInteger(0)

    /**
     * Wires every request's result to the next step. Any success that shows nothing, and any
     * error, falls through to the next popup type.
     */
    fun initObserver(lifecycleOwner: LifecycleOwner){
        // Trial offer result. No trial, or a failed request, moves on to the promotion poster.
        postPromotionOfferVM.observeV2(lifecycleOwner, onSuccess = { data, extras ->
            if (data?.hasTrial() != true) {
                Log.d(TAG, "callCheckShowPopupHome ignoreTrialOffer")
                callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignoreTrialOffer = true)
            } else {
                // If hasTrial() is true but dataTrialOffer is null, nothing runs and the chain
                // stops here.
                data?.dataTrialOffer?.let {
                    // The billing client checks the Google price tag for a subscription product.
                    // On a match, the promotion poster is blocked for this session and the trial
                    // dialog is shown. Otherwise the chain continues.
                    BillingClientSingleton.getInstance().hasTagTrialOffer(it.priceGoogle.checkNull(),
                        BillingClient.ProductType.SUBS, callback = {
                            SessionPopupPromotion.getInstance().canCallPromotionPopup().set(false)

                            showTrialOfferDialog(it)
                        }, callbackElse = {
                            Log.d(TAG, "callCheckShowPopupHome ignoreTrialOffer")
                            callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignoreTrialOffer = true)
                        })
                }
            }
        }, onError = { error ->
            Log.d(TAG, "callCheckShowPopupHome ignoreTrialOffer")
            callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignoreTrialOffer = true)
        })

        // Only the first poster in the list is shown. A null or empty list falls through to the
        // mini game.
        getPopupPromotionListVM.observeV2(lifecycleOwner, onSuccess = { data, extras ->
            data?.getOrNull(0)?.let {
                Log.d(TAG, "showPromotionDialog")
                showPromotionDialog(it)
            }?:kotlin.run {
                Log.d(TAG, "callCheckShowPopupHome ignorePromotionPoster")
                callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignorePromotionPoster = true)
            }
        }, onError = { error ->
            Log.d(TAG, "callCheckShowPopupHome ignorePromotionPoster")
            callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignorePromotionPoster = true)
        })

        // The result of the hide-today setting is not used.
        postPopupPromotionSettingVM.observe(lifecycleOwner, onSuccess = { data, res, extras ->

        }, onError = { _, _, _ ->

        })

        getGameListVM.observe(lifecycleOwner, onSuccess = { data, res, extras ->
            doGetGameListSuccess(data)
        })

        getMiniGameInfoVM.observe(lifecycleOwner, onSuccess = { data, res, extras ->
            doGetMiniGameInfoSuccess(data)
        })

        getResultMiniGameVM.observe(lifecycleOwner, onSuccess = { data, res, extras ->
            doGetResultMiniGameSuccess(data)
        })

        // Reads finalInfo from the check-in data stored in doGetMiniGameInfoSuccess, so that step
        // must have run first.
        postUpdateFinalMiniGameVM.observe(lifecycleOwner, onSuccess = { data, res, extras ->
            listener.onShowFinishMiniGameDialog(SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo().dataClient.finalInfo)
        })

        // A subscription that exists and has expired shows the notice and ends the chain. Any
        // other result continues with the trial offer.
        getCheckSubsExistVM.observeV2(lifecycleOwner, onSuccess = { data, extras ->
            if (data?.isSubsExistAndExpired() == true) {
                showExpiredPackageNoticeDialog()
            } else {
                Log.d(TAG, "callCheckShowPopupHome ignoreHomepageExpiredModal")
                callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignoreHomepageExpiredModal = true)
            }
        }, onError = {
            Log.d(TAG, "callCheckShowPopupHome ignoreHomepageExpiredModal")
            callCheckShowPopupHome(reloadFromLobby, reloadFromAccount, ignoreHomepageExpiredModal = true)
        })
    }

    /**
     * Runs only when the trial modal is on in config and the user is logged in and not a kid
     * profile. The flow values are fixed request parameters.
     */
    private fun callApiGetOffer(){
        if (SessionManager.getInstance().sessionConfigApp.trialOfferModal.isOnConfig()
            && context.isLogged() && !context.isKid()){
            checkNetworkOnline {
                postPromotionOfferVM.callAPIFlatMapLatest(DataGetOfferPostAPI(
                    flowType = "payment",
                    shouldShowModalV2 = "true"
                ))
            }
        }
    }

    private fun callApiPopupPromotionList(){
        if (SessionManager.getInstance().sessionConfigApp.promotionPosterPopup.isOnConfig()
            && !context.isKid()){
            checkNetworkOnline {
                // getAndSet(false) makes this a once-only gate. If the session flag is already
                // false, no request is sent, no observer fires, and the chain stops here.
                if (SessionPopupPromotion.getInstance().canCallPromotionPopup().getAndSet(false)) {
                    getPopupPromotionListVM.callAPIFlatMapLatest(DataEmptyPostAPI())
                }
            }
        }
    }

    /**
     * Runs the poster request through checkLogin, so the poster check can happen without going
     * through callCheckShowPopupHome.
     */
    fun checkPopupPromotionWhenNotLoggedIn() {
        context.checkLogin {
            callApiPopupPromotionList()
        }
    }

    /**
     * Same once-only session gate as the poster, here through canCallShowMiniGame. Note that it is
     * consumed before the network check runs.
     */
    private fun callApiCheckListMiniGame(){
        if (SessionManager.getInstance().checkShowMiniGame(context) && context.isLogged()
            && SessionPopupPromotion.getInstance().canCallShowMiniGame().getAndSet(false)) {
            checkNetworkOnline {
                getGameListVM.callAPIFlatMapLatest(DataEmptyPostAPI())
            }
        }
    }

    /**
     * Sends the popup's id as popupDailyOff when the user picks hide-for-today.
     */
    private fun callApiPopupPromotionSetting(popupPromotionId: String){
        postPopupPromotionSettingVM.callAPIFlatMapLatest(
            DataPopupPromotionSettingPostAPI().apply { popupDailyOff = popupPromotionId })
    }

    private fun callApiGetMiniGameInfo(miniGameID: String){
        checkNetworkOnline {
            getMiniGameInfoVM.callAPIFlatMapLatest(
                DataMiniGameInfoPostAPI().apply { gameID = miniGameID })
        }
    }

    /**
     * Internal so callers outside this class can refresh the result for a known event id.
     */
    internal fun callApiGetResultMiniGame(eventId: Int){
        checkNetworkOnline {
            getResultMiniGameVM.callAPIFlatMapLatest(
                DataResultMiniGamePostAPI().apply { eventID = eventId })
        }
    }

    private fun callApiGetCheckSubsExist(){
        if (SessionManager.getInstance().sessionConfigApp.homepageExpiredModal.isOnConfig()
            && context.isLogged() && !context.isKid()){
            checkNetworkOnline {
                // Once-only gate for the expired notice. A false flag means no request and no
                // further step in this chain.
                if (SessionPopupPromotion.getInstance().canCallShowExpiredPackageNotice().getAndSet(false)){
                    getCheckSubsExistVM.callAPIFlatMapLatest(DataEmptyPostAPI())
                }
            }
        }
    }

    /**
     * Uses the eventId stored by doGetMiniGameInfoSuccess. Its success shows the finish dialog
     * through the listener. Unlike the other requests, it has no network check.
     */
    internal fun callApiUpdateFinalMiniGame(){
        postUpdateFinalMiniGameVM.callAPI(DataUpdateFinalMiniGamePostAPI().apply { eventID = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo().eventId })
    }

    /**
     * Call with no ignore flags to start a chain, which also resets the counter. The ignore flags
     * are set only by the observers. Each flag turns off its own branch and all earlier ones. For
     * example, ignoreTrialOffer alone fails the first two conditions, so the check goes to the
     * poster branch.
     */
    fun callCheckShowPopupHome(
        reloadFromLobby: Boolean = false,
        reloadFromAccount: Boolean = false,
        ignoreHomepageExpiredModal: Boolean = false,
        ignoreTrialOffer: Boolean = false,
        ignorePromotionPoster: Boolean = false,
        ignoreMiniGame: Boolean = false,
    ){
        // When the fallback limit is hit, the stored reload flags are cleared so a stale chain
        // leaves nothing behind.
        if (!canCheckShowPopupHome(ignoreHomepageExpiredModal, ignoreTrialOffer, ignorePromotionPoster, ignoreMiniGame)){
            Log.d(TAG, "callCheckShowPopupHome maxCallCheckIgnore")
            this.reloadFromLobby = false
            this.reloadFromAccount = false

            return
        }

        this.reloadFromLobby = reloadFromLobby
        this.reloadFromAccount = reloadFromAccount

        val hasHomepageExpiredModal = SessionManager.getInstance().sessionConfigApp.homepageExpiredModal
        val hasTrialOfferModal = SessionManager.getInstance().sessionConfigApp.trialOfferModal
        val hasPromotionPoster = SessionManager.getInstance().sessionConfigApp.promotionPosterPopup
        val hasMiniGame = SessionManager.getInstance().sessionConfigApp.minigame
        // Per-user record of a failed trial offer. It skips the trial branch even when that branch
        // is turned on.
        val hasTrialOfferFailed = SessionApp.getInstance().checkHasTrialOfferFailed(AccountManager.getUserId(context))

        // The first match wins. The trial offer and the mini game also need reloadFromLobby. The
        // poster branch needs neither login nor lobby reload.
        if (!ignoreHomepageExpiredModal && !ignoreTrialOffer && !ignorePromotionPoster && !ignoreMiniGame
            && hasHomepageExpiredModal.isOnConfig() && context.isLogged() && !context.isKid()){
            Log.d(TAG, "callCheckShowPopupHome callApiGetCheckSubsExist")
            callApiGetCheckSubsExist()
        } else if (!ignoreTrialOffer && !ignorePromotionPoster && !ignoreMiniGame
            && hasTrialOfferModal.isOnConfig() && context.isLogged() && !context.isKid()
            && reloadFromLobby && !hasTrialOfferFailed){
            Log.d(TAG, "callCheckShowPopupHome callApiGetOffer")
            callApiGetOffer()
        } else if (!ignorePromotionPoster && !ignoreMiniGame
            && hasPromotionPoster.isOnConfig() && !context.isKid()){
            Log.d(TAG, "callCheckShowPopupHome callApiPopupPromotionList")
            callApiPopupPromotionList()
        } else if (!ignoreMiniGame
            && hasMiniGame.isOnConfig() && reloadFromLobby && context.isLogged() && !context.isKid()){
            Log.d(TAG, "callCheckShowPopupHome callApiCheckListMiniGame")
            callApiCheckListMiniGame()
        }
    }

    /**
     * Any ignore flag counts one fallback. getAndIncrement returns 0, 1, then 2, so three
     * fallbacks pass, which is enough for expired, trial and poster to each hand on once. A
     * fourth, seeing 3, is refused. A call with no ignore flags sets the counter back to 0.
     */
    private fun canCheckShowPopupHome(
        ignoreHomepageExpiredModal: Boolean,
        ignoreTrialOffer: Boolean,
        ignorePromotionPoster: Boolean,
        ignoreMiniGame: Boolean
    ): Boolean {
        if (ignoreTrialOffer || ignorePromotionPoster || ignoreHomepageExpiredModal || ignoreMiniGame) {
            if (maxCallCheckIgnore.getAndIncrement() >= 3) return false
            // Logs the value after the increment, so it reads 1 to 3.
            Log.d(TAG, "canCheckShowPopupHome maxCallCheckIgnore = ${maxCallCheckIgnore.get()}")
        } else {
            Log.d(TAG, "canCheckShowPopupHome reset Data")
            maxCallCheckIgnore.set(0)
        }

        return true
    }

    /**
     * DialogDelegate builds the dialog. This method adds tracking, deep-link handling and the
     * hide-today request.
     */
    private fun showPromotionDialog(data: PopupPromotionModel) {
        // Clicks are tracked even when the deep link is empty. Only a non-empty link is opened.
        DialogDelegate.showPromotionDialog(fragmentManager, context, data, onClickDeepLink = { deepLink ->
            TrackingAppManager.promotionPopup.addTrackingClickPromotionPopup(
                onScreen = ScreenIDUtils.getCurrentScreenID(),
                fromScreen = ScreenIDUtils.getFromScreenHome(),
                directObjectProperty = deepLink.checkNull()
            )

            if (deepLink.isNotEmpty()) {
                // The intent carries only the parsed URI. The listener is given flow type 0.
                val intent = Intent().apply {
                    this.data = Uri.parse(deepLink)
                }
                listener.onOpenDeepLink(intent, 0)
            }
        }, onHiddenToday = { popupPromotionId ->
            callApiPopupPromotionSetting(popupPromotionId)
        })
    }

    /**
     * The two identical string arguments are passed as given. A successful purchase asks the host
     * to reload home.
     */
    internal fun showTrialOfferDialog(data: ItemSVODModel) {
        trialOfferDialog?.dismiss()
        // The new dialog replaces the old one in the field after the old one has been dismissed.
        trialOfferDialog = TrialOfferDialog.newInstance(
            "20230601",
            "20230601",
            data,
            listener = object : TrialOfferDialog.EventDialog {
                override fun onSuccessBuyTrialOffer() {
                    listener.onReloadHome()
                }
            })
        trialOfferDialog?.show(fragmentManager)
    }

    /**
     * When the tutorial closes, the check-in dialog opens only if checkShowMiniGameCheckIn still
     * allows it.
     */
    internal fun showTutorialMiniGameDialog(){
        tutorialMiniGameDialog?.dismiss()

        tutorialMiniGameDialog = TutorialMiniGameDialog.newInstance(
            object : TutorialMiniGameDialog.EventDialog {
                override fun onClose() {
                    if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)) {
                        listener.onShowMiniGameCheckInDialog()
                    }
                }
            })
        tutorialMiniGameDialog?.show(fragmentManager)
    }

    /**
     * From the notice, the user either gets a confirm dialog about the payment method on record or
     * goes straight to the subscription plans.
     */
    private fun showExpiredPackageNoticeDialog(){
        expiredPackageNoticeDialog?.dismiss()

        expiredPackageNoticeDialog = ExpiredPackageNoticeDialog.newInstance(
            object : ExpiredPackageNoticeDialog.EventDialog {
                override fun onShowConfirm(data: LastTransactionMethodModel) {
                    showConfirmExpiredPackageDialog(data)
                }

                override fun onShowSubscriptionPlan() {
                    showSubscriptionPlanDialog()
                }
            })

        expiredPackageNoticeDialog?.show(fragmentManager)
    }

    /**
     * The message names the payment method from the last transaction and warns of extra charges if
     * another method is used. Confirm opens the subscription plans and cancel does nothing.
     */
    private fun showConfirmExpiredPackageDialog(data: LastTransactionMethodModel) {
        val titleDialog = "Gói dịch vụ của bạn đang đăng ký trên ${data.getPaymentMethodName()}, bạn có khả năng bị phát sinh thêm chi phí ngoài ý muốn nếu tiếp tục thực hiện bằng phương thức thanh toán khác"

        confirmActionIconDialog?.dismiss()

        confirmActionIconDialog = ConfirmActionIconDialog.newInstance(
            ConfirmActionIconDialog.ArgumentConfirmActionIcon(
                message = titleDialog,
                textButtonConfirm = "Tiếp tục",
                textButtonCancel = "Để sau",
                icon = asDrawable(R.drawable.ic_error_warning, context),
            ), object : ConfirmActionIconDialog.EventDialog {
                // Only defers to the interface's default onDismiss.
                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun onClickConfirm() {
                    showSubscriptionPlanDialog()
                }

                override fun onClickCancel() {

                }

            })

        confirmActionIconDialog?.show(fragmentManager)
    }

    /**
     * The plan dialog is opened from home. Only a payment that isPaymentSuccess accepts reloads
     * home.
     */
    private fun showSubscriptionPlanDialog(){
        val dialogArgument = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
            fromScreen = "home"
        )

        DialogDelegate.showSubscriptionPlanDialog(
            fragmentManager = fragmentManager,
            args = dialogArgument,
            callbackBuyPackage = { data ->
                if (PaymentWithVoucherManager.isPaymentSuccess(data)) {
                    listener.onReloadHome()
                }
            }
        )
    }

    /**
     * Only the first game marked isDefaultPopup is used. If none is marked, the mini-game chain
     * stops.
     */
    private fun doGetGameListSuccess(data: List<DataItemMiniGameModel>) {
        data.firstOrNull { it.isDefaultPopup }?.let {
            // The first lambda handles the check-in game and the second the lucky-money game, as
            // their session managers show. Each runs only if its show check passes. It resets that
            // game's daily shown state for the current user and date, then asks for that game's
            // info by id.
            MiniGameUtils.checkGameTypeByID(
                it.id.toString(),
                {
                    if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)) {
                        SessionMiniGameCheckInManager.getInstance().resetIsShowMiniGameCheckInEveryDay(AccountManager.getUserId(context), TimeUtils.getCurrentDate())
                        callApiGetMiniGameInfo("1")
                    }
                },
                {
                    if (SessionManager.getInstance().checkShowMiniGameLuckyMoney(context)) {
                        SessionMiniGameLuckyMoneyManager.getInstance().resetIsShowMiniGameLuckyMoneyEveryDay(AccountManager.getUserId(context), TimeUtils.getCurrentDate())
                        callApiGetMiniGameInfo("2")
                    }
                }
            )
        }
    }

    /**
     * For check-in, the info is stored before the result request. The stored eventId and finalInfo
     * are read later by callApiUpdateFinalMiniGame and by the finish observer. Lucky money stores
     * nothing here.
     */
    private fun doGetMiniGameInfoSuccess(data: MiniGameInfoModel){
        MiniGameUtils.checkGameType(
            data,
            {
                SessionMiniGameCheckInManager.getInstance().setDataMiniGameCheckInInfo(data)

                // The show check is repeated because session state may have changed since the game
                // list step.
                if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)){
                    callApiGetResultMiniGame(data.eventId)
                }
            },
            {
                if (SessionManager.getInstance().checkShowMiniGameLuckyMoney(context)){
                    callApiGetResultMiniGame(data.eventId)
                }
            }
        )

    }

    /**
     * Any exception thrown inside the game-type checks is caught and dropped, so a bad result
     * shows nothing and stops the chain.
     */
    private fun doGetResultMiniGameSuccess(data: ResultMiniGameModel){
        try {
            MiniGameUtils.checkGameTypeByID(
                data.gameId.toString(),
                {
                    // MiniGameUtils decides which callback runs. The first shows the tutorial and
                    // marks check-in as shown today for this user. The second opens the check-in
                    // dialog, the third sends the finish update, and the fourth does nothing.
                    MiniGameUtils.checkAutoShowMiniGameCheckIn(
                        context,
                        data,
                        {
                            showTutorialMiniGameDialog()
                            SessionMiniGameCheckInManager.getInstance().setShowMiniGameCheckInEveryDay(AccountManager.getUserId(context), true, TimeUtils.getCurrentDate())
                        },
                        {
                            listener.onShowMiniGameCheckInDialog()
                        },
                        {
                            callApiUpdateFinalMiniGame()
                        },
                        {}
                    )
                },
                {
                    // For lucky money, only the host's lucky-money dialog can be triggered.
                    MiniGameUtils.checkAutoShowMiniGameLuckyMoney(context, data, {
                        listener.onShowMiniGameLuckyMoneyDialog()
                    })
                }
            )
        } catch (e: Exception) { }
    }

    /**
     * Callbacks the host implements for what this class cannot do itself: reloading home, opening
     * deep links and showing the mini-game dialogs.
     */
    interface EventPopupHome {
        fun onReloadHome()
        fun onOpenDeepLink(intent: Intent, typeFlowDeepLink: Int)
        fun onShowMiniGameCheckInDialog()
        fun onShowMiniGameLuckyMoneyDialog()
        /**
         * Receives the finalInfo stored in the check-in session once the finish update succeeds.
         */
        fun onShowFinishMiniGameDialog(data: FinalInfoModel)
    }

    companion object{
        private const val TAG = "PopupHomeManager"
    }
}
