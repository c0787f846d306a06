/*
 * Displays a loading GIF inside layoutLoading. Its visibility starts from the lpv_isShowProgress
 * attribute and is later driven through showProgress, and callers can recolor that layout through
 * setBackground.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import vn.zennorex.app.R
import vn.zennorex.app.databinding.LayoutProgressViewBinding

class LayoutProgressView : LinearLayout, View.OnClickListener {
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

    private var _binding: LayoutProgressViewBinding? = null
    private val binding get() = _binding!!
    private var isShowLoading: Boolean = false

    private fun initView(context: Context, attrs: AttributeSet?) {
        _binding = LayoutProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutProgressView)

            // Defaults to false, and stays false for views built without attrs, so the loader
            // starts hidden.
            this.isShowLoading =
                typedArray.getBoolean(R.styleable.LayoutProgressView_lpv_isShowProgress, false)

            typedArray.recycle()
        }
        init()
        initListenerViews()
    }

    private fun init() {
        showProgress(isShowLoading)
        // The click listener set afterward makes layoutLoading clickable. A disabled clickable
        // view consumes touches without calling onClick, so taps do not reach the views beneath
        // the loader.
        binding.layoutLoading.isEnabled = false
        // Glide.with(this) ties the GIF load to the lifecycle of this view's host.
        Glide.with(this)
            .asGif()
            .load(R.raw.loading)
            .into(binding.imgProgress)
    }

    private fun initListenerViews() {
        binding.layoutLoading.setOnClickListener(this)
    }

    fun showProgress(isShow: Boolean) {
        if (isShow) {
            binding.layoutLoading.visibility = View.VISIBLE
        } else
            binding.layoutLoading.visibility = View.GONE
    }

    /**
     * This Int overload is separate from View.setBackground(Drawable). It colors only
     * layoutLoading, not this view.
     */
    fun setBackground(color: Int) {
        binding.layoutLoading.setBackgroundColor(color)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

}
