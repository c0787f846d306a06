/*
 * Shows a grid of widgets fetched for the "favorite-movie" slug, lets the viewer mark them, and
 * posts the ids of the marked items together with the profile short id. The adapter is built in
 * initRecyclerView before the fetch starts, because the fetch observer writes its widgets into
 * that adapter. Finish and Cancel send the same request, built from whatever is currently marked.
 * The last callback of either observer calls submitDone, which returns args.dataViewer under
 * "keyChooseFavoriteMovie" and pops this screen. Button states follow the number of items with
 * isFavoriteMovie set and whether the grid's last item is on screen.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerFavoriteUpdatePostAPI
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVFavoriteMovie
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByPageVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerFavoriteUpdateVM
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isLastVisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.setNavigationResult
import vn.zennorex.app.databinding.FragmentChooseFavoriteMovieBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager

class ChooseFavoriteMovieFragment : BaseFragment<FragmentChooseFavoriteMovieBinding>() {
    internal val args: ChooseFavoriteMovieFragmentArgs by navArgs()
    private val getContentRibbonByPageVM: GetContentRibbonByPageVM by viewModel()
    private val postViewerFavoriteUpdateVM: PostViewerFavoriteUpdateVM by viewModel()
    internal lateinit var adapterRCVFavoriteMovie: AdapterRCVFavoriteMovie
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentChooseFavoriteMovieBinding = {
            inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        FragmentChooseFavoriteMovieBinding.inflate(inflater, parent, attachToParent)
    }

    override fun disableBackPress(): Boolean {
        return true
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        // Must run before callApiGetData so the lateinit adapter exists when fetched widgets
        // arrive.
        initRecyclerView()
        callApiGetData()
    }

    /**
     * Hides the activity background; onDestroy shows it again.
     */
    private fun init() {
        (activity as LobbyActivity).showBackground(false)
    }

    private fun initListenerViews() {
        // Each button shows its own loader and disables the other, so a second press cannot start
        // a parallel update; the request is issued from inside the checkNetwork callback.
        binding.btnCancel.setOnClickButton {
            context?.let { context ->
                context.checkNetwork({
                    binding.btnCancel.showLoading()
                    binding.btnFinish.disableButton()
                    callApiUpdateFavoriteMovie()
                })
            }
        }
        binding.btnFinish.setOnClickButton {
            context?.let { context ->
                context.checkNetwork({
                    binding.btnFinish.showLoading()
                    binding.btnCancel.disableButton()
                    callApiUpdateFavoriteMovie()
                })
            }
        }
    }

    private fun callApiGetData() {
        getContentRibbonByPageVM.callAPI(DataContentRibbonPostAPI().apply {
            slug = "favorite-movie"
        })
    }

    internal fun callApiUpdateFavoriteMovie() {
        postViewerFavoriteUpdateVM.callAPI(
            DataViewerFavoriteUpdatePostAPI().apply {
                // Keeps only the ids of marked items, so the marked items A and C out of A, B, C
                // give ["A", "C"].
                val ribbons = adapterRCVFavoriteMovie.currentList.filter {
                    it.isFavoriteMovie
                }.map {
                    it.id
                }.toMutableList()
                // an empty selection is sent as "-1"
                if (ribbons.isEmpty()) {
                    ribbons.add("-1")
                }
                listData = ribbons
                // The request belongs to the profile short id that AccountManager returns for this
                // context.
                profileId = AccountManager.getShortId(context)
            }
        )
    }

    override fun initObserver() {
        super.initObserver()
        // The callbacks show the progress bar, hide it, pass data.widgets to the adapter, and in
        // the last one close the screen through submitDone without any viewer choice.
        with(getContentRibbonByPageVM) {
            observe(
                viewLifecycleOwner,
                {
                    binding.prbLoading.visible()
                },
                {
                    binding.prbLoading.gone()
                },
                { data, _, _ ->
                    adapterRCVFavoriteMovie.updateList(data.widgets)
                },
                { _, _, _ ->
                    submitDone()
                }
            )
        }
        // While the update is in flight the grid is locked so the selection cannot change under
        // the request.
        with(postViewerFavoriteUpdateVM) {
            observeV2(
                viewLifecycleOwner,
                {
                    binding.layoutRecyclerCustomView.disableRecyclerView(true)
                },
                {
                    // Finish is re-enabled only if at least one item is still marked, while Cancel
                    // is always re-enabled and the grid unlocked.
                    binding.btnFinish.hideLoading()
                    val count = adapterRCVFavoriteMovie.currentList.count{it.isFavoriteMovie}
                    if (count>0){
                        binding.btnFinish.enableButton()
                    }

                    binding.btnCancel.hideLoading()
                    binding.btnCancel.enableButton()
                    binding.layoutRecyclerCustomView.disableRecyclerView(false)
                },
                { _, _ ->
                    submitDone()
                }
            ) {
                submitDone()
            }
        }
    }

    /**
     * Returns args.dataViewer exactly as it was received, not the selection, so the receiving
     * screen gets the same object that opened this one.
     */
    private fun submitDone() {
        setNavigationResult(args.dataViewer, "keyChooseFavoriteMovie")
        navController.popBackStack()
    }

    private fun initRecyclerView() {

        adapterRCVFavoriteMovie =
            AdapterRCVFavoriteMovie(requireContext(), object : AdapterRCVFavoriteMovie.EventRecyclerView {
                override fun onItemClicked(
                    data: WidgetContentPageModel,
                    position: Int
                ) {
                    // Any marked item enables Finish and hides Cancel. With nothing marked, Finish
                    // is disabled and Cancel reappears only if the last grid item is visible,
                    // matching the scroll listener below.
                    val count = adapterRCVFavoriteMovie.currentList.count{it.isFavoriteMovie}
                    if (count>0){
                        binding.btnFinish.enableButton()
                        binding.btnCancel.invisible()
                    } else{
                        binding.btnFinish.disableButton()
                        if (binding.layoutRecyclerCustomView.recyclerView.isLastVisible(true)){
                            val count = adapterRCVFavoriteMovie.currentList.count{it.isFavoriteMovie}
                            if (count==0){
                                binding.btnCancel.visible()
                            }
                        }

                    }

                }
            })
        // init recyclerview
        binding.layoutRecyclerCustomView.apply {
            // Tablets get a two-column grid with the extra false argument; phones get three
            // columns.
            if (ScreenUtils.isTablet1(context)) {
                fastInitRecyclerViewCustom(
                    adapterRCVFavoriteMovie,
                    false,
                    2
                )
            } else {
                fastInitRecyclerViewCustom(
                    adapter = adapterRCVFavoriteMovie,
                    spanCount = 3
                )
            }
        }
        binding.layoutRecyclerCustomView.recyclerView.apply {
            // Tablets use zero vertical padding; phones use the size_custom_padding_top_bottom
            // dimension.
            var paddingTopBottom =
                if (ScreenUtils.isTablet1(context)) 0 else R.dimen.size_custom_padding_top_bottom.asDimensionPixel(
                    context
                )
            // On phones the bottom padding is two button heights plus 12dp plus the vertical
            // padding. For example, with 48px buttons, 12dp at 36px and 16px padding, it is
            // 48*2+36+16 = 148px.
            val paddingBottom = if (ScreenUtils.isTablet1(context))0 else {
                (R.dimen.height_button_normal.asDimensionPixel(context) * 2 + context.dpToPixel(12) + R.dimen.size_custom_padding_top_bottom.asDimensionPixel(
                    context
                )).toInt()
            }

            val paddingStartEnd =
                R.dimen.size_custom_padding_start_end.asDimensionPixel(context)
            // The same ribbon spacing is used for both item gaps, followed by top, bottom, start
            // and end padding.
            addItemDecoration(
                getSpacingItemDecoration(
                    R.dimen.spacing_item_ribbon_home.asDimensionPixel(context),
                    R.dimen.spacing_item_ribbon_home.asDimensionPixel(context),
                    paddingTopBottom,
                    paddingBottom,
                    paddingStartEnd,
                    paddingStartEnd
                )
            )
            // Each scroll shows Cancel only when the last item is visible and nothing is marked,
            // and hides it whenever the last item is off screen.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (this@apply.isLastVisible(true)){
                        val count = adapterRCVFavoriteMovie.currentList.count{it.isFavoriteMovie}
                        if (count==0){
                            binding.btnCancel.visible()
                        }
                    } else{
                        binding.btnCancel.invisible()
                    }
                }
            })
        }

    }

    /**
     * Undoes the showBackground(false) from init. It runs in onDestroy, not onDestroyView, so it
     * follows the fragment's lifetime rather than its view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as LobbyActivity).showBackground(true)
    }
}
