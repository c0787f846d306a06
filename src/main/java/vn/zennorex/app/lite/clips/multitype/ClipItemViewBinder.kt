/*
 * Binds one clip item into a list row: the channel avatar and name, the description, a cover image
 * sized to the item's display ratio, a title area holding either a title image or the item name
 * plus a share button, and one chip per hashtag. Row, chip and header taps go to the CallBack in
 * mCallBack, which the owner must assign before any tap happens. Holders are recycled, so each
 * bind clears the dynamic containers and sets header visibility from mShowHeader before filling
 * the row again.
 */
package vn.zennorex.app.lite.clips.multitype

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.RowLiteClipBinding
import vn.zennorex.app.lite.clips.ChannelBean
import vn.zennorex.app.lite.clips.HashtagBean
import vn.zennorex.app.lite.clips.ItemsBean
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButton
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.customview.multitype.ItemViewBinder
import vn.zennorex.app.utils.ImageUtils

class ClipItemViewBinder : ItemViewBinder<ItemsBean, ClipItemViewBinder.ViewHolder>() {
    /**
     * The click lambdas read this only when tapped, so an unassigned value fails only when a row,
     * chip or header is tapped, not during binding.
     */
    lateinit var mCallBack: CallBack
    /**
     * This is read on every bind, so a change affects rows bound afterwards; rows already on
     * screen keep their state until they are rebound.
     */
    var mShowHeader: Boolean = true
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder{
        val view = inflater.inflate(R.layout.row_lite_clip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ItemsBean) {
        val context = holder.itemView.context
        // The avatar comes from the channel's square image and is cropped to a circle; a null
        // channel or image becomes the text "null" through toString before the URL is built.
        Glide.with(context)
            .load(ImageUtils.imageUrlBuildOriginal(data.channel?.image?.img1x1.toString()))
            .apply(RequestOptions.circleCropTransform())
            .into(holder.ivActor)
        holder.tvActor.text = data.channel?.name
        holder.tvDes.text = data.description
        // Every branch below replaces this first value; width is always the full screen width, and
        // only the height and the chosen image variant depend on displayType.
        var imageDes = ImageUtils.imageUrlBuildOriginal(data.image?.img1x1.toString())
        // The comparison is case-sensitive, so values such as 1X1, or any unknown value, fall to
        // the square else branch. With a 1080 px width, 16x9 gives 1080*9/16 = 607 px by integer
        // division, and 2x3 gives 1080*3/2 = 1620 px.
        if (data.displayType.equals("1x1", ignoreCase = false)) {
            val w = ScreenUtils.getWScreenPercent(context, 100.0)
            val h = w
            holder.ivDes.layoutParams = LinearLayout.LayoutParams(w, h)
            imageDes = ImageUtils.imageUrlBuildOriginal(data.image?.img1x1.toString())
        } else if (data.displayType.equals("16x9", ignoreCase = false)) {
            val w = ScreenUtils.getWScreenPercent(context, 100.0)
            val h = w * 9 / 16
            holder.ivDes.layoutParams = LinearLayout.LayoutParams(w, h)
            imageDes = ImageUtils.imageUrlBuildOriginal(data.image?.img16x9.toString())
        } else if (data.displayType.equals("2x3", ignoreCase = false)) {
            val w = ScreenUtils.getWScreenPercent(context, 100.0)
            val h = w * 3 / 2
            holder.ivDes.layoutParams = LinearLayout.LayoutParams(w, h)
            imageDes = ImageUtils.imageUrlBuildOriginal(data.image?.img2x3.toString())
        } else {
            val w = ScreenUtils.getWScreenPercent(context, 100.0)
            val h = w
            holder.ivDes.layoutParams = LinearLayout.LayoutParams(w, h)
            imageDes = ImageUtils.imageUrlBuildOriginal(data.image?.img1x1.toString())
        }
        Glide.with(context)
            .load(imageDes)
            .apply(ImageUtils.requestOptionsNoHolderNoError)
            .transition(DrawableTransitionOptions.withCrossFade(
                ImageLoadding.DUARAION_ANIMATION_IMAGE))
            .into(holder.ivDes)
        val imageTitle = ImageView(context)
        // A recycled holder still holds the title view and share button from its previous item, so
        // they are cleared first; without this they would pile up on every rebind.
        holder.rlTitleImage.removeAllViews()
        // Title image when available, otherwise the item name as text
        if (data.image?.imgTitleVi != null && data.image?.imgTitleVi!!.length > 0) {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The title image box is 80 percent of the screen width, with a height of 6/25 of that
            // width; for example, 864 px wide gives 864*6/25 = 207 px.
            params.width = ScreenUtils.getWScreenPercent(context, 80.0)
            params.height = ScreenUtils.getWScreenPercent(context, 80.0) * 6 / 25
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            imageTitle.layoutParams = params
            Glide.with(context)
                .load(ImageUtils.imageUrlBuildWebP169(data.image?.imgTitleVi.toString()))
                .apply(ImageUtils.requestOptionsNoHolderNoError)
                .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                .into(imageTitle)
            holder.rlTitleImage.addView(imageTitle)
        } else {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
            val textView = GlxTextViewRegular(context)
            textView.text = data.name
            holder.rlTitleImage.addView(textView, params)
        }
        holder.llHeader.setOnClickListener {  }

        // The share button is built again on every bind and added after the title view, pinned to
        // the end of the title area and centred vertically.
        val btnShare: GLXButton = GLXButton(context)
        btnShare.setOnClickListener {
            shareClick(context, data);
        }
        btnShare.setText("Chia sẻ")
        btnShare.showProgress(View.GONE);
        btnShare.setPadding(0,0,0,0)
        btnShare.setImage(R.drawable.ic_share)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        holder.rlTitleImage.addView(btnShare, params)

        // The chips are cleared for the same recycling reason as the title area; one LayoutParams
        // instance with the h_chip height is shared by every chip in the loop.
        holder.cgGroup.removeAllViews()
        val paramsChip = ChipGroup.LayoutParams(ChipGroup.LayoutParams.MATCH_PARENT, ChipGroup.LayoutParams.MATCH_PARENT)
        paramsChip.height = context.resources.getDimensionPixelOffset(R.dimen.h_chip)
        for (i in data.hashtag!!.indices) {
            val hashtagBean: HashtagBean = data.hashtag!![i]
            // Wrapping the context applies ChipStyle to the chip created from it.
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.ChipStyle)

            val chip = Chip(contextThemeWrapper)
            // Each lambda captures its own hashtagBean, so a tap reports the tag of that chip.
            chip.setOnClickListener {
                mCallBack.hashTagClick(hashtagBean)
            }

            chip.layoutParams = paramsChip
            chip.chipStartPadding = 15f
            chip.chipEndPadding = 15f
            chip.text = hashtagBean.name
            chip.setTextColor(context.resources.getColor(R.color.main_color))
            holder.cgGroup.addView(chip)
        }
        holder.itemView.setOnClickListener {
            mCallBack.itemClick(data)
        }
        // Visibility is set in both branches, so a recycled row never keeps the value from its
        // previous item.
        if (mShowHeader) {
            holder.llHeader.visibility = View.VISIBLE
        } else {
            holder.llHeader.visibility = View.GONE
        }
        // A header tap reports the channel only when the item has one; when the channel is null,
        // the tap does nothing.
        holder.llHeader.setOnClickListener {
            data.channel?.let { channel -> mCallBack.hashChannelClick(channel) }
        }
    }

