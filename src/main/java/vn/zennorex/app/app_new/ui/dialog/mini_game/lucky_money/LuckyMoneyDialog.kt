/*
 * Runs a lucky-money mini game inside a full-screen dialog. It loads the game list and keeps the
 * entry whose id is "2", optionally shows a countdown, then loads the game info and the player's
 * result to decide between an open-envelope button and a Facebook share button. Data flows
 * callApiGetGameList → checkCountDown → showGameLuckyMoney(true) → callApiGetMiniGameInfo →
 * callApiGetResultMiniGame → initDataResultToViews. Check-in and share both set
 * checkShowGiftDialog before fetching the result again, and the result handler reads that flag to
 * decide whether a gift is handed to the listener. Error responses go through
 * checkShowErrorDialog, which shows a ConfirmIconLargeDialog.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.data_api.DataCheckInMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataMiniGameInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataResultMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataShareMiniGamePostAPI
import vn.zennorex.app.app_new.model.mini_game.FinalInfoModel
import vn.zennorex.app.app_new.model.mini_game.GiftItemMiniGameModel
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.OptionsMiniGameModel
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconLargeDialog
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetGameListVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetMiniGameInfoVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetResultMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostCheckInMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostShareMiniGameVM
import vn.zennorex.app.app_new.ui.views.countdown_time.LayoutCountDownTimeView
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.getUriFromRaw
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.DialogLuckyMoneyBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Dialog fragment that hosts the game views and reports events to an EventDialog listener. It is
 * also its own click listener for the back, close-countdown and share buttons.
 */
class LuckyMoneyDialog : BaseDialog<DialogLuckyMoneyBinding>(), View.OnClickListener {

    /**
     * Host callbacks. In this class onClose fires from onDismiss, and onShowGiftDialog fires once
     * a check-in gift has been resolved to a non-empty item.
     */
    interface EventDialog {
        fun onClose()
        fun onShowGiftDialog(data: GiftItemMiniGameModel)
        fun onFinishSession(data: FinalInfoModel)
    }

    companion object {
        /**
         * The listener is stored only in a field, not in the fragment arguments. If the system
         * recreates the fragment, the listener is null and every listener?.call in this class does
         * nothing.
         */
        fun newInstance(listener: EventDialog): LuckyMoneyDialog {
            val dialog = LuckyMoneyDialog()
            dialog.listener = listener
            return dialog
        }
    }

    private var listener: EventDialog? = null
    /**
     * Each view model is resolved lazily through Koin's viewModel delegate. initAPI attaches
     * exactly one observer to each of them.
     */
    private val getGameListVM by viewModel<GetGameListVM>()
    private val getResultMiniGameVM by viewModel<GetResultMiniGameVM>()
    private val getMiniGameInfoVM by viewModel<GetMiniGameInfoVM>()
    private val postCheckInMiniGameVM by viewModel<PostCheckInMiniGameVM>()
    private val postShareMiniGameVM by viewModel<PostShareMiniGameVM>()
    /**
     * Holds the error dialog currently on screen, so that showErrorDialog can dismiss it before
     * opening a new one.
     */
    private var confirmIconLargeDialog: ConfirmIconLargeDialog? = null
    /**
     * Set in initShareFacebook. onActivityResult reads it, so it must be initialised before any
     * activity result arrives.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var shareDialog: ShareDialog
    /**
     * Records which action started the latest result fetch. With Null, a result refresh only
     * updates the views and shows no gift.
     */
    private var checkShowGiftDialog: AppConstants.TypeCheckInGame = AppConstants.TypeCheckInGame.Null
    /**
     * Stays an empty model until the info call succeeds. Its eventId is sent with the result,
     * check-in and share calls.
     */
    private var dataMiniGameInfo: MiniGameInfoModel = MiniGameInfoModel()
    private var mediaPlayer: MediaPlayer? = null
    private var resultMiniGameModel: ResultMiniGameModel = ResultMiniGameModel()
    /**
     * Comes from the game-list entry. Until that entry arrives, the image loads use the fields of
     * a default model.
     */
    private var options: OptionsMiniGameModel = OptionsMiniGameModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLuckyMoneyBinding
        get() = DialogLuckyMoneyBinding::inflate

