/*
 * Shows the first tutorial page: a full-screen tutorial image and a cancel control pushed below
 * the status bar, with taps on either passed to an EventFragmentTutorial callback. newInstance
 * stores the callback directly, and onAttach fills it from the parent fragment or host activity
 * only when it is still null. initValue then places the cancel control and wires both views to
 * this fragment's click handler, which maps cancel to onClickCancel and the image to onClickView.
 */
package vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.EventFragmentTutorial
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.FragmentTutorialLobbyOneBinding

class TutorialLobbyOneFragment :
    BaseFragment<FragmentTutorialLobbyOneBinding>() ,
    View.OnClickListener{
    /**
     * Held only in this field, not in the arguments bundle, so a fragment the system recreates
     * takes the listener from its parent fragment or activity when either implements it.
     */
    private var listener : EventFragmentTutorial? = null
    // newInstance factory for creating fragment with arguments
    companion object {
        fun newInstance(listener : EventFragmentTutorial): TutorialLobbyOneFragment {
            val fragment = TutorialLobbyOneFragment()
            fragment.listener = listener
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a listener handed in by newInstance; the parent fragment wins over the activity
        // when both implement the callback.
        if (listener == null) {
            listener = (parentFragment as? EventFragmentTutorial) ?: (context as? EventFragmentTutorial)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTutorialLobbyOneBinding
        get() = FragmentTutorialLobbyOneBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListener()
    }

    private fun init() {
        val params = binding.tvCancel.layoutParams as ViewGroup.MarginLayoutParams
        // Top margin is the status bar height plus 16 dp in pixels, truncated to Int; e.g. a 63 px
        // bar plus 16 dp at density 2.625 (42 px) gives 105.
        params.setMargins(0, (getStatusBarHeight(requireActivity()) +  requireContext().dpToPixel(16f)).toInt(), 0, 0)

        ImageLoader.loadNormal(R.drawable.bg_tutorial1, binding.imgTutorial)
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener(this)
        binding.imgTutorial.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before super.onViewCreated, so the flag is already false when the base
        // implementation runs.
        isHaveNavController = false

        super.onViewCreated(view, savedInstanceState)

    }


    override fun onClick(v: View?) {
        // Clicks from any other view, or with no listener resolved, do nothing.
        when(v?.id) {
            R.id.tvCancel -> {
                listener?.onClickCancel()
            }
            R.id.imgTutorial -> {
                listener?.onClickView()
            }
        }
    }

}
