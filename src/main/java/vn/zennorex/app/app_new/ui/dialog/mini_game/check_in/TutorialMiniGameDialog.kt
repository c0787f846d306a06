/*
 * Shows a full-screen tutorial dialog that pages through two slides in a ViewPager2 with swiping
 * turned off, so pages change only through adapter item clicks. Clicking an item on any page but
 * the last moves to the next page. Clicking on the last page, or tapping tvCancel, calls
 * listener.onClose and dismisses. Tapping layoutMain dismisses without calling onClose. tvCancel
 * is hidden whenever the last page has finished settling.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.check_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVTutorialMiniGame
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogTutorialMiniGameBinding

class TutorialMiniGameDialog : BaseDialog<DialogTutorialMiniGameBinding>(), View.OnClickListener {
    private var listener: EventDialog? = null

    interface EventDialog {
        fun onClose()
    }

    companion object {
        fun newInstance(
            listener: EventDialog
        ): TutorialMiniGameDialog {
            return TutorialMiniGameDialog().apply {
                this.listener = listener
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTutorialMiniGameBinding get() {
       return  DialogTutorialMiniGameBinding::inflate
    }

    /**
     * Assigned in initViewPager. The click callback reads it to get itemCount, which is safe
     * because clicks can only arrive after the constructor call has returned and the field has
     * been assigned.
     */
    private lateinit var adapterRCVTutorialMiniGame: AdapterRCVTutorialMiniGame


    /**
     * The layout is sized first, then the pager is built and filled, and the click listeners are
     * attached last.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initViewPager()
        initListener()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutTutorial)
    }

    private fun initViewPager() {
        adapterRCVTutorialMiniGame = AdapterRCVTutorialMiniGame(
            requireContext(),
            object : AdapterRCVTutorialMiniGame.EventRecyclerView {
                override fun onItemClicked(data: String, position: Int) {
                    // With two slides, a click at position 0 moves to page 1, and a click at
                    // position 1 closes the dialog.
                    if (position == adapterRCVTutorialMiniGame.itemCount - 1) {
                        listener?.onClose()
                        dismiss()
                    } else {
                        // The second argument makes the move to the next page animated.
                        binding.viewPager2.setCurrentItem(position + 1, true)
                    }

                }
            }
        )

        binding.viewPager2.adapter = adapterRCVTutorialMiniGame
        // Turning off user input blocks swiping, so setCurrentItem above is the only way to change
        // page.
        binding.viewPager2.isUserInputEnabled = false

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Only the IDLE state is handled, so tvCancel's visibility changes after the page
                // settles, not while it is still scrolling.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currentSlide: Int = binding.viewPager2.currentItem
                        if (currentSlide == adapterRCVTutorialMiniGame.itemCount - 1) {
                            binding.tvCancel.visibility = View.GONE
                        } else {
                            binding.tvCancel.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // The items are added after the adapter is attached and the page callback is registered.
        adapterRCVTutorialMiniGame.addList(
            listOf(
                "1",
                "2"
            )
        )
    }


    private fun initListener() {
        // Tapping layoutMain dismisses the dialog without notifying the listener.
        binding.layoutMain.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutMain -> {
                this.dismiss()
            }
            // Unlike layoutMain, tvCancel notifies the listener before dismissing, which matches
            // what a click on the last slide does.
            R.id.tvCancel -> {
                listener?.onClose()
                dismiss()
            }


        }
    }

    override fun initFirst() {

    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }


}
