/*
 * Shows a full-screen, frameless dialog where the viewer picks a subtitle track (or none), a
 * subtitle size and an audio track, each offered as radio buttons built at run time. After the
 * view is created, getDataLanguage loads a map from language code to display name, either from
 * local storage or from the network, and only then calls initData, which fills the three sections.
 * While initData runs, isFistCheck stops the programmatic check of the current choices from
 * reaching callBack. Later taps update the mCurrent fields and report through CallBack. Closing
 * goes through ivClose, which the back key also triggers.
 */
package vn.zennorex.app.lite.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment

import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.zennorex.app.R
import vn.zennorex.app.databinding.AudioSubFragmentBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.model.SubSize
import vn.zennorex.app.player.SFUtils

/**
 * Callers set the track lists through newInstance and the mCurrent fields before the view is
 * created, because initData reads them only once.
 */
class SubAudioFragment : DialogFragment() {

    lateinit var binding: AudioSubFragmentBinding
    /**
     * Only newInstance sets both lists. When listAudio is non-null, listSub must also be non-null,
     * because initData reads its size with !!.
     */
    private var listSub: List<SubtitleTrack>? = null
    private var listAudio: List<AudioTrack>? = null
    /**
     * Index into listAudio of the track checked when the list is built. The default 0 pre-checks
     * the first track, and each later check overwrites it.
     */
    var mCurrentAudio: Int = 0
    /**
     * Index into listSub of the checked subtitle, where -1 means the Off entry. Only the subtitle
     * track buttons write it.
     */
    var mCurrentSub: Int = -1
    /**
     * Index into the three-entry size list built in initData (0 = scale 0.75, 1 = 1.0, 2 = 1.25).
     * initData overwrites it with the stored SFUtils value, and a value outside 0..2 leaves no
     * size checked.
     */
    var mCurrentSubSize: Int = 1

    /**
     * Receives the user's choices and the close event. When it is null, choices only change the
     * mCurrent fields.
     */
    var callBack: CallBack? = null
    /**
     * True while initData pre-checks the current choices, so those checks skip callBack. initData
     * sets it to false at its end, and nothing sets it back to true.
     */
    private var isFistCheck: Boolean = true
    /**
     * Language code to display name, filled by getDataLanguage. When it is empty, track labels
     * come from StringUtils.
     */
    private var dataLanguage: HashMap<String, String> = hashMapOf()

    /**
     * audioSelect and subSizeSelect receive the chosen item and its index. subSelect receives
     * (null, -1) for the Off entry.
     */
    interface CallBack {
        fun audioSelect(audioTrack: AudioTrack?, post: Int)
        fun subSelect(sub: SubtitleTrack?, post: Int)
        fun subSizeSelect(subSize: SubSize, post: Int)
        fun close()
    }

