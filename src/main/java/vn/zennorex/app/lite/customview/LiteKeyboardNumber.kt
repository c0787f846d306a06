/*
 * A numeric keypad view that types into whichever TextView was last passed to registerView.
 * registerView empties the buffer mText and seeds it with the target's current text. Each digit
 * key then appends its label to mText and writes the whole buffer back to the target. Only digits
 * typed through this keypad reach the buffer, so text the target gets from elsewhere is
 * overwritten on the next press.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import vn.zennorex.app.R
import vn.zennorex.app.databinding.NumberKeyboadBinding

class LiteKeyboardNumber : FrameLayout, View.OnClickListener {
    interface CallBack {
        fun clearButton()
    }

    var binding : NumberKeyboadBinding
    var view: View? = null;
    var mCallBack: CallBack? = null
    var isOTP = false;
    val mText = StringBuilder()

    /**
     * Appends the pressed button's label, so buffer "12" plus key "3" becomes "123", then rewrites
     * the target. registerView must run first, because view is cast to TextView here.
     */
    override fun onClick(v: View?) {
        mText.append((v as Button).text)
        (view as TextView).text = mText.toString();
    }

    /**
     * Resets the buffer before copying the new target's text, so characters typed for a previous
     * target never carry over.
     */
    fun registerView(view: View) {
        mText.clear()
        this.view = view;
        mText.append((view as TextView).text)
    }

    constructor(context: Context) : super(context) {
        binding = NumberKeyboadBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            btn1.setOnClickListener(this@LiteKeyboardNumber)
            btn2.setOnClickListener(this@LiteKeyboardNumber)
            btn3.setOnClickListener(this@LiteKeyboardNumber)
            btn4.setOnClickListener(this@LiteKeyboardNumber)
            btn5.setOnClickListener(this@LiteKeyboardNumber)
            btn6.setOnClickListener(this@LiteKeyboardNumber)
            btn7.setOnClickListener(this@LiteKeyboardNumber)
            btn8.setOnClickListener(this@LiteKeyboardNumber)
            btn9.setOnClickListener(this@LiteKeyboardNumber)
            btn0.setOnClickListener(this@LiteKeyboardNumber)
            // In OTP mode, clearing is handed to mCallBack and the buffer is left untouched.
            // Otherwise one trailing character is dropped, so "123" becomes "12", and an empty
            // buffer stays unchanged.
            btnClear.setOnClickListener {
                if (isOTP) {
                    mCallBack?.clearButton();
                } else if (mText.length > 0) {
                    mText.deleteCharAt(mText.toString().length - 1)
                    (view as TextView).text = mText.toString();
                }
            }
            // A single font instance is shared by the ten digit keys, while the clear key keeps
            // its own typeface.
            val font = ResourcesCompat.getFont(context, R.font.lato_regular)

        btn1.setTypeface(font)
        btn2.setTypeface(font)
        btn3.setTypeface(font)
        btn4.setTypeface(font)
        btn5.setTypeface(font)
        btn6.setTypeface(font)
        btn7.setTypeface(font)
        btn8.setTypeface(font)
        btn9.setTypeface(font)
        btn0.setTypeface(font)
        }
    }
}
