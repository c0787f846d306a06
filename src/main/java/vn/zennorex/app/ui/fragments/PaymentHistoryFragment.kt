/*
 * Shows a list of the user's payments. onCreate reads two optional string arguments, injects the
 * view-model factory and gets a SignViewModel scoped to this fragment. onCreateView asks that view
 * model for payment history page 1 (up to 100 entries), sending the account token as a header. It
 * then binds the view model to the layout, whose RecyclerView shows rows through a
 * PaymentHistoryAdapter with vertical dividers. Interaction events go to an optional listener,
 * which is cleared on detach.
 */
package vn.zennorex.app.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import vn.zennorex.app.adapters.PaymentHistoryAdapter
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentPaymentHistoryBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.tracking.insider.ins_view_listing

class PaymentHistoryFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null

    lateinit var binding: FragmentPaymentHistoryBinding
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SignViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Must run before the provider call below, because viewModelFactory is lateinit and
        // reading it before injection throws.
        AndroidSupportInjection.inject(this)
        // A ViewModelProvider owned by this fragment returns the same SignViewModel across
        // configuration changes, so requests made in onCreateView go to that one instance.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(SignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPaymentHistoryBinding.inflate(inflater)
        ins_view_listing("payment history","")
        // All query values are strings: only page 1 is requested, capped at 100 items, so a longer
        // history is not fetched here.
        val query = HashMap<String, String>()
        query["limit"] = "100"
        query["page"] = "1"
        query["pagination"] = "true"
        val header = HashMap<String, String>()
        header["accept-language"] = "vi"
        // The token is looked up from the fragment's context each time the view is created, so a
        // re-created view sends the current token.
        header["access-token"] = AccountManager.getAFilmToken(context)
        viewModel.getHistoryPayment(query,header)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Each view creation builds a new adapter and adds another divider decoration to the new
        // RecyclerView.
        binding.rcvPaymentHistory.adapter = PaymentHistoryAdapter()
        binding.rcvPaymentHistory.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        return binding.root
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Callback for interaction events from this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PaymentHistoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PaymentHistoryFragment().apply {
                    // The keys match the ones onCreate reads, so values given here reach param1
                    // and param2.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }
}