    /**
     * Creates and returns a separate fragment instead of configuring this one. The lists go into
     * fields while the arguments Bundle stays empty, so the lists exist only on the returned
     * instance.
     */
    fun newInstance(
        listSub: List<SubtitleTrack>,
        listAudio: List<AudioTrack>
    ): SubAudioFragment {
        val args = Bundle()
        val fragment = SubAudioFragment()
        fragment.arguments = args
        fragment.listAudio = listAudio
        fragment.listSub = listSub
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioSubFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the build. initData runs from here directly or later when the network call ends,
        // so the sections can appear after a delay.
        getDataLanguage()
        // Not cancelable, so back presses and outside touches do not dismiss the dialog on their
        // own. keyEventListener routes back to ivClose instead.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(keyEventListener)
        // onStart runs after this and replaces these flags.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Runs on the main thread once per getDataLanguage call. Each section gets a title, a divider
     * and one radio button per option, and then the current index is pre-checked.
     */
    fun initData() {
        requireContext().let {
            // The stored size is the one the player stores on a pick and styles subtitles with.
            mCurrentSubSize = SFUtils(it).subSize
            // Bold marks the checked option and regular marks the rest, swapped inside each
            // listener.
            val fontBold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
            val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            // Fallback for when the dimen cannot be read as a float. The value is passed to
            // getWScreenPercent.
            var width = 26.5f
            try {
                val outValue = TypedValue()
                resources.getValue(R.dimen.w_item_audio, outValue, true)
                Timber.d("outValue:$outValue")
                width = outValue.float
            } catch (e: Exception) {

            }

            // Same fallback pattern, used for the divider width.
            var line = 16.5f
            try {
                val outValue = TypedValue()
                resources.getValue(R.dimen.w_item_audio_line, outValue, true)
                Timber.d("outValue:$outValue")
                line = outValue.float
            } catch (e: Exception) {

            }

            val w = ScreenUtils.getWScreenPercent(it, width.toDouble())
            // All three section containers share this one params object.
            val params = LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin_item_audio)

            // One 40dp-high, wrap-width params object shared by every radio button.
            val with40 = ScreenUtils.dpToPxInt(requireContext(), 40f)
            val layout40 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                with40
            )

            params.topMargin = ScreenUtils.getHScreenPercent(it, 17.1)
            binding.rbAudio.layoutParams = params
            binding.rbSub.layoutParams = params
            binding.rbSubSize.layoutParams = params

            // Because the params object is shared, these three calls edit the same instance. The
            // width ends as WRAP_CONTENT, while marginEnd and topMargin are kept.
            binding.rbAudio.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.rbSub.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.rbSubSize.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val wLine = ScreenUtils.getWScreenPercent(it, line.toDouble())
            // Divider params: 2 px high, width taken from the line value, shared by all three
            // dividers.
            val lineParams =
                LinearLayout.LayoutParams(wLine, 2)
            lineParams.topMargin = ScreenUtils.dpToPxInt(it, 15f)
            lineParams.bottomMargin = ScreenUtils.dpToPxInt(it, 5f)
            // The subtitle section appears only when listAudio is set and listSub is non-empty.
            if (listAudio != null && listSub?.size!! > 0) {
                val titleSub = GlxTextViewRegular(requireContext())
                titleSub.text = "Phụ đề"
                titleSub.compoundDrawablePadding = 20
                titleSub.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_ui_icons_subtitle,
                    0,
                    0,
                    0
                )
                titleSub.typeface = fontRegular
                titleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                titleSub.setTextColor(resources.getColor(R.color.white))

                val lineView = View(requireContext())
                lineView.setBackgroundColor(Color.parseColor("#a9aaad"))
                lineView.layoutParams = lineParams

                binding.rbSub.addView(titleSub)
                binding.rbSub.addView(lineView)

                // The Off entry stands for no subtitles and reports subSelect(null, -1). Its
                // callback is not gated by isFistCheck because nothing checks it after its
                // listener is attached during the build; the track listeners only uncheck it.
                val subOff = RadioButton(requireContext())
                subOff.text = "  Tắt"
                subOff.typeface = fontRegular
                subOff.layoutParams = layout40
                subOff.buttonDrawable = resources.getDrawable(R.drawable.ic_checkbox)
                subOff.setTextColor(resources.getColor(R.color.white_80))
                // Checked before the listener is attached, so no callback fires here
                if (mCurrentSub == -1) {
                    subOff.isChecked = true
                }
                subOff.setOnCheckedChangeListener { button, b ->
                    if (b) {
                        subOff.typeface = fontBold
                        subOff.setTextColor(resources.getColor(R.color.white))
                        callBack?.subSelect(null, -1)
                    } else {
                        subOff.typeface = fontRegular
                        subOff.setTextColor(resources.getColor(R.color.white_80))
                    }
                }
                binding.rbSub.addView(subOff)

                for (posSub in 0 until listSub?.size!!) {
                    val dataSub = listSub?.get(posSub)
                    val rbSub = RadioButton(requireContext())
                    // Uses the mapped language name when the track's code is in dataLanguage,
                    // otherwise StringUtils.getLabelSub.
                    if (dataSub != null && dataLanguage.size > 0 && dataLanguage.containsKey(dataSub.language)) {
                        rbSub.text = "  ${dataLanguage[dataSub.language]}"
                    } else {
                        rbSub.text = "  ${StringUtils.getLabelSub(dataSub)}"
                    }
                    rbSub.typeface = fontRegular
                    rbSub.layoutParams = layout40
                    rbSub.buttonDrawable = resources.getDrawable(R.drawable.ic_checkbox)
                    rbSub.setTextColor(resources.getColor(R.color.white_80))
                    // The listener is attached before the pre-check below, so the pre-check runs
                    // it. That is why the callback waits on isFistCheck.
                    rbSub.setOnCheckedChangeListener { button, b ->
                        if (b) {
                            mCurrentSub = posSub
                            rbSub.setTextColor(resources.getColor(R.color.white))
                            rbSub.typeface = fontBold

                            if (isFistCheck.not()) {
                                callBack?.subSelect(dataSub, posSub)
                            }
                            // Choosing a track clears the Off entry.
                            subOff.isChecked = false
                        } else {
                            rbSub.typeface = fontRegular
                            rbSub.setTextColor(resources.getColor(R.color.white_80))
                        }
                    }
                    binding.rbSub.addView(rbSub)

                    // Example: with two tracks and mCurrentSub = 1, track 1 is checked here, sets
                    // mCurrentSub to 1, turns bold, and sends no subSelect.
                    if (posSub == mCurrentSub) {
                        rbSub.isChecked = true
                    }
                }

            }

