/*
 * Shows a grid of related movies for a movie pass screen and forwards item taps to the
 * EventFragment passed to newInstance. initValue builds the adapter and sets up the RecyclerView.
 * Data arrives later through updateListMovie, which replaces the adapter list and hides the
 * loading bar. Because the adapter is lateinit, updateListMovie must run only after initValue has
 * built it, or it throws.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMovieRelatedVertical
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.databinding.FragmentListMovieRelatedMoviePassBinding

class ListMovieRelatedMoviePassFragment :
    BaseFragment<FragmentListMovieRelatedMoviePassBinding>(), View.OnClickListener {

  /**
   * Set only by newInstance and held in memory. A fragment made any other way keeps it null, and
   * the safe call in the adapter callback then drops taps without notice.
   */
  private var listener: EventFragment? = null

  interface EventFragment {
    fun onClickItemMovie(data: RelatedRibbonModel, position: Int)
  }

  companion object {

    @JvmStatic
    fun newInstance(listener: EventFragment) = ListMovieRelatedMoviePassFragment().apply {
      this@apply.listener = listener
    }
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListMovieRelatedMoviePassBinding
    get() = FragmentListMovieRelatedMoviePassBinding::inflate

  override fun initValue(view: View, savedInstanceState: Bundle?) {
    initRCVListMovie()
  }

  private lateinit var adapterRCVMovieRelatedVertical: AdapterRCVMovieRelatedVertical
  override fun initObserver() {
    super.initObserver()
  }

  /**
   * The loading bar is hidden on every call, even when the list passed in is empty.
   */
  fun updateListMovie(data: List<RelatedRibbonModel>) {
    adapterRCVMovieRelatedVertical.updateList(data)
    binding.prbLoading.gone()
  }

  private fun initRCVListMovie() {
    adapterRCVMovieRelatedVertical =
        AdapterRCVMovieRelatedVertical(requireContext(), object : AdapterRCVMovieRelatedVertical.EventRecyclerView {
          override fun onItemClicked(data: RelatedRibbonModel, position: Int) {
            listener?.onClickItemMovie(data, position)
          }
        })
    binding.rcvListMovie.apply {
      fastInitRecyclerView(
          adapterRCVMovieRelatedVertical,
          true,
          resources.getInteger(R.integer.span_count_list_film_movie_pass)
      )

      // The same spacing dimension fills all four arguments. getDimension returns a float that
      // toInt truncates, so for example 12.7 px becomes 12.
      addItemDecoration(
          getSpacingItemDecoration(
              resources.getDimension(R.dimen.size_spacing_grid_item).toInt(),
              resources.getDimension(R.dimen.size_spacing_grid_item).toInt(),
              resources.getDimension(R.dimen.size_spacing_grid_item).toInt(),
              resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
          )
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isHaveNavController = false
  }
}
