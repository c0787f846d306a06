/*
 * Loads the user's movie passes through the subscription view model and lists them in a recycler.
 * Setup builds the adapter before the first request, and load-more repeats that same request. The
 * observer toggles the progress bar, caches each non-null response in the SessionLobby singleton,
 * hands its moviePass entries to the adapter and shows the empty layout when there are none.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.ItemMoviePassModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVMyMoviePass
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentMyMoviePassBinding

class MyMoviePassFragment : BaseFragment<FragmentMyMoviePassBinding>() {
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    /**
     * Lateinit, so it must be assigned in initRCVListMyMoviePass before any success response
     * reaches the observer.
     */
    private lateinit var adapterRCVMyMoviePass: AdapterRCVMyMoviePass

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyMoviePassBinding
        get() = FragmentMyMoviePassBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        // Runs before callApiGetData so the adapter exists when the first response arrives.
        initRCVListMyMoviePass()
        callApiGetData()
    }

    override fun initObserver() {
        super.initObserver()
        // A null response returns before the session cache or the list is touched, so the empty
        // layout stays hidden after the loading step.
        getSubscriptionVM.collectResponse(viewLifecycleOwner, onShowLoading = {
            binding.pgbLoading.visible()
            binding.layoutEmpty.gone()
        }, onComplete = {
            binding.layoutRecyclerCustomView.resetLayout()
            binding.pgbLoading.gone()
        }, onSuccess = { response, _ ->
            SessionLobby.getInstance().dataSubscriptionInfo = response ?: return@collectResponse
            adapterRCVMyMoviePass.updateList(response.moviePass)
            if (response.moviePass.isEmpty()) {
                // Only shown for an empty moviePass list; the next loading callback hides it
                // again.
                binding.layoutEmpty.visible()
            }
        }) { metaData ->
            ToastUtils.showToast(
                requireContext(), metaData.errorData.message, ToastUtils.Type.Success, true
            )
        }
    }

    private fun initListenerViews() {
        setListenerViews(arrayOf()) {

        }
    }

    private fun initRCVListMyMoviePass() {
        adapterRCVMyMoviePass = AdapterRCVMyMoviePass(
            requireContext(),
            object : AdapterRCVMyMoviePass.EventRecyclerView {
                override fun onItemClicked(data: ItemMoviePassModel, position: Int) {

                }
            })

        // onMore calls callApiGetData with the same empty request body as the first load.
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapterRCVMyMoviePass,
            true,
            1,
            onMore = {
                callApiGetData()
            })

    }


    private fun callApiGetData() {
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    private fun init() {

    }

    companion object {
        @JvmStatic
        fun newInstance() = MyMoviePassFragment()
    }
}
