/*
 * Switches one container between loading, empty, large empty, error and disconnected states,
 * showing at most one of these panels at a time. Every show method first calls hideAll, which
 * hides each panel and drops the listener, and then reveals its own panel when isShow is true.
 * Texts, icons, colors and corner radius come from lev_ XML attributes read once during
 * construction. Only showDisconnect stores an EventLayoutErrorView, and onClick forwards clicks on
 * the disconnect button and the retry text to it.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.LayoutErrorViewBinding

class LayoutErrorView : LinearLayout, View.OnClickListener {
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

    /**
     * Kotlin runs property initializers before each secondary constructor body, so this null is
     * set before initView assigns the inflated binding.
     */
    private var _binding: LayoutErrorViewBinding? = null
    /**
     * Throws if read before initView; every constructor calls initView, so members can rely on it
     * afterwards.
     */
    private val binding get() = _binding!!
    /**
     * Set only by showDisconnect and cleared by hideAll, so clicks reach it only while the
     * disconnect state is the latest one shown.
     */
    private var listener: EventLayoutErrorView? = null

    private fun initView(context: Context, attrs: AttributeSet?) {
        _binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attrs, as for views built in code, the texts, icons and colors stay as the
        // inflated layout defines them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutErrorView)

            // Unset values fall back to a transparent background, white text and a radius of 0,
            // which gives square corners.
            val backGroundColor = typedArray.getColor(
                R.styleable.LayoutErrorView_lev_backGroundColor, ContextCompat.getColor(context, R.color.transparent))

            val textColor = typedArray.getColor(
                R.styleable.LayoutErrorView_lev_textColor, ContextCompat.getColor(context, R.color.white))

            val textError = typedArray.getString(R.styleable.LayoutErrorView_lev_textError)
            val textEmpty = typedArray.getString(R.styleable.LayoutErrorView_lev_textEmpty)
            val iconError = typedArray.getDrawable(R.styleable.LayoutErrorView_lev_iconError)
            val iconEmpty = typedArray.getDrawable(R.styleable.LayoutErrorView_lev_iconEmpty)
            val textEmptyLarge = typedArray.getString(R.styleable.LayoutErrorView_lev_textEmptyLarge)
            val iconEmptyLarge = typedArray.getDrawable(R.styleable.LayoutErrorView_lev_iconEmptyLarge)


            setLayoutRadius(typedArray.getDimension(R.styleable.LayoutErrorView_lev_radius,0F))
            setTextEmpty(textEmpty.checkNull())
            setTextEmptyLarge(textEmptyLarge.checkNull())
            setTextError(textError.checkNull())
            setIconEmpty(iconEmpty)
            setIconEmptyLarge(iconEmptyLarge)
            setIconError(iconError)
            setBackgroundColorView(backGroundColor)
            setTextColor(textColor)

            typedArray.recycle()
        }

        initListenerViews()
        // Starts with every state panel hidden, whatever the layout XML declares.
        hideAll()
    }

    private fun initListenerViews() {
        binding.btnActionDisconnect.setOnClickListener(this)
        binding.tvRetry.setOnClickListener(this)
        binding.layoutDisconnect.setOnClickListener(this)
        binding.layoutError.setOnClickListener(this)
    }

    fun setTextColor(color: Int) {
        binding.tvEmptyLarge.setTextColor(color)
        binding.tvEmpty.setTextColor(color)
        binding.tvError.setTextColor(color)
        binding.tvDisconnect.setTextColor(color)
        binding.tvRetry.setTextColor(color)
    }

    private fun setLayoutRadius(radius: Float) {
        binding.cardView.setRadius(radius)
    }

    fun showEmpty(
        isShow: Boolean = true
    ) {
        // Hides the other panels first, so showEmpty(false) leaves the whole view blank rather
        // than restoring the earlier state.
        hideAll()

        if (isShow) {
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutEmpty.visibility = View.GONE
        }
    }


    fun showEmptyLarge(
        isShow: Boolean = true,
        showButtonAction: Boolean = false,
        textButtonAction: String = "",
        action: (() -> Unit)? = null
    ) {
        // Without showButtonAction the button stays gone. With it, a null action leaves the button
        // visible but its clicks do nothing, and textButtonAction defaults to empty text.
        hideAll()
        if (isShow) {
            binding.layoutEmptyLarge.visible()
            if (showButtonAction) {
                binding.btnActionEmptyLarge.visible()

                binding.btnActionEmptyLarge.setTextButton(textButtonAction)
                binding.btnActionEmptyLarge.setOnClickButton {
                    action?.invoke()
                }
            } else {
                binding.btnActionEmptyLarge.gone()
            }
        } else {
            binding.layoutEmptyLarge.gone()
            binding.btnActionEmptyLarge.gone()
        }
    }

    fun showError(
        isShow: Boolean = true
    ) {
        hideAll()

        if (isShow) {
            binding.layoutError.visibility = View.VISIBLE
        } else {
            binding.layoutError.visibility = View.GONE
        }
    }

    fun showDisconnect(
        isShow: Boolean = true,
        listener: EventLayoutErrorView? = null
    ) {
        // hideAll must run before the assignment below because it clears the listener; in the
        // reverse order the new listener would be dropped at once.
        hideAll()
        this.listener = listener
        if (isShow) {
            binding.layoutDisconnect.visibility = View.VISIBLE
        } else {
            binding.layoutDisconnect.visibility = View.GONE
        }

        // The retry controls follow the listener, not isShow: with no listener both are hidden,
        // since their clicks would reach nobody.
        if (listener == null) {
            binding.btnActionDisconnect.visibility = View.GONE
            binding.tvRetry.visibility = View.GONE
        } else {
            binding.btnActionDisconnect.visibility = View.VISIBLE
            binding.tvRetry.visibility = View.VISIBLE
        }
    }

    /**
     * Every show method calls this, so clearing the listener here means that switching to any
     * other state stops retry callbacks.
     */
    fun hideAll() {
        this.listener = null
        binding.layoutProgressView.visibility = View.GONE
        binding.layoutEmptyLarge.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.layoutError.visibility = View.GONE
        binding.layoutDisconnect.visibility = View.GONE
    }

    fun showLoading(
        isShow: Boolean = true
    ) {
        hideAll()
        if (isShow) {
            binding.layoutProgressView.visibility = View.VISIBLE
        } else {
            binding.layoutProgressView.visibility = View.GONE
        }
        // Passes the same flag to the progress view's own showProgress, so the flag is applied to
        // the child as well as to the wrapper's visibility.
        binding.layoutProgressView.showProgress(isShow)
    }

    /**
     * Applies one color to the error, disconnect and progress panels; the empty panels keep their
     * layout backgrounds.
     */
    private fun setBackgroundColorView(backgroundColor: Int) {
        binding.layoutError.setBackgroundColor(backgroundColor)
        binding.layoutDisconnect.setBackgroundColor(backgroundColor)
        binding.layoutProgressView.setBackground(backgroundColor)
    }

    private fun setTextError(textError: String?) {
        binding.tvError.setText(textError)
    }

    private fun setTextEmpty(textError: String?) {
        binding.tvEmpty.setText(textError)
    }

    private fun setTextEmptyLarge(textError: String?) {
        binding.tvEmptyLarge.setText(textError)
    }


    private fun setIconError(drawable: Drawable?) {
        binding.imgIconError.setImageDrawable(drawable)
    }

    private fun setIconEmpty(drawable: Drawable?) {
        binding.imgIconEmpty.setImageDrawable(drawable)
    }

    private fun setIconEmptyLarge(drawable: Drawable?) {
        binding.imgIconEmptyLarge.setImageDrawable(drawable)
    }

    override fun onClick(v: View?) {
        // Clicks are routed by view id. Only the disconnect button and the retry text reach the
        // listener, while clicks on layoutDisconnect and layoutError are taken with no further
        // effect.
        when (v?.id) {
            R.id.btnActionDisconnect -> {
                listener?.onClickActionDisconnect()
            }
            R.id.tvRetry -> {
                listener?.onClickReTry()
            }
            R.id.layoutDisconnect -> {
            }

            R.id.layoutError -> {

            }
        }
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface EventLayoutErrorView {
        fun onClickActionDisconnect() {}
        fun onClickReTry() {}
    }
}