            // The sizes are fixed. A size's position in this list is the index stored in
            // mCurrentSubSize and passed to subSizeSelect.
            val listSubSize = arrayListOf<SubSize>()
            listSubSize.add(SubSize().apply {
                title = "Nhỏ"
                scale = 0.75f
            })
            listSubSize.add(SubSize().apply {
                title = "Vừa"
                scale = 1f
            })
            listSubSize.add(SubSize().apply {
                title = "Lớn"
                scale = 1.25f
            })

            // Uses the same condition as the subtitle section, so the size section shows only when
            // there are subtitle tracks.
            if (listAudio != null && listSub?.size!! > 0) {
                val titleSub = GlxTextViewRegular(requireContext())
                titleSub.text = "Kích thước"
                titleSub.compoundDrawablePadding = 20
                titleSub.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_icon_textsize,
                    0,
                    0,
                    0
                )
                titleSub.typeface = fontRegular
                titleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                titleSub.setTextColor(resources.getColor(R.color.white))

                val lineView = View(requireContext())
                lineView.setBackgroundColor(Color.parseColor("#a9aaad"))
                lineView.layoutParams = lineParams

                binding.rbSubSize.addView(titleSub)
                binding.rbSubSize.addView(lineView)

                listSubSize.forEachIndexed { i, subSize ->
                    val rbSize = RadioButton(requireContext())
                    rbSize.text = "  ${subSize.title}"
                    rbSize.typeface = fontRegular
                    rbSize.layoutParams = layout40
                    rbSize.buttonDrawable = resources.getDrawable(R.drawable.ic_checkbox)
                    rbSize.setTextColor(resources.getColor(R.color.white_80))
                    rbSize.setOnCheckedChangeListener { button, b ->
                        if (b) {
                            mCurrentSubSize = i
                            rbSize.setTextColor(resources.getColor(R.color.white))
                            rbSize.typeface = fontBold

                            if (isFistCheck.not()) {
                                callBack?.subSizeSelect(subSize, i)
                            }
                        } else {
                            rbSize.typeface = fontRegular
                            rbSize.setTextColor(resources.getColor(R.color.white_80))
                        }
                    }
                    binding.rbSubSize.addView(rbSize)

                    // The pre-check comes after the listener is attached, and isFistCheck holds
                    // back subSizeSelect. For example, a stored size of 2 checks the 1.25 entry
                    // silently.
                    if (i == mCurrentSubSize) {
                        rbSize.isChecked = true
                    }
                }

            }

            // The audio section appears only when listAudio is non-empty.
            if (listAudio != null && listAudio?.size!! > 0) {
                val titleAudio = GlxTextViewRegular(requireContext())
                titleAudio.text = "Âm thanh"
                titleAudio.compoundDrawablePadding = 20
                titleAudio.typeface = fontRegular
                titleAudio.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_ui_icons_volume_setting,
                    0,
                    0,
                    0
                )
                titleAudio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                titleAudio.setTextColor(resources.getColor(R.color.white))

                val lineView = View(requireContext())
                lineView.setBackgroundColor(Color.parseColor("#a9aaad"))
                lineView.layoutParams = lineParams

                binding.rbAudio.addView(titleAudio)
                binding.rbAudio.addView(lineView)

                for (pos in 0 until listAudio?.size!!) {
                    val dataAudio = listAudio?.get(pos)
                    val rbAudio = RadioButton(requireContext())
                    // Any failure while building the label is swallowed and leaves the button
                    // without text.
                    try {
                        if (dataAudio != null && dataLanguage.size > 0 && dataLanguage.containsKey(
                                dataAudio.language
                            )
                        ) {
                            // Six channels are labelled 5.1. The suffix is added only when the
                            // name comes from dataLanguage.
                            if (dataAudio.audioChannels == 6) {
                                rbAudio.text = "  ${dataLanguage[dataAudio.language]} (5.1)"
                            } else {
                                rbAudio.text = "  ${dataLanguage[dataAudio.language]}"
                            }
                        } else {
                            rbAudio.text = "  ${StringUtils.getLabelAudio(dataAudio)}"
                        }
                    } catch (e: Exception) {

                    }

                    // The button id is the track's index in listAudio.
                    rbAudio.id = pos
                    rbAudio.setTextColor(resources.getColor(R.color.white_80))
                    rbAudio.typeface = fontRegular
                    rbAudio.layoutParams = layout40
                    rbAudio.buttonDrawable = resources.getDrawable(R.drawable.ic_checkbox)
                    rbAudio.setOnCheckedChangeListener { button, b ->
                        if (b) {
                            mCurrentAudio = pos
                            rbAudio.typeface = fontBold
                            rbAudio.setTextColor(resources.getColor(R.color.white))
                            if (isFistCheck.not()) {
                                callBack?.audioSelect(dataAudio, pos)
                            }
                        } else {
                            rbAudio.typeface = fontRegular
                            rbAudio.setTextColor(resources.getColor(R.color.white_80))
                        }
                    }

                    binding.rbAudio.addView(rbAudio)

                    // Example: with mCurrentAudio = 0, the first track is checked during the build
                    // and no audioSelect is sent.
                    if (pos == mCurrentAudio) {
                        rbAudio.isChecked = true
                    }
                }

            }
            // The close listener is set only here, so until initData runs, neither ivClose nor the
            // back key closes the dialog. dismiss runs before callBack.close.
            binding.ivClose.setOnClickListener {
                dismiss()
                callBack?.close()
            }
        }

        // Sits outside the let so it runs after every section is built. From here on, checks reach
        // callBack.
        isFistCheck = false
    }

    /**
     * Gets the code-to-name map, then triggers initData once: immediately if storage holds a
     * non-empty map, otherwise after the network call succeeds or fails.
     */
    private fun getDataLanguage() {
        try {
            var dataRp = SFUtils(context).getString("key_language_data")
            var gson = Gson()
            val mapType = object : TypeToken<HashMap<String, String>>() {}.type
            // A missing or unparsable stored string ends up as an empty map. Gson returns null for
            // a null string, which fails the !!, and both cases fall to the catch.
            dataLanguage = try {
                gson.fromJson<HashMap<String, String>>(dataRp, mapType)!!
            } catch (e: Exception) {
                HashMap<String, String>()
            }
            if (dataLanguage.size != 0) {
                initData()
            } else {
                // The request runs on the io scheduler and results come back on the main thread,
                // where initData touches views.
                ApiUtils.createCmService(requireActivity())
                    .getSubLanguageRx(vn.zennorex.app.app_new.network.ApiHost.base("https://assets.media-app.example/web/rfc_language_data.json"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Stores the response's toString(), then reads and parses it back, so the
                        // map used now is the same one a later open finds in storage.
                        SFUtils(requireContext()).putString(
                            "key_language_data",
                            it.toString()
                        )
                        dataRp = SFUtils(context).getString("key_language_data")
                        dataLanguage = gson.fromJson(dataRp, mapType)
                        initData()
                    }, {
                        // On failure the build still runs with an empty map, so the labels fall
                        // back to StringUtils.
                        Timber.e(it)
                        initData()
                    })

            }
        } catch (e: Exception) {
            // Exceptions from the storage read or the request setup end here, and initData is then
            // not called.
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window over the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Immersive sticky lets the system bars reappear briefly on a swipe and then hide again.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    /**
     * Only the back key's down action is consumed, by running the close button's click. The up
     * action and all other keys return false and go on to default handling.
     */
    private val keyEventListener: DialogInterface.OnKeyListener =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    binding.ivClose.performClick()
                    return@OnKeyListener true
                }
            }
            false
        }
}
