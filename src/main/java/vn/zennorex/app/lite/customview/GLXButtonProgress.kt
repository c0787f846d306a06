/*
 * A FrameLayout button that holds a text label and a loading spinner. showProgress shows one or
 * the other and keeps isProgress in step. Three enable setters each set isEnable and the
 * clickability of the inner main view, and differ only in how they show the state: text alpha, or
 * a swap of the content background with black text and a black spinner.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ButtonProgress1Binding

class GLXButtonProgress : FrameLayout {

    var isProgress = false
    lateinit var binding : ButtonProgress1Binding
    /**
     * Both constructors set this to true, but on its own it does not block clicks; only the
     * setters apply it to binding.main.
     */
    var isEnable: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ButtonProgress1Binding.inflate(LayoutInflater.from(context), this, true)
        isEnable = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ButtonProgress1Binding.inflate(LayoutInflater.from(context), this, true)
        isEnable = true
    }

    /**
     * Any value other than VISIBLE, whether GONE or INVISIBLE, brings the text back and clears
     * isProgress.
     */
    fun showProgress(value: Int) {
        binding.pbLoadding.visibility = value
        if (value == View.VISIBLE) {
            isProgress = true
            binding.pbText.visibility = View.GONE
        } else {
            isProgress = false
            binding.pbText.visibility = View.VISIBLE

        }

    }

    /**
     * Shows the disabled state only by dimming the text to half alpha; backgrounds are not
     * changed.
     */
    fun setBtnEnable(value: Boolean) {
        isEnable = value
        binding.main.isClickable = isEnable
        binding.main.isFocusable = isEnable
        if (isEnable) {
            binding.pbText.alpha = 1f

        } else {
            binding.pbText.alpha = 0.5f

        }

    }
    /**
     * An enabled button gets the solid rounded background and a disabled one gets the transparent
     * one.
     */
    fun setBtnEnableMain(value: Boolean) {
        isEnable = value
        binding.pbLoadding.indeterminateTintList = ColorStateList.valueOf(Color.BLACK)
        binding.main.isClickable = isEnable
        binding.main.isFocusable = isEnable
        if (isEnable) {
            setBackgroundMain(R.drawable.bg_white_radius_24)

        } else {
            setBackgroundMain(R.drawable.bg_white_tranparent_radius_24)
        }

    }
    /**
     * The transparent background is applied whatever the value, so only clickability follows the
     * argument.
     */
    fun setBtnEnableCancel(value: Boolean) {
        isEnable = value
        binding.pbLoadding.indeterminateTintList = ColorStateList.valueOf(Color.BLACK)
        binding.main.isClickable = isEnable
        binding.main.isFocusable = isEnable

        setBackgroundMain(R.drawable.bg_white_tranparent_radius_24)


    }

    fun setText(value: String) {
        binding.pbText.text = value
    }
    /**
     * Also clears main's own background and forces the text to black, so a color set earlier with
     * setTextColorName is overwritten by any of the background-changing setters.
     */
    private fun setBackgroundMain(id: Int) {
        binding.layoutContent.setBackgroundResource(id)
        binding.main.background = null
        setTextColorName(ContextCompat.getColor(context, R.color.black))
    }

    fun setTextColorName(color: Int) {
        binding.pbText.setTextColor(color)
    }


}
