/*
 * Shows a grid of movies for one ribbon, category or collection, chosen by the DataListMovie
 * handed to newInstance. On view creation, initValue sets the toolbar offset, screen id and title,
 * wires the back button, builds the adapter and then requests the first page. callApiGetData picks
 * a view model by the DataListMovie subtype, and the observers registered in initObserver append
 * each page to the adapter and may fill in the title. The title can come from the initial data, a
 * slug response or a genre lookup, and a shared AtomicBoolean lets only the first of these send
 * the init tracking event. Paging and pull-to-refresh both call back into callApiGetData, and item
 * clicks, close and resume go to the host through EventFragment.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGenreTypePostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMovieVertical
import vn.zennorex.app.app_new.ui.view_model.content.GetContentGenreTypeVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByCategoryVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonBySlugVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByUrlVM
import vn.zennorex.app.app_new.utils.DataListMovie
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.asDimensionInteger
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.FragmentListMovieRibbonBinding
import vn.zennorex.tracking.utils.ScreenIDUtils
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager

class ListMovieRibbonFragment : BaseFragment<FragmentListMovieRibbonBinding>(),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(
            dataListMovie: DataListMovie,
            listener: EventFragment
        ): ListMovieRibbonFragment {
            // Both values are set before the fragment is shown, because init, initRecyclerView and
            // callApiGetData all read dataListMovie when the view is created.
            val fragment = ListMovieRibbonFragment()
            fragment.listener = listener
            fragment.dataListMovie = dataListMovie
            return fragment
        }
    }

    private lateinit var adapterRCVMovieVertical: AdapterRCVMovieVertical
    /**
     * Every call goes through a safe call, so with no listener set, close, resume and item clicks
     * do nothing.
     */
    var listener: EventFragment? = null
    private val getContentRibbonBySlugVM by viewModel<GetContentRibbonBySlugVM>()
    private val getContentRibbonByCategoryVM by viewModel<GetContentRibbonByCategoryVM>()
    private val getContentRibbonByUrlVM by viewModel<GetContentRibbonByUrlVM>()
    private val getContentGenreTypeVM by viewModel<GetContentGenreTypeVM>()
    /**
     * Starts true, and addTrackingInitView flips it to false on its first call, so only one init
     * tracking event is sent however many title sources answer.
     */
    private val canAddTrackingInitView = AtomicBoolean(true)
    /**
     * Left as Null when newInstance is not used, which init handles with an error toast and
     * onClose.
     */
    var dataListMovie: DataListMovie = DataListMovie.Null


    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentListMovieRibbonBinding get() {
        return FragmentListMovieRibbonBinding::inflate
    }

    /**
     * initRecyclerView must run before callApiGetData, since the observers append results to
     * adapterRCVMovieVertical, which is lateinit and assigned there.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initRecyclerView()
        callApiGetData()
    }

    private fun init() {
        // The top margin equals the status bar height, so the toolbar is drawn below the status
        // bar.
        val pdtLayoutParams = binding.layoutToolbar.layoutParams as ViewGroup.MarginLayoutParams
        pdtLayoutParams.setMargins(0, getStatusBarHeight(requireContext()), 0, 0)
        when (dataListMovie) {
            is DataListMovie.Collection -> {
                ScreenIDUtils.setCurrentHomeScreenID("collection")
            }

            is DataListMovie.Category, is DataListMovie.Ribbon -> {
                ScreenIDUtils.setCurrentHomeScreenID("ribbon_explore")
            }

            // The rest of init still runs after this branch; with an empty ribbonName the title
            // and tracking steps below are skipped.
            DataListMovie.Null -> {
                ToastUtils.showToast(requireContext(), getString(R.string.message_error), ToastUtils.Type.Error, true)
                listener?.onClose()
            }
        }
        // When the name is already known, the title and tracking are set here; otherwise they wait
        // for the slug response or the genre lookup.
        if (dataListMovie.ribbonName.isNotEmpty()) {
            binding.tvTitle.text = dataListMovie.ribbonName
            addTrackingInitView(dataListMovie.ribbonName)
        }
    }

    private fun addTrackingInitView(title: String?) {
        // getAndSet returns the old value, so on the first call it returns true and sets false;
        // each later call sees false and sends nothing.
        if (canAddTrackingInitView.getAndSet(false)) {
            when (val movie = dataListMovie) {
                is DataListMovie.Category -> {
                    TrackingAppManager.homeSurf.addTrackingInitRibbon(
                        ScreenIDUtils.getFromScreen(),
                        movie.category,
                        title
                    )
                }

                is DataListMovie.Collection -> {
                    TrackingAppManager.homeSurf.addTrackingInitCollection(
                        ScreenIDUtils.getFromScreen(),
                        movie.url,
                        title,
                        if (dataListMovie.typeFlowDeepLink == 2) 1 else -1
                    )
                }

                is DataListMovie.Ribbon -> {
                    TrackingAppManager.homeSurf.addTrackingInitRibbon(
                        ScreenIDUtils.getFromScreen(),
                        movie.slug,
                        title
                    )
                }

                // No event is sent for Null, but the flag is already false, so later calls send
                // nothing either.
                DataListMovie.Null -> {}
            }
        }
    }


    override fun initObserver() {
        super.initObserver()
        // In this observer, and in the url and category observers below, setMoreData keeps paging
        // on while the response total is non-zero, and a page with no docs leaves the adapter
        // untouched.
        getContentRibbonBySlugVM.observe(viewLifecycleOwner, onComplete = {
            binding.pgbLoading.gone()
            binding.layoutRecyclerCustomView.resetLayout()
        }, onSuccess = { response, headers, page ->
            binding.layoutRecyclerCustomView.setMoreData(response.total != 0)
            if (response.docs.isNotEmpty()) {
                adapterRCVMovieVertical.addList(response.docs)
                // Only the slug response carries a ribbon name, so only this path overwrites the
                // title and stores the name back into dataListMovie.
                binding.tvTitle.text = response.ribbonName
                dataListMovie.ribbonName = response.ribbonName
                addTrackingInitView(response.ribbonName)
            }
        }, onError = { statusCode, messageCode, errorData ->
            ToastUtils.showToast(requireContext(), errorData.messageError_2, ToastUtils.Type.Error, true)
        })
        // The url and category responses only append docs; a collection keeps the title it was
        // given, and a category takes its title from the genre lookup.
        getContentRibbonByUrlVM.observe(viewLifecycleOwner, onComplete = {
            binding.pgbLoading.gone()
            binding.layoutRecyclerCustomView.resetLayout()
        }, onSuccess = { response, headers, page ->
            binding.layoutRecyclerCustomView.setMoreData(response.total != 0)
            if (response.docs.isNotEmpty()) {
                adapterRCVMovieVertical.addList(response.docs)
            }
        }, onError = { statusCode, messageCode, errorData ->
            ToastUtils.showToast(requireContext(), errorData.messageError_2, ToastUtils.Type.Error, true)
        })
        getContentRibbonByCategoryVM.observe(viewLifecycleOwner, onComplete = {
            binding.pgbLoading.gone()
            binding.layoutRecyclerCustomView.resetLayout()
        }, onSuccess = { response, headers, page ->
            binding.layoutRecyclerCustomView.setMoreData(response.total != 0)
            if (response.docs.isNotEmpty()) {
                adapterRCVMovieVertical.addList(response.docs)
            }
        }, onError = { statusCode, messageCode, errorData ->
            ToastUtils.showToast(requireContext(), errorData.messageError_2, ToastUtils.Type.Error, true)
        })
        // A genre list is requested only for Category; the entry whose slug equals the category
        // supplies its display name as the title. If no entry matches or the call fails, the title
        // stays as set in init.
        getContentGenreTypeVM.observe(viewLifecycleOwner, onSuccess = { response, headers, page ->
            when (val data = dataListMovie) {
                is DataListMovie.Category -> {
                    response.find { it.slug == data.category }?.let {
                        binding.tvTitle.text = it.display
                        dataListMovie.ribbonName = it.display
                        addTrackingInitView(it.display)
                    }
                }

                else -> {}
            }
        }, onError = { _, _, _ ->

        })
    }

    /**
     * layoutMain is registered too but has no branch in the handler, so its clicks run no action
     * here.
     */
    private fun initListenerViews() {
        val views = arrayOf(
            binding.layoutMain,
            binding.imgBack,
        )
        setListenerViews(views) {
            when (it) {
                R.id.imgBack -> {
                    listener?.onClose()
                }
            }
        }

    }

    /**
     * Numbers are sent as strings and each page asks for 100 items. Category starts two calls, the
     * genre lookup for the title and the content itself. Collection uses url when it is non-empty,
     * else slug, and requests nothing when both are empty.
     */
    private fun callApiGetData(page: Int = 0) {
        when (val data = dataListMovie) {
            is DataListMovie.Category -> {
                getContentGenreTypeVM.callAPI(
                    DataGenreTypePostAPI().apply {
                        this.type = "movie"
                    }
                )
                getContentRibbonByCategoryVM.callAPI(
                    DataContentRibbonPostAPI().apply {
                        this.category = checkNull(data.category)
                        this.page = page.toString()
                        this.size = "100"
                        this.type = "movie"
                    }
                )
            }

            is DataListMovie.Collection -> {
                if (data.url.isNotEmpty()) {
                    getContentRibbonByUrlVM.callAPI(
                        DataContentRibbonPostAPI().apply {
                            this.url = checkNull(data.url)
                            this.page = page.toString()
                            this.size = "100"
                        }
                    )
                } else if (data.slug.isNotEmpty()) {
                    getContentRibbonBySlugVM.callAPI(
                        DataContentRibbonPostAPI().apply {
                            this.slug = checkNull(data.slug)
                            this.page = page.toString()
                            this.size = "100"
                        }
                    )
                }
            }

            is DataListMovie.Ribbon -> {
                getContentRibbonBySlugVM.callAPI(
                    DataContentRibbonPostAPI().apply {
                        this.slug = checkNull(data.slug)
                        this.page = page.toString()
                        this.size = "100"
                    }
                )
            }
            DataListMovie.Null -> {}
        }
    }

    private fun initRecyclerView() {
        // Clicks run only after checkNetwork, and then pass the item to the host with the addon
        // data taken from dataListMovie.
        adapterRCVMovieVertical =  AdapterRCVMovieVertical(requireContext(), dataListMovie.isShowLabelRental,
            object : AdapterRCVMovieVertical.EventRecyclerView {
                override fun onItemClicked(data: ContentRibbonModel, position: Int) {
                    requireContext().checkNetwork {
                        listener?.onClickItemMovieRibbon(data, dataListMovie.dataAddonTVOD)
                    }
                }
            })
        // onMore subtracts one from the value it receives, so a value of 2 requests page "1".
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapterRCVMovieVertical,
            spanCount = asDimensionInteger(R.integer.span_count_list, requireContext()),
            onMore = {
                callApiGetData(it - 1)
            },
            onRefresh = {
                refreshData()
            }
        )
        binding.layoutRecyclerCustomView.recyclerView.setHasFixedSize(true)
        // Spacing values come from dimension resources, except the 16dp value, which is converted
        // to pixels for the current screen.
        binding.layoutRecyclerCustomView.recyclerView.addItemDecoration(
            getSpacingItemDecoration(
                asDimensionPixel(R.dimen.spacing_item_ribbon_home, requireContext()),
                asDimensionPixel(R.dimen.spacing_item_ribbon_home, requireContext()),
                dpToPixel(requireContext(), 16f).toInt(),
                asDimensionPixel(R.dimen.spacing_start_end_ribbon_home, requireContext()),
                asDimensionPixel(R.dimen.spacing_start_end_ribbon_home, requireContext()),
                asDimensionPixel(R.dimen.spacing_start_end_ribbon_home, requireContext()),
            )
        )
    }

    /**
     * The adapter is emptied and the paging state reset before page 0 is requested again.
     * canAddTrackingInitView is not reset, so a refresh sends no new init event.
     */
    private fun refreshData() {
        adapterRCVMovieVertical.updateList(null)
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHaveNavController = false
    }

    override fun onResume() {
        super.onResume()
        // The host is told each time this fragment resumes.
        listener?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the home screen id that init set for collection or ribbon views.
        ScreenIDUtils.setCurrentHomeScreenID("")
    }

    /**
     * Implemented by the host to close this screen, react to resume and open a clicked movie.
     */
    interface EventFragment {
        fun onClose()

        fun onResume()

        fun onClickItemMovieRibbon(
            data: ContentRibbonModel,
            dataAddonTVOD: ItemAddonModel?
        )
    }

}
