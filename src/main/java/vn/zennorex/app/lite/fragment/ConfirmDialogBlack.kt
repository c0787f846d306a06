/*
 * A confirm dialog whose buttons and back key only forward to callBack, so it stays open until the
 * callback closes it. The texts are set on fields before showing and are not saved. Instead,
 * onSaveInstanceState flags a dialog that was visible, and the recreated dialog dismisses itself
 * in onViewCreated. Outside touches and default cancelling are turned off.
 */
package vn.zennorex.app.lite.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ConfirmDialogBlackBinding

class ConfirmDialogBlack : DialogFragment() {
    lateinit var binding: ConfirmDialogBlackBinding
    var title = ""
    private var des = ""
    var txtCancel = ""
    var txtConfirm = ""
    var callBack: CallBack? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog recreated after being visible has lost its texts, since they are not saved, so
        // it is dismissed; the rest of this method still runs on it.
        if (savedInstanceState != null) {
            val isDimmiss = savedInstanceState.getBoolean("isDismiss", false)
            if (isDimmiss) {
                dismiss()
            }
        }
        binding.tvTitle.text = title
        binding.tvDes.text = des
        binding.btnCancel.text = txtCancel
        binding.btnConfirm.text = txtConfirm

        // Neither button dismisses; with callBack null, a tap does nothing.
        binding.btnCancel.setOnClickListener {
            callBack?.exit()
        }
        binding.btnConfirm.setOnClickListener {
            callBack?.ok()
        }

        // An empty txtConfirm leaves a single bold cancel button, with confirm and vcenter
        // removed.
        if (txtConfirm.isEmpty()) {
            binding.vcenter.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.btnCancel.typeface = Typeface.DEFAULT_BOLD
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(keyEventListener)
    }

    /**
     * Consumes only the back key's down event by returning true; other keys and the up event
     * return false and get default handling.
     */
    private val keyEventListener = DialogInterface.OnKeyListener { DialogInterface, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            callBack?.exit()
            true
        } else false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmDialogBlackBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }

    fun setTop() {
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER;
        binding.tvDes.layoutParams = layoutParams
    }

    /**
     * Returns a new, separate dialog with its fields set; they reach the views in onViewCreated.
     */
    fun newInstance(title: String, des: String, btnCancel: String, btnConfirm: String): ConfirmDialogBlack {
        val f = ConfirmDialogBlack()
        val args = Bundle()
        f.title = title
        f.des = des
        f.txtCancel = btnCancel
        f.txtConfirm = btnConfirm
        f.arguments = args
        return f
    }

    interface CallBack {
        fun exit()
        fun ok()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isVisible is false before the dialog is shown or once it is hidden, so then nothing is
        // written and the recreated dialog stays open.
        if (this.isVisible) {
            outState.putBoolean("isDismiss", true)
        }
    }
}