    /**
     * Order matters here. init shows the loading state, and initAPI registers the observers before
     * callApiGetGameList fires, so the first response is not missed. The share dialog is also
     * built before any share click can happen.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initCountDown()
        initShareFacebook()
        callApiGetGameList()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot, false, true)
        // Sets the screen ID "list_minigame" here. onDestroy either restores the previous ID or
        // removes this one.
        ScreenIDUtils.setCurrentAppScreenID("list_minigame")
        // Passing false shows the countdown layout and does not call the info API yet.
        showGameLuckyMoney(false)
        binding.layoutErrorView.showLoading()
    }

    private fun initCountDown() {
        // When the countdown ends, the game view is shown, and that in turn starts the info call.
        binding.layoutContentCountDown.countDownView.setListener(object :
                LayoutCountDownTimeView.EventCountDown {
            override fun onFinish() {
                showGameLuckyMoney(true)
            }
        })
    }

    private fun initShareFacebook() {
        fun addTrackingResultShareFacebook() {

        }

        callbackManager = CallbackManager.Factory.create()
        // The share dialog is bound to this fragment, so its result comes back through
        // onActivityResult, which forwards it to callbackManager.
        shareDialog = ShareDialog(this)

        // Only a successful share calls the share API. That call then refreshes the result with
        // the ShareLink flag set.
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                addTrackingResultShareFacebook()
                callApiShareMiniGame()
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                addTrackingResultShareFacebook()
            }
        })
    }

    /**
     * These observers chain the screen together: list success leads to the countdown check, and
     * info success leads to the result fetch.
     */
    private fun initAPI() {
        getGameListVM.observe(viewLifecycleOwner,
            onShowLoading = {

            },
            onComplete = {

            },
            onSuccess = { data, headers, code ->
                binding.layoutErrorView.hideAll()
                val mData = data.lastOrNull { it.id.toString() == "2" }
                if (mData != null) {
                    // Options and backgrounds are only taken when an entry with id "2" exists.
                    // Without one, checkCountDown(null) shows the game straight away while the
                    // options keep their defaults.
                    options = mData.options
                    // This sets the countdown border. If checkCountDown then shows the game,
                    // setBorderBackgroundToViews(true) replaces it with border2022.
                    initBackgroundViews()
                }
                checkCountDown(mData)
            },
            onError = { code, type, data ->
                binding.layoutErrorView.showError()
            })

        // The info result is stored before the result fetch starts, because that fetch reads
        // dataMiniGameInfo.eventId.
        getMiniGameInfoVM.observe(viewLifecycleOwner,
            onShowLoading = {

            },
            onComplete = {

            },
            onSuccess = { data, headers, code ->
                dataMiniGameInfo = data
                callApiGetResultMiniGame()
            },
            onError = { code, type, errorData ->
                if (code == 401 || code == 498) {
                    // Codes 401 and 498 are shown in the error view.
                    binding.layoutErrorView.showError(true)
                } else {
                    // Any other error uses isCheckIn false, so closing the error dialog also
                    // dismisses this dialog.
                    checkShowErrorDialog(errorData.errorCode, errorData.error_code, type, errorData.message, false)
                }
            })

        // Stores the result and redraws the game views. After the call completes, the gift flag is
        // reset, so a later plain refresh shows no gift unless a new check-in or share sets the
        // flag again.
        getResultMiniGameVM.observe(viewLifecycleOwner,
            onShowLoading = {

            },
            onComplete = {
                checkShowGiftDialog = AppConstants.TypeCheckInGame.Null
            },
            onSuccess = { data, headers, code ->
                resultMiniGameModel = data
                initDataResultToViews(data)
            },
            onError = { code, type, errorData ->

            })

        // The open button shows a spinner during the call. On success the CheckInBtn flag is set
        // and the result is fetched again, so the gift lookup works on fresh data. On error the
        // flag is cleared and the error is routed with isCheckIn true.
        postCheckInMiniGameVM.observe(viewLifecycleOwner,
            onShowLoading = {
                binding.layoutContentGame.btnOpenLuckyMoney.showLoading()
            },
            onComplete = {
                binding.layoutContentGame.btnOpenLuckyMoney.hideLoading()
            },
            onSuccess = { data, headers, code ->
                checkShowGiftDialog = AppConstants.TypeCheckInGame.CheckInBtn
                callApiGetResultMiniGame()
            },
            onError = { code, type, errorData ->
                checkShowGiftDialog = AppConstants.TypeCheckInGame.Null
                checkShowErrorDialog(errorData.errorCode, errorData.error_code, type, errorData.message)
            })

        // On success the ShareLink flag is set before the result refresh. initDataResultToViews
        // only handles CheckInBtn, so this refresh redraws the buttons and clears the flag without
        // showing a gift.
        postShareMiniGameVM.observe(viewLifecycleOwner,
            onShowLoading = {

            },
            onComplete = {

            },
            onSuccess = { data, headers, code ->
                checkShowGiftDialog = AppConstants.TypeCheckInGame.ShareLink
                callApiGetResultMiniGame()
            },
            onError = { code, type, errorData ->
                checkShowGiftDialog = AppConstants.TypeCheckInGame.Null
                checkShowErrorDialog(errorData.errorCode, errorData.error_code, type, errorData.message)
            })
    }

