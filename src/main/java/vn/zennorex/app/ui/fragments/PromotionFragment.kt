/*
 * Runs the promotion-code screen. On view creation it requests the promotion list with the stored
 * access token and hides the progress bar when listPromotion emits. Typing enables the continue
 * button, and pressing it sends the code with force false and observes codeActivePromotion. A
 * non-200 result shows the messengerPromotion text. A 200 result waits on promotionModel and opens
 * a confirm dialog. Confirming resends the code with force true, and a 200 from
 * codeActivePromotionUse refreshes and stores the token, reloads the list and asks HomeActivity to
 * reload home.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.adapters.PromotionAdapter
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentPromotionNewBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.models.DataPromotion
import vn.zennorex.app.models.PromotionModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.LiveEvent
import vn.zennorex.app.utils.hideKeyboard
import javax.inject.Inject

/**
 * These are the argument keys for newInstance; onCreate and newInstance repeat the same literals,
 * so a rename here must be mirrored there.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

class PromotionFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The view model is created in onCreate after injection, and onCreateView and every listener
     * read it, so it must exist before the view is built.
     */
    lateinit var viewModel: SignViewModel
    private lateinit var binding: FragmentPromotionNewBinding

    var isClearText = false

    /**
     * This factory is filled by AndroidSupportInjection.inject in onCreate; reading it earlier
     * throws because it is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Injection must run before the ViewModelProvider call below, because that call reads
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so this fragment keeps the same SignViewModel
        // across recreation, but other fragments get their own.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromotionNewBinding.inflate(inflater)

        viewModel.codeActivePromotion
        // A fresh LiveEvent replaces the current one, so the observers added later attach to this
        // new object rather than to one that may still hold a code from an earlier attempt.
        viewModel?.codeActivePromotion = LiveEvent()
        ins_view_listing("promotion", "")

        val refreshFragment: () -> Unit = {
            findNavController().navigate(R.id.action_promotionFragment_self)
        }
        Timber.i("codeActivePromotion0")
        binding.prbReloadListPromotion.visibility = View.VISIBLE
        //Show promotion
        var aToken = AccountManager.getAFilmToken(context)
        binding.invalidateAll()
        binding.prbReloadListPromotion.visibility = View.VISIBLE
        viewModel.showListCodePromotion(aToken)
        // The progress bar stays visible until listPromotion emits. This observer only hides the
        // bar; it does not pass the list to the adapter.
        viewModel.listPromotion.observe(viewLifecycleOwner, Observer<List<DataPromotion>> {
            try {
                binding.prbReloadListPromotion.visibility = View.GONE
            } catch (e: Exception) {
            }
        })
        // The lifecycle owner lets LiveData expressions in the layout update while the fragment's
        // view is alive.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
        // The adapter is created empty here, and post queues notifyDataSetChanged to run later on
        // the UI thread.
        var adapter = PromotionAdapter()
        binding.rcvPromotion.adapter = adapter
        binding.rcvPromotion.post {
            adapter.notifyDataSetChanged()
        }

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rcvPromotion.addItemDecoration(decoration)


        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isClearText && isAdded) {

                }
                // Empty input hides the error and greys out and disables the button. Any other
                // text re-enables it and swaps in a new codeActivePromotion, so a failed result
                // from the previous code is not replayed. For example, clearing the field after a
                // failure keeps the button disabled until a character is typed.
                if (s.toString().length == 0 && isAdded) {
                    binding.txtError.visibility = View.INVISIBLE
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                    binding.btnContinue.isEnabled = false
                } else {
                    viewModel.codeActivePromotion
                    viewModel?.codeActivePromotion = LiveEvent()
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_whilte)
                    binding.btnContinue.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The header values are copied in now, so a later reassignment of aToken does not change
        // the access-token entry in this map.
        var headers = HashMap<String, String>()
        headers.put("accept-language", "vi")
        headers.put("access-token", aToken)

        binding.btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button is disabled at once so repeated taps send no extra requests. It is
                // enabled again by the dialog's exit path or by typing.
                binding.btnContinue.isEnabled = false
                // Every press stores a new TrackingManager in HomeActivity's static field before
                // logging the promotion_input browse event.
                HomeActivity.trackingManager = TrackingManager(context)
                HomeActivity.trackingManager?.sendLogBrowse(
                    "user_profile",
                    "profile",
                    "promotion_input",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                isClearText = true
                hideKeyboard(activity)
                val code = binding.edtCode.text.toString()
                val hashMap1 = HashMap<String, String>()
                hashMap1["code"] = code
                // force false is the first, checking request; the dialog's ok path resends the
                // same code with force true.
                hashMap1["force"] = "false"

                viewModel.activePromotion(headers, hashMap1)
                // Earlier observers are removed before one is added, so repeated presses do not
                // stack result handlers on codeActivePromotion.
                viewModel?.codeActivePromotion?.removeObservers(viewLifecycleOwner)
                viewModel?.codeActivePromotion?.observe(viewLifecycleOwner, Observer<Int> {
                    Timber.i("codeActivePromotion")
                    try {
                        // Null or any status other than 200 counts as failure. For example, 400
                        // shows the messengerPromotion text in txtError and leaves the button grey
                        // and disabled.
                        if (it == null || it != 200) {
                            viewModel?.messengerPromotion?.observe(viewLifecycleOwner, Observer {
                                binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                                binding.btnContinue.isEnabled = false
                                binding.txtError.text = it
                                binding.txtError.visibility = View.VISIBLE
                            })
                        } else {
                            // A 200 moves on to promotionModel; its earlier observers are cleared
                            // first, so only this press's handler opens a dialog.
                            viewModel?.promotionModel?.removeObservers(viewLifecycleOwner)
                            viewModel?.promotionModel?.observe(
                                viewLifecycleOwner,
                                Observer<PromotionModel> {

                                    val confirmDialogProgress = ConfirmDialogProgress()
                                    // For example, the code ABC gives the code_promotion string, a
                                    // space, and then ABC.
                                    val title =
                                        resources.getString(R.string.code_promotion) + " " + binding.edtCode.text.toString()
                                    // The description is taken from the first element of data,
                                    // which therefore must be non-null and non-empty when
                                    // promotionModel emits.
                                    val content = it.data!!.get(0).description.toString()
                                    val exit = resources.getString(R.string.later)
                                    val ok = resources.getString(R.string.use_now)
                                    var progress =
                                        confirmDialogProgress.newInstance(title, content, exit, ok)
                                    progress.callBack = (object : ConfirmDialogProgress.CallBack {
                                        // The Later path re-enables the button and closes the
                                        // dialog. It drops the promotionModel observers so no
                                        // further emission reopens a dialog, then reloads the list
                                        // with the current aToken.
                                        override fun exit() {
                                            try {
                                                binding.btnContinue.isEnabled = true
                                                progress.dismiss()
                                                binding.invalidateAll()
                                                binding.prbReloadListPromotion.visibility =
                                                    View.VISIBLE
                                                viewModel.promotionModel.removeObservers(
                                                    viewLifecycleOwner
                                                )
                                                viewModel?.showListCodePromotion(aToken)
                                            } catch (e: Exception) {
                                            }
                                        }

                                        // The ok path shows the dialog's progress and resends the
                                        // code with force true. The observer is registered before
                                        // activePromotionUse is called, so it is already in place
                                        // when the result is posted.
                                        override fun ok() {
                                            progress.showProgress(true)
                                            var hashMap1 = HashMap<String, String>()
                                            hashMap1["code"] = code
                                            hashMap1["force"] = "true"
                                            viewModel.codeActivePromotionUse.removeObservers(viewLifecycleOwner)
                                            viewModel.codeActivePromotionUse.observe(
                                                viewLifecycleOwner,
                                                Observer<Int> {
                                                    Timber.i("codeActivePromotion1")
                                                    // Only 200 counts as success; any other value,
                                                    // including null, skips to dismissing the dialog
                                                    // below.
                                                    if (it != null && it == 200) {
                                                        try {

                                                            binding.txtError.visibility =
                                                                View.INVISIBLE
                                                            binding.prbReloadListPromotion.visibility =
                                                                View.VISIBLE
                                                            Snackbar.make(
                                                                binding.root,
                                                                "Nhập mã khuyến mãi thành công",
                                                                Snackbar.LENGTH_LONG
                                                            ).show()
                                                            // Clearing the field fires onTextChanged with empty
                                                            // text, which disables the continue button again.
                                                            binding.edtCode.setText("")
                                                            val apiService =
                                                                ApiUtils.createAccountService1(
                                                                    requireActivity()
                                                                )
                                                            // The token is refreshed after a successful use. A
                                                            // successful response, an error response and a
                                                            // failure all end by reloading the list and calling
                                                            // reloadHome with 0.
                                                            apiService.refreshToken()
                                                                .enqueue(object : Callback<String?> {
                                                                    override fun onResponse(
                                                                        call: Call<String?>,
                                                                        response: Response<String?>
                                                                    ) {
                                                                        if (response.isSuccessful) {
                                                                            try {
                                                                                val utils =
                                                                                    SFUtils(
                                                                                        requireActivity()
                                                                                    )
                                                                                // The new token is read from the x-fim-atoken
                                                                                // response header, which gives null when the header
                                                                                // is absent, and is saved under the same key through
                                                                                // SFUtils.
                                                                                val FIM_ATOKEN =
                                                                                    response.headers()
                                                                                        .get("x-fim-atoken")
                                                                                utils.putString(
                                                                                    "x-fim-atoken",
                                                                                    FIM_ATOKEN
                                                                                )
                                                                                aToken = FIM_ATOKEN
                                                                                try {
                                                                                    binding.invalidateAll()
                                                                                    binding.prbReloadListPromotion.visibility =
                                                                                        View.VISIBLE
                                                                                } catch (e: Exception) {
                                                                                }
                                                                                viewModel?.showListCodePromotion(
                                                                                    aToken
                                                                                )
                                                                                (activity as HomeActivity).reloadHome(
                                                                                    0
                                                                                )
                                                                            } catch (e: Exception) {
                                                                                e.printStackTrace()
                                                                            }
                                                                        } else {
                                                                            // For a non-success response, aToken keeps its old
                                                                            // value and the list and home reload still run.
                                                                            try {
                                                                                binding.invalidateAll()
                                                                                binding.prbReloadListPromotion.visibility =
                                                                                    View.VISIBLE
                                                                                viewModel?.showListCodePromotion(
                                                                                    aToken
                                                                                )
                                                                                (activity as HomeActivity).reloadHome(
                                                                                    0
                                                                                )
                                                                            } catch (e: Exception) {
                                                                            }
                                                                        }
                                                                    }

                                                                    // On a network or conversion failure, the same
                                                                    // reload runs with the unchanged token.
                                                                    override fun onFailure(
                                                                        call: Call<String?>,
                                                                        t: Throwable
                                                                    ) {
                                                                        try {
                                                                            binding.invalidateAll()
                                                                            binding.prbReloadListPromotion.visibility =
                                                                                View.VISIBLE
                                                                            viewModel?.showListCodePromotion(
                                                                                aToken
                                                                            )
                                                                            (activity as HomeActivity).reloadHome(
                                                                                0
                                                                            )
                                                                        } catch (e: Exception) {
                                                                        }
                                                                    }
                                                                })

                                                        } catch (e: Exception) {
                                                        }
                                                    }

                                                    // This runs for every codeActivePromotionUse
                                                    // emission, success or not, so the dialog closes
                                                    // once any result arrives.
                                                    try {
                                                        progress.dismiss()
                                                    } catch (e: Exception) {
                                                    }
                                                })
                                            viewModel?.activePromotionUse(headers, hashMap1)
                                        }
                                    })
                                    // The dialog is shown through the parent fragment manager
                                    // under the tag promotion_confirm.
                                    progress.show(parentFragmentManager, "promotion_confirm")
                                })
                        }
                    } catch (e: Exception) {
                    }

                })
            }
        })
        return binding.root
    }

    companion object {
        /**
         * The values set here are read back in onCreate into param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PromotionFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
