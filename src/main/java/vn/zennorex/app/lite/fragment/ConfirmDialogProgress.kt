/*
 * A two-button confirm dialog that can swap its card for a progress bar while work runs. Texts are
 * set on fields before showing; onViewCreated writes them to the views and connects the buttons to
 * callBack. Nothing is saved across recreation, and no cancel or back-key handling is set, so the
 * default DialogFragment behaviour applies.
 */
package vn.zennorex.app.lite.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ConfirmDialogProgressBinding

class ConfirmDialogProgress : DialogFragment() {
    lateinit var binding: ConfirmDialogProgressBinding
    var title = ""
    private var des = ""
    var txtCancel = ""
    var txtConfirm = ""
    var callBack: CallBack? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvDes.text = des
        binding.btnCancel.text = txtCancel
        binding.btnConfirm.text = txtConfirm

        // Neither button dismisses the dialog; with callBack null, a tap does nothing, so the
        // caller closes it.
        binding.btnCancel.setOnClickListener {
            callBack?.exit()
        }
        binding.btnConfirm.setOnClickListener {
            callBack?.ok()
        }

        // An empty txtConfirm hides the confirm button and vcenter, and bolds cancel, leaving one
        // action.
        if (txtConfirm.isEmpty()) {
            binding.vcenter.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.btnCancel.typeface = Typeface.DEFAULT_BOLD
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmDialogProgressBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }

    /**
     * Gives tvDes full width, content height and centred gravity, replacing its layout params;
     * binding must already be inflated.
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
     * Builds and returns a different instance from the receiver, with the four texts set directly
     * on its fields.
     */
    fun newInstance(title: String, des: String, btnCancel: String, btnConfirm: String): ConfirmDialogProgress {
        val f = ConfirmDialogProgress()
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
     * True hides the card behind the progress bar; false hides the progress bar and shows the
     * card again. Needs the view created, because binding is lateinit.
     */
    fun showProgress(valude: Boolean) {
        if (valude) {
            // INVISIBLE rather than GONE keeps the card's layout space while the progress bar
            // shows.
            binding.cardmain.visibility = View.INVISIBLE
            binding.progressBar5.visibility = View.VISIBLE
        } else {
            binding.cardmain.visibility = View.VISIBLE
            binding.progressBar5.visibility = View.GONE
        }
    }

}
