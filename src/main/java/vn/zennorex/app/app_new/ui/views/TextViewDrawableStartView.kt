/*
 * Shows a text line with an optional leading icon, inflated from one layout. setValue sets both at
 * once through setContent and setIcon, which can also be called on their own.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import vn.zennorex.app.databinding.LayoutTextViewDrawableStartViewBinding

class TextViewDrawableStartView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var _binding: LayoutTextViewDrawableStartViewBinding? = null
    /**
     * Throws if read before initView; every constructor sets it.
     */
    private val binding get() = _binding!!


    private fun initView(context: Context) {
        _binding = LayoutTextViewDrawableStartViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setValue(content: String, icon: Drawable?) {
        setContent(content)
        setIcon(icon)
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    /**
     * A null icon hides the image with GONE so it takes no space. A non-null one is set and made
     * visible again, so the icon can be toggled across calls.
     */
    fun setIcon(icon: Drawable?){
        if(icon != null) {
            binding.imgIcon.setImageDrawable(icon)
            binding.imgIcon.visibility = View.VISIBLE
        }else{
            binding.imgIcon.visibility = View.GONE
        }
    }
}
