/*
 * Button view that inflates a progress-button layout into itself and centres its ripple view; each
 * setter forwards one value to a view in that binding.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import vn.zennorex.app.app_new.utils.centerInParent
import vn.zennorex.app.databinding.ButtonProgressBinding
import vn.zennorex.app.lite.api.Utilities

class GLXButton : RelativeLayout {
    lateinit var binding: ButtonProgressBinding
    var isProgress: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ButtonProgressBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rippleView.centerInParent()
    }

    /**
     * Takes dp and converts it to pixels, then reassigns layoutParams so the new size is applied.
     */
    fun updateSize(w: Int, h: Int) {
        val layoutParams = binding.rlDownload.layoutParams
        layoutParams.width = Utilities.dpToPixel(context, w)
        layoutParams.height = Utilities.dpToPixel(context, h)
        binding.rlDownload.layoutParams = layoutParams
    }
    fun setText(valude:String){
        binding.tvName.text = valude
    }
    fun setTextColor(valude:Int){
        // Expects a color resource id, which getColor resolves to a color.
        binding.tvName.setTextColor(resources.getColor(valude))
    }
    fun showProgress(valude:Int){
        // Expects a View visibility constant such as View.VISIBLE or View.GONE.
        binding.pbLoadding.visibility = valude
    }
    fun setImage(valude:Int){
        binding.ivMain.setImageResource(valude)
    }
    fun setPaddingButton(left:Int,top:Int,right:Int,bottom:Int){
        binding.main.setPadding(left,top,right,bottom)
    }
    fun setTextSize(textSize: Float){
        // The size is read in sp, so it follows the user's font scale.
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
    }
    fun setPaddingText(left:Int,top:Int,right:Int,bottom:Int){
        binding.tvName.setPadding(left,top,right,bottom)
    }
}
