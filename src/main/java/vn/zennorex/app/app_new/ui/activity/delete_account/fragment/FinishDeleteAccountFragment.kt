/*
 * Shows the final step of account deletion. When the view is set up, it adjusts the soft input
 * through SoftInputUtils and writes the waiting-day count from its navigation arguments into a
 * text view. It also wires the finish button to close the hosting activity with RESULT_OK, and it
 * returns true from disableBackPress.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.ui.activity.delete_account.DeleteAccountActivity
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.databinding.FragmentFinishDeleteAccountBinding

class FinishDeleteAccountFragment : BaseFragment<FragmentFinishDeleteAccountBinding>() {

    /**
     * navArgs parses the arguments lazily on first access, so a missing "fromScreen" or
     * "numberOfDaysWaitingDelete" throws here only when init() first reads it.
     */
    private val args: FinishDeleteAccountFragmentArgs by navArgs()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentFinishDeleteAccountBinding get() = FragmentFinishDeleteAccountBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {

        init()
        initListenerViews()
    }

    private fun init() {
        SoftInputUtils.softInputVisible(requireActivity())
        // For numberOfDaysWaitingDelete = 30, the label reads "30 ngày".
        binding.tvNumberOfDaysWaitingDelete.text = "${args.numberOfDaysWaitingDelete} ngày"
    }

    override fun initObserver() {
        super.initObserver()

    }

    private fun initListenerViews() {
        binding.btnFinish.setOnClickButton {
            (activity as DeleteAccountActivity).finishResult(Activity.RESULT_OK)
        }
    }

    override fun disableBackPress(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() = FinishDeleteAccountFragment()
    }
}
