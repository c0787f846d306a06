/*
 * Full-screen dialog that pages through two tutorial fragments in a ViewPager2, with one confirm
 * button. Clicking confirm, or clicking the view inside a page, moves to the next page; on the
 * last page it clears the session's tutorial flags and dismisses. A page-change callback keeps the
 * button label in step with the page. Dismissal then notifies an optional OnDismissListener.
 * initValue must run before any click or page callback, because those read the lateinit adapter.
 */
package vn.zennorex.app.app_new.ui.dialog.tutorial_lobby

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager2.widget.ViewPager2
import vn.zennorex.app.R
import vn.zennorex.app.adapters.TutorialLobbyPagerAdapter
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.fragment.TutorialLobbyOneFragment
import vn.zennorex.app.app_new.ui.dialog.tutorial_lobby.fragment.TutorialLobbyTwoFragment
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.DialogTutorialLobbyBinding

class TutorialLobbyDialog : BaseDialog<DialogTutorialLobbyBinding>(),
    View.OnClickListener, EventFragmentTutorial {
    interface OnDismissListener {
        fun dismissed()
    }

    private lateinit var tutorialLobbyPagerAdapter: TutorialLobbyPagerAdapter
    private lateinit var animation: Animation
    /**
     * Optional; when it is null, dismissal notifies nobody.
     */
    private var onDismissListener: OnDismissListener? = null
    fun setOnDismissListener(listener: OnDismissListener?) { onDismissListener = listener }

    /**
     * The listener runs after the base dismissal, and any exception it throws is swallowed so that
     * dismissal still finishes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            if (onDismissListener != null) onDismissListener!!.dismissed()
        } catch (_: Exception) {
        }
    }

    override val bindingInflater: (LayoutInflater, container: ViewGroup?, Boolean) -> DialogTutorialLobbyBinding get() {
        return { inflater, container, attachToParent
            ->
            DialogTutorialLobbyBinding.inflate(inflater, container, attachToParent)
        }
    }

    /**
     * Runs layout setup first, then the click listener, then the pager.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initViewPager()
    }

    private fun init() {
        dialogMain?.let { dialog->dialog.initLayoutNew(binding.layoutRoot) }

        animation = AnimationUtils.loadAnimation(context, R.anim.anim_change_text)
    }

    private fun initListener() {
        binding.btnConfirm.setOnClickListener(this)
    }

    private fun initViewPager() {
        // The adapter is created and attached only while the dialog has an activity.
        activity?.let {
            tutorialLobbyPagerAdapter = TutorialLobbyPagerAdapter(
                this@TutorialLobbyDialog, listOf(
                    TutorialLobbyOneFragment.newInstance(object : EventFragmentTutorial {
                        override fun onClickView() {
                            onClickTutorial()
                        }

                        // Cancelling on the first page clears the tutorial flags and dismisses,
                        // through cancelTutorial.
                        override fun onClickCancel() {
                            super.onClickCancel()
                            cancelTutorial()
                        }
                    }),
                    TutorialLobbyTwoFragment.newInstance(object : EventFragmentTutorial {
                        override fun onClickView() {
                            onClickTutorial()
                        }

                        // Cancelling on the second page does nothing more than the interface
                        // default.
                        override fun onClickCancel() {
                            super.onClickCancel()

                        }
                    }),
                )
            )

            binding.viewPager2.adapter= tutorialLobbyPagerAdapter
        }

        // The label is checked only after scrolling settles into the idle state, not while a swipe
        // is still in progress.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val lastPage =
                        binding.viewPager2.currentItem == tutorialLobbyPagerAdapter.itemCount - 1
                    // The label is rewritten only when it no longer fits the page: the continue
                    // label on the last page, or the experience label on an earlier one. Labels
                    // that already fit are left as they are.
                    if (lastPage && binding.btnConfirm.text == getString(R.string._continue) || !lastPage && binding.btnConfirm.text == getString(
                            R.string.experience
                        )
                    ) {
                        setTextBtnConfirm(this@TutorialLobbyDialog)
                    }
                }
            }
        })
    }

    private fun setTextBtnConfirm(self: TutorialLobbyDialog) {
        // With two pages the last index is 1, so page 1 shows the experience label and page 0
        // shows the continue label.
        if (self.binding.viewPager2.currentItem == self.tutorialLobbyPagerAdapter.itemCount - 1) {
            self.binding.btnConfirm.text = self.getString(R.string.experience)
        } else {
            self.binding.btnConfirm.text = self.getString(R.string._continue)
        }
    }

    override fun initFirst() {}

    /**
     * The pages are this dialog's children, so a page the system recreates, which has lost the
     * listener given to newInstance, reaches these through its parent fragment.
     */
    override fun onClickView() = onClickTutorial()

    override fun onClickCancel() = cancelTutorial()

    private fun onClickTutorial() {
        // Only a pager holding more than one page reacts. With two pages, a click on page 0
        // scrolls with animation to page 1, and a click on page 1 ends the tutorial.
        if (tutorialLobbyPagerAdapter.itemCount > 1) {
            if (binding.viewPager2.currentItem != tutorialLobbyPagerAdapter.itemCount - 1) {
                binding.viewPager2.setCurrentItem(
                    binding.viewPager2.currentItem + 1, true
                )
            } else {
                cancelTutorial()
            }
        }
    }

    /**
     * The flags are cleared before dismiss, so they are already false by the time onDismiss
     * informs the listener.
     */
    private fun cancelTutorial() {
        SessionManager.getInstance().sessionTutorialLobby = false
        SessionManager.getInstance().sessionTutorialLobbyUpdate = false
        dismiss()
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    companion object {
        fun newInstance(): TutorialLobbyDialog {
            return TutorialLobbyDialog()
        }
    }

    /**
     * Only the confirm button is handled here; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                onClickTutorial()
            }
        }
    }
}
