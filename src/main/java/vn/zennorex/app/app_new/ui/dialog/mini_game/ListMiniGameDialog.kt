/*
 * Shows a full-screen dialog that lists mini games in a grid and passes a tapped game to the host
 * through EventDialog. initValue attaches the observers before sending any request. The app config
 * call runs first, and its result is either stored in SessionManager or cleared from it. The game
 * list is requested when the config call completes, on every resume and on pull-to-refresh, and
 * each response is filtered by getListGameValid before it reaches the adapter.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVListMiniGame
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetGameListVM
import vn.zennorex.app.app_new.ui.views.LayoutRecyclerCustomView
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.common.GridSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.getListGameValid
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.DialogListMiniGameBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class ListMiniGameDialog : BaseDialog<DialogListMiniGameBinding>(), View.OnClickListener {

    private val getAllAppConfigVM by viewModel<GetAllAppConfigVM>()
    private val getGameListVM by viewModel<GetGameListVM>()
    private lateinit var adapterRCVListMiniGame: AdapterRCVListMiniGame

    companion object {
        /**
         * Sets the listener on the new instance. Every call through it uses ?., so nothing is sent
         * to the host when it is null.
         */
        fun newInstance(listener: EventDialog): ListMiniGameDialog {
            val dialog = ListMiniGameDialog()
            dialog.listener = listener
            return dialog
        }
    }

    interface EventDialog {
        fun onClose()
        fun onShowMiniGameCheckIn(data: DataItemMiniGameModel)
        fun onShowMiniGameLuckyMoney(data: DataItemMiniGameModel)
    }

    private var listener: EventDialog? = null

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> DialogListMiniGameBinding get() = DialogListMiniGameBinding::inflate

    /**
     * Order matters: initAPI attaches the observers and initRCVListMiniGame creates the lateinit
     * adapter before callApiGetAllConfigApp runs. The game list success handler uses that adapter.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initRCVListMiniGame()
        callApiGetAllConfigApp()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
        ScreenIDUtils.setCurrentAppScreenID("list_minigame")
    }

    private fun callApiGetAllConfigApp() {
        // The version and platform sent with the config request are fixed literals, not values
        // read from the build.
        getAllAppConfigVM.callAPI(DataAppConfigPostAPI().apply {
            version = "3.10.7"
            platform = "android"
        })
    }

    fun callApiGetData() {
        getGameListVM.callAPI(DataEmptyPostAPI())
    }

    private fun initAPI() {
        // The game list is only requested once the app config call has finished
        getAllAppConfigVM.observe(viewLifecycleOwner, onComplete = {
            callApiGetData()
        }, onSuccess = { response, headers, code ->
            SessionManager.getInstance()
                .sessionConfigApp = response
        }, onError = { code, errorCode, error ->
            SessionManager.getInstance()
                .clearConfigApp()
        })

        // onComplete hides the progress bar and calls resetLayout, the same call onRefreshData
        // makes when offline, so the refresh state is reset on both paths.
        getGameListVM.observe(viewLifecycleOwner, onComplete = {
            binding.run {
                prbLoading.gone()
                layoutRecyclerCustomView.resetLayout()
            }
        }, onSuccess = { response, headers, code ->
            adapterRCVListMiniGame.updateList(response.getListGameValid(requireContext()))
        }, onError = { code, errorCode, error ->
            toast(error.message)
        })
    }

    private fun initListener() {
        binding.imgBack.setOnClickListener(this)
    }

    private fun initRCVListMiniGame() {
        // The span count comes from the same integer resource that GridSpacingItemDecoration reads
        // below, so the spacing matches the number of columns.
        val layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.span_count_grid_list_mini_game), GridLayoutManager.VERTICAL, false)
        binding.layoutRecyclerCustomView.run {
            initRCV(layoutManager)
            // Load more is blocked and onLoadMore does nothing, so the list is only ever loaded
            // whole through callApiGetData.
            setIsBlockLoadMore(true)
            recyclerView.run {
                setHasFixedSize(true)
                adapterRCVListMiniGame = AdapterRCVListMiniGame(
                    requireContext(),
                    object : AdapterRCVListMiniGame.EventRecyclerView {
                        override fun onItemClicked(
                            data: DataItemMiniGameModel,
                            position: Int
                        ) {
                            // The id is compared as a string. An id of 1 opens check-in, 2 opens
                            // lucky money, and any other id, such as 3, is ignored.
                            when (data.id.toString()) {
                                "1" -> {
                                    listener?.onShowMiniGameCheckIn(data)
                                }

                                "2" -> {
                                    listener?.onShowMiniGameLuckyMoney(data)
                                }
                            }
                        }
                    })
                adapter = adapterRCVListMiniGame
                addItemDecoration(
                    GridSpacingItemDecoration(
                        resources.getInteger(R.integer.span_count_grid_list_mini_game),
                        resources.getDimension(R.dimen.size_margin_custom_content_item).toInt(),
                        true, 0, false
                    )
                )
            }
            setListener(object :
                LayoutRecyclerCustomView.EventLayoutRecyclerCustom {
                override fun onLoadMore(page: Int) = Unit
                override fun onRefreshData() {
                    // With no connection, the refresh ends through resetLayout and a toast, and no
                    // request is sent.
                    if (NetworkUtils.isNetworkConnected()) {
                        refreshData()
                    } else {
                        binding.layoutRecyclerCustomView.resetLayout()
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    }
                }

            })
        }
    }

    private fun refreshData() {
        // resetData runs before the request so the view's own state starts over before the new
        // list arrives.
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {
        setTouchCancel(true)
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host is told about the close before the base dismiss handling runs.
        listener?.onClose()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // If list_minigame is still the current screen ID, the back screen becomes current. If
        // another screen has taken over, only the list_minigame entry is removed and the newer
        // screen stays current.
        if (ScreenIDUtils.getCurrentScreenID() == "list_minigame") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        } else {
            ScreenIDUtils.removeAppScreenID("list_minigame")
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Requests the list on every resume, apart from the request that follows the config call.
        // On first show the list can therefore be requested by both paths.
        callApiGetData()
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }
}
