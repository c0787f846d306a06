/*
 * Lets the user edit one viewer profile (name, avatar, kid mode and a PIN lock on its movie store)
 * and delete it. The profile comes from the "info" JSON in SFUtils, while the starting avatar and
 * lock state come from the navigation arguments; a new avatar arrives later through the back-stack
 * savedStateHandle. The two switches go through PasswordDialog or PinCodeDialog and update isKid,
 * has_pin_code and pin_code, using guard flags and detached listeners so that switch changes made
 * in code do not reopen dialogs. Saving (txtChild or the menu item) sends a ChooseViewerModel
 * through LobbyViewModel.updateViewer, and deleting uses deleteViewer. Both log tracking events
 * and, on success, navigate back to the viewer list.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject
import okhttp3.RequestBody
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.databinding.FragmentInfoViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.ConfirmDialogBlack
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Also implements KeyboardHeightObserver, so onKeyboardHeightChanged is called once onResume
 * registers this fragment with keyboardHeightProvider.
 */
class InfoViewerFragment : Fragment(), KeyboardHeightObserver {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created in onCreate and scoped to this fragment, so codeUpdateViewer and deleteViewer
     * results are only seen here.
     */
    lateinit var  viewModel: LobbyViewModel
    lateinit var  binding: FragmentInfoViewerBinding
    /**
     * Working kid-mode state that the next save sends. It starts from viewer.is_kid and changes
     * only through the switchForKids paths and their dialogs, and refreshCheck copies it onto the
     * switch.
     */
    var isKid  =false
    /**
     * Listener for switchMovieStoreLock, kept in a field so each dialog callback can detach it,
     * set the switch in code and then attach it again without starting itself.
     */
    var  oncheck : CompoundButton.OnCheckedChangeListener ?= null
    /**
     * Avatar id as text. It is later sent through toInt(), so it must hold a number when the user
     * saves. A missing argument becomes the text "null" through toString().
     */
    lateinit var  avatar_image_id: String
    /**
     * True once an avatar has been picked or the avatar screen has been opened. onCreateView then
     * keeps urlImage instead of reloading it from the arguments.
     */
    var chooseAvatar  =false
    lateinit var  urlImage: String
    /**
     * Set around code-driven changes to the lock switch. It is also set in one kid-switch path.
     */
    var  isAutoSet  = false
    /**
     * Whether the lock is on. It starts from the "has_pin_code" argument, is changed by the dialog
     * callbacks and is sent as the lock flag of the saved model.
     */
    var  has_pin_code = false
    /**
     * PIN typed into PinCodeDialog and sent with the next save. It stays empty unless the lock was
     * switched on during this visit.
     */
    var pin_code  =""
    /**
     * Guards switchForKids: while it is true, the checked changes that refreshCheck makes are
     * ignored by the switch listener.
     */
    var isAutoSetAge = false
    /**
     * Loaded once from the stored "info" JSON. Later updates (is_kid, is_pin_code_enforced) change
     * this object in memory only.
     */
    var  viewer : ChooseViewerModel ?= null
    /**
     * Whether turning off kid mode or the lock needs the password dialog. A non-kid viewer starts
     * with has_pin_code here, and a kid viewer starts with true. After one accepted password it
     * becomes false, so later toggles in this visit skip the dialog.
     */
    var isNeedShowConfirm  = true

