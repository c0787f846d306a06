/*
 * Shows the user's promotion codes and lets them redeem a new one. On creation it injects a
 * view-model factory, binds a fragment-scoped SignViewModel to the layout, and requests the list
 * with the stored account token. A progress bar stays visible until the list LiveData emits.
 * Redeeming takes two calls. activePromotion with force "false" checks the code. On status 200 a
 * confirm dialog shows the promotion's description, and "use now" resends the code through
 * activePromotionUse with force "true". A success result there reloads the home screen and
 * refreshes the list.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.adapters.PromotionAdapter
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.databinding.FragmentPromotionNewBinding
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.models.PromotionModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.LiveEvent
import vn.zennorex.app.utils.hideKeyboard

class PromotionNewFragment : BaseFragment<FragmentPromotionNewBinding>() {

    /**
     * Filled by AndroidSupportInjection.inject in initValue, which has to run before init builds
     * the view model from it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in init. callAPI and every callback it registers read it, so init must run first.
     */
    lateinit var viewModel: SignViewModel
    /**
     * Set to true once a code is submitted and read by the text watcher.
     */
    var isClearText = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromotionNewBinding
        get() = FragmentPromotionNewBinding::inflate

    /**
     * The order matters: injection supplies the factory, init creates the view model and binding,
     * and callAPI then uses both.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        init()
        callAPI()


    }

    private fun init() {
        // Passing the fragment as owner scopes the SignViewModel to this fragment rather than to
        // the host activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)


        ins_view_listing("promotion", "")
        val refreshFragment: () -> Unit = {
            findNavController().navigate(R.id.action_promotionFragment_self)
        }


        // The progress bar is shown before the list request starts. Only the listPromotion
        // observer in callAPI, or a later refresh, changes it again.
        binding.prbReloadListPromotion.visibility = View.VISIBLE
        binding.invalidateAll()
        binding.prbReloadListPromotion.visibility = View.VISIBLE
        // Setting a lifecycle owner lets the layout's binding expressions observe the LiveData on
        // viewModel.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel
        // The adapter is created here with no items passed in directly by this code.
        val promotionAdapter = PromotionAdapter()
        binding.rcvPromotion.adapter = promotionAdapter
        // post defers the refresh until the RecyclerView has been attached and laid out.
        binding.rcvPromotion.post { promotionAdapter.notifyDataSetChanged() }
        binding.rcvPromotion.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isClearText && isAdded) {
                }
                // Empty input hides the error as INVISIBLE, which keeps its space in the layout,
                // and greys out and disables the continue button.
                if (s.toString().isEmpty() && isAdded) {
                    binding.txtError.visibility = View.INVISIBLE
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                    binding.btnContinue.isEnabled = false

                } else {
                    // Replacing codeActivePromotion with a new LiveEvent means the next observe
                    // call attaches to a fresh instance. It does not attach to the one that
                    // carried the previous result.
                    viewModel.codeActivePromotion
                    viewModel.codeActivePromotion = LiveEvent()
                    // Any non-empty text re-enables the button, including after a failed attempt
                    // disabled it in the error observer below.
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_whilte)
                    binding.btnContinue.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }
        })
    }


    private fun callAPI() {
        // The token is read once. The list request, the request headers and every later callback
        // that refreshes the list all capture it.
        val aToken: String = AccountManager.getAFilmToken(context)
        viewModel.showListCodePromotion(aToken)
        viewModel.codeActivePromotion
        // The event is reset before any click, so the first submission observes an instance that
        // no earlier result has touched.
        viewModel.codeActivePromotion = LiveEvent()
        // This observer only hides the progress bar. Any exception from touching the binding is
        // swallowed.
        viewModel.listPromotion.observe(viewLifecycleOwner, Observer {
            try {
                binding.prbReloadListPromotion.visibility = View.GONE
            } catch (e: Exception) {
            }
        })
        // Built once and shared by both the check call and the use-now call.
        val headersMap = HashMap<String, String>()
        headersMap.put("accept-language", "vi")
        headersMap.put("access-token", aToken)
        binding.btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabled until a result arrives. The dialog's exit callback re-enables it, and
                // so does typing.
                binding.btnContinue.isEnabled = false
                // A new TrackingManager is created on every click and stored in HomeActivity's
                // static field before the browse log is sent.
                HomeActivity.trackingManager = TrackingManager(context)
                HomeActivity.trackingManager?.sendLogBrowse(
                    "user_profile",
                    "profile",
                    "promotion_input",
                    "", "", "", "", "", ""
                )
                isClearText = true
                (activity as Activity?).hideKeyboard()
                // Captured at click time. The use-now call resends this value even if the field is
                // edited while the dialog is open.
                val codePromotion: String = binding.edtCode.text.toString()
                val bodyMap = HashMap<String, String>()
                bodyMap.put("code", codePromotion)
                // Force "false" is the first step: it checks the code, and the confirm dialog then
                // decides whether to apply it.
                bodyMap.put("force", "false")
                viewModel.activePromotion(headersMap, bodyMap)
                // Existing observers are removed first, so each click's result is handled by only
                // one observer on this event.
                viewModel.codeActivePromotion.removeObservers(viewLifecycleOwner)
                viewModel.codeActivePromotion.observe(
                    viewLifecycleOwner,
                    object : Observer<Int> {
                        override fun onChanged(code: Int) {
                            Timber.i("codeActivePromotion")
                            try {
                                // Any status other than 200 takes this path. The server message
                                // from messengerPromotion is shown, and the button stays disabled
                                // until the text changes.
                                if (code == null || code != 200) {
                                    viewModel.messengerPromotion.observe(
                                        viewLifecycleOwner,
                                        object : Observer<String?> {
                                            override fun onChanged(messenger: String?) {
                                                binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                                                binding.btnContinue.isEnabled = false
                                                binding.txtError.text = messenger
                                                binding.txtError.visibility = View.VISIBLE
                                            }
                                        })
                                } else {
                                    // Observers from a previous success are removed so that only
                                    // one confirm dialog opens per promotionModel emission.
                                    viewModel.promotionModel.removeObservers(viewLifecycleOwner)
                                    viewModel.promotionModel.observe(
                                        viewLifecycleOwner,
                                        object : Observer<PromotionModel> {
                                            override fun onChanged(promotionModel: PromotionModel) {
                                                val progress = ConfirmDialogProgress()
                                                // The title is the code_promotion string, a space
                                                // and the current field text. The message is the
                                                // description of the first entry in
                                                // promotionModel.data.
                                                val confirmDialog = progress.newInstance(
                                                    resources.getString(R.string.code_promotion) + " " + binding.edtCode.text.toString(),
                                                    promotionModel!!.data!![0].description.toString(),
                                                    resources.getString(R.string.later),
                                                    resources.getString(R.string.use_now)
                                                )
                                                confirmDialog.callBack = (object :
                                                    ConfirmDialogProgress.CallBack {
                                                    // "Later" path: re-enables the button, closes the
                                                    // dialog and reloads the list with the progress bar
                                                    // shown.
                                                    override fun exit() {

                                                        try {
                                                            binding.btnContinue.isEnabled = true
                                                            confirmDialog?.dismiss()
                                                            binding.invalidateAll()
                                                            binding.prbReloadListPromotion.visibility =
                                                                View.VISIBLE
                                                            viewModel?.showListCodePromotion(
                                                                aToken
                                                            )

                                                        } catch (ex: Exception) {
                                                        }
                                                    }

                                                    override fun ok() {
                                                        // The dialog shows its progress state while the
                                                        // force "true" request is pending.
                                                        confirmDialog?.showProgress(true)

                                                        val bodyMap = HashMap<String, String>()
                                                        bodyMap.put("code", codePromotion)
                                                        bodyMap.put("force", "true")
                                                        // The observer is attached before activePromotionUse
                                                        // is called, so it is in place when the result
                                                        // arrives.
                                                        viewModel.codeActivePromotionUse.removeObservers(
                                                            viewLifecycleOwner
                                                        )
                                                        viewModel.codeActivePromotionUse.observe(
                                                            viewLifecycleOwner,
                                                            object : Observer<Int> {
                                                                override fun onChanged(codeUse: Int) {
                                                                    Timber.i("codeActivePromotion1")
                                                                    if (codeUse != null) {
                                                                        // Only status 200 counts as applied. Any other code
                                                                        // skips straight to dismissing the dialog, with no
                                                                        // message shown.
                                                                        if (codeUse == 200) {
                                                                            try {
                                                                                binding.txtError.visibility =
                                                                                    View.INVISIBLE
                                                                                binding.prbReloadListPromotion.visibility =
                                                                                    View.VISIBLE
                                                                                (activity as HomeActivity).reloadHome()
                                                                                Snackbar.make(
                                                                                    binding.root,
                                                                                    "Nhập mã khuyến mãi thành công",
                                                                                    Snackbar.LENGTH_LONG
                                                                                ).show()
                                                                                // Clearing the field fires the text watcher, which
                                                                                // greys out and disables the continue button again.
                                                                                binding.edtCode.setText(
                                                                                    ""
                                                                                )

                                                                            } catch (e: Exception) {
                                                                            }
                                                                            // This is a separate try, so the list refresh still
                                                                            // runs if the success UI block above threw.
                                                                            try {
                                                                                binding.invalidateAll()
                                                                                binding.prbReloadListPromotion.visibility =
                                                                                    View.VISIBLE
                                                                                viewModel?.showListCodePromotion(
                                                                                    aToken
                                                                                )
                                                                            } catch (ex: Exception) {
                                                                            }
                                                                        }
                                                                    }
                                                                    // Dismissal runs for every result code, successful
                                                                    // or not.
                                                                    try {

                                                                        confirmDialog?.dismiss()
                                                                    } catch (e: Exception) {
                                                                    }
                                                                }

                                                            })
                                                        viewModel.activePromotionUse(
                                                            headersMap,
                                                            bodyMap
                                                        )

                                                    }

                                                })
                                                // The dialog is shown through the parent fragment
                                                // manager under the tag "promotion_confirm".
                                                confirmDialog.show(
                                                    parentFragmentManager,
                                                    "promotion_confirm"
                                                )
                                            }

                                        })

                                }
                            } catch (e: Exception) {
                            }
                        }

                    })
            }

        })
    }
}
