/*
 * Shows the second tutorial page, a single tutorial image whose taps report onClickView to an
 * EventFragmentTutorial callback. The callback comes from newInstance; when it is absent, the
 * click handler looks it up from the parent fragment and then the activity. Unlike the first page,
 * it has no cancel control and no lookup in onAttach.
 */
package vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.EventFragmentTutorial
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.FragmentTutorialLobbyTwoBinding

class TutorialLobbyTwoFragment : BaseFragment<FragmentTutorialLobbyTwoBinding>(),View.OnClickListener {
    /**
     * Set by newInstance; after recreation taps fall back to a parent fragment or activity
     * that implements the callback.
     */
    private var listener : EventFragmentTutorial? = null

    // newInstance factory for creating fragment with arguments
    companion object {
        fun newInstance(listener : EventFragmentTutorial): TutorialLobbyTwoFragment {
            val fragment = TutorialLobbyTwoFragment()
            fragment.listener = listener
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTutorialLobbyTwoBinding
        get() = FragmentTutorialLobbyTwoBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        ImageLoader.loadNormal(R.drawable.bg_tutorial2, binding.imgTutorial)
        initListener()
    }

    private fun initListener() {
        binding.imgTutorial.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the base implementation already sees false.
        isHaveNavController = false


        super.onViewCreated(view, savedInstanceState)

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // The callback is resolved on each tap and never stored back: the stored listener
            // first, then the parent fragment, then the activity; if none implements it, the tap
            // is dropped.
            R.id.imgTutorial -> {
                (listener ?: parentFragment as? EventFragmentTutorial ?: activity as? EventFragmentTutorial)?.onClickView()
            }
        }
    }

}
