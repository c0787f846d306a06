/*
 * Wraps a MaterialButton and a progress indicator from an inflated layout into one view that can
 * show a loading state over the button. The constructor reads styleable attributes and pushes them
 * through a chain of setters: a style preset picks a corner radius and a colour scheme, and the
 * colour scheme tints the background, text, icon, ripple, stroke and progress indicator, with
 * modeButton choosing dark or light resources. showLoading hides text and icon behind transparent
 * tints, and hideLoading replays the stored style and icon to bring them back. While the progress
 * indicator is visible, both click paths drop taps.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import com.google.android.material.button.MaterialButton
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asColorStateList
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.setClickWithDebounce
import vn.zennorex.app.app_new.utils.setPaddingPxStartEnd
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.extension.setHeight
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.LayoutButtonProgressViewBinding

class ButtonProgressView : LinearLayout, View.OnClickListener {
    private var textButton = ""
    /**
     * Vector start icon, tinted by setIconTintButton. When it is set it takes priority over
     * iconPngButton.
     */
    private var iconButton: Drawable? = null
    /**
     * Fallback bitmap icon, shown with a null tint and MULTIPLY mode so its own colours stay
     * visible.
     */
    private var iconPngButton: Drawable? = null
    private var textAllCaps = false
    private var isOutLine = false
    /**
     * -1f means no radius attribute was read. It is only applied by the NONE/else branch of
     * setStyleButton, and it is overwritten by every preset style.
     */
    private var cornerRadius = -1f
    /**
     * Chooses dark or light colour resources for the BLUE, SECONDARY_STROKE and DARK schemes. It
     * is only assigned from attributes, at 101, before setStyleButton runs.
     */
    private var modeButton = ModeButton.DARK

    /**
     * Used only when the style falls to the else branch of setStyleButton. Any preset overwrites
     * it through setColorButton.
     */
    @ColorButton
    private var colorButton = ColorButton.WHITE

    @StyleButton
    private var styleButton = StyleButton.NONE

    @SizeButton
    private var sizeButton = SizeButton.NORMAL

    @ContentGravity
    private var contentGravity = ContentGravity.CENTER

    /**
     * Assigned in initView, which every constructor calls, so it is ready once construction
     * returns.
     */
    lateinit var binding: LayoutButtonProgressViewBinding
        private set

    /**
     * Invoked by onClick only while prgLoading is hidden. It stops firing after
     * onClickWithDebounceButton, which detaches this view as the button's listener.
     */
    private var onClickButton: (() -> Unit)? = null

    fun setOnClickButton(onClick: () -> Unit) {
        onClickButton = onClick
    }
    private var isWrapWidth = false

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Inflates with attachToRoot true, so the button and progress indicator become children of
     * this LinearLayout. Without attrs nothing is styled, and the button keeps the layout's own
     * look. The font is applied before setStyleButton, so TRANSPARENT_GREY's regular font
     * overrides a bold typeFont.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutButtonProgressViewBinding.inflate(inflater, this, true)
        binding.btnActionProgress.setOnClickListener(this)
        if (attrs != null) {
            // Attribute indices within R.styleable.ButtonProgressView
            val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonProgressView)
            // The numeric indices are positions within R.styleable.ButtonProgressView, so they
            // must follow that array's order.
            textButton = array.getString(13).checkNull()
            iconButton = array.getDrawable(5)
            iconPngButton = array.getDrawable(6)
            val isEnable = array.getBoolean(3, true)
            textAllCaps = array.getBoolean(14, false)
            isWrapWidth = array.getBoolean(16, false)
            // 0f is the "not given" value, and the padding below is then left alone.
            val sizePaddingLeftRight =
                array.getDimension(10, 0f)
            val sizePaddingIconText =
                array.getDimension(9, 0f)
            // The -1f default is the sentinel that setSizeButton checks to fall back to the size's
            // dimen height.
            val sizeHeightButton =
                array.getDimension(4, -1f)
            // true, also the default, selects the bold font and false selects the regular one.
            val typeFont = array.getBoolean(15, true)
            isOutLine = array.getBoolean(7, false)
            // These ints are read raw, so attribute enum values must match the ContentGravity,
            // ModeButton, ColorButton, StyleButton and SizeButton constants below.
            contentGravity = array.getInt(1, 0)
            modeButton = array.getInt(
                8,
                ModeButton.DARK
            )
            colorButton = array.getInt(0, 0)
            // The default -1 is StyleButton.NONE, which routes to the else branch and uses
            // colorButton, isOutLine and cornerRadius read above.
            styleButton = array.getInt(12, -1)
            sizeButton = array.getInt(11, 0)
            cornerRadius = array.getDimension(2, -1F)
            if (isWrapWidth) {
                binding.btnActionProgress.layoutParams.width = LayoutParams.WRAP_CONTENT
            }
            if (typeFont) {
                FontUtils.applyBold(context, binding.btnActionProgress)
            } else {
                FontUtils.applyRegular(context, binding.btnActionProgress)
            }

            if (sizePaddingLeftRight != 0f) {
                binding.btnActionProgress.setPaddingPxStartEnd(
                    sizePaddingLeftRight.toInt(),
                    sizePaddingLeftRight.toInt()
                )
            }

            if (sizePaddingIconText != 0f) {
                binding.btnActionProgress.iconPadding = sizePaddingIconText.toInt()
            }

            // setStyleButton must run after iconButton is assigned at 87, because
            // setIconTintButton only tints when iconButton is non-null. setIconStartButton then
            // attaches the icon the tint applies to.
            setContentGravity(contentGravity)
            setStyleButton(styleButton)
            setSizeButton(sizeButton, sizeHeightButton)
            setTextButton(textButton)
            setIconStartButton(iconButton, iconPngButton)
            if (isEnable) {
                enableButton()
            } else {
                disableButton()
            }
            // Recycled only after every read, as TypedArray values are invalid after recycle.
            array.recycle()
        }
    }

    /**
     * Clears this view as listener first, so onClickButton no longer fires. The debounced lambda
     * repeats the same loading check as onClick.
     */
    fun onClickWithDebounceButton(onClick: () -> Unit) {
        binding.btnActionProgress.setOnClickListener(null)
        binding.btnActionProgress.setClickWithDebounce {
            if (!binding.prgLoading.isVisible()) {
                onClick.invoke()
            }
        }
    }

    fun enableButton() {
        binding.btnActionProgress.enableView(true, 1f)
    }

    fun disableButton() {
        binding.btnActionProgress.enableView(false, 1f)
    }

    /**
     * The loading indicator stays visible until hideLoading, and clicks are ignored during that
     * time. The button's size is unchanged because its text is only made transparent, not removed.
     */
    fun showLoading() {
        binding.prgLoading.visible()
        transparentTextIconButton()
    }

    /**
     * Also blanks a PNG icon, whose tint is normally null.
     */
    private fun transparentTextIconButton() {
        binding.btnActionProgress.setTextColor(R.color.transparent.asColorStateList(context))
        binding.btnActionProgress.iconTint = R.color.transparent.asColorStateList(context)
    }

    /**
     * Restores colours by replaying setStyleButton with the stored style. setIconStartButton must
     * follow it, because for a PNG icon only that call resets the transparent iconTint back to
     * null. setIconTintButton skips PNG icons.
     */
    fun hideLoading() {
        binding.prgLoading.gone()
        setStyleButton(styleButton)
        setIconStartButton(iconButton, iconPngButton)
    }

    /**
     * Stores the raw text but displays it upper-cased when textAllCaps is set, e.g. "ok" shows as
     * "OK". Kotlin's uppercase() uses the invariant locale.
     */
    fun setTextButton(
        text: String
    ) {
        this@ButtonProgressView.textButton = text
        binding.btnActionProgress.text = if (textAllCaps) text.uppercase() else text
    }

    /**
     * 0 centres the text with the icon just before it. 1 pins the icon to the start edge and
     * aligns the text to the start, centred vertically. Any other value is stored but changes
     * nothing.
     */
    private fun setContentGravity(
        contentGravity: Int
    ) {
        this.contentGravity = contentGravity
        when (contentGravity) {
            0 -> {
                binding.btnActionProgress.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                binding.btnActionProgress.gravity = Gravity.CENTER
            }
            1 -> {
                binding.btnActionProgress.iconGravity = MaterialButton.ICON_GRAVITY_START
                binding.btnActionProgress.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * A vector icon wins when both are given. It gets no tint here; its tint comes from the colour
     * setup. If both icons are null, the button keeps whatever icon it already had.
     */
    private fun setIconStartButton(
        iconStart: Drawable?,
        iconPng: Drawable?,
    ) {
        this.iconButton = iconStart
        this.iconPngButton = iconPng
        when {

            iconStart != null -> {
                binding.btnActionProgress.icon = iconStart
            }
            iconPng != null -> {
                binding.btnActionProgress.iconTintMode = PorterDuff.Mode.MULTIPLY
                binding.btnActionProgress.iconTint = null
                binding.btnActionProgress.icon = iconPng
            }
        }
    }

    /**
     * Each preset sets the radius to 50dp in px and forces a fixed colour scheme. setColorButton's
     * isOutLine defaults to false, so presets other than the stroke ones clear the outline flag.
     * Example: PRIMARY_BLUE_OVAL stores colorButton=BLUE and isOutLine=false, so a later
     * setStyleButton(NONE) repaints BLUE with the stored 50dp radius.
     */
    fun setStyleButton(
        @StyleButton styleButton: Int,
    ) {
        this@ButtonProgressView.styleButton = styleButton
        when (styleButton) {
            StyleButton.PRIMARY_WHITE_OVAL -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.WHITE)
            }
            StyleButton.PRIMARY_BLUE_OVAL -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.BLUE)
            }
            StyleButton.SECONDARY_STROKE_OVAL -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.SECONDARY_STROKE, isOutLine = true)
            }
            StyleButton.PRIMARY_WHITE_OVAL_2LINE -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.WHITE)
            }
            StyleButton.LUCKY_DRAW -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.LUCKY_DRAW)
            }
            StyleButton.SECONDARY_DARK_OVAL -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.DARK, isOutLine = true)
            }
            StyleButton.TRANSPARENT_OVAL -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.TRANSPARENT)
            }
            StyleButton.TRANSPARENT_OVAL_GREY -> {
                setCornerRadius(ScreenUtil.dpToPx(context, 50f))
                setColorButton(ColorButton.TRANSPARENT_GREY)
            }
            StyleButton.SKIP_AD -> {
                // SKIP_AD never calls setColorButton, so colorButton and isOutLine keep their
                // previous values.
                this.setButtonSkipAd()
            }
            else -> {
                // This branch handles NONE and any unknown value. It uses the colour, outline flag
                // and radius read from attributes, or left by the last preset.
                setColorButton(colorButton, isOutLine)
                setCornerRadius(cornerRadius)
            }
        }
    }

    /**
     * setOutLineColor runs first and leaves a transparent background with stroke-coloured text and
     * icon. The lines after it then override the background, text, icon tint and ripple, so only
     * the thin 0.5dp stroke survives from it. It places a fixed skip icon after the text.
     */
    private fun setButtonSkipAd() {
        setCornerRadius(ScreenUtil.dpToPx(context, 2f))
        setOutLineColor(R.color.color_button_white_stroke, 0.5f)
        binding.btnActionProgress.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        binding.btnActionProgress.iconPadding = ScreenUtil.dpToPx(context, 3f).toInt()
        setColorProgress(R.color.white)
        binding.btnActionProgress.backgroundTintList =
            R.color.colorButtonSkipAd.asColorStateList(context)
        binding.btnActionProgress.setTextColor(R.color.color_text_button_dark_dark.asColorStateList(context))
        binding.btnActionProgress.icon =
            R.drawable.quantum_ic_skip_next_white_24.asDrawable(context)
        binding.btnActionProgress.iconTint =
            R.color.color_text_button_dark_dark.asColorStateList(context)
        binding.btnActionProgress.rippleColor = R.color.colorRippleOutline.asColorStateList(context)
    }

    /**
     * The stored float is truncated to whole pixels, e.g. 87.5f becomes 87.
     */
    private fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
        binding.btnActionProgress.cornerRadius = cornerRadius.toInt()
    }

    /**
     * Only WHITE and TEST have an outline variant. SECONDARY_STROKE is always drawn as an outline.
     * Other schemes store isOutLine but ignore it. TRANSPARENT and TRANSPARENT_GREY use
     * setBackgroundColor instead of a tint list and leave the ripple unchanged. A value with no
     * branch is stored and changes nothing else.
     */
    private fun setColorButton(
        @ColorButton colorButton: Int,
        isOutLine: Boolean = false,
    ) {
        this@ButtonProgressView.colorButton = colorButton
        this.isOutLine = isOutLine
        when (colorButton) {
            ColorButton.WHITE -> {
                if (isOutLine) {
                    setColorProgress(R.color.main_color)
                    setOutLineColor(R.color.color_button_white_stroke)
                } else {
                    setColorProgress(R.color.main_color)
                    setIconTintButton(R.color.color_text_button_white)
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_white.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_white.asColorStateList(context))
                    binding.btnActionProgress.rippleColor =
                        R.color.colorRipple.asColorStateList(context)
                }
            }
            ColorButton.BLUE -> {
                setColorProgress(R.color.white)
                // DARK is the default mode, so the dark resources apply unless the attribute at
                // 101 selects LIGHT.
                if (modeButton == ModeButton.DARK) {
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_blue_dark.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_blue_dark.asColorStateList(context))
                    setIconTintButton(R.color.color_text_button_blue_dark)
                } else {
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_blue_light.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_blue_light.asColorStateList(context))
                    setIconTintButton(R.color.color_text_button_blue_light)
                }
                binding.btnActionProgress.rippleColor =
                    R.color.colorRippleOutline.asColorStateList(context)
            }
            ColorButton.SECONDARY_STROKE -> {

                setColorProgress(R.color.main_color)
                if (modeButton == ModeButton.DARK) {
                    setOutLineColor(R.color.color_button_secondary_stroke_dark)
                } else {
                    setOutLineColor(R.color.color_button_secondary_stroke_light)
                }
            }
            ColorButton.TEST -> {
                if (isOutLine) {
                    setColorProgress(R.color.white)
                    setOutLineColor(R.color.color_button_test_stroke)
                } else {
                    setColorProgress(R.color.white)
                    setIconTintButton(R.color.color_text_button_test)
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_test.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_test.asColorStateList(context))
                    binding.btnActionProgress.rippleColor =
                        R.color.colorRipple.asColorStateList(context)
                }
            }
            ColorButton.DARK -> {
                setColorProgress(R.color.white)
                if (modeButton == ModeButton.DARK) {
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_dark_dark.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_dark_dark.asColorStateList(context))
                    setIconTintButton(R.color.color_text_button_dark_dark)
                } else {
                    binding.btnActionProgress.backgroundTintList =
                        R.color.background_button_dark_light.asColorStateList(context)
                    binding.btnActionProgress.setTextColor(R.color.color_text_button_dark_light.asColorStateList(context))
                    setIconTintButton(R.color.color_text_button_dark_light)
                }
                binding.btnActionProgress.rippleColor =
                    R.color.colorRippleOutline.asColorStateList(context)
            }
            ColorButton.LUCKY_DRAW -> {
                setColorProgress(R.color.colorTextLuckyDraw)
                setIconTintButton(R.color.color_text_button_lucky_draw)
                binding.btnActionProgress.backgroundTintList =
                    R.color.background_button_white.asColorStateList(context)
                binding.btnActionProgress.setTextColor(R.color.color_text_button_lucky_draw.asColorStateList(context))
                binding.btnActionProgress.rippleColor =
                    R.color.colorRipple.asColorStateList(context)
            }
            ColorButton.TRANSPARENT -> {
                setColorProgress(R.color.white)
                setIconTintButton(R.color.color_text_button_dark_dark)
                binding.btnActionProgress.setBackgroundColor(R.color.transparent.asColor(context))
                binding.btnActionProgress.setTextColor(R.color.white.asColor(context))
            }
            ColorButton.TRANSPARENT_GREY -> {
                setColorProgress(R.color.white)
                setIconTintButton(R.color.color_text_button_dark_dark)
                binding.btnActionProgress.setBackgroundColor(R.color.transparent.asColor(context))
                binding.btnActionProgress.setTextColor(R.color.colorTextGray.asColor(context))
                // This scheme is the only one that changes the font, and it always switches to
                // regular.
                FontUtils.applyRegular(context, binding.btnActionProgress)
            }
        }
    }

    /**
     * Both tints are set so the colour holds whether the indicator draws in determinate or
     * indeterminate mode.
     */
    private fun setColorProgress(
        @ColorRes color: Int,
    ) {
        binding.prgLoading.progressTintList = color.asColorStateList(context)
        binding.prgLoading.indeterminateTintList = color.asColorStateList(context)
    }

    /**
     * The stroke width is given in dp, e.g. the default 1.5dp at density 2.0 becomes 3px. The fill
     * becomes transparent, and the text and icon take the stroke colour.
     */
    private fun setOutLineColor(
        @ColorRes color: Int,
        strokeWidth: Float = 1.5f
    ) {
        binding.btnActionProgress.strokeColor = color.asColorStateList(context)
        binding.btnActionProgress.strokeWidth = ScreenUtil.dpToPx(context, strokeWidth).toInt()
        binding.btnActionProgress.backgroundTintList =
            R.color.transparent.asColorStateList(context)
        binding.btnActionProgress.setTextColor(color.asColorStateList(context))
        setIconTintButton(color)
        binding.btnActionProgress.rippleColor = R.color.colorRippleOutline.asColorStateList(context)
    }

    /**
     * The parameter is a colour resource id despite its name. It is applied only when a vector
     * icon is set, so PNG icons keep their own colours.
     */
    private fun setIconTintButton(
        @ColorRes colorStateList: Int,
    ) {
        if (iconButton != null) {
            binding.btnActionProgress.iconTint = colorStateList.asColorStateList(context)
        }
    }

    /**
     * Each size sets the text size in px from a dimen, the icon size, and the height. A height of
     * -1f, the attribute default, means use the size's own dimen. Example: SMALL with -1f gets
     * height_button_small, while SMALL with 40f gets 40px. Any value other than LARGE or SMALL
     * uses the normal dimens.
     */
    private fun setSizeButton(
        @SizeButton sizeBtn: Int,
        sizeHeightButton: Float,
    ) {
        sizeButton = sizeBtn
        when (sizeButton) {
            SizeButton.LARGE -> {
                binding.btnActionProgress.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_custom_large_title)
                )
                binding.btnActionProgress.iconSize =
                    resources.getDimension(R.dimen.size_icon_button_large).toInt()
                if (sizeHeightButton == -1f) {
                    binding.btnActionProgress.setHeight(resources.getDimension(R.dimen.height_button_large))
                } else {
                    binding.btnActionProgress.setHeight(sizeHeightButton)
                }

            }
            SizeButton.SMALL -> {
                binding.btnActionProgress.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_custom_sub_title)
                )
                binding.btnActionProgress.iconSize =
                    resources.getDimension(R.dimen.size_icon_button_small).toInt()
                if (sizeHeightButton == -1f) {
                    binding.btnActionProgress.setHeight(resources.getDimension(R.dimen.height_button_small))
                } else {
                    binding.btnActionProgress.setHeight(sizeHeightButton)
                }

            }
            else -> {
                binding.btnActionProgress.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_custom_title)
                )
                binding.btnActionProgress.iconSize =
                    resources.getDimension(R.dimen.size_icon_button_normal).toInt()
                if (sizeHeightButton == -1f) {
                    binding.btnActionProgress.setHeight(resources.getDimension(R.dimen.height_button_normal))
                } else {
                    binding.btnActionProgress.setHeight(sizeHeightButton)
                }
            }
        }
    }

    /**
     * Only the inner button is registered with this listener. A tap while prgLoading is visible
     * does nothing, and nothing happens if no callback is set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnActionProgress -> {
                if (!binding.prgLoading.isVisible()) {
                    onClickButton?.invoke()
                }
            }
        }
    }

    /**
     * The numbers are attribute values, so they must not be renumbered independently of the
     * styleable enum. PRIMARY_WHITE_OVAL_2LINE is styled exactly like PRIMARY_WHITE_OVAL here.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        StyleButton.NONE,
        StyleButton.PRIMARY_WHITE_OVAL,
        StyleButton.PRIMARY_BLUE_OVAL,
        StyleButton.SECONDARY_STROKE_OVAL,
        StyleButton.PRIMARY_WHITE_OVAL_2LINE,
        StyleButton.LUCKY_DRAW,
        StyleButton.SECONDARY_DARK_OVAL,
        StyleButton.TRANSPARENT_OVAL,
        StyleButton.TRANSPARENT_OVAL_GREY,
        StyleButton.SKIP_AD
    )
    annotation class StyleButton {
        companion object {
            const val NONE = -1
            const val PRIMARY_WHITE_OVAL = 0
            const val PRIMARY_BLUE_OVAL = 1
            const val SECONDARY_STROKE_OVAL = 3
            const val PRIMARY_WHITE_OVAL_2LINE = 2
            const val LUCKY_DRAW = 4
            const val SECONDARY_DARK_OVAL = 5
            const val TRANSPARENT_OVAL = 6
            const val TRANSPARENT_OVAL_GREY = 7
            const val SKIP_AD = 8
        }
    }

    /**
     * NORMAL is also the attribute default read at 107.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SizeButton.NORMAL,
        SizeButton.SMALL,
        SizeButton.LARGE
    )
    annotation class SizeButton {
        companion object {
            const val NORMAL = 0
            const val LARGE = 1
            const val SMALL = 2
        }
    }

    /**
     * CENTER, 0, is the attribute default read at 100.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ContentGravity.CENTER,
        ContentGravity.START,
    )
    annotation class ContentGravity {
        companion object {
            const val CENTER = 0
            const val START = 1
        }
    }

    /**
     * These values differ from StyleButton's for similar names, e.g. LUCKY_DRAW is 2 here and 4
     * there. The attribute at 105 must use these numbers. TEST is reachable only through the
     * colour attribute with style NONE.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ColorButton.WHITE,
        ColorButton.BLUE,
        ColorButton.SECONDARY_STROKE,
        ColorButton.TEST,
        ColorButton.LUCKY_DRAW,
        ColorButton.DARK,
        ColorButton.TRANSPARENT,
        ColorButton.TRANSPARENT_GREY,
    )
    annotation class ColorButton {
        companion object {
            const val WHITE = 0
            const val BLUE = 1
            const val SECONDARY_STROKE = 5
            const val TEST = 3
            const val LUCKY_DRAW = 2
            const val DARK = 4
            const val TRANSPARENT = 6
            const val TRANSPARENT_GREY = 7
        }
    }

    /**
     * Only DARK is compared against. Any other value, LIGHT included, picks the light resources.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ModeButton.LIGHT,
        ModeButton.DARK,
    )
    annotation class ModeButton {
        companion object {
            const val LIGHT = 0
            const val DARK = 1
        }
    }
}
