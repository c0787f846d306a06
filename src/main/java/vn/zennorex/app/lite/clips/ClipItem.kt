/*
 * Custom view that shows one clip row. initData fills the inflated binding with the channel avatar
 * and name, the description, a main image picked by display type, a title image or plain name, a
 * share button and hashtag chips. Images load through Glide with the app's url builders, and
 * sharing goes through ShareCompat using the activity held by HomeActivity.
 */
package vn.zennorex.app.lite.clips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ShareCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.RowLiteClipBinding
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButton
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.utils.ImageUtils

class ClipItem @JvmOverloads constructor(
    context: Context ,
    attrs: AttributeSet? = null ,
    defStyleAttr: Int = 0
) : FrameLayout(
    context ,
    attrs ,
    defStyleAttr
) {

    /**
     * Inflated with attachToRoot true, so the row's views become children of this FrameLayout as
     * soon as it is constructed.
     */
    var binding: RowLiteClipBinding =
        RowLiteClipBinding.inflate(
            LayoutInflater.from(context) ,
            this ,
            true
        )

    fun initData(data: ItemsBean) {

        // The avatar is cropped to a circle by Glide before it is shown in ivActor.
        var urlAvataActor = ImageUtils.imageUrlBuildOriginal(data.channel?.image?.img1x1.toString())
        Glide.with(context).load(urlAvataActor)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivActor)
        binding.tvActor.text = data.channel?.name
        binding.tvDes.text = data.description

        var urlImage = ImageUtils.imageUrlBuildOriginal(data.image?.img1x1.toString())
        // Starts from the 1x1 image; only "16x9" or "2x3" switch to the matching field, and any
        // other or missing displayType keeps the square one.
        if (data.displayType.equals("1x1")) {
            urlImage = ImageUtils.imageUrlBuildOriginal(data.image?.img1x1.toString())
        }
        else if (data.displayType.equals("16x9")) {
            urlImage = ImageUtils.imageUrlBuildOriginal(data.image?.img16x9.toString())
        }
        else if (data.displayType.equals("2x3")) {
            urlImage = ImageUtils.imageUrlBuildOriginal(data.image?.img2x3.toString())
        }

        Glide.with(context).load(urlImage)
                .apply(ImageUtils.requestOptionsNoHolderNoError)
                .transition(DrawableTransitionOptions.withCrossFade(
                        ImageLoadding.DUARAION_ANIMATION_IMAGE))
                .into(binding.ivDes)

        var tvTitle = ImageView(context)
        // A Vietnamese title image replaces rlTitleImage's content with a sized ImageView; without
        // it, a text view holding the clip name is added instead.
        if (data.image?.imgTitleVi != null) {
            val params =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.width = ScreenUtils.getWScreenPercent(context ,80.0)
            // The height keeps a 25:6 ratio to the width in integer math; for example, a returned
            // width of 800 px gives 800 * 6 / 25 = 192 px.
            params.height =
                    ScreenUtils.getWScreenPercent(context ,80.0) * 6 / 25
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            tvTitle.layoutParams = params
            val urlBanner: String = ImageUtils.imageUrlBuildWebP169(data.image?.imgTitleVi.toString())
            // Clears rlTitleImage before the new title image is added, so it holds only the image
            // this call loads.
            binding.rlTitleImage.removeAllViews()
            Glide.with(context).load(urlBanner)
                    .apply(ImageUtils.requestOptionsNoHolderNoError)
                    .transition(DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(tvTitle)
            binding.rlTitleImage.addView(tvTitle)
        }
        else {
            // No title image: show the name as text instead
            val textView = GlxTextViewRegular(context)
            textView.text = data.name
            binding.rlTitleImage.addView(textView)
        }

        val btnShare = GLXButton(context)
        // On tap, builds the share text from the clip slug, reports it to TrackingAdjust, then
        // opens the system chooser titled with the clip name.
        btnShare.setOnClickListener { view ->
            val messageUrl = this.resources.getString(R.string.str_share_url, data.slug)
            TrackingAdjust.getInstance().clickShare(messageUrl)

            val messageTitle = data.name
            ShareCompat.IntentBuilder
                    .from(HomeActivity.mActivity!!)
                    .setType("text/plain")
                    .setChooserTitle(messageTitle)
                    .setText(messageUrl)
                    .startChooser()
        }
        btnShare.setText("Chia sẻ")
        btnShare.showProgress(View.GONE)
        btnShare.setPadding(0, 0, 0, 0)
        btnShare.setImage(R.drawable.ic_share)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the button to the end edge, vertically centred beside the title.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.rlTitleImage.addView(btnShare , layoutParams)

        // Removes chips left from earlier data before the new hashtags are added.
        binding.cgGroup.removeAllViews()

        val chipLayoutParams = ChipGroup.LayoutParams(ChipGroup.LayoutParams.MATCH_PARENT,
                ChipGroup.LayoutParams.MATCH_PARENT)
        // Every chip shares one params object, whose height is fixed to the h_chip dimension.
        chipLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.h_chip)

        // hashtag must be non-null, or !! throws; an empty list leaves the chip group empty.
        for (item in data.hashtag!!) {
            val chip = Chip(context)
            chip.layoutParams = chipLayoutParams
            chip.text = item.name
            chip.setTextColor(resources.getColor(R.color.main_color))
            binding.cgGroup.addView(chip)
        }

    }

}
