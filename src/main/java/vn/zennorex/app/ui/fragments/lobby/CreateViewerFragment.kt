/*
 * Collects a name, a kid-mode flag, an optional PIN and an avatar for a new viewer profile, then
 * sends them through LobbyViewModel.saveViewerRp. onCreateView wires the views, picks a default
 * avatar that no cached profile uses yet, and starts the keyboard watcher. The avatar chooser
 * hands its pick back through the back-stack savedStateHandle. showMenu enables the save item from
 * the name length, and a tap on it goes to saveFromLobby or saveFromAccount according to
 * fromScreen. Both save paths replace their result observer on codeSavaViewer before each request,
 * and both log tracking events at submit and on the result.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.FragmentCreateViewerBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CreateViewerFragment : Fragment(),
    KeyboardHeightObserver{

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    /**
     * param1 and param2 are read back in onCreate, under the keys that newInstance writes.
     */
    private var param2: String? = null

    /**
     * Kept from onCreateOptionsMenu so showMenu can toggle the save item. showMenu runs from the
     * text watcher and after a failed save. While this is null, showMenu finds no item and does
     * nothing.
     */
    private var saveMenu : Menu? = null
    /**
     * Mirrors the kids switch. It is sent as is_kid in the request and as kid_mode in tracking,
     * and while it is true the lock switch is disabled.
     */
    var is_kid = false

    lateinit var binding : FragmentCreateViewerBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built from the injected factory, so it can only be read after onCreate has run injection.
     */
    lateinit var viewModel : LobbyViewModel

    /**
     * Set in onCreateView from the "fromScreen" argument. A missing argument becomes the string
     * "null", which onOptionsItemSelected treats as a cue to read the value from SFUtils instead.
     */
    lateinit var fromScreen : String

    /**
     * Cached profiles from SFUtils. onCreateView reads them only to fill mIdHasUse.
     */
    var list : List<ChooseViewerModel>? = null

    /**
     * The avatar sent on save. It is parsed to Int at save time, and 0 is sent when it is null,
     * empty or not numeric.
     */
    private var avatar_image_id: String? = ""
    /**
     * Empty means no lock. A non-empty value adds pin_code and is_pin_code_enforced to the save
     * request and sets lock_profile to 1 in tracking.
     */
    var pinCode = ""

    /**
     * Used as a set. The keys are avatar ids of existing profiles and the values are always empty,
     * so the default avatar can skip ids already taken.
     */
    var mIdHasUse: HashMap<String, String> = HashMap()

    /**
     * URL of the avatar on screen. It is reused to reload the image when the view is rebuilt after
     * the user chooses an avatar.
     */
    var urlImage = ""

    /**
     * Created in onCreateView and started after a delay there. onResume gives it this fragment as
     * observer, and onDestroy closes it.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the ViewModelProvider call, because viewModelFactory is a
        // lateinit field that this line fills.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)

        setHasOptionsMenu(true)

        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    var mFromAvata = false

    /**
     * True once the user has gone to, or come back from, the avatar chooser. onCreateView reads it
     * to choose between picking a default avatar and reloading urlImage.
     */
    var chooseAvatar = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.i("onViewCreated")
        if(requireActivity().actionBar != null) {
            requireActivity().actionBar!!.title = "Thông tin người dùng"
        }

        // onCreateView has already read the old value by now. Example, back from the chooser:
        // onCreateView sees true and reloads urlImage, then this line sets false, then the
        // observer below sets true again with the new pick.
        chooseAvatar = false
        val navController = findNavController()
        val currentBackStackEntry = navController.currentBackStackEntry
        currentBackStackEntry?.apply {
            val savedStateHandle = savedStateHandle
            // Result channel from the avatar chooser, as a map. Its "id" becomes avatar_image_id
            // and its "location" becomes the image URL. Absent keys turn into the string "null"
            // through toString().
            savedStateHandle.getLiveData<HashMap<String, String>>("bundle")
                ?.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<HashMap<String,String>> {
                    override fun onChanged(data: HashMap<String, String>) {

                        chooseAvatar = true
                        Timber.i("bundle: ${data["id"].toString()}")
                        urlImage = data["location"].toString()

                        Glide.with(this@CreateViewerFragment).load(urlImage)
                            .circleCrop().into(binding.imgAvatar)
                        avatar_image_id = data["id"].toString()
                    }
                })
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCreateViewerBinding.inflate(inflater)

        Timber.i("onCreateView")

        fromScreen = arguments?.getString("fromScreen").toString()
        setHasOptionsMenu(true)
        showKeyboard(binding.edtName)


        // Every cached profile's avatar id goes into mIdHasUse, and a null id is stored as "null".
        // The map is rebuilt on each onCreateView. list!! throws if getListProfile returns null.
        list = SFUtils(context).getListProfile()
        mIdHasUse = HashMap()
        for(i in list!!){
            mIdHasUse[i.avatar_image_id.toString()] = ""
        }


        // Without a chosen avatar, the first server avatar whose id is not in mIdHasUse becomes
        // the default. For example, with profiles on ids 1 and 2 and avatars 1, 2 and 3, id 3 is
        // picked. If every avatar is taken, avatar_image_id keeps its previous value.
        if(!chooseAvatar) {
            viewModel.listAvatar.observe(viewLifecycleOwner, Observer {
                for (i in it.orEmpty()) {
                    if (!mIdHasUse.containsKey(i.id)) {
                        avatar_image_id = i.id
                        urlImage = i.location
                        Glide.with(this).load(i.location).circleCrop()
                            .into(binding.imgAvatar)

                        break
                    }
                }
            })
        } else {
            Glide.with(this).load(urlImage).circleCrop().into(binding.imgAvatar)
        }

        // Requested after the observer above is registered, and its result reaches that observer.
        viewModel.getListAvatar(AccountManager.getAFilmToken(context))
        binding.mainView.setOnClickListener {
            hideKeyboard(requireActivity())
        }

        // Turning kid mode on disables and dims the lock switch. It leaves the lock switch's
        // checked state and pinCode unchanged.
        binding.switchForKids.setOnCheckedChangeListener { buttonView, isChecked ->
            this.is_kid = isChecked
            if (is_kid) {
                binding.switchMovieStoreLock.isEnabled = false
                binding.switchMovieStoreLock.alpha = 0.8f
            } else {
                binding.switchMovieStoreLock.isEnabled = true
                binding.switchMovieStoreLock.alpha = 1f
            }
        }

        binding.civEditAvatar.setOnClickListener {

            if (!Utilities.isNetworkAvailable(context)) {
                Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Set before navigating. When the view is rebuilt on return, onCreateView then keeps
            // the chosen avatar instead of picking a default.
            chooseAvatar = true
            var id = ""
            if(avatar_image_id != null && avatar_image_id!!.length > 0){
                id = avatar_image_id!!
            }
            // Passes the current avatar id, or "" when there is none. location is always sent
            // empty.
            var bundle = bundleOf("avatar_image_id" to id, "location" to "")
            findNavController().navigate(
                R.id.action_createViewerFragment_to_chooseAvatarFragment,
                bundle
            )
        }

        binding.edtName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke re-checks whether the save item is enabled.
                showMenu()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.switchMovieStoreLock.setOnCheckedChangeListener(null)
        binding.switchMovieStoreLock.setOnCheckedChangeListener {
            buttonView, isChecked ->
            if (isChecked){
                // A PIN dialog opens only when the switch turns on and no PIN is set yet. The name
                // field is disabled while the dialog is open, and either callback enables it
                // again.
                if (pinCode.isEmpty()){
                    binding.edtName.isEnabled = false
                    hideKeyboard(requireActivity())
                    val dialog = PinCodeDialog().newInstance("Thiết lập mã PIN với kho phim này", "","Hủy","Thiết lập")
                    dialog.callBack = (object : PinCodeDialog.CallBack{
                        override fun exit() {
                            // Cancel unchecks the switch. That re-enters this listener with
                            // isChecked false, which clears pinCode once more.
                            pinCode = ""
                            binding.switchMovieStoreLock.isChecked = false
                            dialog.dismiss()
                            binding.edtName.isEnabled = true
                        }

                        override fun ok(code: String, type: Int) {
                            Timber.i("pin code set: ${code.isNotEmpty()}")
                            pinCode = code
                            dialog.dismiss()
                            binding.edtName.isEnabled = true
                        }

                    })
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            } else {
                // Unchecking always discards the PIN, so checking again asks for a new one.
                pinCode = ""
            }
        }

        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Start is delayed 400 ms and any exception is swallowed. If start fails, the screen
        // simply gets no keyboard-driven margin changes.
        binding.mainView.postDelayed({
            try {
                keyboardHeightProvider?.start()
            }catch (e : Exception){

            }
        }, 400)
        return binding.root

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_viewer_menu, menu)
        this.saveMenu = menu
        // Applies the name rule at once, so the item starts disabled while the name is empty.
        showMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Enables the save item by name length. Names that checkIconEmotion flags need at least 4
     * UTF-16 chars, counted untrimmed. Other names need at least 2 chars after trimming. For
     * example, "An" enables it and " A " does not. One surrogate-pair symbol plus two letters
     * counts 4 and enables it. Any exception is swallowed, and the item keeps its state.
     */
    fun showMenu(){
        try {
            val item = saveMenu?.findItem(R.id.menuCreateViewer)
            item?.apply {
                isEnabled = if(checkIconEmotion(binding.edtName.text.toString())){
                    Timber.i(binding.edtName.text?.length.toString())
                    binding.edtName.text?.length!!  >= 4
                } else {
                    binding.edtName.text?.trim()?.length!! >= 2
                }
            }
        }catch (e :Exception){

        }
    }

    /**
     * Saves a profile when the screen was opened from the lobby, and on success goes back to the
     * choose-user screen. Unlike saveFromAccount, it does not check the network first. A result
     * other than DONE shows the APIError message from data and re-runs showMenu.
     */
    private fun saveFromLobby(){

        // Tracking payload. profile_id is logged empty at submit and is filled from the saved
        // profile's short_id on success.
        var jsonObject = JsonObject()
        try {

            jsonObject.addProperty("kid_mode", if(is_kid)  1 else 0)
            jsonObject.addProperty("profile_id", "")
            if(pinCode.length > 0){
                jsonObject.addProperty("lock_profile", 1)
            } else {
                jsonObject.addProperty("lock_profile", 0)
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
        try {
            TrackingManager(context).sendLogAccount("lobby",
                fromScreen, "click", "button", "submit_add_profile", "", "user_profile",
            binding.edtName.text.toString(),
            if(!is_kid) "non_kid_mode" else "kid_mode", jsonObject)
        }catch (e:Exception) { Timber.i(e) }

        Timber.i("pin code set: ${pinCode.isNotEmpty()}")
        // Request body. name is trimmed, and pin_code and is_pin_code_enforced are added only when
        // a PIN is set.
        var map = HashMap<String, Any>()
        map["name"] = binding.edtName.text.toString().trim()
        map["is_kid"] = is_kid
        if(pinCode != ""){
            map["pin_code"] = pinCode
            map["is_pin_code_enforced"] = true
        }

        // A null, empty or non-digit id throws here, and the catch sends 0 instead.
        try {
            map["avatar_image_id"] = avatar_image_id!!.toInt()
        } catch (e : Exception){
            map["avatar_image_id"] = 0
        }
        // Removing earlier observers keeps a single result handler when the save item is tapped
        // more than once.
        viewModel.codeSavaViewer.removeObservers(viewLifecycleOwner)
        viewModel.saveViewerRp(AccountManager.getAFilmToken(context), map)
        // On DONE, it?.data is read as a ChooseViewerModel, otherwise as an APIError. The save
        // result fills profile_id in the tracking JSON that was logged empty at submit.
        viewModel.codeSavaViewer.observe(viewLifecycleOwner, Observer {
            if(it?.status == LobbyVieweApiStatus.DONE){
                try {
                    val viewerOj = it?.data as ChooseViewerModel
                    jsonObject.addProperty("profile_id", viewerOj.short_id)
                } catch (e : Exception){

                }
                try {
                    TrackingManager(context).sendLogAccount("lobby",
                        fromScreen, "view", "screen", "add_profile_result", "success", "user_profile",
                        binding.edtName.text.toString(),
                        if(is_kid) "kid_mode" else "non_kid_mode", jsonObject)
                }catch (e:Exception) { Timber.i(e) }
                findNavController().navigate(R.id.action_createViewerFragment_to_chooseUserFragment)
            } else {
                try {
                    TrackingManager(context).sendLogAccount("lobby",
                        fromScreen, "view", "screen", "add_profile_result", "fail", "user_profile",
                        binding.edtName.text.toString(),
                        if(is_kid) "kid_mode" else "non_kid_mode", jsonObject)
                }catch (e:Exception) { Timber.i(e) }
                // Results other than DONE are read as APIError, and the cast throws if data holds
                // anything else.
                Toast.makeText(requireContext(), (it?.data as APIError).message, Toast.LENGTH_SHORT).show()
                showMenu()
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard(requireActivity())
        // Closes the provider that onCreateView started.
        keyboardHeightProvider?.close()
    }

    /**
     * Sends the same request as saveFromLobby, but checks the network first. On success it
     * refreshes the viewer list, stores the newest profile as the active one, asks HomeActivity to
     * reload, and goes to the account screen.
     */
    private fun saveFromAccount(){

        if (!Utilities.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.str_network_check, Toast.LENGTH_LONG).show()
            return
        }

        var jsonObject = JsonObject()
        try {

            jsonObject.addProperty("kid_mode", if(is_kid)  1 else 0)
            jsonObject.addProperty("profile_id", "")
            if(pinCode.length > 0){
                jsonObject.addProperty("lock_profile", 1)
            } else {
                jsonObject.addProperty("lock_profile", 0)
            }
        } catch (e : Exception){
            e.printStackTrace()
        }

        try {
            TrackingManager(context).sendLogAccount("lobby",
                fromScreen, "click", "button", "submit_add_profile", "", "user_profile",
                binding.edtName.text.toString(),
                if(!is_kid) "non_kid_mode" else "kid_mode", jsonObject)
        }catch (e:Exception) { Timber.i(e) }

        Timber.i("pin code set: ${pinCode.isNotEmpty()}")
        var map = HashMap<String, Any>()
        map["name"] = binding.edtName.text.toString().trim()
        map["is_kid"] = is_kid
        if(pinCode != ""){
            map["pin_code"] = pinCode
            map["is_pin_code_enforced"] = true
        }
        try {
            map["avatar_image_id"] = avatar_image_id!!.toInt()
        } catch (e : Exception){
            map["avatar_image_id"] = 0
        }
        viewModel.codeSavaViewer.removeObservers(viewLifecycleOwner)
        viewModel.saveViewerRp(AccountManager.getAFilmToken(context), map)
        viewModel.codeSavaViewer.observe(viewLifecycleOwner, Observer {
            if(it?.status == LobbyVieweApiStatus.DONE){
                (activity as HomeActivity).isReloadFloating = false
                // Requests a fresh viewer list, which the listViewer observer below handles.
                viewModel.showViewer(
                    AccountManager.getAFilmToken(context),
                    requireContext())
                try {
                    val viewerOj = it?.data as ChooseViewerModel
                    jsonObject.addProperty("profile_id", viewerOj.short_id)
                } catch (e : Exception){

                }
                try {
                    TrackingManager(context).sendLogAccount("lobby",
                        fromScreen, "click", "button", "add_profile_result", "success", "user_profile",
                        binding.edtName.text.toString(),
                        if(is_kid) "kid_mode" else "non_kid_mode", jsonObject)
                }catch (e:Exception) { Timber.i(e) }

                // On DONE, the whole list is cached, and short_id and profile_name are taken from
                // its last item. is_kids comes from this form. An empty list makes data.size - 1
                // equal -1, which throws. Results other than DONE are ignored, so the screen stays
                // where it is.
                viewModel.listViewer.removeObservers(viewLifecycleOwner)
                viewModel.listViewer.observe(viewLifecycleOwner, Observer {
                    if(it?.status == LobbyVieweApiStatus.DONE){
                        val data = it?.data as List<ChooseViewerModel>
                        Timber.i("size: ${data.size}")

                        SFUtils(requireContext()).putObject("listViewer", it?.data)
                        SFUtils(requireContext()).putString(
                            "short_id",
                            data.get(data.size - 1).short_id
                        )
                        SFUtils(requireContext()).putBoolean("is_kids", is_kid)
                        SFUtils(requireContext()).putString(
                            "profile_name",
                            data.get(data.size - 1).name
                        )
                        // reloadHome and resetTab each swallow their own exception, so a failure
                        // in either does not stop the navigation below.
                        try {
                            (activity as HomeActivity).reloadHome()
                        } catch (e : Exception){}

                        try {
                            (activity as HomeActivity).resetTab()
                        }catch (e : Exception){}

                        findNavController().navigate(R.id.action_createViewerFragment_to_account_dest)
                    }
                })
            } else {
                try {
                    TrackingManager(context).sendLogAccount("lobby",
                        fromScreen, "click", "button", "add_profile_result", "fail", "user_profile",
                        binding.edtName.text.toString(),
                        if(is_kid) "kid_mode" else "non_kid_mode", jsonObject)
                }catch (e:Exception) { Timber.i(e) }
                Toast.makeText(requireContext(), (it?.data as APIError).message, Toast.LENGTH_SHORT).show()
                showMenu()
            }

        })
    }

    override fun onStop() {
        super.onStop()
        try {
            // Disabled while stopped, and enabled again in onResume.
            binding.edtName?.isEnabled = false
        } catch (e : Exception){}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.menuCreateViewer -> {
                showMenu()
                val from = fromScreen   // from lobby or account
                Timber.i(from)
                // "lobby" and "account" each pick a save path. "null" comes from a missing
                // argument and defers to the "fromScreen" value stored in SFUtils. Any other value
                // saves nothing, but the item still returns true as handled.
                if(from == "lobby"){
                    saveFromLobby()
                }
                if(from == "account"){
                    saveFromAccount()
                }
                if(from == "null"){
                    var fromScreen = SFUtils(context).getString("fromScreen").toString()
                    if(fromScreen == "lobby"){
                        saveFromLobby()
                    }
                    if(fromScreen == "account"){
                        saveFromAccount()
                    }
                }
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.edtName?.isEnabled = true
            // The observer is attached on each resume, which can be after the delayed start in
            // onCreateView has already run.
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
        } catch (e : Exception){}
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Timber.i("onKeyboardHeightChanged in pixels: " + height + " landscape")
        // Lifts mainView by half the keyboard height, so 800 px gives a bottom margin of 400, and
        // resets it to 0 when the keyboard closes. orientation is not used.
        if (height > 0) {
            AdditiveAnimator.animate(binding.mainView).bottomMargin(height / 2).start()
        } else {
            AdditiveAnimator.animate(binding.mainView).bottomMargin(0).start()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CreateViewerFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CreateViewerFragment().apply {
                // onCreate reads these keys back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}

/**
 * Returns true if str holds a char in fixed ranges. That is either a UTF-16 surrogate pair whose
 * code point lies in 0x1D000..0x1F77F, or a single char in one of the listed ranges or values. The
 * pair is decoded with the standard UTF-16 formula. For example, 0xD83D then 0xDE00 gives
 * 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which is in range. A high surrogate as the last char
 * makes str[i + 1] throw, and the catch returns false.
 */
internal fun checkIconEmotion(str: String): Boolean {
    try {
        for (i in str.indices) {
            val ch = str[i]
            if (0xd800 <= ch.toInt() && ch.toInt() <= 0xdbff) {

                val codePoint: Int = (ch.toInt() - 0xd800) * 0x400 + (str[i + 1].toInt() - 0xdc00) + 0x10000
                if (0x1d000 <= codePoint && codePoint <= 0x1f77f) return true
            } else if (Character.isHighSurrogate(ch)) {
                if ((str[i + 1]).toInt() == 0x20e3) return true
            } else {
                // Chars outside the high-surrogate range are tested against fixed ranges and
                // values. The low half of a pair also lands here, but it falls outside every
                // listed range.
                if (0x2100 <= ch.toInt() && ch.toInt() <= 0x27ff) return true else if (0x2b05 <= ch.toInt() && ch.toInt() <= 0x2b07) return true else if (0x2934 <= ch.toInt() && ch.toInt() <= 0x2935) return true else if (0x3297 <= ch.toInt() && ch.toInt() <= 0x3299) return true else if (ch.toInt() == 0xa9 || ch.toInt() == 0xae || ch.toInt() == 0x303d || ch.toInt() == 0x3030 || ch.toInt() == 0x2b55 || ch.toInt() == 0x2b1c || ch.toInt() == 0x2b1b || ch.toInt() == 0x2b50) return true
            }
        }
    } catch (e : Exception){

    }
    return false
}
