/*
 * Builds a bordered horizontal button by inflating ButtonHorizontalBorderBinding into this
 * FrameLayout. Its setters write text, icon, padding, sizes and progress visibility straight onto
 * the bound child views. The binding is set in init, so the setters work right after construction.
 * The class holds no state of its own, so the last setter call decides what each child view shows.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import vn.zennorex.app.app_new.utils.extension.setHeight
import vn.zennorex.app.app_new.utils.extension.setMarginStartEnd
import vn.zennorex.app.app_new.utils.extension.setWidth
import vn.zennorex.app.app_new.utils.extension.setWidthHeight
import vn.zennorex.app.databinding.ButtonHorizontalBorderBinding

class GLXButtonHorizontalBorderLight   @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {
    lateinit var binding: ButtonHorizontalBorderBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = ButtonHorizontalBorderBinding.inflate(inflater, this, true)
    }

    fun setText(valude: String) {
        binding.tvHorizontalMain.text = valude
    }
    fun setTextLine(valude: String) {
        try {
            val spanny = Spanny()
            spanny.append(valude, StrikethroughSpan())
            spanny.append("  0đ", StyleSpan(Typeface.BOLD))
            binding.tvHorizontalMain.text = spanny
        } catch (e: Exception) {
            binding.tvHorizontalMain.text = valude
        }
    }
    fun setTextDes(valude: String) {
        binding.tvdes.text = valude
        binding.tvdes.visibility = View.VISIBLE
    }

    fun setTextDes1(valude: String) {
        // An empty string hides tvdes1 and keeps its old text. Any other string replaces the text
        // and shows it.
        if (valude.isEmpty()){
            binding.tvdes1.visibility = View.GONE
        } else {
            binding.tvdes1.text = valude
            binding.tvdes1.visibility = View.VISIBLE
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
    fun updateSize(w : Int,h: Int) {
        // The margin is set only when both sizes are positive. The size is applied either way.
        if(w > 0 && h > 0 ) {
            binding.rlDownload.setMarginStartEnd(0, 4)
        }
        binding.rlDownload.setWidthHeight(w,h)
    }

    fun setH(value: Int) {
        binding.llMain.setHeight(value.toFloat())
    }

    fun setW(value: Int) {
        // For -1, setFullWidth hands -1 to the same two containers, so both branches make
        // identical calls.
        if (value == -1) {
            setFullWidth()
        } else {
            binding.layoutMain.setWidth(value)
            binding.llMain.setWidth(value)
        }
    }
    fun setFullWidth() {
        binding.layoutMain.setWidth(-1)
        binding.llMain.setWidth(-1)
    }

    fun setWidthMobile() {
        setFullWidth()
        // This replaces the view's own layout params. Inside a LinearLayout parent, width 0 with
        // weight 1 gives this view a share of the leftover width alongside other weighted
        // siblings.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
    }

    fun showProgress(value: Int) {
        binding.progressBar3.visibility = value

    }

    fun setHeight(value: Int) {
        // Makes the same call as setH.
        binding.llMain.setHeight(value.toFloat())
    }

}