    /**
     * Created in onCreateView, started once the root view has been posted, observed from onResume
     * and closed in onDestroy.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Injection has to run first, because the next line reads viewModelFactory, which is only
        // set by injection; reading it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this);
        viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        setHasOptionsMenu(true)
    }
    lateinit  var  body: RequestBody

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView ran before this method, so the reset here only affects later runs of
        // onCreateView. The observer below sets the flag again whenever the avatar screen returns
        // a result.
        chooseAvatar = false
        val navController = findNavController()
        // The avatar-change screen returns a HashMap under "bundle" with "avatar_image_id" and
        // "location". It is delivered once the view lifecycle has started, and it replaces both
        // the shown image and the values that the next save sends.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<HashMap<String,String>>("bundle")?.observe(viewLifecycleOwner,
            object : Observer<HashMap<String,String>> {
                override fun onChanged(data: HashMap<String,String>) {
                    chooseAvatar = true
                    Timber.i( "bundle: "  +  data.get("avatar_image_id").toString() )
                    Glide.with(this@InfoViewerFragment).load(data.get("location").toString()).circleCrop().into(binding.imgAvatar)
                    avatar_image_id = data.get("avatar_image_id").toString()
                    urlImage = data.get("location").toString()

                }
            })
    }
    /**
     * Kept from onCreateOptionsMenu so that both showMenu overloads can enable or disable the save
     * item. Both read it with !!, and only the overload without an argument catches the failure
     * when the menu does not exist yet.
     */
    var saveMenu  : Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentInfoViewerBinding.inflate(inflater)
        this.binding = binding
        // The same SFUtils instance is captured by the lock-switch listener to write the
        // "offPinCode" key.
        val  utils  =  SFUtils(context)
        // viewer is loaded from the stored "info" JSON only once, so returning from the avatar screen
        // keeps edits made to viewer and the flags below.
        if(viewer  == null ){

             viewer  = Gson().fromJson(utils.getString("info"),ChooseViewerModel::class.java)
            // is_kid on a null viewer throws here; the stored "info" must hold a valid profile.
            this.isKid  = viewer?.is_kid!!
            // The caller has to pass "has_pin_code". Without arguments, the !! throws.
            has_pin_code =  arguments?.getBoolean("has_pin_code")!!
            try{
                // A kid viewer keeps isNeedShowConfirm true, so leaving kid mode always asks for
                // the password at first. The catch covers a null is_kid.
                if (!viewer?.is_kid!!){
                    isNeedShowConfirm = has_pin_code
                }
            }catch (e : Exception) {
            }
        }

        var name  = viewer?.name
        //pin_code
        binding.switchMovieStoreLock.setOnCheckedChangeListener (null)

        // Only turns the switch on. If has_pin_code is false, the switch keeps whatever state it
        // was inflated or restored with.
        if (has_pin_code){
            binding.switchMovieStoreLock.isChecked = true
            isAutoSet  =true
        }

        // When the view is first created, the avatar comes from the arguments. After a trip to the
        // avatar screen, the urlImage that was already held is reloaded instead.
        if(!chooseAvatar) {
            avatar_image_id =  arguments?.getString("avatar_image_id").toString()
            urlImage = arguments?.getString("location").toString()
            Glide.with(this).load(urlImage).circleCrop().into(binding.imgAvatar)
        }else{
            Glide.with(this).load(urlImage).circleCrop().into(binding.imgAvatar)
        }
        binding.edtName.setText(name)
        // The primary viewer cannot be deleted, so its delete action is hidden but still takes up
        // its space.
        if (viewer?.is_primary == true){
            binding.txtDelete.visibility = View.INVISIBLE
        }else{
            binding.txtDelete.visibility =  View.VISIBLE
        }
        // The lock switch is greyed out (alpha 0.7) and disabled for kid profiles. After an avatar
        // pick, the in-memory isKid decides this, otherwise the stored viewer.is_kid does.
        if (chooseAvatar){
            if(isKid){
                binding.switchMovieStoreLock.isEnabled = false
                binding.switchMovieStoreLock.alpha =  0.7f
            }else{
                binding.switchMovieStoreLock.isEnabled = true
                binding.switchMovieStoreLock.alpha =  1f
            }
        }else{
            if (viewer?.is_kid == true){
                binding.switchMovieStoreLock.isEnabled = false
                binding.switchMovieStoreLock.alpha =  0.7f
            }else{
                binding.switchMovieStoreLock.isEnabled = true
                binding.switchMovieStoreLock.alpha =  1f
            }
        }

