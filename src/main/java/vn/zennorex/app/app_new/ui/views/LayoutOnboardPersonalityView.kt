/*
 * Inflates its layout binding into itself at construction. The attrs are ignored and init and
 * onClick do nothing, so the view adds no behavior beyond the inflated layout.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import vn.zennorex.app.databinding.LayoutOnboardPersonalityBinding

class LayoutOnboardPersonalityView : LinearLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private var _binding: LayoutOnboardPersonalityBinding? = null
    private val binding get() = _binding!!
    private var isShowLoading: Boolean = false

    private fun initView(context: Context) {
        _binding = LayoutOnboardPersonalityBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    /**
     * Sets the button's ConstraintLayout circle angle. The cast throws ClassCastException unless
     * the button's layout params come from a ConstraintLayout, and reassigning layoutParams makes
     * the new angle take effect on the next layout pass.
     */
    private fun MaterialButton.setCircleAngle(circleAngle: Float) {
        val layout = layoutParams as ConstraintLayout.LayoutParams
        layout.circleAngle = circleAngle
        layoutParams = layout
    }

    private fun init() {
    }

    override fun onClick(v: View?) {
    }
}
