/*
 * Shows one tab of the selected-movie screen: a grid of movies fetched by slug, with
 * pull-to-refresh, and item clicks passed on to a listener. Its values come from newInstance or,
 * on recreation, from the arguments read in onCreate. initValue sets the empty-state text for the
 * tab type, builds the adapter and recycler view, then requests the data, whose results are
 * handled by the callbacks registered in initObserver. While the fragment is started, an EventBus
 * subscription reloads the list on a type-1 refresh event, but only for the "mylist" slug.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.selected_movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventRefreshData
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMovieVertical
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonBySlugVM
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.TypeTabSelectedMovie
import vn.zennorex.app.app_new.utils.asDimensionInteger
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentSelectedMovieDetailBinding

class SelectedMovieDetailFragment :
    BaseFragment<FragmentSelectedMovieDetailBinding>(),
    View.OnClickListener {
    private lateinit var adapterRCVMovieVertical: AdapterRCVMovieVertical
    private val getContentRibbonBySlugVM: GetContentRibbonBySlugVM by viewModel()
    private var slug: String = ""
    private var isShowLabelRental = true
    private var typeMovie : TypeTabSelectedMovie = TypeTabSelectedMovie.SelectedMovie()

    interface EventFragment {
        fun onClickItemMovie(data: ContentRibbonModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHaveNavController = false
        // A page the system recreated has its values back from the arguments and takes the
        // selected-movie screen that holds it as its listener.
        arguments?.let {
            slug = it.getString("slug", "")
            isShowLabelRental = it.getBoolean("isShowLabelRental", true)
            // The arguments are expected to carry a typeMovie entry, which newInstance always
            // puts.
            typeMovie = it.getSerializable("typeMovie") as TypeTabSelectedMovie
        }
        // Only fills a missing listener, so one passed to newInstance is kept; a parent that is
        // not an EventFragment leaves it null.
        if (listener == null) listener = parentFragment as? EventFragment
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so refresh events posted while the
        // fragment is stopped are not received.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventRefreshData) {
        // Both checks must pass: events of any other type, or this fragment showing any slug other
        // than "mylist", are ignored.
        if (event.type == 1 && slug == "mylist")
            refreshData()
    }


    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentSelectedMovieDetailBinding get() = FragmentSelectedMovieDetailBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initRecyclerView()
        callApiGetData()
    }

    private fun init() {
        // The Null tab sets nothing, so tvEmpty keeps the text from the layout.
        when(typeMovie){
            is TypeTabSelectedMovie.Null -> {

            }
            is TypeTabSelectedMovie.RentedMovie -> {
                binding.tvEmpty.text = getString(R.string.content_film_rental_empty)
            }
            is TypeTabSelectedMovie.SelectedMovie -> {
                binding.tvEmpty.text = getString(R.string.content_mylist_empty)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // onComplete hides the loading bar and resets the custom view, for example ending its
        // refresh state.
        getContentRibbonBySlugVM.observe(viewLifecycleOwner, onComplete = {
            binding.pgbLoading.gone()
            binding.layoutRecyclerCustomView.resetLayout()
        }, onSuccess = success@{ data, _, _ ->
            binding.layoutRecyclerCustomView.setMoreData(data.total != 0)
            if (data.docs.isNotEmpty()) {
                binding.layoutRecyclerCustomView.visible()
                adapterRCVMovieVertical.updateList(data.docs)
            } else {
                // Invisible rather than gone, so the list keeps its place in the layout while it
                // is empty.
                binding.layoutRecyclerCustomView.invisible()
            }
        }, onError = error@{ _, _, data ->
            ToastUtils.showToast(
                requireContext(), data.messageError_2, ToastUtils.Type.Error, true
            )
        })
    }

    private fun callApiGetData() {
        // Page is left empty and size is 1000, so one request asks for up to 1000 movies at once.
        getContentRibbonBySlugVM.callAPI(DataContentRibbonPostAPI().apply {
            this.slug = this@SelectedMovieDetailFragment.slug
            page = ""
            size = "1000"
        })
    }

    private fun initRecyclerView() {
        adapterRCVMovieVertical = AdapterRCVMovieVertical(requireContext(), isShowLabelRental,
            object : AdapterRCVMovieVertical.EventRecyclerView {
                override fun onItemClicked(data: ContentRibbonModel, position: Int) {
                    // The click reaches the listener only through checkNetwork's callback, so it
                    // is not passed on when that check does not run it.
                    requireContext().checkNetwork({
                        listener?.onClickItemMovie(data)
                    })
                }
            })
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapter = adapterRCVMovieVertical,
            spanCount = R.integer.span_count_list.asDimensionInteger(binding.layoutRecyclerCustomView.context),
            onRefresh = {
                refreshData()
            })
        // The list sets a fixed size because its items never change the recycler view's own
        // dimensions.
        binding.layoutRecyclerCustomView.recyclerView.setHasFixedSize(true)
        binding.layoutRecyclerCustomView.recyclerView.addItemDecoration(
            getSpacingItemDecoration(
                R.dimen.spacing_item_ribbon_home.asDimensionPixel(binding.layoutRecyclerCustomView.context),
                R.dimen.spacing_item_ribbon_home.asDimensionPixel(binding.layoutRecyclerCustomView.context),
                binding.layoutRecyclerCustomView.context.dpToPixel(16).toInt(),
                R.dimen.spacing_start_end_ribbon_home.asDimensionPixel(binding.layoutRecyclerCustomView.context),
                R.dimen.spacing_start_end_ribbon_home.asDimensionPixel(binding.layoutRecyclerCustomView.context),
                R.dimen.spacing_start_end_ribbon_home.asDimensionPixel(binding.layoutRecyclerCustomView.context)
            )
        )
    }

    /**
     * Used by pull-to-refresh and the EventBus event; it needs the adapter, so it must not run
     * before initRecyclerView.
     */
    private fun refreshData() {
        // The old items and the view's paging state are cleared first, so the new response
        // replaces them rather than adding to them.
        adapterRCVMovieVertical.updateList(null)
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }


    /**
     * Set by newInstance, or in onCreate from the parent fragment when it is an EventFragment;
     * while null, clicks are silently dropped.
     */
    var listener: EventFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(
            slug: String,typeMovie : TypeTabSelectedMovie, isShowLabelRental: Boolean, listener: EventFragment
        ) =
            SelectedMovieDetailFragment().apply {
                // The values go into the arguments too, so a page the system recreates has them.
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putSerializable("typeMovie", typeMovie)
                    putBoolean("isShowLabelRental", isShowLabelRental)
                }
                // The fields are also set directly, so a new instance holds the same values that
                // onCreate later reads back from the arguments.
                this.listener = listener
                this.isShowLabelRental = isShowLabelRental
                this.typeMovie = typeMovie
                this.slug = slug
            }
    }
}
