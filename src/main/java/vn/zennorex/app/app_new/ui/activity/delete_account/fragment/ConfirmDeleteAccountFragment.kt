/*
 * Shows the final confirmation screen before account deletion: the user's formatted phone number,
 * notes with links to a help page and a hotline, and a list of account packages loaded through
 * GetAccountInfoPackageVM. The confirm button is enabled only while the confirmation checkbox is
 * ticked, and the network listener can turn it on or off again. Confirming moves to the OTP step
 * with the stored phone number, while back and cancel close the activity. The package title ends
 * with a colon or a period depending on the API result.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.AccountInfoPackageModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVAccountInfoPackage
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoPackageVM
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.makeCallPhone
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.app_new.utils.extension.setWidth
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.databinding.FragmentConfirmDeleteAccountBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager

class ConfirmDeleteAccountFragment : BaseFragment<FragmentConfirmDeleteAccountBinding>() {

    private val getAccountInfoPackageVM by viewModel<GetAccountInfoPackageVM>()

    private val args: ConfirmDeleteAccountFragmentArgs by navArgs()

    private lateinit var adapterRCVAccountInfoPackage: AdapterRCVAccountInfoPackage

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmDeleteAccountBinding
        get() = FragmentConfirmDeleteAccountBinding::inflate

    /**
     * Runs setup, listeners and adapter creation before the API call, so the lateinit adapter is
     * already assigned when the request is sent.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initRCVAccountInfoPackage()
        callApiGetAccountInfoPackage()
    }

    private fun init() {
        SoftInputUtils.softInputHidden(requireActivity())
        hideKeyboard()
        setContentToViews()
        // Starts disabled; only a ticked checkbox or a network callback with the box ticked turns
        // it on.
        binding.btnConfirm.disableButton()
        binding.btnConfirmDeleteAccount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnConfirm.enableButton()
            } else {
                binding.btnConfirm.disableButton()
            }
        }
        if (ScreenUtils.isTablet1(requireContext())) {
            // Match the cancel button's width to the confirm button once laid out
            binding.btnConfirm.afterLayout {
                val widthButtonConfirm = binding.btnConfirm.width
                binding.btnCancel.setWidth(widthButtonConfirm)
            }
        }
    }

    private fun initRCVAccountInfoPackage() {
        adapterRCVAccountInfoPackage = AdapterRCVAccountInfoPackage(requireContext(),
            object : AdapterRCVAccountInfoPackage.EventRecyclerView{
                // Item taps are ignored; the list is for display only.
                override fun onItemClicked(data: AccountInfoPackageModel, position: Int) {
                }
            })
        binding.rcvAccountInfoPackage.fastInitRecyclerView(adapterRCVAccountInfoPackage)
    }

    private fun setContentToViews() {
        binding.tvNumberPhone.text = AccountManager.getPhone(requireContext()).formatPhoneNumber()
        val strContentConfirmDeleteAccount3 = getString(R.string.str_content_confirm_delete_account3)
        // Styles the "Lưu ý:" label with the gray text color and an empty click action, so it is
        // highlighted but does nothing when tapped.
        binding.tvTitleConfirmDeleteAccount3.setClickableSpan(
            strContentConfirmDeleteAccount3,
            "Lưu ý:",
            {},
            requireContext().asColor(R.color.colorTextGray500), false, true
        )

        val strWebsiteSupport = getString(R.string.str_website_support_delete_account)
        binding.tvWebsiteSupport.setClickableSpan(
            strWebsiteSupport,
            "Trang Hỗ Trợ Galaxy Play",
            {
                // The help page opens in a custom tab only inside the checkNetwork block.
                requireContext().checkNetwork {
                    startCustomTabChrome(requireActivity(), "https://help.example/help/cau-hoi-thuong-gap/thong-tin-xoa-va-khoi-phuc-tai-khoan")
                }
            },
            color = requireContext().asColor(R.color.colorTextBlue)
        )

        val strHotlineSupport = getString(R.string.str_hotline_support_delete_account)
        val strHotLine = "1900 8675"
        // Dials the same hotline string that is highlighted in the text, so changing the number in
        // one place updates both.
        binding.tvHotLineSupport.setClickableSpan(
            strHotlineSupport,
            strHotLine,
            { requireContext().makeCallPhone(strHotLine) },
            color = requireContext().asColor(R.color.colorTextBlue), false
        )
    }

    override fun initObserver() {
        super.initObserver()
        // When the connection comes back, the button is re-enabled only if the checkbox is still
        // ticked. When the connection drops, it is disabled whatever the checkbox state.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) {
            if (it) {
                if (binding.btnConfirmDeleteAccount.isChecked) {
                    binding.btnConfirm.enableButton()
                }
            } else {
                binding.btnConfirm.disableButton()
            }
        }
        // Shows the progress bar in the first callback and hides it in the second. On success, the
        // title ends with ":" when packages follow, for example two packages give a colon and two
        // rows. An empty list gives "." and no rows. Errors always end the title with "." and
        // leave the list as it was.
        getAccountInfoPackageVM.observe(viewLifecycleOwner, {
            binding.prbLoadingAccountInfoPackage.visible()
        }, {
            binding.prbLoadingAccountInfoPackage.gone()
        }, onSuccess = { it, _, _ ->
            binding.tvTitleConfirmDeleteAccount2.text =
                "${getString(R.string.str_content_confirm_delete_account2)}${if (it.isEmpty()) "." else ":"}"
            adapterRCVAccountInfoPackage.updateList(it)
        }, onError = { _, _, _ ->
            binding.tvTitleConfirmDeleteAccount2.text =
                "${getString(R.string.str_content_confirm_delete_account2)}."
        })
    }

    private fun initListenerViews() {
        setListenerViews(
            binding.imgBack,
        ) {
            when (it) {
                R.id.imgBack -> {
                    // Back finishes the whole activity instead of popping this fragment, as the
                    // cancel button does.
                    requireActivity().finish()
                }
            }
        }

        binding.btnCancel.setOnClickButton {
            requireActivity().finish()
        }

        // Passes the phone number from AccountManager, not a navigation argument, to the OTP
        // screen, and navigates only inside the checkNetwork block.
        binding.btnConfirm.setOnClickButton {
            requireContext().checkNetwork {
                AppDelegate.ConfirmDeleteAccount.navigateToOTPDeleteAccount(
                    navController,
                    AccountManager.getPhone(requireContext())
                )
            }
        }
    }

    private fun callApiGetAccountInfoPackage() {
        // Sends an empty request body, so the package list depends only on the session held by the
        // view model's source.
        getAccountInfoPackageVM.callAPI(DataEmptyPostAPI())
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmDeleteAccountFragment()
    }
}
