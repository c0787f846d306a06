/*
 * Runs the check-in mini game as a full-screen dialog: it fetches the game info, then the player's
 * check-in result, and renders one grid cell per allowed check-in along with the check-in button
 * and the share lock. A successful info response caches the data in SessionMiniGameCheckInManager
 * and then requests the result. The check-in and share requests both request the result again when
 * they succeed. The flag isCheckShowGiftDialog carries state between calls: a successful check-in
 * sets it, and the next result rendering reads it to open a gift dialog instead of closing on a
 * finished session. Facebook share results return through onActivityResult, which forwards them to
 * the CallbackManager created in initShareFacebook.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.check_in

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataCheckInMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataMiniGameInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataResultMiniGamePostAPI
import vn.zennorex.app.app_new.model.data_api.DataShareMiniGamePostAPI
import vn.zennorex.app.app_new.model.mini_game.DataMiniGameModel
import vn.zennorex.app.app_new.model.mini_game.FinalInfoModel
import vn.zennorex.app.app_new.model.mini_game.GiftItemMiniGameModel
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.model.mini_game.RuleInfoModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMiniGame
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconLargeDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.DescriptionMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.FinishMiniGameDialog
import vn.zennorex.app.app_new.ui.dialog.mini_game.GiftLuckyMoneyDialog
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetMiniGameInfoVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetResultMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostCheckInMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostShareMiniGameVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogMiniGameBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Instances are built through newInstance, which is the only place listener is set; an instance
 * created any other way has a null listener, so each listener?.call is skipped.
 */
class CheckInGameDialog : BaseDialog<DialogMiniGameBinding>(), View.OnClickListener {
    private var giftMiniGameDialog: GiftLuckyMoneyDialog? = null
    private var finishMiniGameDialog: FinishMiniGameDialog? = null
    private var descriptionMiniGameDialog: DescriptionMiniGameDialog? = null
    private var confirmIconLargeDialog: ConfirmIconLargeDialog? = null
    private var messageConfirmDialog: MessageConfirmDialog? = null
    /**
     * Set to true only when a check-in succeeds. It is cleared when the result request completes,
     * on check-in or share errors, and inside setDataMiniGameToAdapter once the gift check has
     * run.
     */
    private var isCheckShowGiftDialog: Boolean = false
    /**
     * Holds the latest result response; it starts as a default-constructed model until the first
     * result arrives.
     */
    private var resultMiniGameModel: ResultMiniGameModel = ResultMiniGameModel()

    private var listener: EventDialog? = null

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> DialogMiniGameBinding get() {
        return DialogMiniGameBinding::inflate
    }