    /**
     * The title image always comes from tabletPortrait. The background image depends on isTablet.
     */
    private fun initBackgroundViews() {
        ImageLoader.load(options.tabletPortrait.titleGame, binding.imgBackgroundTitle, null)
        if (isTablet()) {
            ImageLoader.load(options.tabletPortrait.background, binding.imgBackground, null)
        } else {
            ImageLoader.load(options.mobile.background, binding.imgBackground, null)
        }
        setBorderBackgroundToViews(false)
    }

    /**
     * Resets the buttons first (open visible, share gone), then chooses one of three states. If a
     * check-in is possible, the button is enabled and the closed envelope and remaining count are
     * shown. If not but a share is possible, the share button is shown. Otherwise the opened-today
     * message is shown. Both non-check-in states disable the open button and show the open
     * envelope.
     */
    private fun initDataResultToViews(resultMiniGameModel: ResultMiniGameModel) {
        binding.layoutContentGame.btnOpenLuckyMoney.visible()
        binding.layoutContentGame.btnShareFacebook.gone()
        // The button label is the base string, a space, and the value that LuckyMoneyGameUtils
        // returns for this result.
        binding.layoutContentGame.btnOpenLuckyMoney.setTextButton(getString(R.string.open_lucky_money) + " " + LuckyMoneyGameUtils.getValueRemainingNumberOfCheckIn(resultMiniGameModel))
        val canCheckIn = LuckyMoneyGameUtils.canCheckIn(resultMiniGameModel)
        if (canCheckIn) {
            //Có thể checkin
            binding.layoutContentGame.btnOpenLuckyMoney.enableButton()
            ImageLoader.loadNoCrop(dataMiniGameInfo.dataClient.envelopClose, binding.layoutContentGame.imgLuckyMoney, null)
            binding.layoutContentGame.tvMessageButton.text =
                String.format(getString(R.string.content_btn_open_lucky_money), LuckyMoneyGameUtils.getRemainingNumberOfCheckIn(resultMiniGameModel).toString())
        } else {
            // Không thể checkin
            if (LuckyMoneyGameUtils.canShare(resultMiniGameModel)) {
                //có thể chia sẻ
                binding.layoutContentGame.btnOpenLuckyMoney.gone()
                binding.layoutContentGame.btnShareFacebook.visible()
                binding.layoutContentGame.btnShareFacebook.isEnabled = true
                binding.layoutContentGame.tvMessageButton.text =
                    if (isTablet()) getString(R.string.content_share_fb_lucky_money_tablet) else getString(R.string.content_share_fb_lucky_money)

            } else {
                binding.layoutContentGame.tvMessageButton.text = getString(R.string.you_opened_the_red_envelopes_today)
            }
            binding.layoutContentGame.btnOpenLuckyMoney.disableButton()
            ImageLoader.loadNoCrop(dataMiniGameInfo.dataClient.envelopOpen, binding.layoutContentGame.imgLuckyMoney, null)
        }
        // The gift is only shown for a refresh that follows a successful check-in.
        if (checkShowGiftDialog != AppConstants.TypeCheckInGame.Null) {
            try {
                when (checkShowGiftDialog) {
                    AppConstants.TypeCheckInGame.CheckInBtn -> {
                        // Finds the gift whose position equals checkinSession. If several match,
                        // the last one is used.
                        val model =
                            resultMiniGameModel.results.gifts.lastOrNull { it.position == (resultMiniGameModel.results.checkinSession) }
                        // A status of 0 means no gift is shown.
                        if (model != null && model.status != 0) {
                            // Statuses from 1 to 999999 are used as the gift ID as they are. Any
                            // other status has 1000000 subtracted, so 1000007 gives 7 and 25 stays
                            // 25.
                            val indexGetGift = if (model.status in 1..999999) {
                                model.status
                            } else {
                                model.status - 1000000
                            }
                            // showGiftMiniGameDialog ignores a null lookup result or an empty
                            // gift.
                            showGiftMiniGameDialog(dataMiniGameInfo.getItemGiftByGiftID(indexGetGift))
                        }
                    }
                    else -> {}
                }
            } catch (ignored: Exception) {
            }
            // Reached even when the lookup throws, because the exception is caught above. This
            // guarantees the flag never carries over to the next refresh.
            checkShowGiftDialog = AppConstants.TypeCheckInGame.Null
        }
    }

