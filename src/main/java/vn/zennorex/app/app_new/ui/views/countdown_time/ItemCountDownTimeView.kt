/*
 * Shows one two-character countdown unit with a name label and a loading indicator that is hidden
 * once the first valid value arrives. initView inflates the binding, aligns the two digit views,
 * sizes the name text and then applies the name from the styled attribute. setTime splits the
 * value into two characters and updates each digit view only when its character has changed.
 */
package vn.zennorex.app.app_new.ui.views.countdown_time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.refitText
import vn.zennorex.app.app_new.utils.extension.afterLayout
import vn.zennorex.app.databinding.ItemCountDownTimeViewBinding

class ItemCountDownTimeView : RelativeLayout {
    private var binding: ItemCountDownTimeViewBinding? = null
    /**
     * Holds the last character sent to each digit view; starting empty means the first valid
     * setTime always writes both.
     */
    private var startCharChanged = ""
    private var endCharChanged = ""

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

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = ItemCountDownTimeViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
        attrs?.let {
            // Index 0 is the name attribute; if it is absent, null goes through setName to
            // checkNull.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ItemCountDownTimeView)
            with(typedArray) {
                setName(getString(0))
                recycle()
            }
        }
    }

    private fun init() {
        setGravityText()
        binding?.let {
            // This is deferred because tvName has width 0 until it is laid out.
            it.tvName.afterLayout {
                it.tvName.refitText(it.tvName.width, "######")
            }
        }
    }

    private fun setGravityText() {
        binding?.let {
            // The first digit aligns to its end and the second to its start, so the pair sits
            // together in the middle.
            it.tvEndChar.setGravityText(Gravity.START or Gravity.CENTER_VERTICAL)
            it.tvStartChar.setGravityText(Gravity.END or Gravity.CENTER_VERTICAL)
        }
    }

    fun setName(name: String?) {
        binding?.tvName?.text = checkNull(name)
    }

    fun setTime(value: String) {
        // Any other length is ignored, for example a three-digit day count such as "100", and the
        // previous digits stay on screen.
        if (value.length == 2) {
            binding?.let {
                it.prbLoading.visibility = View.GONE

                val startChar = value[0].toString()
                val endChar = value[1].toString()
                // For example, going from "59" to "58" rewrites only tvEndChar.
                if (startChar != startCharChanged) {
                    startCharChanged = startChar
                    it.tvStartChar.setText(startCharChanged)
                }
                if (endChar != endCharChanged) {
                    endCharChanged = endChar
                    it.tvEndChar.setText(endCharChanged)
                }
            }
        }
    }
}