    companion object {

        fun newInstance(listener: CheckInGameDialog.EventDialog): CheckInGameDialog {
            val fragment = CheckInGameDialog()
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * First filled from the session cache in init, then replaced by fresh server data on info
     * success; every request reads eventId from here, so init must run before any request is sent.
     */
    lateinit var dataMiniGameInfo: MiniGameInfoModel

    //Adapter
    private lateinit var adapterRCVMiniGame: AdapterRCVMiniGame

    //view model
    private val getResultMiniGameVM: GetResultMiniGameVM by viewModel()
    private val getMiniGameInfoVM: GetMiniGameInfoVM by viewModel()
    private val postCheckInMiniGameVM: PostCheckInMiniGameVM by viewModel()
    private val postShareMiniGameVM: PostShareMiniGameVM by viewModel()

    /**
     * Created in initShareFacebook; onActivityResult forwards to it, so it has to exist before any
     * share result returns.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var shareDialog: ShareDialog

    /**
     * Order matters: init fills dataMiniGameInfo, initAPI registers the observers before the first
     * request is sent by callApiGetMiniGameInfo, and initRCVMiniGame creates the lateinit adapter
     * that the observers' callbacks use.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initShareFacebook()
        initAPI()
        initListener()
        initRCVMiniGame()
        callApiGetMiniGameInfo()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
        ScreenIDUtils.setCurrentAppScreenID("minigame_checkin")
        dataMiniGameInfo = SessionMiniGameCheckInManager.getInstance().getDataMiniGameCheckInInfo()

        // The loading state stays until a result success calls hideAll or an error shows the error
        // view.
        binding.layoutErrorView.showLoading(true)
        // Width is only known after layout, so the share button copies the check-in button's
        // measured width at that point.
        binding.btnCheckIn.afterLayout {
            binding.btnShareFacebook.setWidth(binding.btnCheckIn.width)
        }
    }

    /**
     * Tracks the result of a Facebook share
     */
    private fun addTrackingResultShareFacebook(dialog: CheckInGameDialog, isSuccess: Boolean) {
        // Reports whether the share succeeded, naming "facebook" as the channel and passing the
        // app id from resources.
        TrackingAppManager.miniGame.addTrackingShareResultMiniGame(
            ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen(),
            isSuccess, "facebook", dialog.getString(R.string.facebook_app_id)
        )
    }

    private fun initShareFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // The dialog is bound to this fragment, so its outcome comes back through onActivityResult
        // into callbackManager.
        shareDialog = ShareDialog(this)
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                addTrackingResultShareFacebook(this@CheckInGameDialog, true)

                // The share is reported to the server only while tvLockSharing is invisible, which
                // is the state set when CheckInGameUtils.canShare was true at the last result;
                // otherwise a success is tracked but not posted.
                if (binding.tvLockSharing.visibility == View.INVISIBLE) {
                    callApiShareMiniGame()
                }
            }

            // A cancelled share is neither tracked nor posted.
            override fun onCancel() { }

            override fun onError(error: FacebookException) {
                addTrackingResultShareFacebook(this@CheckInGameDialog, false)
            }
        })
    }

    /**
     * API
     */
    private fun initAPI() {
        // For codes 401 and 498 only the error layout is shown. Other errors go through
        // checkShowErrorDialog with isCheckIn false, so a generic failure opens a message dialog
        // instead of a toast.
        getMiniGameInfoVM.observe(viewLifecycleOwner, onError = { _, errorType, errorData ->
            if (errorData.code != 401 && errorData.code != 498) {
                //Show dialog error
                checkShowErrorDialog(errorData.errorCode, errorData.error_code, errorType, errorData.message, false)
            } else {
                binding.layoutErrorView.showError(true)
            }
        }, onSuccess = { data, _, _ ->
            SessionMiniGameCheckInManager.getInstance().setDataMiniGameCheckInInfo(data)
            dataMiniGameInfo = data

            //Set data mini game
            setDataMiniGameToViews(data)

            //Call api get result mini game
            callApiGetResultMiniGame()
        })

        // The progress bar spans the whole request. Any error switches to the error layout; on
        // success the result is rendered and the error/loading layout is hidden.
        getResultMiniGameVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.prbLoading.visible()
        }, onComplete = {
            binding.prbLoading.gone()
            isCheckShowGiftDialog = false
        }, onError = { _, _, _ ->
            binding.layoutErrorView.showError(true)
        }, onSuccess = { data, _, _ ->
            resultMiniGameModel = data
            //Set data result mini game
            setDataMiniGameToAdapter(data)
            binding.layoutErrorView.hideAll()
        })

        // Both outcomes are tracked with the check-in date from the adapter and the CheckInBtn
        // type. On success the result is requested again with the gift flag set, so the new cell
        // can open its gift.
        postCheckInMiniGameVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.btnCheckIn.showLoading()
        }, onComplete = {
            binding.btnCheckIn.hideLoading()
        }, onError = { _, errorType, errorData ->
            TrackingAppManager.miniGame.addTrackingCheckInResultMiniGame(
                ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen(),
                false, adapterRCVMiniGame.getCheckInDate(), AppConstants.TypeCheckInGame.CheckInBtn.value
            )
            isCheckShowGiftDialog = false
            //Show dialog error
            checkShowErrorDialog(errorData.errorCode, errorData.error_code, errorType, errorData.message)
        }, onSuccess = { _, _, _ ->
            isCheckShowGiftDialog = true
            TrackingAppManager.miniGame.addTrackingCheckInResultMiniGame(
                ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen(),
                true, adapterRCVMiniGame.getCheckInDate(), AppConstants.TypeCheckInGame.CheckInBtn.value
            )

            //Call api get result mini game
            callApiGetResultMiniGame()
        })

        // No loading indicator is shown for sharing. Success tracks a ShareLink check-in and
        // refreshes the result, but it leaves the gift flag unset, so a share never opens the gift
        // dialog.
        postShareMiniGameVM.observe(viewLifecycleOwner, onShowLoading = {
        }, onComplete = {
            isCheckShowGiftDialog = false
        }, onError = { _, errorType, errorData ->
            TrackingAppManager.miniGame.addTrackingCheckInResultMiniGame(
                ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen(),
                false, adapterRCVMiniGame.getCheckInDate(), AppConstants.TypeCheckInGame.ShareLink.value
            )
            isCheckShowGiftDialog = false
            //Show dialog error
            checkShowErrorDialog(errorData.errorCode, errorData.error_code, errorType, errorData.message)
        }, onSuccess = { _, _, _ ->
            TrackingAppManager.miniGame.addTrackingCheckInResultMiniGame(
                ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen(),
                true, adapterRCVMiniGame.getCheckInDate(), AppConstants.TypeCheckInGame.ShareLink.value
            )
            //call api get data result mini game
            callApiGetResultMiniGame()
        })
    }

    /**
     * Show dialog error (maintenance or end mini game)
     */
    private fun checkShowErrorDialog(errorCode: Int, errorCode2: Int, errorType: Int, message: String?, isCheckIn: Boolean = true) {
        // 2001 / 2004: the mini game has ended
        if (errorCode == 2001 || errorCode == 2004
                || errorCode2 == 2001 || errorCode2 == 2004) {
            // Codes 2001 and 2004, in either error-code field, show the "ended" dialog with no
            // title and the server message.
            showErrorDialog(false, message)
        } else {
            // Example traces: errorType 1 with isCheckIn shows the offline toast; errorType 1
            // without it falls to the maintenance dialog; errorType 0 shows a toast during
            // check-in or a message dialog otherwise; types 2 and 4 show the maintenance dialog
            // with local text; any other type shows the maintenance icon with the server message.
            if (errorType == 0 || errorType == 1 ||
                    errorType == 2 || errorType == 4) {
                if (errorType == 1 && isCheckIn) {
                    toast(getString(R.string.lost_internet_connection_please_check_again))
                } else if (errorType == 0) {
                    if (isCheckIn) {
                        toast(getString(R.string.content_layout_error))
                    } else {
                        showMessageDialog(getString(R.string.content_layout_error))
                    }
                } else {
                    showErrorDialog(true, getString(R.string.content_mini_game_maintenance))
                }
            } else {
                showErrorDialog(true, message)
            }
        }
    }

    /**
     * A previous message dialog is dismissed first so only one is open; closing the new one also
     * dismisses this whole dialog.
     */
    private fun showMessageDialog(msg: String) {
        messageConfirmDialog?.dismiss()
        messageConfirmDialog = MessageConfirmDialog.newInstance(msg,
            listener = object : MessageConfirmDialog.EventDialog {
                override fun onClickClose() {
                    dismiss()
                }
            })
        messageConfirmDialog?.show(childFragmentManager)
    }

    /**
     * The maintenance variant gets a "notification" title and the maintenance icon, while the
     * ended variant has an empty title; a null message becomes an empty string. Closing it
     * dismisses this dialog.
     */
    private fun showErrorDialog(isMaintenance: Boolean, message: String?) {
        confirmIconLargeDialog?.dismiss()
        val title = if (isMaintenance) getString(R.string.notification) else ""
        val drawable = if (isMaintenance) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_maintenance_mini_game)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_end_mini_game)
        }
        confirmIconLargeDialog = ConfirmIconLargeDialog.newInstance(title, message.orEmpty(),
            getString(R.string.str_close), drawable, object : ConfirmIconLargeDialog.EventDialog {
                override fun onClickClose() {
                    dismiss()
                }
            })
        confirmIconLargeDialog?.show(childFragmentManager)
    }

    /**
     * Loads the title image without cropping and the background in portrait, using bg_mini_game as
     * the fallback drawable for the background only.
     */
    private fun setDataMiniGameToViews(data: MiniGameInfoModel) {
        ImageLoader.loadLandscapeNoCrop(data.getResourceMiniGame(requireContext()).titleGame, binding.imgBackgroundTitle, null)
        ImageLoader.loadPortrait(data.getResourceMiniGame(requireContext()).background, binding.imgBackground,
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_mini_game))
    }

    /**
     * A finished session closes the dialog right away and hands finalInfo to the listener, unless
     * the result follows a fresh check-in. In that case the grid is still drawn so the gift for
     * the last check-in can appear, and the finish dialog follows when the gift is closed.
     */
    private fun setDataMiniGameToAdapter(resultMiniGameModel: ResultMiniGameModel) {
        if (resultMiniGameModel.isFinishSession && !isCheckShowGiftDialog) {
            //Check in game finish
            listener?.onFinishSession(dataMiniGameInfo.dataClient.finalInfo)
            dismiss()
        } else {
            // One cell per allowed check-in, each carrying the same ids and models; the adapter
            // works out each cell's state from its position. For example, limitCheckinSession 7 in
            // the 5-column grid gives two rows, 5 cells then 2.
            var data = ArrayList<DataMiniGameModel>()
            for (i in 0 until resultMiniGameModel.rules.limitCheckinSession) {
                data.add(DataMiniGameModel(resultMiniGameModel.eventId, resultMiniGameModel.gameId, dataMiniGameInfo, resultMiniGameModel))
            }

            adapterRCVMiniGame.updateList(data)

            // The enabled state and the remaining-count suffix both come from CheckInGameUtils,
            // giving a label such as the check-in text, a space, and the count.
            if (CheckInGameUtils.canCheckIn(resultMiniGameModel)) {
                binding.btnCheckIn.enableButton()
            } else {
                binding.btnCheckIn.disableButton()
            }

            binding.btnCheckIn.setTextButton(getString(R.string.check_in)
                    + " " + CheckInGameUtils.getValueRemainingNumberOfCheckIn(resultMiniGameModel))

            // tvLockSharing visibility also gates the share API call in the Facebook callback.
            if (CheckInGameUtils.canShare(resultMiniGameModel)) {
                binding.tvLockSharing.invisible()
            } else {
                binding.tvLockSharing.visible()
            }

            // The flag is cleared before the lookup, so a later refresh cannot show the same gift
            // twice.
            if (isCheckShowGiftDialog) {
                isCheckShowGiftDialog = false
                try {
                    if (resultMiniGameModel.results.checkinSession > 0 && adapterRCVMiniGame.itemCount != 0) {
                        // checkinSession counts completed check-ins, so the newest cell is one
                        // below it; for example, a third check-in gives index 2.
                        val itemGiftIndex = resultMiniGameModel.results.checkinSession - 1

                        // The cell is treated as a gift only when isItemGift is true for that
                        // index. Any exception from indexing or casting is swallowed, and then no
                        // gift dialog is shown.
                        if ((adapterRCVMiniGame.currentList[itemGiftIndex] as DataMiniGameModel).isItemGift(itemGiftIndex)) {
                            showGiftMiniGameDialog((adapterRCVMiniGame.currentList[itemGiftIndex] as DataMiniGameModel)
                                    .miniGameInfo.getItemGift(itemGiftIndex), resultMiniGameModel.isFinishSession)
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * Nothing is requested when the user is not logged in, so the loading state set in init
     * remains. The game id is fixed.
     */
    private fun callApiGetMiniGameInfo() {
        if (AccountManager.isLogin(requireContext())) {
            val data = DataMiniGameInfoPostAPI()
            data.gameID = "1"
            getMiniGameInfoVM.callAPI(data)
        }
    }

    /**
     * Returns without a request or a message when the session has no check-in game; only a missing
     * network produces a toast.
     */
    private fun callApiGetResultMiniGame() {
        if (NetworkUtils.isNetworkConnected()) {
            if (!SessionMiniGameCheckInManager.getInstance().hasMiniGameCheckIn()) return
            val data = DataResultMiniGamePostAPI()
            data.eventID = dataMiniGameInfo.eventId
            getResultMiniGameVM.callAPI(data)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    /**
     * Uses the event id of the current game info; success chains into a result refresh through the
     * observer.
     */
    private fun callApiCheckInMiniGame() {
        if (NetworkUtils.isNetworkConnected()) {
            val data = DataCheckInMiniGamePostAPI()
            data.eventID = dataMiniGameInfo.eventId
            postCheckInMiniGameVM.callAPI(data)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    /**
     * Unlike the other requests, an offline share is dropped with no toast.
     */
    private fun callApiShareMiniGame() {
        if (NetworkUtils.isNetworkConnected()) {
            val data = DataShareMiniGamePostAPI()
            data.eventID = dataMiniGameInfo.eventId
            postShareMiniGameVM.callAPI(data)
        }
    }

    /**
     * Click listeners
     */
    private fun initListener() {
        // layoutMain and layoutContent get listeners too, but onClick does nothing for them, so
        // their clicks are consumed there.
        binding.imgClose.setOnClickListener(this)
        binding.btnTutorial.setOnClickListener(this)
        binding.layoutMain.setOnClickListener(this)
        binding.layoutContent.setOnClickListener(this)
        binding.btnShareFacebook.setOnClickListener(this)

        // The click is tracked before the request is sent; loading on the button is driven by the
        // check-in observer.
        binding.btnCheckIn.setOnClickButton {
            TrackingAppManager.miniGame.addTrackingClickCheckInMiniGame(ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen())
            callApiCheckInMiniGame()
        }
    }

    private fun initRCVMiniGame() {
        // Five columns, vertical and not reversed; nested scrolling is off so the grid does not
        // scroll on its own inside the dialog. Item clicks do nothing.
        val gridLayoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)

        val eventRCV = object : AdapterRCVMiniGame.EventRecyclerView {
            override fun onItemClicked(data: DataMiniGameModel, position: Int) {
            }
        }

        adapterRCVMiniGame = AdapterRCVMiniGame(requireContext(), eventRCV)
        binding.rcvMiniGame.layoutManager = gridLayoutManager
        binding.rcvMiniGame.isNestedScrollingEnabled = false
        binding.rcvMiniGame.adapter = adapterRCVMiniGame
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutMain, R.id.layoutContent -> {}
            R.id.imgClose -> {
                dismiss()
            }
            // Tracks the click in the app tracker and in Adjust with the share link, then tries to
            // share; the tracking happens even when the link is empty or the device is offline.
            R.id.btnShareFacebook -> {
                TrackingAppManager.miniGame.addTrackingClickShareMiniGame(ScreenIDUtils.getCurrentScreenID(), ScreenIDUtils.getFromScreen())

                TrackingAdjust.instance.clickShare(dataMiniGameInfo.dataClient.linkShare)

                shareFacebook()
            }
            R.id.btnTutorial -> {
                // Opens the rules dialog; showDescriptionMiniGameDialog ignores empty rule info.
                showDescriptionMiniGameDialog(dataMiniGameInfo.dataClient.ruleInfo)
            }
        }
    }

    /**
     * An empty link does nothing. Native mode is used when the Facebook app can show the content;
     * otherwise the SDK's default mode is used.
     */
    private fun shareFacebook() {
        if (NetworkUtils.isNetworkConnected()) {
            if (dataMiniGameInfo.dataClient.linkShare.isNotEmpty()) {
                val shareLinkContent: ShareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(dataMiniGameInfo.dataClient.linkShare)).build()

                if (shareDialog.canShow(shareLinkContent, ShareDialog.Mode.NATIVE)) {
                    shareDialog.show(shareLinkContent, ShareDialog.Mode.NATIVE)
                } else {
                    shareDialog.show(shareLinkContent)
                }
            }
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    /**
     * Any previous finish dialog is dismissed first; closing this one dismisses the check-in
     * dialog too.
     */
    fun showFinishMiniGameDialog(data: FinalInfoModel) {
        finishMiniGameDialog?.dismiss()
        finishMiniGameDialog = FinishMiniGameDialog.newInstance(data, object : FinishMiniGameDialog.EventDialog {
            override fun onClose() {
                dismiss()
            }
        })
        finishMiniGameDialog?.show(childFragmentManager)
    }

    /**
     * A null or empty gift, or a false SessionManager check, shows nothing. When the game finished
     * with this check-in, closing the gift opens the finish dialog.
     */
    private fun showGiftMiniGameDialog(giftItem: GiftItemMiniGameModel?, isFinishMiniGame: Boolean) {
        giftItem?.let {
            if (!giftItem.isGiftEmpty() && SessionManager.instance.checkShowMiniGameCheckIn(requireContext())) {
                giftMiniGameDialog?.dismiss()
                giftMiniGameDialog = GiftLuckyMoneyDialog.newInstance(giftItem, object : GiftLuckyMoneyDialog.EventDialog {
                    override fun onClose() {
                        if (isFinishMiniGame) {
                            showFinishMiniGameDialog(dataMiniGameInfo.dataClient.finalInfo)
                        }
                    }
                })
                giftMiniGameDialog?.show(childFragmentManager)
            }
        }
    }

    /**
     * Rebuilds the rules dialog each time, dismissing the old one first.
     */
    private fun showDescriptionMiniGameDialog(ruleInfo: RuleInfoModel) {
        if (!ruleInfo.isRuleInfoEmpty()) {
            descriptionMiniGameDialog?.dismiss()
            descriptionMiniGameDialog = DescriptionMiniGameDialog.newInstance(ruleInfo)
            descriptionMiniGameDialog?.show(childFragmentManager)
        }
    }

    /**
     * Lets touches outside, and back presses, cancel the dialog.
     */
    override fun initFirst() {
        setTouchCancel(true)
        setCancelable(true)
    }

    /**
     * Runs on every dismiss, including the one after onFinishSession, so the listener gets onClose
     * after any other callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onClose()
        super.onDismiss(dialog)
    }

    /**
     * This dialog calls onFinishSession when it closes on a finished session and onClose on every
     * dismiss.
     */
    interface EventDialog {
        fun onFinishSession(data: FinalInfoModel)
        fun onShowGiftDialog(data: GiftItemMiniGameModel)
        fun onClickActionGift(data: GiftItemMiniGameModel)
        fun onClose()
    }

    /**
     * If this screen is still current, the back screen is restored as current; otherwise this
     * screen id is only removed from the stack.
     */
    override fun onDestroy() {
        if (ScreenIDUtils.getCurrentScreenID() == "minigame_checkin") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        } else {
            ScreenIDUtils.removeAppScreenID("minigame_checkin")
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the fade animation style at creation.
        setStyleDialog(R.style.DialogFadeAnimation)
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    /**
     * Forwards activity results to the Facebook CallbackManager so the share callback registered
     * in initShareFacebook receives the outcome.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
