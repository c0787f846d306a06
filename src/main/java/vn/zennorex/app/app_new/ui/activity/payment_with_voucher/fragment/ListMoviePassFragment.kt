/*
 * Shows three pass options, exactly one highlighted and checked at a time, above a terms-of-use
 * text with some phrases in bold. initValue sets the activity background and back handling, fills
 * the terms, wires the click listeners, names the three options and then simulates a tap on the
 * third row so it starts selected. Every row tap goes through refreshListMoviePass, which clears
 * all three rows before marking the chosen one, so the selection lives only in the views' state. A
 * network observer shows a toast each time the connection is reported lost.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.addCallback
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.PaymentWithVoucherActivity
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.extension.formatNameMoviePass
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentListMoviePassBinding

class ListMoviePassFragment: BaseFragment<FragmentListMoviePassBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListMoviePassBinding get() {
        return FragmentListMoviePassBinding::inflate
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        setContentTermsOfUse()
        initListenerViews()

        binding.tvName1.text = "Viet Mobie Pass".formatNameMoviePass(requireContext())
        binding.tvName2.text = "Hollywood Mobie Pass".formatNameMoviePass(requireContext())
        binding.tvName3.text = "Unlimited Mobie Pass".formatNameMoviePass(requireContext())
        // This has to come after initListenerViews, because performClick only selects row 3 once
        // its click listener is registered; called earlier, the screen would open with no row
        // checked.
        binding.viewChecked3.performClick()
    }

    private fun init() {
        (activity as PaymentWithVoucherActivity).changeBackGroundRoot(asColor(R.color.white, requireContext()))

        // The callback is tied to this fragment's lifecycle, so back is intercepted only while the
        // fragment is active. It finishes the whole activity instead of returning to an earlier
        // fragment, the same as the back icon.
        this.requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this
            ) {
                activity?.finish()
            }
    }

    private fun setContentTermsOfUse() {
        // The spread operator passes the four literal phrases to setBoldString as separate vararg
        // arguments, alongside the full resource text.
        binding.tvContentTermsOfUse.setBoldString(
            data = getString(R.string.str_content_terms_of_use_payment),
            dataToBold = *arrayOf(
                "HD (720p), Full HD (1080p), Ultra HD (4K).",
                "Phí thuê bao sẽ trả bằng tài khoản Google ID",
                "trong vòng 24 giờ",
                "quản lý và hủy thuê bao tại mục Cài đặt tài khoản trên CH Play."
            )
        )
    }

    private fun initListenerViews() {
        setListenerViews(
            arrayOf(
                binding.imgBack,
                binding.viewChecked1,
                binding.viewChecked2,
                binding.viewChecked3
            )
        ) {
            // The callback gets the clicked view's id. Any id not listed here falls through and
            // nothing happens.
            when (it) {
                R.id.imgBack -> {
                    activity?.finish()
                }

                R.id.viewChecked1 -> {
                    refreshListMoviePass(binding.viewChecked1, binding.btnCheck1)
                }

                R.id.viewChecked2 -> {
                    refreshListMoviePass(binding.viewChecked2, binding.btnCheck2)
                }

                R.id.viewChecked3 -> {
                    refreshListMoviePass(binding.viewChecked3, binding.btnCheck3)
                }
            }
        }

        binding.btnConfirm.setOnClickButton {
            showListChildMoviePassDialog()
        }
    }

    /**
     * Resets all three rows before applying the highlight, so there is never more than one marked
     * row. For example, tapping row 2 while row 3 is selected clears row 3's stroke and check,
     * then sets both on row 2.
     */
    private fun refreshListMoviePass(viewChecked: View, buttonChecked: RadioButton) {
        binding.viewChecked1.background = null
        binding.viewChecked2.background = null
        binding.viewChecked3.background = null

        binding.btnCheck1.isChecked = false
        binding.btnCheck2.isChecked = false
        binding.btnCheck3.isChecked = false

        viewChecked.background = asDrawable(R.drawable.bg_blue_stroke_radius4, requireContext())
        buttonChecked.isChecked = true
    }

    override fun initObserver() {
        super.initObserver()
        // Registered with viewLifecycleOwner, so the observer follows the fragment's view rather
        // than the fragment. An available network triggers nothing; only a false value shows the
        // toast.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) { isNetworkAvailable ->
            if (!isNetworkAvailable) {
                toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
    }

    private fun showListChildMoviePassDialog() {

    }
}
