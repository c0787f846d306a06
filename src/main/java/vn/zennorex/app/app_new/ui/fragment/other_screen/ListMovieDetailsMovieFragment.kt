/*
 * Shows one tab of a movie-detail screen, picked by the TypeTabMovieDetail given to newInstance.
 * The Episode tab puts a LiteSeasonEpisode view built from the MovieDetails into layoutContent,
 * the Related tab fills a grid from a GetContentRibbonRelatedVM request, and the Trailer tab lists
 * the MovieDetails trailers. newInstance sets plain fields rather than fragment arguments, so
 * these inputs must be set before the view is created, and a fragment built another way keeps the
 * Null type and shows nothing. Item taps in the Related and Trailer lists go to the EventFragment
 * listener.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonRelatedPostAPI
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMovieRelatedVertical
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMovieTrailer
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentRibbonRelatedVM
import vn.zennorex.app.app_new.utils.TypeTabMovieDetail
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentListMovieDetailsMovieBinding
import vn.zennorex.app.lite.adapter.EpisodeAdapter
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButtonDownload
import vn.zennorex.app.lite.customview.LiteSeasonEpisode
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails

class ListMovieDetailsMovieFragment : BaseFragment<FragmentListMovieDetailsMovieBinding>(),
    View.OnClickListener {
    private var dataMovieDetails: MovieDetails? = null
    private var episodeCallBack: EpisodeAdapter.CallBack? = null
    private var callBackStatus: GLXButtonDownload.CallBackStatus? = null

    private var liteSeasonView: LiteSeasonEpisode? = null
    private val getContentRibbonRelatedVM: GetContentRibbonRelatedVM by viewModel()
    private lateinit var adapterRCVMovieRelatedVertical: AdapterRCVMovieRelatedVertical
    private lateinit var adapterRCVMovieTrailer: AdapterRCVMovieTrailer

    private var listener: EventFragment? = null

    /**
     * Stays Null unless newInstance sets it, and Null makes initValue build no content.
     */
    private var typeListMovieDetail: TypeTabMovieDetail = TypeTabMovieDetail.Null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListMovieDetailsMovieBinding get() {
        return FragmentListMovieDetailsMovieBinding::inflate
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        if (typeListMovieDetail != TypeTabMovieDetail.Null) {
            when (typeListMovieDetail) {
                is TypeTabMovieDetail.Episode -> {
                    // The episode and trailer data are already in dataMovieDetails, so the spinner
                    // is hidden at once; the Related tab keeps it until the view model's
                    // onComplete.
                    binding.prbLoading.gone()
                    initLiteSeasonEpisode()
                }

                is TypeTabMovieDetail.Related -> {
                    setUpListMovieRelated()
                }

                is TypeTabMovieDetail.Trailer -> {
                    binding.prbLoading.gone()
                    initRCVListMovieTrailer()
                }
                else -> {}
            }
        }


    }

    /**
     * Does nothing when dataMovieDetails is null. Clearing layoutContent first keeps only the
     * newest season view, and initData runs only after the view is attached.
     */
    private fun initLiteSeasonEpisode() {
        dataMovieDetails?.let {
            liteSeasonView =
                LiteSeasonEpisode(requireContext(), it, episodeCallBack).apply {
                    this.callBackStatus = this@ListMovieDetailsMovieFragment.callBackStatus
                }
            liteSeasonView?.let { lsv ->
                binding.layoutContent.visible()
                binding.layoutContent.removeAllViews()
                binding.layoutContent.addView(lsv)
                lsv.initData()
            }
        }
    }

    /**
     * Rebinds every row from 0 to itemCount so episode rows redraw without a new adapter; it does
     * nothing before the Episode tab is built, and any exception is only logged.
     */
    fun refreshLiteSeasonEpisode() {
        try {
            liteSeasonView?.episodeAdapter?.notifyItemRangeChanged(
                0,
                liteSeasonView?.episodeAdapter?.itemCount ?: 0
            )
        } catch (e: Exception) {
            printLog(e)
        }

    }

    override fun initObserver() {
        super.initObserver()
        // If a result arrives before adapterRCVMovieRelatedVertical is set, the lateinit access
        // throws, so the catch builds the adapter and applies the docs again. Errors are ignored,
        // and only onComplete hides the spinner.
        getContentRibbonRelatedVM.observe(lifecycleOwner = viewLifecycleOwner, onSuccess = { res, _, _ ->
            try {
                adapterRCVMovieRelatedVertical.updateList(res.docs)
            } catch (e: Exception) {
                printLog(e)
                initRCVListMovieRelated()
                adapterRCVMovieRelatedVertical.updateList(res.docs)
            }

        }, onComplete = {
            binding.prbLoading.gone()
        }, onError = { _, _, _ -> })
    }

    /**
     * The adapter is created before callAPI so the observer has a target when the response comes
     * back. The request id is the titleID after checkNull.
     */
    private fun setUpListMovieRelated() {
        initRCVListMovieRelated()
        getContentRibbonRelatedVM.callAPI(
            DataContentRibbonRelatedPostAPI().apply {
                id = dataMovieDetails?.titleID.checkNull()
            }
        )

    }

    private fun initRCVListMovieRelated() {
        adapterRCVMovieRelatedVertical =
            AdapterRCVMovieRelatedVertical(
                requireContext(), object :
                    AdapterRCVMovieRelatedVertical.EventRecyclerView {
                    override fun onItemClicked(data: RelatedRibbonModel, position: Int) {
                        listener?.onClickItemMovieRelated(data, position)
                    }
                })
        binding.rcvListMovie.fastInitRecyclerView(
            adapterRCVMovieRelatedVertical, true,
            binding.rcvListMovie.resources.getInteger(R.integer.span_count_list_film_movie_pass)
        )
        // Drops the last decoration before adding a new one, so a rebuild from the observer's
        // catch path does not stack a second spacing. For example, one existing decoration gives
        // count 1, so index 0 is removed.
        if (binding.rcvListMovie.itemDecorationCount != 0)
            binding.rcvListMovie.removeItemDecorationAt(binding.rcvListMovie.itemDecorationCount - 1)
        binding.rcvListMovie.addItemDecoration(
            getSpacingItemDecoration(
                binding.rcvListMovie.resources.getDimension(R.dimen.size_spacing_grid_item).toInt(),
                binding.rcvListMovie.resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            )
        )

    }

    private fun initRCVListMovieTrailer() {
        adapterRCVMovieTrailer =
            AdapterRCVMovieTrailer(
                requireContext(), object :
                    AdapterRCVMovieTrailer.EventRecyclerView {
                    override fun onItemClicked(data: EpisodeBean, position: Int) {
                        listener?.onClickItemMovieTrailer(data, position)
                    }
                })
        binding.rcvListMovie.fastInitRecyclerView(
            adapterRCVMovieTrailer, true,
            if (ScreenUtils.isTablet1(requireContext())) 3 else 1
        )
        // Unlike the related list, this adds spacing without removing an existing decoration, and
        // it runs once per initValue call on the Trailer tab.
        binding.rcvListMovie.addItemDecoration(
            getSpacingItemDecoration(
                binding.rcvListMovie.resources.getDimension(R.dimen.size_spacing_grid_item).toInt(),
                binding.rcvListMovie.resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            )
        )
        // The trailer list is passed straight from dataMovieDetails and is null when no details
        // were given.
        adapterRCVMovieTrailer.updateList(dataMovieDetails?.trailer)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHaveNavController = false
    }

    companion object {
        @JvmStatic
        fun newInstance(
            dataMovieDetails: MovieDetails?,
            episodeCallBack: EpisodeAdapter.CallBack? = null,
            callBackStatus: GLXButtonDownload.CallBackStatus? = null,
            typeListMovieDetail: TypeTabMovieDetail,
            listener: EventFragment
        ): ListMovieDetailsMovieFragment {
            return ListMovieDetailsMovieFragment().apply {
                this.dataMovieDetails = dataMovieDetails
                this.episodeCallBack = episodeCallBack
                this.callBackStatus = callBackStatus
                this.typeListMovieDetail = typeListMovieDetail
                this.listener = listener
            }
        }


    }

    /**
     * Both methods have empty default bodies, so a host can override only the tap it handles.
     */
    interface EventFragment {
        fun onClickItemMovieRelated(data: RelatedRibbonModel, position: Int) {}

        fun onClickItemMovieTrailer(data: EpisodeBean, position: Int) {}
    }
}
