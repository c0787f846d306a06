/*
 * Builds a light horizontal button by inflating ButtonHorizontalLightBinding into this
 * FrameLayout. Its setters push the title, icon, descriptions, widths and a color style onto the
 * bound child views. updateSize edits rlDownload's LinearLayout.LayoutParams directly instead of
 * using sizing extensions. setBackground picks a preset by number and routes the title color
 * through setTextColor, which takes a color resource id.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.extension.setWidth
import vn.zennorex.app.databinding.ButtonHorizontalLightBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils

class GLXButtonHorizontalLight   @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {
    lateinit var binding: ButtonHorizontalLightBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ButtonHorizontalLightBinding.inflate(inflater, this, true)
    }

    fun setText(valude: String) {
        binding.tvHorizontalMain.text = valude
    }
    fun setTextLine(valude: String) {
        try {
            var spanny = Spanny()
            spanny.append(valude, StrikethroughSpan())
            spanny.append("  0đ", StyleSpan(Typeface.BOLD))
            binding.tvHorizontalMain.text = spanny
        } catch (e : Exception) {
            binding.tvHorizontalMain.text = valude
        }
    }

    fun setImage(valude: Int) {
        if(valude == 0) {
            binding.ivHorizontalMain.visibility = View.GONE
        } else {
            binding.ivHorizontalMain.visibility = View.VISIBLE
            binding.ivHorizontalMain.setImageResource(valude)
        }
    }

    fun setPaddingButton(left: Int, top: Int, right: Int, bottom: Int) {
        binding.llMain.setPadding(left, top, right, bottom)
    }

    fun setTextDes1(valude: String) {
        // An empty string hides tvdes1 without clearing its text. Any other string shows it with
        // the new text.
        if (valude.isEmpty()) {
            binding.tvdes1.visibility = View.GONE
        } else {
            binding.tvdes1.visibility = View.VISIBLE
            binding.tvdes1.text = valude
        }

    }

    fun setW(value: Int) {
        // For -1, setFullWidth widens layoutMain and llMain. Any other value sets llMain and
        // tvdes1, leaving layoutMain's width untouched.
        if (value == -1) {
            setFullWidth()
        } else {
            binding.llMain.setWidth(value)
            binding.tvdes1.setWidth(value)
        }
    }
    fun setFullWidth() {
        binding.layoutMain.setWidth(-1)
        binding.llMain.setWidth(-1)
    }

    fun setWidthMobile() {
        setFullWidth()
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
    }
    fun setTextDes(valude: String) {
        binding.tvdes.text = valude
        binding.tvdes.visibility = View.VISIBLE
    }

    fun updateSize(w : Int,h: Int) {
        // The cast requires rlDownload's parent to be a LinearLayout. The params are edited in
        // place and then reassigned, because setting layoutParams is what requests a new layout.
        val layoutParams: LinearLayout.LayoutParams = binding.rlDownload.layoutParams as LinearLayout.LayoutParams
        // Both w and h pass through Utilities.dpToPixel before being stored.
        layoutParams.width = Utilities.dpToPixel(context, w)
        layoutParams.height = Utilities.dpToPixel(context, h)

        // marginEnd is written only when both sizes are positive. For example, updateSize(0, 0)
        // keeps the previous margin but still sets the size from 0 and 0.
        if(w > 0 && h > 0 ) {
            layoutParams.marginEnd = ScreenUtils.dpToPxInt(context, 4f)
        }

        binding.rlDownload.layoutParams = layoutParams
    }

    fun showProgress(valude: Int) {
        binding.progressBar3.visibility = valude

    }
    fun setBackground(style: Int) {
        // Styles 1 and 2 each set a background tint, title color and icon tint. Any other value
        // changes nothing.
        if (style == 1) {
            binding.llMain.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorButtonBlue))
            setTextColor(R.color.white)
            binding.ivHorizontalMain.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }
        if (style == 2) {
            binding.llMain.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.white))
            setTextColor(R.color.black)
            binding.ivHorizontalMain.imageTintList = ColorStateList.valueOf(Color.parseColor("#000000"))
        }


    }

    /**
     * color is a resource id, resolved here. Only the title changes; tvdes and tvdes1 keep their
     * colors.
     */
    fun setTextColor(color: Int) {
        binding.tvHorizontalMain.setTextColor(context.resources.getColor(color))
    }
    fun setHeight(valude: Int) {
    }
}
