/*
 * Shows a scrolling list of ribbons from NewestViewModel, fades a logo owned by the host as the
 * list scrolls, and fills a grid with three fixed header labels. onCreate injects the factory and
 * builds the view model, and onCreateView then wires the adapter, the observer, the scroll
 * listener and the header grid. The adapter calls back into this fragment on taps. Each tap
 * handler navigates to the same detail action with the item's titleId. The host gets alpha values
 * only while it is attached and implements OnFragmentInteractionListener.
 */
package vn.zennorex.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.R
import vn.zennorex.app.adapters.NewestAdapter
import vn.zennorex.app.adapters.OnClickItemHomeRv
import vn.zennorex.app.databinding.FragmentNewestBinding
import vn.zennorex.app.models.Doc
import vn.zennorex.app.models.Widget
import vn.zennorex.app.viewmodels.NewestViewModel

class NewestFragment : Fragment(), OnClickItemHomeRv {
    /**
     * Created in onCreate and read in onCreateView, so it exists before any view does.
     */
    lateinit var viewModel: NewestViewModel
    private lateinit var databinding: FragmentNewestBinding
    /**
     * Set only between onAttach and onDetach; while it is null, scroll events send nothing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Scroll offset in pixels over which the logo goes from fully shown to hidden.
     */
    private val LOGO_DISTANCE_ANIMATION = 500f
    /**
     * Cleared and refilled on each onCreateView, so a recreated view does not get duplicate
     * labels.
     */
    private val listHeader : MutableList<String> = mutableListOf()

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line reads viewModelFactory, which is lateinit and
        // would throw if unset.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewestViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databinding = FragmentNewestBinding.inflate(inflater)
        // Inflate the layout for this fragment
        databinding.lifecycleOwner = this
        val homeAdapter = NewestAdapter(this)
        databinding.homeRecyclerView.apply {
            adapter = homeAdapter
        }
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed rather
        // than when the fragment is.
        viewModel.ribbons.observe(viewLifecycleOwner, object :Observer<List<Widget>>{
            override fun onChanged(value: List<Widget>) {
                if (value != null) {
                    homeAdapter.submitList(viewModel.ribbons.value)
                    homeAdapter.notifyDataSetChanged()
                }
            }
        })

        //Set Animation Visibility Logo
        databinding.homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Alpha falls linearly with offset: 0 gives 1, 250 gives 1 - 250/500 = 0.5 and 500
                // gives 0; any larger offset takes the else branch and sends 0.
                if (recyclerView.computeVerticalScrollOffset() <= LOGO_DISTANCE_ANIMATION) {
                    // No call is made unless a listener is set; onAttach sets one when the host implements it.
                    listener?.onHiddenLogo(
                        1 - recyclerView.computeVerticalScrollOffset().toFloat() / (LOGO_DISTANCE_ANIMATION)
                    )
                } else {
                    listener?.onHiddenLogo(0f)
                }

            }
        })

        listHeader.clear()
        listHeader.add(0,"Thể loại")
        listHeader.add(1,"Phim mới nhất")
        listHeader.add(2,"Clips")

        val headerAdapter = ArrayAdapter(activity!!,R.layout.grid_header_item,listHeader)

        databinding.gridViewHeader.adapter = headerAdapter

        return databinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment =
            NewestFragment().apply {
            }
    }

    /**
     * All three handlers ignore the kind of item tapped and pass only titleId, the key the detail
     * screen must read.
     */
    override fun onClickItem(item: Doc) {
        val args = bundleOf("titleId" to item.titleId)
        findNavController().navigate(R.id.action_homeFragment_to_detailFragment, args)
    }

    override fun onClickSpotLight(item: Doc, spotLightType: String) {
        val args = bundleOf("titleId" to item.titleId)
        findNavController().navigate(R.id.action_homeFragment_to_detailFragment, args)
    }

    override fun onClickWatchingItem(item: Doc) {
        val args = bundleOf("titleId" to item.titleId)
        findNavController().navigate(R.id.action_homeFragment_to_detailFragment, args)
    }

    interface OnFragmentInteractionListener {
        fun onHiddenLogo(alpha: Float)
    }
}
