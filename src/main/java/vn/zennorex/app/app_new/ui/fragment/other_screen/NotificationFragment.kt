/*
 * Shows the user's notifications as a paged list, lets them open one, and lets them mark all as
 * seen. On setup, the fragment sends a quick-view request, wires the back and read-all buttons,
 * builds the adapter and loads page 1. Loading more pages and pull-to-refresh both go through
 * callApiGetData, which records currentPage so the result observer can tell an empty first page
 * from a later one. Network changes enable or disable the read-all button and every list item. A
 * request attempted offline shows a disconnect layout, and its retry button reruns that request
 * once the network is back.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.DataNotificationModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataNotificationIsSeenPostAPI
import vn.zennorex.app.app_new.model.data_api.DataNotificationPostAPI
import vn.zennorex.app.app_new.model.data_api.DataNotificationQuickViewPostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVNotification
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationIsSeenVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationListIsSeenVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationVM
import vn.zennorex.app.app_new.ui.view_model.notification.PostNotificationQuickViewVM
import vn.zennorex.app.app_new.ui.views.LayoutErrorView
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.FragmentNotificationBinding
import vn.zennorex.app.lite.callback.ItemClickCallBack

class NotificationFragment : BaseFragment<FragmentNotificationBinding>()
{
	private val getNotificationVM: GetNotificationVM by viewModel()
	private val getNotificationIsSeenVM: GetNotificationIsSeenVM by viewModel()
	private val getNotificationListIsSeenVM: GetNotificationListIsSeenVM by viewModel()
	private val postNotificationQuickViewVM: PostNotificationQuickViewVM by viewModel()

	/**
	 * Set only through newInstance in this class.
	 */
	private var listener: EventFragment? = null
	private var itemClickCallBack: ItemClickCallBack? = null
	/**
	 * Page number of the last list request sent; it stays 0 until the first online load.
	 */
	private var currentPage = 0

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding get() = FragmentNotificationBinding::inflate

	private lateinit var adapterNotification: AdapterRCVNotification

	interface EventFragment
	{
		fun onClose()
		fun onClickNotification(data: DataNotificationModel)
	}

	private fun init()
	{
		(binding.layoutToolbar.layoutParams as MarginLayoutParams)
			.apply {
				// Moves the toolbar below the status bar by giving it a top margin equal to the
				// status bar height.
				setMargins(0, getStatusBarHeight(requireContext()), 0, 0)
			}

		// Reports that the notification screen was viewed; its observer ignores the response.
		postNotificationQuickViewVM.callAPI(
			DataNotificationQuickViewPostAPI().apply {
				isQuickView = 1
			}
		)
	}

	override fun initValue(view: View, savedInstanceState: Bundle?)
	{
		init()
		initListenerViews()
		initRCVNotification()
		// The adapter is built before this first load, so the result observer has somewhere to add
		// items.
		callApiGetData()
	}

	override fun initObserver()
	{
		super.initObserver()
		NetworkUtils.registerNetworkChange(viewLifecycleOwner) { isNetworkAvailable ->
			if (isNetworkAvailable) {
				binding.imgReadAll.enableView(true)
				adapterNotification.setEnableAllItems(true)
			} else {
				binding.imgReadAll.enableView(false)
				adapterNotification.setEnableAllItems(false)
			}
		}

		getNotificationVM.observe(viewLifecycleOwner, { }, {
			binding.pgbLoading.gone()
			// Whatever the outcome, this callback hides the spinner and resets the list's loading
			// state.
			binding.layoutRecyclerCustomView.resetLayout()
		}, { response, _, _ ->
			if (currentPage == 1 && response.data.isEmpty()) {
				binding.layoutErrorView.showEmpty(true)
			} else {
				binding.layoutErrorView.hideAll()
				binding.layoutRecyclerCustomView
					.setMoreData((if (response.nextPage == 0) false else true))
				adapterNotification.addList(response.data)
			}
		}, { _, _, errorData ->
			binding.layoutErrorView.showError(true)
			toast(errorData.message.checkNull())
		})
		// The responses of these three requests never change the UI. Read-all updates the adapter
		// locally before it sends its request.
		getNotificationIsSeenVM.observe(viewLifecycleOwner, null, null, { _, _, _ -> }
			, { _, _, _ -> })

		getNotificationListIsSeenVM.observe(viewLifecycleOwner, null, null, { _, _, _ -> }
			, { _, _, _ -> })

		postNotificationQuickViewVM.observe(viewLifecycleOwner, null, null, { _, _, _ -> }
			, { _, _, _ -> })
	}

	private fun initListenerViews()
	{
		val listViewID = arrayOf<View>(
			binding.imgBack,
			binding.imgReadAll
		)
		setListenerViews(listViewID) {
			when (it) {
				R.id.imgBack -> listener?.onClose()
				R.id.imgReadAll -> {
					// Online with an empty list, nothing is sent. Offline, the retry runs
					// callApiListIsSeen without the item-count check.
					requireContext().checkNetwork(online = {
						if(adapterNotification.itemCount != 0) callApiListIsSeen()
					}, disconnect = {
						showLayoutDisconnect {
							callApiListIsSeen()
						}
					})
				}
				else -> {}
			}
		}
	}

	private fun initRCVNotification()
	{
		binding.layoutRecyclerCustomView.apply {
			adapterNotification = AdapterRCVNotification(requireContext()
				, object : AdapterRCVNotification.EventRecyclerView
				{
					override fun onItemClicked(data: DataNotificationModel, position: Int)
					{
						// An offline tap is deferred: the item opens only after a successful
						// retry.
						requireContext().checkNetwork(online = {
							onClickItemNotification(data, this@NotificationFragment)
						}, disconnect = {
							showLayoutDisconnect {
								onClickItemNotification(data, this@NotificationFragment)
							}
						})
					}
				})

			// onMore receives the next page number from the custom view. Both callbacks check
			// connectivity here, and callApiGetData checks it again.
			fastInitRecyclerViewCustom(
				adapterNotification,
				onMore = { page ->
					if (NetworkUtils.isNetworkConnected())
						callApiGetData(page)
					else
						showLayoutDisconnect {
							callApiGetData(page)
						}
				},
				onRefresh = {
					if (NetworkUtils.isNetworkConnected())
						refreshData()
					else
						showLayoutDisconnect {
							refreshData()
						}
				}
			)
			setPaddingBottomRCV(16)
		}
	}

	private fun onClickItemNotification(
		data: DataNotificationModel,
		mainView: NotificationFragment
	)
	{
		// Only notifications whose status is not 2 send an is-seen request. The listener is told
		// of the click either way.
		if(data.status != 2)
			mainView.callApiIsSeen(data.id)

		listener?.onClickNotification(data)
	}

	private fun refreshData()
	{
		binding.layoutErrorView.hideAll()
		// The adapter and paging state are cleared first, so the reload of page 1 does not append
		// to the old items.
		adapterNotification.updateList(null)
		binding.layoutRecyclerCustomView.resetData()
		callApiGetData()
	}

	/**
	 * With no argument, loads page 1. The page size is sent as the string "20".
	 */
	private fun callApiGetData(page: Int = 1)
	{
		requireContext().checkNetwork(online = {
			currentPage = page
			getNotificationVM.callAPI(
				DataNotificationPostAPI().apply {
					this.page = page.toString()
					this.perPage = "20"
				}
			)
		}, disconnect = {
			showLayoutDisconnect {
				callApiGetData(page)
			}
		})
	}

	/**
	 * action runs only when retry finds the network available; a retry while still offline leaves
	 * the layout shown.
	 */
	private fun showLayoutDisconnect(action: () -> Unit)
	{
		binding.layoutErrorView.showDisconnect(true, object
			: LayoutErrorView.EventLayoutErrorView
		{
			override fun onClickActionDisconnect()
			{
				super.onClickActionDisconnect()
				// The other button leaves this screen and asks the callback to go to downloads,
				// passing an empty ContentRibbonModel at position 0.
				requireActivity().onBackPressed()
				itemClickCallBack?.onAction(
					ItemClickCallBack.Action.GOTO_DOWNLOAD
					, ContentRibbonModel(), 0
				)
			}

			override fun onClickReTry()
			{
				super.onClickReTry()
				requireContext().checkNetwork(online = {
					binding.layoutErrorView.hideAll()
					action()
				})
			}
		})
	}

	private fun callApiListIsSeen()
	{
		// All items are marked in the adapter before the request, so the list shows as read
		// whether or not the call succeeds.
		adapterNotification.updateAllStatus()
		getNotificationListIsSeenVM.callAPI(
			DataNotificationIsSeenPostAPI().apply {
				isSeen = "1"
			}
		)
	}

	/**
	 * Marks a single notification as seen by its id.
	 */
	private fun callApiIsSeen(notificationID: String)
	{
		getNotificationIsSeenVM.callAPI(
			DataNotificationIsSeenPostAPI().apply {
				isSeen = "1"
				this.notificationID = notificationID
			}
		)
	}

	companion object
	{
		// The only way shown to attach the listener and itemClickCallBack.
		@JvmStatic
		fun newInstance(listener: EventFragment, itemClickCallBack: ItemClickCallBack) =
			NotificationFragment().apply {
				this.listener = listener
				this.itemClickCallBack = itemClickCallBack
			}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Clears the base class flag before the view is created.
		isHaveNavController = false
	}
}
