/*
 * Account settings screen that shows the user's profile, shows the social-login rows, opens
 * sub-screens and runs logout. initValue wires the response observers and click listeners first,
 * then fires the account-info and social-account requests, so a successful account-info response
 * lands in setDataViews. Logout starts from the text button or the menu item and opens a
 * confirmation dialog. Its OK button sends the configure request, and that response (status 90 or
 * 92) drives handleResultLogout. handleResultLogout calls sfUtils.logout(), hands over the
 * response headers, navigates to account_dest and dismisses the dialog.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.shivamdev.rxprefs.SharedPreferencesTvodDialog
import com.shivamdev.rxprefs.TvodDialogCallback
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Headers
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSocialAccountPostAPI
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountLogoutVM
import vn.zennorex.app.app_new.ui.view_model.account.GetConfigureVM
import vn.zennorex.app.app_new.ui.view_model.account.GetSocialAccountVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentSettingAccountNewBinding
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.tracking.insider.ins_view_listing

class SettingAccountNewFragment : BaseFragment<FragmentSettingAccountNewBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingAccountNewBinding
        get() = FragmentSettingAccountNewBinding::inflate

    private val getAccountInfoVM: GetAccountInfoVM by viewModel()
    private val getSocialAccountVM: GetSocialAccountVM by viewModel()
    val getAccountLogoutVM: GetAccountLogoutVM by viewModel()
    val getConfigureVM: GetConfigureVM by viewModel()

    private lateinit var tVodDialogCallback: TvodDialogCallback

    /**
     * Holds the one live logout dialog, so a new dialog can replace the old one and
     * handleResultLogout can dismiss it after the request returns.
     */
    private var confirmDialog: ConfirmDialogProgress? = null

    private val disposables = CompositeDisposable()
    lateinit var userInfo: UserInfo

    /**
     * Observers are attached in initAPI before callAPI sends the requests, and click listeners are
     * set before any data arrives.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        init()
        initAPI()
        setEventViews()
        callAPI()

    }

    private fun init() {
        setHasOptionsMenu(true)
        tVodDialogCallback = SharedPreferencesTvodDialog.create(requireActivity().applicationContext)

        ins_view_listing("Setting Account", "")

        // Each row is shown only when its flag equals 1; for example, facebookSSO = 0 hides the
        // Facebook row. If reading the flags throws, both rows keep their layout visibility.
        try {
            if (sfUtils.getInt("facebookSSO") == 1) {
                binding.ctlFacebook.visibility = View.VISIBLE
            } else {
                binding.ctlFacebook.visibility = View.GONE
            }

            if (sfUtils.getInt("googleSSO") == 1) {
                binding.ctlGoogle.visibility = View.VISIBLE
            } else {
                binding.ctlGoogle.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Both requests carry the same token from AccountManager.getAFilmToken. The social request is
     * sent again from onActivityResult.
     */
    private fun callAPI() {
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI().apply {
            accessToken = AccountManager.getAFilmToken(context)
        })

        getSocialAccountVM.callAPI(DataSocialAccountPostAPI().apply {
            accessToken = AccountManager.getAFilmToken(context)
        })
    }

    private fun initAPI() {

        // A success passes the parsed AccountInfoModel to setDataViews, and the error handler does
        // nothing, so a failed request leaves the views as laid out.
        getAccountInfoVM.response.observe(viewLifecycleOwner, Observer { res ->
            getResponse(res,
                    { data ->
                        setDataViews(data)
                    },
                    {

                    })
        })

        // Both handlers are empty, so this response changes nothing on screen.
        getSocialAccountVM.response.observe(viewLifecycleOwner, Observer { res ->
            getResponse(res, { }, { })
        })
        // This observer acts only while the view is RESUMED and only on status 90, and then both
        // handlers are empty. Any other status, or a value delivered in another lifecycle state,
        // is ignored.
        getAccountLogoutVM.response.observe(viewLifecycleOwner, Observer { res ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (res.status) {
                    90 -> {
                        getResponse(res, { },
                                { }
                        )
                    }
                }

            }
        })
        // Reacts to the configure request sent from the dialog's OK button. Status 90 logs out
        // silently, 92 first toasts the server message through checkNull, and any other status
        // leaves the dialog open. Values that arrive while the view is not RESUMED are dropped.
        getConfigureVM.response.observe(viewLifecycleOwner, Observer { res ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (res.status) {
                    90 -> {
                        handleResultLogout(res.headers)
                    }

                    92 -> {
                        toast(checkNull(res.message))
                        handleResultLogout(res.headers)
                    }
                }

            }
        })

    }

    /**
     * The try block wraps every step, so if navigation throws, the later steps are skipped. The
     * dialog below is still dismissed either way.
     */
    private fun handleResultLogout(headers: Headers?) {
        try {
            sfUtils.logout()
            saveXFimGToken(headers)
            // Each flag is read after sfUtils.logout() and written back, with false as the
            // fallback for isOnboard.
            sfUtils.putBoolean("isOnboard", sfUtils.getBoolean("isOnboard", false))
            sfUtils.putBoolean("key_kec_change_branch", sfUtils.getBoolean("key_kec_change_branch"))

            // The value 2 under reloadhome goes to account_dest as its argument.
            val bundle = bundleOf("reloadhome" to 2)

            findNavController().navigate(R.id.account_dest, bundle)

            // The callback runs only when the host is a HomeActivity and the callback is set.
            val activity = activity as? HomeActivity
            activity?.onSettingAccountCallback?.invoke()

        } catch (e: Exception) {
        }

        confirmDialog?.dismiss()
    }

    private fun setEventViews() {
        binding.txtLogOut.setOnClickListener(this)
        binding.ctlName.setOnClickListener(this)
        binding.ctlFacebook.setOnClickListener(this)
        binding.ctlGoogle.setOnClickListener(this)
        binding.txtPaymentHistory.setOnClickListener(this)
        binding.ctlEmail.setOnClickListener(this)
    }

    /**
     * pendingEmail takes priority over email. For example, pendingEmail "a@x" with email "b@y"
     * shows "a@x" and the not-active label. With both empty, txtEmail keeps its previous text and
     * only the set-up prompt shows.
     */
    fun setDataViews(data: AccountInfoModel) {

        binding.txtName.text = data.fullName
        binding.txtNumberPhone.text = data.phone

        when {
            data.pendingEmail.isNotEmpty() -> {
                binding.txtEmail.text = data.pendingEmail
                binding.txtNotActive.visibility = View.VISIBLE
                // INVISIBLE keeps this label's space in the layout, while GONE in the next branch
                // removes it.
                binding.txtSetUpNow.visibility = View.INVISIBLE
            }
            data.email.isNotEmpty() -> {
                binding.txtEmail.text = data.email
                binding.txtNotActive.visibility = View.GONE
                binding.txtSetUpNow.visibility = View.GONE
            }
            else -> {
                binding.txtNotActive.visibility = View.INVISIBLE
                binding.txtSetUpNow.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting_account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result refreshes the social accounts, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            getSocialAccountVM.callAPI(DataSocialAccountPostAPI().apply {
                accessToken = AccountManager.getAFilmToken(context)
            })

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Goes through performClick so the menu item and the button share the same onClick
            // path and confirmation dialog.
            R.id.menuLogOut -> {
                binding.txtLogOut.performClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ctlName -> {
                // Navigation fires only while this screen is the current destination, so a second
                // tap after the first navigation has started does nothing instead of calling an
                // action that is invalid from the new destination.
                if (findNavController().currentDestination?.id == R.id.settingAccountFragment) {
                    findNavController().navigate(R.id.action_settingAccountFragment_to_nameFragment)
                }
            }

            R.id.ctlEmail -> {
                if (findNavController().currentDestination?.id == R.id.settingAccountFragment) {
                    findNavController().navigate(R.id.action_settingAccountFragment_to_emailFragment)
                }
            }

            R.id.txtPaymentHistory -> {
                if (findNavController().currentDestination?.id == R.id.settingAccountFragment) {
                    findNavController().navigate(R.id.action_settingAccountFragment_to_paymentHistoryFragment)

                }
            }

            R.id.ctlGoogle -> {
                // A row whose label no longer reads the connect string is made unclickable on the
                // first tap and does not navigate. Google opens the social-connect fragment, and
                // Facebook uses the action to the social-connect activity.
                if (binding.txtGoogle.text != getString(R.string.connect)) {
                    binding.ctlGoogle.isClickable = false
                } else {
                    findNavController().navigate(R.id.action_settingAccountFragment_to_connectSocialFragment)
                }
            }

            R.id.ctlFacebook -> {
                if (binding.txtFacebook.text != getString(R.string.connect)) {
                    binding.ctlFacebook.isClickable = false
                } else {
                    findNavController().navigate(R.id.action_settingAccountFragment_to_connectSocialActivity)
                }
            }

            R.id.txtLogOut -> {
                showConfirmLogoutDialog()
            }
        }
    }


    /**
     * The method returns early while the activity is finishing. Any earlier dialog is dismissed
     * first, so only one instance is shown.
     */
    private fun showConfirmLogoutDialog() {
        if (requireActivity().isFinishing) return
        confirmDialog?.dismiss()
        confirmDialog = ConfirmDialogProgress().newInstance(getString(R.string.confirm), getString(R.string.str_des_logout), getString(R.string.cancel), getString(
                R.string.sign_out))

        confirmDialog?.callBack = (object : ConfirmDialogProgress.CallBack {
            override fun exit() {
                confirmDialog?.dismiss()
                confirmDialog = null
            }

            // ok() sends the configure request but leaves the dialog open. The dialog is closed
            // later in handleResultLogout, after a status 90 or 92 response.
            override fun ok() {
                getConfigureVM.callAPI(vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI())
            }
        })
        confirmDialog?.show(childFragmentManager, ConfirmDialog::class.simpleName)

    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }


}