        // Runs before switchForKids gets its listener, so setting its starting checked state
        // cannot start the kid-mode flow.
        refreshCheck()
        // The lock-switch listener. Turning off an existing lock needs a password, unless one was
        // already accepted. Any other change opens PinCodeDialog to set a code. Every callback
        // detaches oncheck before it sets the switch in code, then attaches it again.
        oncheck  = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            Timber.i( "setOnCheckedChangeListener:" +  isChecked +  " --- " +  isAutoSet  )
            binding.edtName.clearFocus()
            if(has_pin_code && !isChecked) {
                // Stores this viewer's short_id under "offPinCode" while the password dialog is
                // open. Cancelling sets it back to an empty value.
                utils.putString("offPinCode",viewer!!.short_id)
                val dialog = PasswordDialog().newInstance("Nhập mật khẩu để bỏ khóa kho phim", "","Hủy","Đồng ý")
                dialog.callBack = (object : PasswordDialog.CallBack {
                    override fun exit() {
                        utils.putString("offPinCode","")
                        isAutoSet = true
                        has_pin_code = true
                        binding.switchMovieStoreLock.setOnCheckedChangeListener (null)
                        binding.switchMovieStoreLock.isChecked =  true
                        isAutoSet = false
                        dialog.dismiss()
                        binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)
                    }
                    override fun ok() {
                        isAutoSet = true
                        binding.switchMovieStoreLock.setOnCheckedChangeListener (null)
                        binding.switchMovieStoreLock.isChecked =  false
                        viewer?.is_pin_code_enforced = false
                        isAutoSet = false
                        has_pin_code = false
                        binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)
                        showMenu(true)
                        dialog.dismiss()
                        isNeedShowConfirm  = false
                    }
                })
                // If a password was already accepted in this visit, or none is needed for this
                // non-kid viewer, the lock is removed at once, with the same steps as ok().
                if(isNeedShowConfirm) {
                    dialog.show(requireActivity().supportFragmentManager, "")
                }else{
                    isAutoSet = true
                    binding.switchMovieStoreLock.setOnCheckedChangeListener (null)
                    binding.switchMovieStoreLock.isChecked =  false
                    viewer?.is_pin_code_enforced = false
                    isAutoSet = false
                    has_pin_code = false
                    binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)
                    showMenu(true)
                    isNeedShowConfirm  = false
                }
            }else{
                //open pin code
                binding.edtName.setEnabled(false)
                // The name field stays disabled while the PIN dialog is open and is enabled again
                // by both callbacks.
                val dialog = PinCodeDialog().newInstance("Thiết lập mã PIN với kho phim này", "","Hủy","Thiết lập")

                dialog?.callBack = (object : PinCodeDialog.CallBack {
                    override fun exit() {
                        pin_code = ""
                        hideKeyboard(activity as Activity)
                        isAutoSet = true
                        binding.switchMovieStoreLock.setOnCheckedChangeListener (null)
                        binding.switchMovieStoreLock.isChecked =  false
                        isAutoSet = false
                        has_pin_code = false
                        binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)
                        dialog?.dismiss()
                        binding.edtName.setEnabled(true)
                    }
                    override fun ok(code: String, type : Int) {
                        // The code is only kept here and is sent with the next save. Saving also
                        // enables the menu item through showMenu(true) when the trimmed name has
                        // at least 2 characters.
                        has_pin_code = true
                        pin_code = code
                        isAutoSet = true
                        binding.switchMovieStoreLock.setOnCheckedChangeListener (null)
                        binding.switchMovieStoreLock.isChecked =  true
                        isAutoSet = false
                        binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)
                        showMenu(true)
                        dialog?.dismiss()
                        binding.edtName.setEnabled(true)

                    }
                })
                dialog?.show(requireActivity().supportFragmentManager, "")
                isAutoSet = false
            }
        }
        // Kid-mode switch. Turning it off may need a password, and turning it on needs none.
        // Changes that refreshCheck makes in code are ignored through isAutoSetAge.
        binding.switchForKids.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isCheck: Boolean) {
                //is kid
                if(!isCheck && !isAutoSetAge){
                    // Shown only when the stored viewer is a kid profile and no password has been
                    // accepted yet. Otherwise kid mode ends at once in the else branch below.
                    val dialog  =PasswordDialog().newInstance("Nhập mật khẩu để bỏ giới hạn độ tuổi xem phim", "","Hủy","Đồng ý")
                    dialog.callBack = (object : PasswordDialog.CallBack {
                        override fun exit() {
                            binding.pcbInfoViewer.visibility = View.GONE

                            dialog.dismiss()


                            // Cancelling puts kid mode back. isAutoSetAge stays set while
                            // refreshCheck checks the switch again, so the change does not come
                            // back into this listener.
                            isAutoSetAge = true
                            isKid = true
                            refreshCheck()
                            isAutoSetAge = false
                            binding.edtName.setEnabled(true)

                        }
                        override fun ok() {
                            isAutoSetAge = true
                            isKid = false
                            refreshCheck()
                            showMenu()
                            isAutoSetAge = false
                            dialog.dismiss()
                            binding.edtName.setEnabled(true)
                            binding.switchMovieStoreLock.isEnabled = true
                            binding.switchMovieStoreLock.alpha =  1f
                            isNeedShowConfirm  = false

                        }
                    })
                    // A viewer that was not stored as a kid only switched kid mode on during this
                    // visit, so turning it off again needs no password.
                    if(viewer!!.is_kid && isNeedShowConfirm ) {
                        binding.edtName.setEnabled(false)
                        dialog.show(requireActivity().supportFragmentManager, "")
                    }else{
                        isKid = false
                        isAutoSet = true
                        refreshCheck()
                        showMenu()
                        isAutoSet = false
                        binding.switchMovieStoreLock.isEnabled = true
                        binding.switchMovieStoreLock.alpha =  1f
                    }
                }else if (isCheck && !isAutoSetAge){

                    // Turning kid mode on also locks the lock switch, which stays greyed out until
                    // kid mode is turned off.
                    isKid  = isCheck
                    isAutoSetAge = true
                    refreshCheck()
                    showMenu()
                    isAutoSetAge = false
                    binding.switchMovieStoreLock.isEnabled = false
                    binding.switchMovieStoreLock.alpha =  0.7f
                }
            }

        })
        if(chooseAvatar) {
            bundleOf(
                "avatar_image_id" to (arguments?.getString("avatar_image_id")),
                "location" to urlImage
            )
        }
        else{
            bundleOf(
                "avatar_image_id" to  (arguments?.getString("avatar_image_id")),
                "location" to urlImage
            )
        }
        // txtChild is the save action, and the menu item triggers it through performClick. It logs
        // a tracking event, shows the progress bar, disables the menu item and sends the edited
        // profile.
        binding.txtChild.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (!Utilities.isNetworkAvailable(context)){
                    Snackbar.make(binding.root,R.string.str_network_check , Snackbar.LENGTH_LONG).show()
                }else {
                    // Tracking context: kid_mode is 1 or 0, plus profile_id and lock_profile taken
                    // from viewer.is_pin_code_enforced. The inner catch still lets the event be
                    // sent if viewer is null.
                    val contextValue  = JsonObject()
                    try {
                        try {
                            contextValue.addProperty("kid_mode" ,if(isKid) 1 else 0 )
                            contextValue.addProperty("profile_id", viewer!!.short_id)
                            if(viewer!!.is_pin_code_enforced){
                                contextValue.addProperty("lock_profile" ,1 )
                            }else{
                                contextValue.addProperty("lock_profile" ,0 )
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                        TrackingManager(context).sendLogAccount("lobby", "home", "click", "button", "submit_update_profile", "", "user_profile",binding.edtName.text.toString(), if(isKid) "kid_mode" else "non_kid_mode",contextValue)
                    }catch (e : Exception){
                        Timber.i(e)
                    }
                    Timber.i("kid: " + isKid   )
                    showMenu(false)
                    binding.pcbInfoViewer.visibility = View.VISIBLE
                    // Combines the in-memory edits (avatar, isKid, trimmed name, has_pin_code,
                    // pin_code) with fields copied from the stored viewer. A non-numeric
                    // avatar_image_id, or null viewer fields, throw here before the request is
                    // sent.
                    val model = ChooseViewerModel(
                        avatar_image_id.toInt(),
                        urlImage,
                        viewer?.gender!!,
                        isKid, false,
                        binding.edtName.text.toString().trim(),
                        viewer?.short_id!!,
                        viewer?.updated_at!!,
                        viewer?.created_at!!,
                        has_pin_code,
                        pin_code,
                        viewer?.is_primary ?: false,
                        viewer?.has_pin_code ?: false
                    )
                    // Each submit replaces the previous observer, skips the value already held and
                    // handles only the next result.
                    viewModel.codeUpdateViewer.removeObservers(viewLifecycleOwner)
                    val staleUpdate = viewModel.codeUpdateViewer.value
                    viewModel.codeUpdateViewer.observe(viewLifecycleOwner, object : Observer<ApiData?> {
                        override fun onChanged(value: ApiData?) {
                            // Compared by reference: only an ApiData object different from the one
                            // held before the call counts as this request's result.
                            if (value === staleUpdate) return
                            viewModel.codeUpdateViewer.removeObserver(this)
                            binding.pcbInfoViewer.visibility = View.GONE
                            // On success the in-memory viewer is updated. If this profile is also
                            // the active one (its short_id matches the stored "short_id"), the
                            // "is_kids" preference is changed too, and then the viewer list opens.
                            if(value?.status == LobbyVieweApiStatus.DONE){
                                try {
                                    val resultValue  = JsonObject()
                                    try {
                                        resultValue.addProperty("kid_mode" ,if(isKid) 1 else 0 )
                                        resultValue.addProperty("profile_id", viewer!!.short_id)
                                        if(viewer!!.is_pin_code_enforced){
                                            resultValue.addProperty("lock_profile" ,1 )
                                        }else{
                                            resultValue.addProperty("lock_profile" ,0 )
                                        }
                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }
                                    TrackingManager(context).sendLogAccount("lobby", "home", "view", "screen", "update_profile_result", "success", "user_profile",binding.edtName.text.toString(), if(isKid) "kid_mode" else "non_kid_mode",resultValue)
                                }catch (e : Exception){
                                    Timber.i(e)
                                }
                                showMenu()
                                binding.textView35.visibility = View.VISIBLE
                                viewer!!.is_kid = isKid
                                try {
                                    val sfUtils = SFUtils(context)
                                    val currentShortId = sfUtils.getString("short_id")
                                    if (viewer?.short_id == currentShortId){
                                        sfUtils.putBoolean("is_kids", isKid)
                                    }
                                }catch (e : Exception) {
                                }
                                findNavController().navigate(R.id.action_infoViewerFragment2_to_chooseUserFragment)
                            }else{
                                try {
                                    val resultValue  = JsonObject()
                                    try {
                                        resultValue.addProperty("kid_mode" ,if(isKid) 1 else 0 )
                                        resultValue.addProperty("profile_id", viewer!!.short_id)
                                        if(viewer!!.is_pin_code_enforced){
                                            resultValue.addProperty("lock_profile" ,1 )
                                        }else{
                                            resultValue.addProperty("lock_profile" ,0 )
                                        }
                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }
                                    TrackingManager(context).sendLogAccount("lobby", "home", "view", "screen", "update_profile_result", "fail", "user_profile",binding.edtName.text.toString(), if(isKid) "kid_mode" else "non_kid_mode",resultValue)
                                }catch (e : Exception){
                                    Timber.i(e)
                                }
                                // On failure, data has to be an APIError, otherwise the cast
                                // throws. Error code 1001 also sends the user back to
                                // chooseUserFragment.
                                val apiError  = value?.data as APIError
                                Toast.makeText(requireContext(), apiError.message, Toast.LENGTH_SHORT).show()
                                showMenu(true)
                                if ((value?.data as APIError).errorCode == 1001){
                                    findNavController().navigate(R.id.chooseUserFragment)
                                }
                            }
                        }
                    })
                    // The observer is registered before the request starts, so the result cannot
                    // arrive while nothing is listening.
                    val accesToken = AccountManager.getAFilmToken(context)
                    viewModel.updateViewer(accesToken, viewer!!.short_id, model)
                }
            }
        })
        // Attached only after every starting isChecked change above has been made.
        binding.switchMovieStoreLock.setOnCheckedChangeListener(oncheck)

        //click change avatar
        binding.civEditAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!Utilities.isNetworkAvailable(context)){
                    Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
                }else{
                    // The id already chosen is sent to the avatar screen, falling back to the
                    // argument when the field is empty. chooseAvatar is set before navigating, so
                    // onCreateView keeps urlImage when this screen is created again.
                    var avatarId = arguments?.getString("avatar_image_id")
                    val args = bundleOf("avatar_image_id" to (if (avatar_image_id.length > 0) avatar_image_id else avatarId),
                        "location" to urlImage
                    )
                    chooseAvatar  =true
                    findNavController().navigate(R.id.action_infoViewerFragment2_to_changeAvatarViewerFragment,args)
                }
            }
        })
        // Delete flow: log the click, confirm with ConfirmDialogBlack, then call deleteViewer and
        // wait for its result.
        binding.txtDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val contextValue  = JsonObject()
                try {
                    // The same tracking context as for saving, except that kid_mode here comes
                    // from the stored viewer.is_kid and not from the in-memory isKid.
                    contextValue.addProperty("kid_mode" ,if(viewer?.is_kid!!) 1 else 0 )
                    contextValue.addProperty("profile_id", viewer!!.short_id)
                    if(viewer!!.is_pin_code_enforced){
                        contextValue.addProperty("lock_profile" ,1 )
                    }else{
                        contextValue.addProperty("lock_profile" ,0 )
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                TrackingManager(context).sendLogAccount("lobby", "home", "click", "button", "delete_profile", "", "user_profile",binding.edtName.text.toString(),"",contextValue)

                val dialog  =  ConfirmDialogBlack().newInstance(
                    "Xoá kho phim",
                    "Bạn có chắc chắn muốn xoá kho phim\nnày không?",
                    "Không",
                    "Có"
                )

                dialog.callBack = (object : ConfirmDialogBlack.CallBack {
                    override fun ok() {
                        binding.pcbInfoViewer.visibility = View.VISIBLE
                        // As with updating, each confirm replaces the previous observer and handles
                        // only the next delete result.
                        viewModel.deleteViewer.removeObservers(viewLifecycleOwner)
                        viewModel.deleteViewer.observe(viewLifecycleOwner, object : Observer<ApiData?> {
                            override fun onChanged(value: ApiData?) {
                                // The observer removes itself at its first call, so a later
                                // emission cannot navigate a second time.
                                viewModel.deleteViewer.removeObserver(this)
                                binding.pcbInfoViewer.visibility = View.GONE
                                if(value?.status == LobbyVieweApiStatus.DONE){
                                    TrackingManager(context).sendLogAccount("lobby", "home", "view", "screen", "delete_profile_result", "success", "user_profile",binding.edtName.text.toString(), if(isKid) "kid_mode" else "non_kid_mode",contextValue)
                                    try {
                                        val  isChange =   ( SFUtils(context).getString("short_id") == viewer?.short_id)
                                    }catch (e : Exception) {
                                    }
                                    // After a successful delete the viewer list opens, whether or
                                    // not the deleted profile was the active one.
                                    findNavController().navigate(R.id.chooseUserFragment)
                                }else{
                                    //fail
                                    TrackingManager(context).sendLogAccount("lobby", "home", "view", "screen", "delete_profile_result","fail", "user_profile",binding.edtName.text.toString(), if(isKid) "kid_mode" else "non_kid_mode",contextValue)
                                    // As for updating, a failed result has to carry an APIError,
                                    // and error code 1001 returns to chooseUserFragment.
                                    val apiError  = value?.data as APIError
                                    Toast.makeText(requireContext(), apiError.message, Toast.LENGTH_SHORT).show()
                                    if ((value?.data as APIError).errorCode == 1001){
                                        findNavController().navigate(R.id.chooseUserFragment)
                                    }
                                }
                            }
                        })
                        var accesToken = AccountManager.getAFilmToken(context)
                        viewModel?.deleteViewer(accesToken,viewer!!.short_id)
                        dialog.dismissAllowingStateLoss()
                    }
                    override fun exit() {
                        dialog?.dismissAllowingStateLoss()
                    }

                })
                dialog?.show(requireActivity().supportFragmentManager, "")
            }
        })

        // Each edit to the name checks the save item again through showMenu(), which applies the
        // emoji length rule.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // A tap on the background closes the soft keyboard.
        binding.mainview.setOnClickListener(object  :  View.OnClickListener{
            override fun onClick(v: View?) {
                hideKeyboard(requireActivity())
            }

        })
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // start() is posted to the root view's queue so that it runs after this view has been
        // attached, not while it is still being built.
        binding.mainview.post(object  : Runnable{
            override fun run() {
              keyboardHeightProvider!!.start()
            }

        })

        return binding.getRoot()
    }
    /**
     * Copies isKid onto switchForKids. Callers that run after the switch listener is attached set
     * isAutoSetAge first, so the listener ignores this change.
     */
    fun refreshCheck() {
        if (isKid  ){
            binding.switchForKids.isChecked  =true
            binding.textView35.visibility = View.VISIBLE

        }else{
            binding.switchForKids.isChecked  =false
            binding.textView35.visibility = View.VISIBLE
        }
    }

    /**
     * The menu is created after the view, so this is the first point where showMenu can reach the
     * save item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_viewer_menu,menu)
        saveMenu  = menu
        var  utils  =  SFUtils(context)
        // The "changeAvatar" flag is read once and cleared. showMenu(true) runs afterwards in
        // every case, so the item ends up enabled exactly when the trimmed name has at least 2
        // characters.
        if (utils.getBoolean("changeAvatar")){
            showMenu()
            utils.putBoolean("changeAvatar",false)
        }
        showMenu(true)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Detects emoji and other pictographic symbols in the name.
    private fun checkIconEmotion(displayName: String): Boolean {
        // A failing index read, such as a high surrogate as the last character, goes to the catch
        // and the method returns false.
        try {
            var len  = displayName.length
            for (i in 0 until len) {
                val ch = displayName[i]
                // A high surrogate is combined with the next character into a code point. For
                // example, U+D83D followed by U+DE00 gives 0x10000 + 0x200 + 0x3D*1024 = 0x1F600,
                // which lies in 0x1D000..0x1F77F, so the method returns true.
                if('\ud800' <= ch && '\udbff' >= ch){
                    val codePoint  : Int = 0x10000 + (displayName.get(i+1)).toInt() - 0xdc00 +(ch.toInt() - 0xd800) * 1024
                    if (0x1d000 <=codePoint && 0x1f77f >=codePoint)
                        return true
                }else{
                    if (Character.isHighSurrogate(ch)){
                        if(displayName[i + 1] == '\u20E3'){
                            return true
                        }
                    }else{
                        // Characters from the Basic Multilingual Plane in the listed ranges, or
                        // equal to one of the listed single values, also count as a match.
                        if ('\u2100' <= ch && '\u27ff' >= ch) {
                            return true
                        } else if ('\u2B05' <= ch && '\u2b07' >= ch) {
                            return true
                        } else if ('\u2934' <= ch && '\u2935' >= ch) {
                            return true
                        } else if ('\u3297' <= ch && '\u3299' >= ch) {
                            return true
                        } else if (ch == '\u00a9' || ch == '\u00ae' || ch == '\u303d' || ch == '\u3030'
                            || ch == '\u2b55' || ch == '\u2b1c' || ch == '\u2b1b'
                            || ch == '\u2b50'
                        ) {
                            return true
                        }
                    }
                }
            }
        }catch (e : Exception){

        }
        return false
    }

    /**
     * With true, the save item is enabled when the trimmed name has at least 2 characters. With
     * false, it is always disabled, as while a save is in progress. Unlike showMenu(), this
     * overload has no catch, so it needs saveMenu to be set already.
     */
    fun showMenu(isShow : Boolean) {
        if(isShow){
            var item =  saveMenu!!.findItem(R.id.menuCreateViewer)
            if (item != null) {
                item?.setEnabled(binding.edtName.getText()!!.trim().length >=2)
            }
        }else{
            var item =  saveMenu!!.findItem(R.id.menuCreateViewer)
            item?.setEnabled(false)

        }
    }
    /**
     * A name with a matching symbol needs a raw length of at least 4 UTF-16 units. For example,
     * one surrogate-pair emoji is 2 units and stays disabled, while two such emoji are 4 units and
     * pass. Other names need at least 2 characters after trimming. Any failure, including a null
     * saveMenu, is swallowed.
     */
    fun showMenu() {
        try{
            var item =  saveMenu!!.findItem(R.id.menuCreateViewer)
            if (item != null) {
                if (checkIconEmotion(binding.edtName.text.toString())){
                    Timber.i(binding.edtName.text!!.length.toString()   )
                    item?.setEnabled(binding.edtName.getText()!!.length >=4)
                }else{
                    item?.setEnabled(binding.edtName.getText()!!.trim().length >=2)
                }

            }
        }catch (e : Exception){
        }
    }

    /**
     * The name field is disabled while the fragment is stopped and enabled again in onResume.
     */
    override fun onStop() {
        super.onStop()
        try {
            binding.edtName.setEnabled(false)
        }catch (e : Exception){
        }
    }
    override fun onResume() {
        super.onResume()
        try{
            binding.edtName.setEnabled(true)
            // Registers for keyboard heights only while the fragment is resumed. The provider is
            // closed in onDestroy.
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
        }catch (e : Exception){

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menuCreateViewer ->
            {
              showMenu()
                Timber.i(id.toString())
                // Runs the txtChild save path, so the menu item and the text button share one
                // submit flow.
                binding.txtChild.performClick()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider?.close()
    }

    /**
     * With the keyboard shown, mainview is raised by half of the keyboard height plus 50dp. For
     * example, a height of 800 px and 50dp converting to 150 px give (800 + 150) / 2 = 475 px.
     * When the height drops to 0, the margin goes back to 0.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Timber.i("onKeyboardHeightChanged in pixels: " + height + " landscape")
        if (height > 0){
            try {
                var  bottomMargin   = (height +  ScreenUtils.dpToPxInt(requireActivity(),50f))/2
                AdditiveAnimator.animate(binding.mainview)
                    .bottomMargin(bottomMargin).start()
            }catch (e : Exception){
            }
        }else{
            AdditiveAnimator.animate(binding.mainview)
                .bottomMargin(0).start()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment InfoViewerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            InfoViewerFragment().apply {
                // Stored under ARG_PARAM1 and ARG_PARAM2, which onCreate reads into param1 and
                // param2. onCreateView also expects other keys, such as "has_pin_code", which this
                // factory does not set.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
}
