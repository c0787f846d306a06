/*
 * Shows a search-results dialog that slides up from the bottom, lists results for a given text in
 * a paged grid, and reports tapped items to a listener the caller supplies. newInstance stores the
 * search text and listener. initValue then wires the close button, registers the view-model
 * observer, builds the adapter and grid, and requests page 0. Each response appends its docs to
 * the adapter and tells the recycler view whether more pages may follow. Load-more and
 * pull-to-refresh send new requests through the same callApiGetData path.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVListSearchActor
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration
import vn.zennorex.app.databinding.DialogListSearchActorBinding
import vn.zennorex.app.player.SFUtils

class ListSearchActorDialog : BaseDialog<DialogListSearchActorBinding>(), View.OnClickListener {

    /**
     * Created in initRCV. The success observer, the paging callbacks and refreshData all use it,
     * so it must exist before any response arrives.
     */
    private lateinit var adapterRCVListSearchActor: AdapterRCVListSearchActor
    /**
     * The text shown in the header and sent as the q query parameter. It stays empty unless
     * newInstance sets it.
     */
    private var contentSearch = ""
    private var listener: EventDialog? = null
    private val getContentSearchVM: GetContentSearchVM by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogListSearchActorBinding get() = { inflater, parent, attach ->
            DialogListSearchActorBinding.inflate(inflater, parent, attach)
        }

    companion object {
        /**
         * Sets the text and listener directly on the new instance before it is shown.
         */
        fun newInstance(contentSearch: String, listener: EventDialog) = ListSearchActorDialog().apply {
            this.contentSearch = contentSearch
            this.listener = listener
        }
    }

    /**
     * The order matters: the observer is registered before any request, and initRCV creates the
     * adapter before callApiGetData can produce a response that appends to it.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initAPI()
        initRCV()
        callApiGetData()
    }

    private fun init() {
        dialogMain?.apply {
            initLayoutNew(binding.layoutRoot)
        }

        binding.tvContentSearch.text = contentSearch
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                dismiss()
            }
        }

    }

    private fun initAPI() {
        // Every load resets the custom recycler layout. On success, a non-empty docs list keeps
        // load-more enabled and an empty one turns it off, and the docs are appended to the list
        // rather than replacing it. Errors only show a toast.
        getContentSearchVM.observe(
            viewLifecycleOwner,
            onShowLoading = {
                binding.layoutRecyclerCustomView.resetLayout()
                binding.pgbLoading.gone()
            },
            onSuccess = { response, _, _ ->
                binding.layoutRecyclerCustomView.setMoreData(response.docs.isNotEmpty())
                adapterRCVListSearchActor.addList(response.docs)
            },
            onError = { _, _, error ->
                toast(error.message.checkNull())
            }
        )
    }

    private fun initRCV() {
        adapterRCVListSearchActor =
            AdapterRCVListSearchActor(requireContext(), object :
                AdapterRCVListSearchActor.EventRecyclerView {
                // Forwards the tapped item but leaves the dialog open, so closing it is up to the
                // listener.
                override fun onItemClicked(data: RecDocModel, position: Int) {
                    listener?.onClickItemSearchActor(data)
                }
            })

        binding.layoutRecyclerCustomView.apply {
            // onMore subtracts one from the page the custom view reports, so the API gets
            // zero-based pages. For example, a reported page 2 requests page=1, which matches the
            // first call with page 0.
            fastInitRecyclerViewCustom(
                adapter = adapterRCVListSearchActor,
                spanCount = resources.getInteger(R.integer.item_gird),
                onMore = { currentPage -> callApiGetData(page = currentPage - 1) },
                onRefresh = {
                    refreshData()
                }
            )

            val spacingHorizontal =
                resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            val spacingVertical =
                resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            val spacingTop =
                resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            val spacingBottom =
                resources.getDimension(R.dimen.size_spacing_grid_item).toInt()

            // All four spacings come from the same dimension. The Rect applies it only to the top
            // and bottom edges, with zero on the left and right.
            val spacing = Spacing(spacingHorizontal, spacingVertical, Rect(0, spacingTop, 0, spacingBottom))
            val itemDecoration = SpacingItemDecoration(spacing)
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Uses page 0 by default for the first load and for refreshes. Asks for 30 results per page
     * with pagination on, and sends the saved language as accept-language.
     */
    private fun callApiGetData(page: Int = 0) {
        getContentSearchVM.callAPI(dataPostAPI = DataContentSearchPostAPI().apply {
            url = vn.zennorex.app.app_new.network.ApiHost.base("https://api.streaming.example/content/search")
            query = hashMapOf(
                "size" to "30",
                "q" to contentSearch,
                "page" to page.toString(),
                "pagination" to "true"
            )
            header = hashMapOf(
                "accept-language" to SFUtils(context).getLanguage(),
            )
        })
    }

    private fun refreshData() {
        // Clears the adapter and the view's paging state before reloading page 0, so old results
        // do not mix with the new first page.
        adapterRCVListSearchActor.updateList(null)
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }

    override fun initFirst() {
        // No margin, closes on an outside touch, and sits at the bottom of the screen.
        setMarginDialog(0)
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the slide animation style after the base onCreate has run.
        setStyleDialog(R.style.DialogSlideAnimation)
    }
    override val isFullScreenTheme: Boolean get() = true

    interface EventDialog {
        fun onClickItemSearchActor(data: RecDocModel)
    }
}
