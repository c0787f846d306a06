/*
 * Builds a horizontal button by inflating ButtonHorizontalBinding into this FrameLayout, then
 * pushes text, icon, sizes, colors and progress visibility onto the bound child views through its
 * setters. The binding is created in init, so any setter can run right after construction. The
 * class keeps no state of its own. setBackgroundButton and setBackgroundDefaultButton switch
 * between two color schemes by overwriting the same four views, so whichever runs last wins. The
 * progress bar starts hidden and changes only through showProgress.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setHeight
import vn.zennorex.app.app_new.utils.extension.setMarginStartEnd
import vn.zennorex.app.app_new.utils.extension.setWidth
import vn.zennorex.app.app_new.utils.extension.setWidthHeight
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ButtonHorizontalBinding

class GLXButtonHorizontal @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {
    lateinit var binding: ButtonHorizontalBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ButtonHorizontalBinding.inflate(inflater, this, true)
        try {
            val mainColor = ContextCompat.getColor(context, R.color.main_color)
            // If the color lookup or either call throws, the exception is swallowed and the bar
            // keeps its layout-defined look.
            binding.progressBar3.setColor(mainColor)
            showProgress(View.GONE)
        } catch (e: Exception) {

        }
    }

    fun setText(valude: String) {
        binding.tvHorizontalMain.text = valude
    }

    fun setTextSize(size: Float) {
        try {
            binding.tvHorizontalMain.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        } catch (e: Exception) {

        }
    }

    fun setTextDes(valude: String) {
        binding.tvdes.text = valude
        // Nothing else in this class hides tvdes, so it stays visible once set.
        binding.tvdes.visibility = View.VISIBLE

    }

    fun setBackgroundButton(drawable: Drawable?) {
        // A null drawable changes nothing. A non-null one also turns the title, description and
        // progress bar textButtonColorWhite. setBackgroundDefaultButton resets all four.
        if (drawable != null) {
            binding.llMain.background = drawable
            binding.tvHorizontalMain.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textButtonColorWhite
                )
            )
            binding.tvdes.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textButtonColorWhite
                )
            )
            binding.progressBar3.setColor(ContextCompat.getColor(context, R.color.textButtonColorWhite))

        }
    }

    fun updateSize(w: Int, h: Int) {
        // The margin is applied only when both sizes are positive. For example, updateSize(0, 24)
        // keeps the old margins but still passes 0 and 24 to setWidthHeight.
        if (w > 0 && h > 0) {
            binding.rlDownload.setMarginStartEnd(0, 4)
        }
        binding.rlDownload.setWidthHeight(w, h)
    }

    fun setBackgroundDefaultButton() {
        binding.llMain.background =
            ContextCompat.getDrawable(context, R.drawable.btn_watch_now_whilte)
        binding.tvHorizontalMain.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textButtonColorBlack
            )
        )
        binding.tvdes.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey2))
        binding.progressBar3.setColor(ContextCompat.getColor(context, R.color.main_color))
    }

    fun setTextLine(valude: String) {
        try {
            val spanny = Spanny()
            // Shows value struck through, followed by a bold "  0đ". If building the spans throws,
            // the plain value is shown instead.
            spanny.append(valude, StrikethroughSpan())
            spanny.append("  0đ", StyleSpan(Typeface.BOLD))
            binding.tvHorizontalMain.text = spanny
        } catch (e: Exception) {
            binding.tvHorizontalMain.text = valude
        }

    }

    fun setImage(valude: Int) {
        // Id 0 means no icon and also hides the rlDownload container.
        if (valude == 0) {
            binding.rlDownload.gone()
            binding.ivHorizontalMain.visibility = View.GONE
        } else {
            binding.rlDownload.visible()
            binding.ivHorizontalMain.visibility = View.VISIBLE
            binding.ivHorizontalMain.setImageResource(valude)
        }

    }

    fun setBackground(style: Int) {
        // Only style 1 tints the background and icon; any other value does nothing.
        if (style == 1) {
            binding.llMain.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#0a75ff"))
            binding.ivHorizontalMain.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }
    }

    fun setH(value: Int) {
        binding.llMain.setHeight(value.toFloat())
    }

    fun setPaddingButton(left: Int, top: Int, right: Int, bottom: Int) {
        binding.llMain.setPadding(left, top, right, bottom)
    }

    fun setTextDes1(value: String) {
        binding.tvdes1.text = value
        binding.tvdes1.visibility = View.VISIBLE
    }


    fun setHeight(valude: Int) {
    }

    fun setW(value: Int) {
        // layoutMain is left alone here, unlike in setFullWidth.
        binding.llMain.setWidth(value)
        binding.tvdes1.setWidth( value)
    }

    fun setFullWidth() {
        binding.layoutMain.setWidth(-1)
        binding.llMain.setWidth(-1)
    }

    fun showProgress(valude: Int) {
        // Expects a View visibility constant such as View.GONE and assigns it unchecked.
        binding.progressBar3.visibility = valude

    }
}