    /**
     * Builds the share link by formatting str_share_url with the item's slug, reports that link to
     * TrackingAdjust, then opens a plain-text chooser titled with the item name.
     * HomeActivity.mActivity must be set first, because it is force-unwrapped.
     */
    private fun shareClick(context: Context, data: ItemsBean) {
        val downloadLink = context.resources.getString(R.string.str_share_url, data.slug)
        TrackingAdjust.getInstance().clickShare(downloadLink)
        ShareCompat.IntentBuilder.from(HomeActivity.mActivity!!)
            .setType("text/plain")
            .setChooserTitle(data.name)
            .setText(downloadLink)
            .startChooser()
    }

    /**
     * Looks up the binding's views once, when the holder is created, so each bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = RowLiteClipBinding.bind(itemView)
        var ivActor = binding.ivActor
        var tvDes = binding.tvDes
        var ivDes = binding.ivDes
        var tvActor = binding.tvActor
        var rlTitleImage = binding.rlTitleImage
        var cgGroup = binding.cgGroup
        var llHeader = binding.llHeader
    }

    /**
     * The screen that owns the list implements this: itemClick handles a row tap, hashTagClick a
     * chip tap, and hashChannelClick a header tap, which passes the item's channel.
     */
    interface CallBack {
        fun itemClick(itemsBean: ItemsBean)
        fun hashTagClick(hashtagBean: HashtagBean)
        fun hashChannelClick(hashtagBean: ChannelBean)
    }
}
