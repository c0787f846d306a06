/*
 * Drives the home screen's mini-game flow. It fetches the game list and the app config through
 * injected view models and forwards the results to an EventMiniGameHome listener. It also opens
 * and replaces a chain of dialogs on one FragmentManager. The callbacks registered in initObserver
 * handle the results of the call methods. Closing the list, check-in or lucky-money dialog
 * triggers fresh requests, so badges and config-driven UI stay in step with what the user just
 * did.
 */
package vn.zennorex.app.lite.home_manager

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.mini_game.FinalInfoModel
import vn.zennorex.app.app_new.model.mini_game.GiftItemMiniGameModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.pref.SessionMiniGameLuckyMoneyManager
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.FinishMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.GiftLuckyMoneyDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.GiftMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.ListMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.check_in.CheckInGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money.LuckyMoneyDialog
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetGameListVM
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.checkNetworkOnline
import vn.zennorex.app.app_new.utils.isLogged
import vn.zennorex.app.app_new.utils.extension.getListGameValid
import vn.zennorex.app.player.AccountManager

/**
 * Context feeds the session checks, login checks and user id lookups, and every dialog is shown on
 * fragmentManager.
 */
class MiniGameHomeManager(
    val context: Context,
    val fragmentManager: FragmentManager,
    val listener: EventMiniGameHome
) : KoinComponent {

    /**
     * Each field keeps the latest instance of one dialog, so the next show call and
     * dismissAllDialog can close it; a field is never reset to null after dismissal.
     */
    private var serverNotAvailableDialog: ServerNotAvailableDialog? = null
    private var listMiniGameDialog: ListMiniGameDialog? = null
    private var giftMiniGameDialog: GiftMiniGameDialog? = null
    private var giftLuckyMoneyDialog: GiftLuckyMoneyDialog? = null
    private var luckyMoneyDialog: LuckyMoneyDialog? = null
    private var checkInGameDialog: CheckInGameDialog? = null
    private var finishMiniGameDialog: FinishMiniGameDialog? = null
    /**
     * Both view models are resolved lazily from Koin on first access.
     */
    private val getGameListVM: GetGameListVM by inject()
    private val getAllAppConfigVM: GetAllAppConfigVM by inject()

    fun initObserver(lifecycleOwner: LifecycleOwner) {
        // Only valid games whose noti equals 0 reach the listener; for example, valid games with
        // noti values 0, 1 and 0 yield a two-item list.
        getGameListVM.observe(lifecycleOwner, onSuccess = { response, _, _ ->
            val listGameValid = response.getListGameValid(context)
            listener.onUpdateNotificationMiniGame(listGameValid.filter { it.noti == 0 })
        })
        // onSuccess stores the config in the session and onError clears it, and onComplete asks
        // the listener to rebuild the UI from that session state.
        getAllAppConfigVM.observe(lifecycleOwner, onComplete = {
            listener.onReloadUIByConfigure()
        }, onSuccess = { response, _, _ ->
            SessionManager.getInstance().sessionConfigApp = response
        }, onError = { _, _, error ->
            SessionManager.getInstance().clearConfigApp()
            // Cảnh báo server ko có mặt trong khu vực
            checkShowNotAvailableDialog(error)
        })
    }

    fun callApiCheckListMiniGame() {
        // Requires both the session's mini-game flag and a logged-in user; otherwise no request is
        // sent and the listener receives no update.
        if ((SessionManager.getInstance().checkShowMiniGame(context) && context.isLogged())) {
            checkNetworkOnline {
                getGameListVM.callAPIFlatMapLatest(DataEmptyPostAPI())
            }
        }
    }

    /**
     * Private and called only from dialog close handlers; the request carries a fixed version
     * string and the "android" platform.
     */
    private fun callApiGetAllConfigApp() {
        checkNetworkOnline {
            getAllAppConfigVM.callAPIFlatMapLatest(DataAppConfigPostAPI().also {
                it.version = "3.10.7"
                it.platform = "android"
            })
        }
    }

    /**
     * Only region errors show a dialog, using the error's own message; any earlier instance is
     * dismissed first so two never stack.
     */
    fun checkShowNotAvailableDialog(error: APIErrorModel) {
        if (error.isNotAvailableRegion()) {
            serverNotAvailableDialog?.dismiss()
            serverNotAvailableDialog = ServerNotAvailableDialog.newInstance(error.message)
            serverNotAvailableDialog?.show(fragmentManager)
        }
    }

    fun showListMiniGameDialog() {
        // Without a connection nothing is shown and nothing is reported.
        if (NetworkUtils.isNetworkConnected()) {
            listMiniGameDialog?.dismiss()
            listMiniGameDialog = ListMiniGameDialog.newInstance(object :
                ListMiniGameDialog.EventDialog {
                // Closing the list refreshes the config first and then the game list; each request
                // runs only when checkNetworkOnline lets it.
                override fun onClose() {
                    callApiGetAllConfigApp()
                    callApiCheckListMiniGame()
                }

                // The item passed in is ignored; each game dialog applies its own network and
                // session checks.
                override fun onShowMiniGameCheckIn(data: DataItemMiniGameModel) {
                    showMiniGameCheckInDialog()
                }

                override fun onShowMiniGameLuckyMoney(data: DataItemMiniGameModel) {
                    showMiniGameLuckyMoneyDialog()
                }

            })
            listMiniGameDialog?.show(fragmentManager)
        }

    }

    fun showMiniGameCheckInDialog() {
        // Opens only when online and when the session allows check-in for this context.
        if (NetworkUtils.isNetworkConnected() && SessionManager.getInstance()
                .checkShowMiniGameCheckIn(context)
        ) {
            // Records today as shown for the current user before the dialog is even created.
            SessionMiniGameCheckInManager.getInstance().setShowMiniGameCheckInEveryDay(
                userId = AccountManager.getUserId(context),
                isShow = true,
                date = TimeUtils.getCurrentDate()
            )
            checkInGameDialog?.dismiss()
            checkInGameDialog = CheckInGameDialog.newInstance(object :
                CheckInGameDialog.EventDialog {
                // A gift with an empty detailGift does nothing. Otherwise the list dialog closes
                // and the link goes to the listener with the default flow type.
                override fun onClickActionGift(data: GiftItemMiniGameModel) {
                    data?.let {
                        if (it.detailGift.isNotEmpty()) {
                            listMiniGameDialog?.dismiss()
                            listener.onOpenDeepLink(Intent().also { intent ->
                                intent.data = Uri.parse(it.detailGift)
                            })

                        }
                    }
                }

                override fun onShowGiftDialog(data: GiftItemMiniGameModel) {
                    data?.let {
                        showGiftCheckInDialog(it)
                    }

                }

                // The finish dialog appears only while check-in is still allowed and the final
                // info is not empty.
                override fun onFinishSession(data: FinalInfoModel) {
                    if (SessionManager.getInstance()
                            .checkShowMiniGameCheckIn(context) && !data.isInfoEmpty()
                    ) {
                        showFinishMiniGameDialog(data)
                    }
                }

                // Reloads the list dialog's data only if it is on screen, then refreshes the
                // config and the badge list.
                override fun onClose() {
                    if (listMiniGameDialog?.isVisible == true) {
                        listMiniGameDialog?.callApiGetData()
                    }
                    callApiGetAllConfigApp()
                    callApiCheckListMiniGame()
                }
            })
            checkInGameDialog?.show(fragmentManager)
        }

    }

    fun showMiniGameLuckyMoneyDialog() {
        // Same gating as check-in, but keyed to the lucky-money session flag.
        if (NetworkUtils.isNetworkConnected() && SessionManager.getInstance()
                .checkShowMiniGameLuckyMoney(context)
        ) {
            // Marks lucky money as shown today for this user before the dialog opens.
            SessionMiniGameLuckyMoneyManager.getInstance().setShowMiniGameLuckyMoneyEveryDay(
                userId = AccountManager.getUserId(context),
                isShow = true,
                date = TimeUtils.getCurrentDate()
            )
            luckyMoneyDialog?.dismiss()
            luckyMoneyDialog = LuckyMoneyDialog.newInstance(object : LuckyMoneyDialog.EventDialog {
                // Unlike check-in, closing lucky money refreshes only the game list and not the
                // app config.
                override fun onClose() {
                    if (listMiniGameDialog?.isVisible == true) {
                        listMiniGameDialog?.callApiGetData()
                    }
                    callApiCheckListMiniGame()
                }

                override fun onShowGiftDialog(data: GiftItemMiniGameModel) {
                    data?.let {
                        showGiftLuckyMoneyDialog(it)
                    }

                }

                // The finish dialog opens only if lucky money is still allowed and the info is not
                // empty.
                override fun onFinishSession(data: FinalInfoModel) {
                    if (SessionManager.getInstance().checkShowMiniGameLuckyMoney(context) && !data
                            .isInfoEmpty()
                    ) {
                        showFinishMiniGameDialog(data)
                    }
                }
            })
            luckyMoneyDialog?.show(fragmentManager)
        }
    }

    /**
     * Applies no session or network check, so callers decide when it is appropriate.
     */
    fun showFinishMiniGameDialog(data: FinalInfoModel) {
        finishMiniGameDialog?.dismiss()
        finishMiniGameDialog = FinishMiniGameDialog.newInstance(data, null)
        finishMiniGameDialog?.show(fragmentManager)
    }

    fun showGiftCheckInDialog(data: GiftItemMiniGameModel) {
        // The gift dialog opens only while check-in is still allowed.
        if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)) {
            giftMiniGameDialog?.dismiss()
            giftMiniGameDialog =
                GiftMiniGameDialog.newInstance(data, object : GiftMiniGameDialog.EventDialog {
                    override fun onClickAction(giftItem: GiftItemMiniGameModel) {
                        // Uses the gift passed to showGiftCheckInDialog and sends flow type 4
                        // instead of the default -1.
                        if (data.detailGift.isNotEmpty()) {
                            listener.onOpenDeepLink(Intent().also {
                                it.data = Uri.parse(data.detailGift)
                            }, 4)
                        }
                    }

                })
            giftMiniGameDialog?.show(fragmentManager)
        }
    }

    fun showGiftLuckyMoneyDialog(data: GiftItemMiniGameModel) {
        // The gift dialog opens only while lucky money is still allowed.
        if (SessionManager.getInstance().checkShowMiniGameLuckyMoney(context)) {
            giftLuckyMoneyDialog?.dismiss()
            giftLuckyMoneyDialog =
                GiftLuckyMoneyDialog.newInstance(data, object : GiftLuckyMoneyDialog.EventDialog {
                    override fun onClose() {

                    }
                })

            giftLuckyMoneyDialog?.show(fragmentManager)
        }

    }

    /**
     * Closes the six mini-game dialogs but keeps their references, so later show calls dismiss
     * them again harmlessly.
     */
    fun dismissAllDialog() {
        giftLuckyMoneyDialog?.dismiss()
        giftMiniGameDialog?.dismiss()
        luckyMoneyDialog?.dismiss()
        checkInGameDialog?.dismiss()
        finishMiniGameDialog?.dismiss()
        listMiniGameDialog?.dismiss()
    }

    interface EventMiniGameHome {
        /**
         * typeFlowDeepLink defaults to -1; only the check-in gift action passes an explicit value.
         */
        fun onOpenDeepLink(intent: Intent, typeFlowDeepLink: Int = -1)
        fun onReloadHome()
        fun onReloadUIByConfigure()
        fun onUpdateNotificationMiniGame(listGameValid: List<DataItemMiniGameModel>)
    }
}
