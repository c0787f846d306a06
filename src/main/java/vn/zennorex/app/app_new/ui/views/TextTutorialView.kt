/*
 * Inflates a layout with title, content and sub-content text views. When created from XML, it
 * fills all three from the TextTutorialView styleable attributes, each passed through checkNull.
 */
package vn.zennorex.app.app_new.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.LayoutTextTutorialBinding

class TextTutorialView : RelativeLayout {
    private lateinit var binding: LayoutTextTutorialBinding

    /**
     * Without attributes the three text views keep whatever the layout sets.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null) {
        binding = LayoutTextTutorialBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // Each getString returns null when its attribute is absent from the XML.
            val a = context.obtainStyledAttributes(attrs,R.styleable.TextTutorialView)
            val app2 = a.getString(R.styleable.TextTutorialView_title)
            val app1 = a.getString(R.styleable.TextTutorialView_content)
            val app3 = a.getString(R.styleable.TextTutorialView_subContent)

            binding.tvTitle.text = checkNull(app2)
            binding.tvContent.text = checkNull(app1)

            binding.tvSubContent.text = checkNull(app3)

            // Releases the TypedArray once the three strings are read; a must not be used after
            // this.
            a.recycle()
        }
    }

}
