/*
 * Shows up to five viewer profiles under a lobby message banner and leads the user on to edit a
 * chosen profile. LobbyViewModel.listViewer feeds showViewer, and the cached SFUtils list is used
 * offline. lobbyMessage drives the banner text, background, fallback image and a call-to-action
 * button; the button checks the subscription through SignViewModel before opening purchase
 * dialogs. Tapping a profile runs selectProfile, which asks for the profile PIN, the account
 * password or nothing, then opens the info screen. Connectivity changes call showSnack, which
 * shows the offline banner or reloads viewers and the message.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.databinding.FragmentEditViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.models.lobby.LobbyMessageModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.utils.ConnectionLiveData
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus
import vn.zennorex.app.viewmodels.LobbyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EditViewerFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The PIN dialog that selectProfile opens for a locked profile. It is kept as a field so the
     * nested password and new-PIN dialogs can refocus or dismiss it.
     */
    var pin: PinCodeDialog? = null
    lateinit var viewModel: LobbyViewModel
    /**
     * Used only for the subscription check behind the call-to-action button.
     */
    lateinit var signModel: SignViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentEditViewerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Both view models come from the injected factory and are scoped to this fragment, so
        // injection has to run first.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        signModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditViewerBinding.inflate(inflater)
        // Loading stays visible until showViewer calls showContent or an error view replaces it.
        binding.sfLoadding.showLoading()
        setHasOptionsMenu(true)
        // Removing earlier observers keeps a single handler if the view is created again.
        viewModel.listViewer.removeObservers(viewLifecycleOwner)
        viewModel.listViewer.observe(viewLifecycleOwner, object : Observer<ApiData?> {
            override fun onChanged(value: ApiData?) { val data = value ?: return
                // DONE data is read as the viewer list. Any other status is read as an APIError,
                // whose message is shown with a retry that returns to loading and requests the
                // list again.
                if (data.status == LobbyVieweApiStatus.DONE) {
                    showViewer(data.data as List<ChooseViewerModel>)
                } else {
                    binding.sfLoadding.showError((data.data as APIError).message) {
                        //retry
                        binding.sfLoadding.showLoading()
                        viewModel.showViewer(
                            AccountManager.getAFilmToken(context),
                            requireContext()
                        )
                    }
                }
            }

        })

        // Offline, the list comes from the view model's last value if it has data, and otherwise
        // from the SFUtils cache. A null cache leaves the loading state on screen. Online, a fresh
        // request goes out and its result reaches the observer above.
        if (!Utilities.isNetworkAvailable(context)) {
            if (viewModel.listViewer == null || viewModel.listViewer.value == null || viewModel.listViewer.value!!.data == null) {
                val listProfile = SFUtils(context).listProfile
                listProfile?.let { showViewer(it) }
            } else {
                showViewer((viewModel.listViewer.value as ApiData).data as List<ChooseViewerModel>)

            }
        } else {
            viewModel.showViewer(AccountManager.getAFilmToken(context), requireContext())
        }

        viewModel.lobbyMessage.observe(viewLifecycleOwner, object : Observer<ApiData?> {
            override fun onChanged(value: ApiData?) { val data = value ?: return
                // Names the message for tracking, and the call-to-action click listener captures
                // it. For example, 5003 gives "message_expiration_warning". Codes outside 5002 to
                // 5006 leave it empty.
                var codeNoti = ""
                try {

                    if (data.status == LobbyVieweApiStatus.DONE) {
                        var message = data.data as LobbyMessageModel
                        when (message.code) {
                            5002 -> {
                                codeNoti = "message_upgrade_package"
                            }
                            5003 -> {
                                codeNoti = "message_expiration_warning"
                            }
                            5004 -> {
                                codeNoti = "message_expired_package"
                            }
                            5005 -> {
                                codeNoti = "message_autorenew_failed"
                            }
                            5006 -> {
                                codeNoti = "message_payment_method_unlink"
                            }
                        }
                        // A view event is logged for every DONE message, even when codeNoti is
                        // empty.
                        var track = TrackingManager(context)
                        track.sendLogAccount(
                            "lobby",
                            "",
                            "view",
                            "notification",
                            codeNoti,
                            "",
                            "",
                            "",
                            ""
                        )
                    } else {
                        // Results other than DONE return early and leave the banner as it was.
                        return
                    }
                } catch (e: java.lang.Exception) {
                    // A failed cast or tracking call lands here. The fallback image is shown, and
                    // the text, background and button are not updated.
                    Timber.i(e)
                    try {
                        binding.ivDes1.visibility = View.VISIBLE
                        ImageLoader.loadNoStyle(
                            R.drawable.ic_message_tvod_svod,
                            binding.ivDes1
                        )

                    } catch (e: Exception) {
                    }
                    return
                }

                try {
                    var message = data.data as LobbyMessageModel
                    // The banner text is cleared when the message is empty or cannot be read.
                    if (message.data.message.isNotEmpty()) {
                        binding.textView32.text = message.data.message
                    } else {
                        binding.textView32.text = ""
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        binding.textView32.text = ""
                    } catch (e: Exception) {
                        return
                    }

                }
                try {
                    try {
                        val message = data.data as LobbyMessageModel
                        // A non-empty background_img is loaded from the large WebP URL that
                        // ImageUtils builds. An empty, null or unreadable value clears ivDes.
                        if (message?.data?.background_img!!.isNotEmpty()) {
                            Glide.with(this@EditViewerFragment)
                                .load(ImageUtils.imageUrlBuildWebP23Large(message!!.data.background_img))
                                .into(binding.ivDes)
                        } else {
                            binding.ivDes.setImageResource(0)
                        }
                    } catch (e: Exception) {
                        binding.ivDes.setImageResource(0)

                    }

                    val message = data.data as LobbyMessageModel
                    if (message?.data != null) {
                        // Only PURCHASE_SUBSCRIPTION sets up the button. Other actions leave
                        // btnCTA with the visibility and listener it already had.
                        if (message?.data?.button_action!!.isNotEmpty()) {
                            when (message?.data?.button_action!!) {
                                "PURCHASE_SUBSCRIPTION" -> {
                                    binding.btnCTA.visibility = View.VISIBLE
                                    binding.btnCTA.setTextButton(message?.data?.button_label!!)
                                    binding.btnCTA.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            // An offline tap only shows a snackbar, but the tap is
                                            // still logged below.
                                            if (!Utilities.isNetworkAvailable(context)) {
                                                Snackbar.make(
                                                    binding.root,
                                                    R.string.str_network_check,
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                            } else {
                                                // Re-registering on each tap keeps a single handler.
                                                // The request at the end of this branch, sent after
                                                // registration, feeds it.
                                                signModel.getSubscription.removeObservers(
                                                    viewLifecycleOwner
                                                )
                                                signModel.getSubscription.observe(
                                                    viewLifecycleOwner,
                                                    object : Observer<SubscriptionVO> {
                                                        override fun onChanged(vo: SubscriptionVO) {
                                                            // Any paid tier means there is nothing to buy here.
                                                            // The button is hidden, the background cleared, the
                                                            // message fetched again and a toast shown.
                                                            if (vo!!.isSuperPremium || vo!!.isPremium || vo!!.isMobile || vo!!.isBasic) {
                                                                binding.btnCTA.visibility =
                                                                    View.GONE
                                                                binding.btnCTA.setTextButton("")
                                                                binding.ivDes.setImageResource(0)
                                                                viewModel.getLobbyMessage(
                                                                    AccountManager.getAFilmToken(
                                                                        context
                                                                    )
                                                                )
                                                                Toast.makeText(
                                                                    requireContext(),
                                                                    R.string.message_buy_otherdevice,
                                                                    Toast.LENGTH_LONG
                                                                ).show()
                                                            } else {
                                                                // user free user
                                                                if (AccountManager.isKids(
                                                                        requireActivity()
                                                                    )
                                                                ) {
                                                                    // Kids-mode accounts must confirm the password
                                                                    // before the purchase dialog opens. Cancelling only
                                                                    // closes the password dialog.
                                                                    val dialog =
                                                                        PasswordDialog()
                                                                    val msg =
                                                                        getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment)
                                                                    val pw = dialog.newInstance(
                                                                        msg,
                                                                        "",
                                                                        "Hủy",
                                                                        "Đồng ý"
                                                                    )
                                                                    pw.callBack = (object :
                                                                        PasswordDialog.CallBack {
                                                                        override fun exit() {
                                                                            pw.dismiss()
                                                                        }

                                                                        override fun ok() {
                                                                            pw.dismiss()
                                                                            val dialog =
                                                                                SubsciptionDialog()
                                                                            dialog.setMFrom("choose_viewer")
                                                                            dialog.setCallBack(
                                                                                object :
                                                                                    SubsciptionDialog.CallBack {
                                                                                    override fun buyPackageStatus(
                                                                                        success: Int
                                                                                    ) {
                                                                                        // Only BUY_TVOD_SUCCESS hides the button and fetches
                                                                                        // the message again. Other statuses leave the
                                                                                        // purchase dialog open.
                                                                                        if (success == IABClient.BUY_TVOD_SUCCESS) {
                                                                                            try {
                                                                                                dialog.dismiss()
                                                                                                binding.btnCTA.visibility =
                                                                                                    View.GONE
                                                                                                binding.btnCTA.setTextButton("")
                                                                                                binding.ivDes.setImageResource(
                                                                                                    0
                                                                                                )
                                                                                                viewModel.getLobbyMessage(
                                                                                                    AccountManager.getAFilmToken(
                                                                                                        context
                                                                                                    )
                                                                                                )
                                                                                            } catch (e: java.lang.Exception) {

                                                                                            }
                                                                                        }
                                                                                    }
                                                                                })
                                                                            dialog.show(
                                                                                requireActivity().supportFragmentManager,
                                                                                "fragment_dialog"
                                                                            )

                                                                        }

                                                                    })
                                                                    pw.show(
                                                                        requireActivity().supportFragmentManager,
                                                                        ""
                                                                    )
                                                                } else {
                                                                    // Other accounts go straight to the purchase dialog,
                                                                    // with the same success handling as above.
                                                                    val dialog =
                                                                        SubsciptionDialog()
                                                                    dialog.setMFrom("choose_viewer")
                                                                    dialog.setCallBack(object :
                                                                        SubsciptionDialog.CallBack {
                                                                        override fun buyPackageStatus(
                                                                            success: Int
                                                                        ) {
                                                                            if (success == IABClient.BUY_TVOD_SUCCESS) {
                                                                                try {
                                                                                    dialog.dismiss()
                                                                                    binding.btnCTA.visibility =
                                                                                        View.GONE
                                                                                    binding.btnCTA.setTextButton("")
                                                                                    binding.ivDes.setImageResource(
                                                                                        0
                                                                                    )
                                                                                    viewModel.getLobbyMessage(
                                                                                        AccountManager.getAFilmToken(
                                                                                            context
                                                                                        )
                                                                                    )
                                                                                } catch (e: Exception) {

                                                                                }
                                                                            }
                                                                        }
                                                                    })

                                                                    dialog.show(
                                                                        requireActivity().supportFragmentManager,
                                                                        "fragment_dialog"
                                                                    )
                                                                }

                                                            }
                                                        }

                                                    })
                                                signModel.getSubscription(
                                                    AccountManager.getAFilmToken(context)
                                                )
                                            }
                                            // Logged for every tap, online or offline, with the
                                            // codeNoti of the message that built this listener.
                                            var track = TrackingManager(context)
                                            track.sendLogAccount(
                                                "lobby",
                                                "",
                                                "click",
                                                "notification",
                                                codeNoti,
                                                "",
                                                "",
                                                "",
                                                ""
                                            )
                                        }

                                    })
                                }
                            }
                        }
                    }

                    // && binds tighter than ||, so this reads (data set and message non-empty) or
                    // (data set and background non-empty). For example, an empty message with a
                    // background image still hides the fallback image. With neither, the fallback
                    // image is shown.
                    if (message?.data != null && message?.data?.message?.isNotEmpty() == true || message?.data != null && message?.data?.background_img?.isNotEmpty() == true) {
                        binding.ivDes1.visibility = View.GONE
                    } else {
                        binding.ivDes1.visibility = View.VISIBLE
                        ImageLoader.loadNoStyle(
                            R.drawable.ic_message_tvod_svod,
                            binding.ivDes1
                        )
                    }
                } catch (e: java.lang.Exception) {


                }
            }

        })
        // The first message request, whose result goes to the observer above.
        viewModel.getLobbyMessage(AccountManager.getAFilmToken(context))

        try {
            // Each connectivity change updates the lobby. Going offline shows the no-connection
            // state, and reconnecting reloads viewers and the message. `value!!` throws on a null
            // value.
            ConnectionLiveData(requireActivity()).observe(
                viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        if (value!!) {
                            showSnack(true)

                        } else {
                            showSnack(false)

                        }
                    }

                })
        } catch (e: java.lang.Exception) {
        }
        return binding.root
    }

    /**
     * Fills slot i (1 to 5) from viewer[i - 1] and makes it visible. Items past the fifth are
     * ignored, and slots with no item keep their current visibility. For example, a list of 3
     * fills slots 1 to 3 and leaves 4 and 5 untouched. An empty list fills nothing but still calls
     * showContent(500).
     */
    fun showViewer(viewer: List<ChooseViewerModel>) {
        var size = viewer.size
        Timber.i("size: " + size)
        for (i in 1..size) {
            if (i == 1) {
                binding.txtViewer1.text = viewer[0].name
                // The lock icon wins over the kid icon when both flags are set, and with neither
                // flag the drawable is cleared.
                if (viewer[0].is_pin_code_enforced) {
                    binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_ui_icons_lock)

                } else if (viewer[0].is_kid) {
                    binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_kids_mode)
                } else {
                    binding.txtViewer1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                Glide.with(this)
                    .load(viewer[0].avatar_image_url)
                    .placeholder(R.drawable.ic_bg_empty_avata)
                    .error(R.drawable.ic_bg_empty_avata)
                    .circleCrop()
                    .into(binding.civViewer1)
                // These keys match what InfoViewerFragmentArgs.fromBundle reads. The click
                // listener captures this Bundle, so it holds the values from this fill.
                val args = bundleOf(
                    "avatar_image_id" to viewer[0].avatar_image_id.toString(),
                    "location" to viewer[0].avatar_image_url,
                    "has_pin_code" to viewer[0].has_pin_code
                )
                binding.cslViewer1.visibility = View.VISIBLE
                binding.txtViewer1.visibility = View.VISIBLE
                binding.cslViewer1.setOnClickListener(View.OnClickListener {
                    selectProfile(viewer[0], args)
                })
            }
            // Slots 2 to 5 repeat the same steps on their own views.
            if (i == 2) {
                binding.txtViewer2.text = viewer[1].name
                if (viewer[1].is_pin_code_enforced) {
                    binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_ui_icons_lock)

                } else if (viewer[1].is_kid) {
                    binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_kids_mode)
                } else {
                    binding.txtViewer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                Glide.with(this)
                    .load(viewer[1].avatar_image_url)
                    .placeholder(R.drawable.ic_bg_empty_avata)
                    .error(R.drawable.ic_bg_empty_avata)
                    .circleCrop()
                    .into(binding.civViewer2)

                binding.cslViewer2.visibility = View.VISIBLE
                binding.txtViewer2.visibility = View.VISIBLE

                val args = bundleOf(
                    "avatar_image_id" to viewer[1].avatar_image_id.toString(),
                    "location" to viewer[1].avatar_image_url,
                    "has_pin_code" to viewer[1].has_pin_code
                )

                binding.cslViewer2.setOnClickListener(View.OnClickListener {
                    selectProfile(viewer[1], args)
                })

            }
            if (i == 3) {
                binding.txtViewer3.text = viewer[2].name
                if (viewer[2].is_pin_code_enforced) {
                    binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_ui_icons_lock)

                } else if (viewer[2].is_kid) {
                    binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_kids_mode)
                } else {
                    binding.txtViewer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                Glide.with(this)
                    .load(viewer[2].avatar_image_url)
                    .placeholder(R.drawable.ic_bg_empty_avata)
                    .error(R.drawable.ic_bg_empty_avata)
                    .circleCrop()
                    .into(binding.civViewer3)

                binding.cslViewer3.visibility = View.VISIBLE
                binding.txtViewer3.visibility = View.VISIBLE
                val args = bundleOf(
                    "avatar_image_id" to viewer[2].avatar_image_id.toString(),
                    "location" to viewer[2].avatar_image_url,
                    "has_pin_code" to viewer[2].has_pin_code
                )

                binding.cslViewer3.setOnClickListener(View.OnClickListener {
                    selectProfile(viewer[2], args)
                })
            }
            if (i == 4) {
                binding.txtViewer4.text = viewer[3].name
                if (viewer[3].is_pin_code_enforced) {
                    binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_ui_icons_lock)

                } else if (viewer[3].is_kid) {
                    binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_kids_mode)
                } else {
                    binding.txtViewer4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                Glide.with(this)
                    .load(viewer[3].avatar_image_url)
                    .placeholder(R.drawable.ic_bg_empty_avata)
                    .error(R.drawable.ic_bg_empty_avata)
                    .circleCrop()
                    .into(binding.civViewer4)
                binding.cslViewer4.visibility = View.VISIBLE
                binding.txtViewer4.visibility = View.VISIBLE
                val args = bundleOf(
                    "avatar_image_id" to viewer[3].avatar_image_id.toString(),
                    "location" to viewer[3].avatar_image_url,
                    "has_pin_code" to viewer[3].has_pin_code
                )

                binding.cslViewer4.setOnClickListener(View.OnClickListener {
                    selectProfile(viewer[3], args)
                })
            }
            if (i == 5) {
                binding.txtViewer5.text = viewer[4].name
                if (viewer[4].is_pin_code_enforced) {
                    binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_ui_icons_lock)
                } else if (viewer[4].is_kid) {
                    binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.ic_kids_mode)
                } else {
                    binding.txtViewer5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.txtViewer5.visibility = View.VISIBLE
                binding.cslViewer5.visibility = View.VISIBLE
                Glide.with(this)
                    .load(viewer[4].avatar_image_url)
                    .placeholder(R.drawable.ic_bg_empty_avata)
                    .error(R.drawable.ic_bg_empty_avata)
                    .circleCrop()
                    .into(binding.civViewer5)
                val args = bundleOf(
                    "avatar_image_id" to viewer[4].avatar_image_id.toString(),
                    "location" to viewer[4].avatar_image_url,
                    "has_pin_code" to viewer[4].has_pin_code
                )

                binding.cslViewer5.setOnClickListener(View.OnClickListener {
                    selectProfile(viewer[4], args)
                })
            }
        }
        // Runs after every fill, including the offline fill from onCreateView.
        binding.sfLoadding.showContent(500)
    }

    /**
     * Offline, shows the no-connection text and background and hides the button and fallback
     * image. Online, clears the banner, then requests viewers and the message again, so their
     * observers rebuild the banner.
     */
    private fun showSnack(isConnected: Boolean) {
        if (!isConnected) {
            binding.textView32.text = resources.getString(R.string.str_not_connection_1)
            binding.btnCTA.visibility = View.GONE
            binding.ivDes1.visibility = View.GONE
            try {

                binding.ivDes.setImageResource(R.drawable.ic_no_internet_ho_bg)
            } catch (e: Exception) {
            }
        } else {
            viewModel.showViewer(AccountManager.getAFilmToken(context), requireContext())
            binding.btnCTA.visibility = View.GONE
            binding.textView32.text = ""
            binding.ivDes.setImageResource(0)

            viewModel.getLobbyMessage(AccountManager.getAFilmToken(context))
        }
    }

    /**
     * Checks the network, logs an update_profile click, then picks a gate. A PIN-locked profile
     * asks for its PIN. A profile that is not a kid one asks for the account password when the
     * account is in kids mode. Otherwise no gate is shown. Each path that reaches the info screen
     * first stores the model in SFUtils under "info".
     */
    private fun selectProfile(chooseViewerModel: ChooseViewerModel, args: Bundle) {
        if (!Utilities.isNetworkAvailable(context)) {
            Snackbar.make(binding.root, R.string.str_network_check, Snackbar.LENGTH_LONG).show()
        } else {
            var jsonObject = JsonObject()
            try {
                jsonObject.addProperty("kid_mode", if (chooseViewerModel.is_kid) 1 else 0)
                jsonObject.addProperty("profile_id", chooseViewerModel.short_id)
                if (chooseViewerModel.is_pin_code_enforced) {
                    jsonObject.addProperty("lock_profile", 1)
                } else {
                    jsonObject.addProperty("lock_profile", 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            TrackingManager(context).sendLogAccount(
                "lobby",
                "home",
                "click",
                "button",
                "update_profile",
                "",
                "user_profile",
                chooseViewerModel.name,
                "",
                jsonObject
            )
            if (chooseViewerModel.is_pin_code_enforced) {
                // Mode 1 opens the PIN dialog for this profile. In ok, type 1 starts the
                // forgot-PIN flow, and any other type dismisses the dialog and opens the info
                // screen.
                pin = PinCodeDialog().newInstance1(
                    "Nhập mã PIN để chỉnh sửa kho phim",
                    "",
                    "Hủy",
                    "Quên mã PIN",
                    1,
                    chooseViewerModel
                )
                pin?.callBack = (object : PinCodeDialog.CallBack {
                    override fun exit() {

                        pin?.dismiss()
                        hideKeyboard(requireActivity())
                    }

                    override fun ok(code: String, type: Int) {
                        if (type == 1) {
                            TrackingManager(context).sendLogAccount(
                                "lobby",
                                "login",
                                "click",
                                "button",
                                "forgot_pin",
                                "",
                                "user_profile",
                                chooseViewerModel.name,
                                "",
                                jsonObject
                            )

                            // Guards setting a new PIN. Cancelling refocuses the PIN dialog, which
                            // is still open underneath.
                            val dialog = PasswordDialog()
                                .newInstance(
                                    "Nhập mật khẩu để thay đổi mã PIN",
                                    "",
                                    "Hủy",
                                    "Đồng ý"
                                )
                            dialog.callBack = (object : PasswordDialog.CallBack {
                                override fun exit() {
                                    // forcus pin code
                                    pin?.forcus()
                                    dialog.dismiss()
                                }

                                override fun ok() {

                                    // change pin code dialog

                                    val pin = PinCodeDialog().newInstance1(
                                        "Thiết lập mã PIN với kho phim này",
                                        "",
                                        "Hủy",
                                        "Thiết lập",
                                        2,
                                        chooseViewerModel
                                    )
                                    pin.callBack = (object : PinCodeDialog.CallBack {
                                        override fun exit() {
                                            this@EditViewerFragment.pin?.forcus()
                                            pin.dismiss()
                                        }

                                        // On success, the new-PIN, outer PIN and password dialogs
                                        // are all dismissed, and the viewer list is reloaded so
                                        // the lock icons refresh.
                                        override fun ok(code: String, type: Int) {
                                            Timber.i("pin code submitted")
                                            pin.dismiss()
                                            this@EditViewerFragment.pin?.dismiss()
                                            dialog.dismiss()
                                            viewModel.showViewer(
                                                AccountManager.getAFilmToken(context),
                                                requireContext()
                                            )
                                            TrackingManager(context).sendLogAccount(
                                                "lobby",
                                                "login",
                                                "click",
                                                "button",
                                                "submit_new_pin",
                                                "",
                                                "user_profile",
                                                chooseViewerModel.name,
                                                "",
                                                jsonObject
                                            )
                                        }

                                    })
                                    pin.show(requireActivity().supportFragmentManager, "")
                                    // The password dialog closes as soon as the new-PIN dialog is
                                    // shown.
                                    dialog.dismiss()
                                }

                            })
                            dialog.show(requireActivity().supportFragmentManager, "")


                        } else {
                            pin?.dismiss()
                            SFUtils(requireContext()).putObject("info", chooseViewerModel)
                            findNavController().navigate(
                                R.id.action_editViewerFragment_to_infoViewerFragment2,
                                args
                            )
                        }

                    }

                })
                pin?.show(requireActivity().supportFragmentManager, "")

            } else if (!chooseViewerModel.is_kid && AccountManager.isKids(requireActivity())) {
                // A profile that is not a kid one, opened from a kids-mode account, needs the
                // account password.
                val dialog = PasswordDialog()
                    .newInstance(
                        "Nhập mật khẩu để chỉnh sửa kho phim",
                        "",
                        "Hủy",
                        "Đồng ý"
                    )
                dialog.callBack = (object : PasswordDialog.CallBack {
                    override fun exit() {
                        dialog.dismiss()
                    }

                    override fun ok() {
                        dialog.dismiss()
                        SFUtils(requireContext()).putObject("info", chooseViewerModel)
                        findNavController().navigate(
                            R.id.action_editViewerFragment_to_infoViewerFragment2,
                            args
                        )

                    }

                })
                dialog.show(requireActivity().supportFragmentManager, "")

            } else {
                // With no gate, the model is stored and the info screen opens at once.
                SFUtils(requireContext()).putObject("info", chooseViewerModel)
                findNavController().navigate(
                    R.id.action_editViewerFragment_to_infoViewerFragment2,
                    args
                )
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_viewer_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuEditViewer -> {
                // Any exception, such as a host that is not LobbyActivity, is swallowed, and the
                // item still returns true.
                try {
                    // Offline, with a stored short id, the activity finishes with result code 1111
                    // and a slide animation; without one, navigation goes up. Online, the activity
                    // finishes only when mFrom is "showEditFromAccount" and isFromInfo is false;
                    // otherwise navigation goes up.
                    if (!Utilities.isNetworkAvailable(context)) {
                        if (AccountManager.hasShortId(requireContext())) {
                            val intent = Intent()
                            requireActivity().setResult(1111, intent)
                            requireActivity().finish()
                            requireActivity().overridePendingTransition(
                                R.anim.slide_down,
                                R.anim.slide_out_right
                            )
                        } else {
                            findNavController().navigateUp()
                        }
                    } else {
                        if ((requireActivity() as LobbyActivity).mFrom == "showEditFromAccount" && !(requireActivity() as LobbyActivity).isFromInfo) {
                            requireActivity().finish()
                            requireActivity().overridePendingTransition(
                                R.anim.slide_down,
                                R.anim.slide_out_right
                            )
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                } catch (e: java.lang.Exception) {

                }

            }
            else -> return super.onOptionsItemSelected(item)
        }


        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EditViewerFragment().apply {
                // onCreate reads these back as param1 and param2.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
