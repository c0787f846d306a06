/*
 * A confirm dialog whose title, description and button labels are set on its fields before
 * showing, then written to the views in onViewCreated and kept across recreation through
 * onSaveInstanceState and onCreate. Cancel, confirm and back go to callBack; with no callback set,
 * they dismiss the dialog. The callback is not saved, so after recreation it is null and the
 * buttons just close the dialog.
 */
package vn.zennorex.app.lite.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ConfirmDialogBinding

class ConfirmDialog : DialogFragment() {
    lateinit var binding: ConfirmDialogBinding
    var title = ""
    private var des = ""
    var txtCancel = ""
    var txtConfirm = ""
    /**
     * Without JvmField, the generated property setter would have the same JVM signature as
     * setCallBack and fail to compile.
     */
    @JvmField
    var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvDes.text = des
        binding.btnCancel.text = txtCancel
        binding.btnConfirm.text = txtConfirm

        binding.btnCancel.setOnClickListener {
            // exit() returns Unit, never null, so dismiss runs only when callBack is null; a
            // callback that is set must close the dialog itself.
            callBack?.exit() ?: dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            callBack?.ok() ?: dismiss()
        }

        // An empty txtConfirm gives a single-button dialog: the confirm button and the vcenter
        // view are removed, and cancel turns bold.
        if (txtConfirm.isEmpty()) {
            binding.vcenter.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.btnCancel.typeface = Typeface.DEFAULT_BOLD
        }
        // Outside touch and the default back action are off; back is routed to callBack.exit
        // instead, so the dialog closes only if the callback dismisses it, or itself when no
        // callback is set.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.setOnKeyListener{dialog, keyCode, event-> if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
            callBack?.exit() ?: dismiss()
            true
        }else false }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
        // Each missing key keeps the field's current value.
        savedInstanceState?.let {
            title = it.getString("title") ?: title
            des = it.getString("des") ?: des
            txtCancel = it.getString("txtCancel") ?: txtCancel
            txtConfirm = it.getString("txtConfirm") ?: txtConfirm
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("des", des)
        outState.putString("txtCancel", txtCancel)
        outState.putString("txtConfirm", txtConfirm)
    }

    /**
     * Replaces any layout params tvDes had with full width, content height and centred gravity;
     * call only after onCreateView, since binding is lateinit and throws before then.
     */
    fun setTop() {
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER;
        binding.tvDes.layoutParams = layoutParams
    }

    /**
     * Returns a separate dialog with its fields filled, not this one.
     */
    fun newInstance(title: String, des: String, btnCancel: String, btnConfirm: String): ConfirmDialog {
        val f = ConfirmDialog()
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

    /**
     * On every pause, the dialog is dismissed when the manufacturer is exactly samsung or SAMSUNG
     * and the model contains SM-F9; any exception in this check is ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (Build.MANUFACTURER.equals("samsung") || Build.MANUFACTURER.equals("SAMSUNG")) {
                if (Build.MODEL.contains("SM-F9")) {
                    dismiss()
                }
            }
        } catch (e: Exception) {

        }
    }
}