    private fun callApiGetGameList() {
        // The game list request has an empty body. Its response drives everything that follows
        // through the observer in initAPI.
        getGameListVM.callAPI(DataEmptyPostAPI())
    }

    private fun callApiGetMiniGameInfo() {
        // When the user is not logged in, no call is made and the game view stays without info or
        // result.
        if (AccountManager.isLogin(requireContext())) {
            val api = DataMiniGameInfoPostAPI()
            // Uses the same game ID as the filter applied to the game list response.
            api.gameID = "2"
            getMiniGameInfoVM.callAPI(api)
        }
    }

    private fun callApiGetResultMiniGame() {
        // When offline, a toast is shown instead of making the call. The share call at
        // callApiShareMiniGame has no such toast.
        if (NetworkUtils.isNetworkConnected()) {
            val api = DataResultMiniGamePostAPI()
            api.eventID = dataMiniGameInfo.eventId
            getResultMiniGameVM.callAPI(api)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    private fun callApiCheckInMiniGame() {
        if (NetworkUtils.isNetworkConnected()) {
            val api = DataCheckInMiniGamePostAPI()
            api.eventID = dataMiniGameInfo.eventId
            postCheckInMiniGameVM.callAPI(api)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    private fun playRing() {
        // Any previous player is stopped before a new one is created, so two rings do not play at
        // once.
        mediaPlayer?.stop()
        mediaPlayer = MediaPlayer.create(requireContext(), requireContext().getUriFromRaw(R.raw.happy_birthday))
        mediaPlayer?.start()
    }

    private fun callApiShareMiniGame() {
        if (NetworkUtils.isNetworkConnected()) {
            val api = DataShareMiniGamePostAPI()
            api.eventID = dataMiniGameInfo.eventId
            postShareMiniGameVM.callAPI(api)
        }
    }

    private fun checkCountDown(data: DataItemMiniGameModel?) {
        // Null data means no game entry with id "2" was found, and the game is shown at once.
        if (data != null) {
            // A positive countDown is in seconds and the view takes milliseconds, so 30 becomes
            // 30000. When the countdown config is off, the game view is shown at once, which also
            // loads the info.
            if (data.countDown > 0) {
                if (SessionManager.instance.sessionConfigApp.minigameCountdown.isOnConfig()) {
                    showGameLuckyMoney(false)
                    binding.layoutContentCountDown.countDownView.startCountDown(data.countDown * 1000)
                } else {
                    showGameLuckyMoney(true)
                }
            } else {
                showGameLuckyMoney(true)
            }
        } else {
            showGameLuckyMoney(true)
        }
    }

    private fun initListener() {
        binding.layoutBack.setOnClickListener(this)
        binding.layoutContentCountDown.btnCloseCountDown.setOnClickListener(this)
        binding.layoutContentGame.btnShareFacebook.setOnClickListener(this)
        // The open button uses its own click hook rather than onClick. Each tap sends a check-in
        // request.
        binding.layoutContentGame.btnOpenLuckyMoney.setOnClickButton {
            callApiCheckInMiniGame()
        }
    }

    /**
     * Swaps between the game layout and the countdown layout and sets the matching border. Only
     * the show path loads info, so each call with true triggers a fresh info fetch followed by a
     * result fetch.
     */
    private fun showGameLuckyMoney(isShow: Boolean) {
        binding.layoutContentGame.root.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.layoutContentCountDown.root.visibility = if (isShow) View.GONE else View.VISIBLE
        setBorderBackgroundToViews(isShow)
        if (isShow) {
            callApiGetMiniGameInfo()
        }
    }

    /**
     * Uses border2022 while the game is shown and borderCountdown during the countdown. The mobile
     * or tabletPortrait image set is chosen by isTablet.
     */
    private fun setBorderBackgroundToViews(isShow: Boolean) {
        if (isShow) {
            if (isTablet()) {
                ImageLoader.load(options.tabletPortrait.border2022, binding.imgBolderLuckyMoney, null)
            } else {
                ImageLoader.load(options.mobile.border2022, binding.imgBolderLuckyMoney, null)
            }
        } else {
            if (isTablet()) {
                ImageLoader.load(options.tabletPortrait.borderCountdown, binding.imgBolderLuckyMoney, null)
            } else {
                ImageLoader.load(options.mobile.borderCountdown, binding.imgBolderLuckyMoney, null)
            }
        }
    }

    /**
     * Returns early for a null or empty gift. Otherwise it plays the ring first and then passes
     * the gift to the listener.
     */
    private fun showGiftMiniGameDialog(giftItem: GiftItemMiniGameModel?) {
        if (giftItem == null || giftItem.isGiftEmpty()) return
        playRing()
        listener?.onShowGiftDialog(giftItem)
    }

    /**
     * Routes an error to a toast or a dialog. Codes 2001 or 2004 in either field show the server
     * message with the end-game icon. Error types 0, 1, 2 and 4 show the fixed maintenance text,
     * except type 1 during check-in, which only shows a toast. Any other type shows the server
     * message with the maintenance icon. For example, type 1 from the info call (isCheckIn false)
     * shows the maintenance dialog, and closing that dialog dismisses this dialog.
     */
    private fun checkShowErrorDialog(
        errorCode: Int,
        errorCode2: Int,
        errorType: Int,
        message: String,
        isCheckIn: Boolean = true,
    ) {
        // These codes show the end-of-game dialog instead of the maintenance one
        if (errorCode == 2001 ||
            errorCode == 2004 ||
            errorCode2 == 2001 ||
            errorCode2 == 2004
        ) {
            // isMaintenance false gives an empty title and the end-game icon.
            showErrorDialog(isMaintenance = false,
                message = message,
                onClose = {
                    if (!isCheckIn) dismiss()
                })
        } else {
            when (errorType) {
                0, 1, 2, 4 -> {
                    if (errorType == 1 && isCheckIn) {
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    } else {
                        showErrorDialog(isMaintenance = true,
                            message = getString(R.string.content_mini_game_maintenance),
                            onClose = {
                                if (!isCheckIn) dismiss()
                            })
                    }
                }
                else -> showErrorDialog(isMaintenance = true,
                    message = message,
                    onClose = {
                        if (!isCheckIn) dismiss()
                    })
            }
        }
    }

    /**
     * Dismisses any previous error dialog and builds a new one. The notification title is used
     * only in maintenance mode. The dialog runs in childFragmentManager, and closing it runs
     * onClose if one was given.
     */
    private fun showErrorDialog(isMaintenance: Boolean, message: String, onClose: (() -> Unit)? = null) {
        confirmIconLargeDialog?.dismiss()
        confirmIconLargeDialog = ConfirmIconLargeDialog.newInstance(
            if (isMaintenance) getString(R.string.notification) else "",
            message,
            getString(R.string.str_close),
            if (isMaintenance) ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_maintenance_mini_game) else ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_end_mini_game),
            object : ConfirmIconLargeDialog.EventDialog {
                override fun onClickClose() {
                    onClose?.invoke()
                }
            }
        )
        confirmIconLargeDialog?.show(childFragmentManager)
    }

    /**
     * Shows a toast and stops when offline. Does nothing when the share link is empty. Otherwise
     * it builds link content and uses native mode when the share dialog can show it, falling back
     * to the default mode.
     */
    private fun shareFacebook() {
        val networkConnected = NetworkUtils.isNetworkConnected()
        if (!networkConnected) {
            toast(getString(R.string.lost_internet_connection_please_check_again))
            return
        }
        if (dataMiniGameInfo.dataClient.linkShare.isNotEmpty()) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(dataMiniGameInfo.dataClient.linkShare))
                .build()

            if (shareDialog.canShow(content,
                    ShareDialog.Mode.NATIVE)) {
                shareDialog.show(content,
                    ShareDialog.Mode.NATIVE)
            } else {
                shareDialog.show(content)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.layoutBack -> {
                dismiss()
            }
            R.id.btnShareFacebook -> {
                // The click is tracked before the network check, so it is recorded even when the
                // share then stops on the offline toast.
                TrackingAdjust.instance.clickShare(dataMiniGameInfo.dataClient.linkShare)
                shareFacebook()
            }
            R.id.btnCloseCountDown -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {
        // Lets a touch outside the dialog, or the back key, close it.
        setTouchCancel(true)
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told about the close before the base class handles the dismissal.
        listener?.onClose()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // If this screen is still the current one, the previous screen ID becomes current again.
        // Otherwise only this entry is removed.
        if (ScreenIDUtils.getCurrentScreenID() == "list_minigame") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        } else {
            ScreenIDUtils.removeAppScreenID("list_minigame")
        }
        // Cancels the countdown and stops any ring so that neither outlives the fragment.
        binding.layoutContentCountDown.countDownView.removeCountDown()
        mediaPlayer?.stop()
        super.onDestroy()
    }

    /**
     * Requests the full-screen theme from BaseDialog.
     */
    override val isFullScreenTheme: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade animation style is applied after the base onCreate.
        setStyleDialog(R.style.DialogFadeAnimation)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the Facebook callback manager so the share callbacks in
        // initShareFacebook fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
