/*
 * Shows a full-screen dialog where the user sends a like or dislike rating for the title, season
 * and episode IDs given to newInstance. Taps on the like and dislike images reach handleCallAPI,
 * which checks the isProcessing flag and the network, builds a DataRatingMoviePostAPI and hands it
 * to PostRatingMovieVM. The callbacks registered on that view model in initAPI show toasts with
 * the result. On completion they hide the like and dislike backgrounds, clear the flag and dismiss
 * the dialog. The IDs must be set through newInstance before the dialog is shown, because each
 * request copies them.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.ui.view_model.content.PostRatingMovieVM
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.DialogFilmReviewBinding

class FilmReviewDialog :
    BaseDialog<DialogFilmReviewBinding>(),
    View.OnClickListener {
    override val bindingInflater: (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> DialogFilmReviewBinding get() {
        return DialogFilmReviewBinding::inflate
    }

    /**
     * Obtained lazily through Koin's viewModel delegate, so it is created on first use in initAPI.
     */
    private val postRatingMovieVM: PostRatingMovieVM by viewModel()

    private var listener: EventDialog? = null
    /**
     * Blocks a second request. It is set by the onShowLoading callback and cleared in refreshData;
     * while it is true, handleCallAPI returns without doing anything.
     */
    private var isProcessing: Boolean = false

    /**
     * These three IDs are copied into every request. Any ID not passed to newInstance stays an
     * empty string and is sent as-is.
     */
    private var titleIDRating: String = ""
    private var seasonIDRating: String = ""
    private var episodeIDRating: String = ""

    /**
     * initAPI registers the observers before initListener wires the clicks, so callbacks are
     * listening by the time a request can be sent.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
    }

    private fun init() {
        dialogMain?.let {
            it.initLayoutNew(binding.layoutRoot)
        }
    }

    private fun initAPI() {
        // The callbacks are bound to viewLifecycleOwner, so they stop receiving results once the
        // dialog's view is destroyed.
        postRatingMovieVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                isProcessing = true
            },
            onComplete = {
                refreshData()
                dismiss()
            },
            onSuccess = { response, _, _ ->
                toast(response.message, true)
            },
            onError = { _, _, error ->
                toast(error.message)
            }
        )
    }

    private fun refreshData() {
        binding.imgBGLike.visibility = View.INVISIBLE
        binding.imgBGDislike.visibility = View.INVISIBLE
        isProcessing = false
    }

    private fun initListener() {
        binding.imgLike.setOnClickListener(this)
        binding.imgDislike.setOnClickListener(this)

        binding.btnCancel.setOnClickButton {
            dismiss()
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun onClick(v: View?) {
        // Only the two image ids start a request; a null view or any other id is ignored.
        when (v?.id) {
            R.id.imgLike -> {
                handleCallAPI(true)
            }

            R.id.imgDislike -> {
                handleCallAPI(false)
            }
        }
    }

    private fun handleCallAPI(isLike: Boolean) {
        if (isProcessing)
            return

        // When offline, only a toast is shown and isProcessing stays false, so the user can tap
        // again.
        val isNetworkConnected: Boolean = NetworkUtils.isNetworkConnected()

        if (isNetworkConnected) {
            val api: DataRatingMoviePostAPI = DataRatingMoviePostAPI()
            api.titleID = titleIDRating
            api.seasonID = seasonIDRating
            api.episodeID = episodeIDRating
            // 1 = like, 2 = dislike
            api.rating = if (isLike) 1 else 2

            // The flag is raised by the onShowLoading callback, not on this line.
            postRatingMovieVM.callAPI(api)
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    override fun initFirst() {

    }


    interface EventDialog {

    }

    companion object {
        /**
         * Example: newInstance(titleID = "t1") sends titleID "t1" with seasonID and episodeID as
         * empty strings.
         */
        fun newInstance(
            titleID: String = "",
            seasonID: String = "",
            episodeID: String = "",
            listener: EventDialog? = null
        ): FilmReviewDialog {
            val dialog: FilmReviewDialog = FilmReviewDialog()
            dialog.titleIDRating = titleID
            dialog.seasonIDRating = seasonID
            dialog.episodeIDRating = episodeID
            dialog.listener = listener
            return dialog
        }
    }

}
