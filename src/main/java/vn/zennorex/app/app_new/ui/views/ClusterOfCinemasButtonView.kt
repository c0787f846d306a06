/*
 * Custom radio-style button for a cinema cluster, made of a radio button, a card background and a
 * sold-out label. The label text comes from the first attribute of the ClusterOfCinemasButtonView
 * styleable, and after inflation the view starts enabled, not sold out and unchecked.
 * setShowSoldOut drives setEnableButton, which in turn calls setClicked(false), so any change of
 * sold-out or enabled state also clears the selection.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.LayoutClusterOfCinemasButtonBinding

class ClusterOfCinemasButtonView : RelativeLayout {

    private lateinit var binding: LayoutClusterOfCinemasButtonBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null) {
        binding = LayoutClusterOfCinemasButtonBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.ClusterOfCinemasButtonView)
            // getString returns null when the attribute is not set, so the value goes through
            // checkNull first.
            binding.radioButton.text  = checkNull(attributes.getString(0))
            attributes.recycle()
        }
        // The default false hides the sold-out label and enables the button.
        setShowSoldOut()
    }

    fun setShowSoldOut(isShow : Boolean = false){
        binding.tvSoldOut.visibility = if (isShow) View.VISIBLE else View.GONE
        setEnableButton(!isShow)
    }

    fun setEnableButton(isEnable : Boolean){
        isEnabled = isEnable
        setClicked(false)
        // Enabled uses white and blue tints with white text, while disabled uses one grey for both
        // tints and grey text.
        if (isEnable){
            binding.radioButton.setButtonTintList(Color.WHITE,Color.rgb(10,117,255))
            binding.radioButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        else{
            binding.radioButton.setButtonTintList(Color.parseColor("#73777a"),Color.parseColor("#73777a"))
            binding.radioButton.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey))
        }
    }

    fun setClicked(isClick : Boolean){
        // Checked pairs the radio check with a dark card background, and unchecked makes the card
        // transparent.
        if (isClick){
            binding.radioButton.isChecked = true
            binding.cardView.setCardBackgroundColor(Color.parseColor("#404446"))
        }
        else{
            binding.radioButton.isChecked = false
            binding.cardView.setCardBackgroundColor(Color.TRANSPARENT)
        }
    }

}
