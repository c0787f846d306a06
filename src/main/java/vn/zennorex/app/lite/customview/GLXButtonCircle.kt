/*
 * Circular button inflated into a FrameLayout that starts disabled and swaps its image for a
 * progress indicator while busy. Both constructors inflate the same binding, so it can be built
 * from code or from XML.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import vn.zennorex.app.databinding.ButtonCircleBinding

class GLXButtonCircle : FrameLayout {
    lateinit var binding: ButtonCircleBinding
    var isProgress: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ButtonCircleBinding.inflate(LayoutInflater.from(context), this, true)
        binding.main.isEnabled=false
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ButtonCircleBinding.inflate(LayoutInflater.from(context), this, true)
        binding.main.isEnabled=false
    }

    /**
     * Only View.VISIBLE hides the image; any other value, INVISIBLE included, shows the image
     * again.
     */
    fun showProgress(valude:Int){
        binding.pbLoadding.visibility = valude
        if(valude==View.VISIBLE)
            binding.ivMain.visibility = View.GONE
        else
            binding.ivMain.visibility = View.VISIBLE
    }
    fun setImage(valude:Int){
        binding.ivMain.setImageResource(valude)
    }
    fun setEnable(valude:Boolean){
        binding.main.isEnabled = valude
    }
}
