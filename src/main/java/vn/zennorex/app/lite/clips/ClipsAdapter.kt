/*
 * Binds a list of clip items to full-width rows in which only the row at mCurrentSnap plays video,
 * while every other row releases its player and shows a still cover image. onBindViewHolder fills
 * each row from its ItemsBean: the channel avatar, the description, a cover image chosen by
 * displayType, a title image or title text, a share button and hashtag chips. Holders are
 * recycled, so the dynamic containers are cleared before new views are added to them. The play or
 * release decision is made only while binding, so a change to mCurrentSnap shows up only in rows
 * that get rebound.
 */
package vn.zennorex.app.lite.clips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.branovex.android.player.PlayerView
import com.google.android.material.chip.ChipGroup
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.RowLiteClipSnapBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.utils.ImageUtils

class ClipsAdapter(arrayList: ArrayList<ItemsBean>) : RecyclerView.Adapter<ClipsAdapter.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so any change to that list needs a notify call
     * before the RecyclerView shows it.
     */
    var mList: ArrayList<ItemsBean> = arrayList

    /**
     * Adapter position of the row that should play; it starts at 0, so the first row plays when it
     * is first bound.
     */
    var mCurrentSnap: Int = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = RowLiteClipSnapBinding.bind(itemView)
        var ivActor: ImageView = binding.ivActor
        var tvDes: GlxTextViewRegular = binding.tvDes
        var ivDes: ImageView = binding.ivDesSnap
        var tvActor: GlxTextViewRegular = binding.tvActor
        var rlTitleImage: RelativeLayout = binding.rlTitleImage
        var cgGroup: ChipGroup = binding.cgGroup
        var playerView: PlayerView = binding.playerView

        /**
         * If the controller already reports playing, this only calls play again; otherwise it
         * opens a bundle whose INTENT_URL is a fixed stream, so every clip opens the same media
         * rather than one taken from its item.
         */
        fun playMovie(playerView: PlayerView) {
            if (playerView.playerController.isPlaying) {
                playerView.playerController.play()
            } else {
                val url = "https://storage.googleapis.com/wvmedia/clear/vp9/tears/tears.mpd"
                val openBundle = Util.BundleBuilder()
                        .put("INTENT_URL", url)
                        .get()
                playerView.playerController.open(openBundle)
            }
        }

        /**
         * A playing player is paused and any other player is released; the safe calls make a null
         * argument do nothing.
         */
        fun check(playerView: PlayerView?) {
            if (playerView != null && playerView.playerController.isPlaying) {
                playerView.playerController.pause()
            } else {
                playerView?.playerController?.release()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_lite_clip_snap, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The avatar URL uses toString() on a nullable path, so a missing channel image reaches the
     * URL builder as the text "null".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        val context = holder.itemView.context
        Glide.with(context).load(ImageUtils.imageUrlBuildOriginal(item.channel?.image?.img1x1.toString())).apply(RequestOptions.circleCropTransform()).into(holder.ivActor)
        // The snapped row starts its player and hides the cover, while any other row releases its
        // player and shows the cover; this also stops a recycled holder that was playing for an
        // earlier position.
        if (position == mCurrentSnap) {
            holder.ivDes.visibility
            holder.playMovie(holder.playerView)
            holder.ivDes.visibility = View.INVISIBLE
        } else {
            holder.playerView.playerController.release()
            holder.ivDes.visibility = View.VISIBLE
        }

        holder.tvActor.text = item.channel?.name
        holder.tvDes.text = item.description
        var strImage = ImageUtils.imageUrlBuildOriginal(item.image?.img1x1.toString())
        // The image ratio follows displayType: "16x9" uses img16x9, "2x3" uses img2x3, and "1x1"
        // or any other or null value falls back to img1x1.
        strImage = if (item.displayType.equals("1x1")) {
            ImageUtils.imageUrlBuildOriginal(item.image?.img1x1.toString())
        } else if (item.displayType.equals("16x9")) {
            ImageUtils.imageUrlBuildOriginal(item.image?.img16x9.toString())
        } else if (item.displayType.equals("2x3")) {
            ImageUtils.imageUrlBuildOriginal(item.image?.img2x3.toString())
        } else {
            ImageUtils.imageUrlBuildOriginal(item.image?.img1x1.toString())
        }
        // The cover and the player share one size, with a 9:16 height-to-width ratio found by
        // integer division; for example w = 1080 gives h = 9720 / 16 = 607.
        val w = ScreenUtils.getWScreenPercent(context, 100.0)
        val h = ((w * 9) / 16)
        val videoParams = RelativeLayout.LayoutParams(w, h)
        holder.ivDes.layoutParams = videoParams
        holder.playerView.layoutParams = RelativeLayout.LayoutParams(w, h)



        com.bumptech.glide.Glide.with(context)
                .load(strImage)
                .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(vn.zennorex.app.lite.common.ImageLoadding.DUARAION_ANIMATION_IMAGE))
                .into(holder.ivDes)

        // Cleared first because holders are reused; without this, title views and share buttons
        // from earlier binds would pile up in the row.
        holder.rlTitleImage.removeAllViews()
        // A non-empty imgTitleVi is shown as a title image; a null or empty one falls back to the
        // item name as text.
        if (item.image?.imgTitleVi != null && item.image?.imgTitleVi?.length!! > 0) {
            val img = ImageView(context)
            val icParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The title box is 80 percent wide with height w * 6 / 25, so w = 864 gives h = 5184 /
            // 25 = 207 after truncation.
            val w = ScreenUtils.getWScreenPercent(context, 80.0)
            val h = ((w * 6) / 25)
            icParams.width = w
            icParams.height = h
            icParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            icParams.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            icParams.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            img.layoutParams = icParams

            var imageTitle: String? = ""
            imageTitle = ImageUtils.imageUrlBuildWebP169(item.image?.imgTitleVi.toString())

            Glide.with(context)
                    .load(imageTitle)
                    .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(vn.zennorex.app.lite.common.ImageLoadding.DUARAION_ANIMATION_IMAGE))
                    .into(img)
            holder.rlTitleImage.addView(img)
        } else {

            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            params.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            // The title sits at the start edge, which leaves the end edge free for the share
            // button added below.
            params.addRule(RelativeLayout.ALIGN_PARENT_START)

            val glxTextview = GlxTextViewRegular(context)
            glxTextview.text = item.name
            holder.rlTitleImage.addView(glxTextview, params)

        }

        // A new share button is built on every bind; a click first tracks the share text, then
        // opens a plain-text chooser on HomeActivity.mActivity, which must be set when clicked or
        // the !! throws.
        val btnShare = vn.zennorex.app.lite.customview.GLXButton(context)
        btnShare.setOnClickListener {
            // The share text is the str_share_url resource formatted with the item's slug.
            val txt = context.resources.getString(R.string.str_share_url, item.slug)
            TrackingAdjust.getInstance().clickShare(txt)
            ShareCompat.IntentBuilder.from(HomeActivity.mActivity!!)
                    .setType("text/plain")
                    .setChooserTitle(item.name)
                    .setText(txt)
                    .startChooser()
        }
        btnShare.setText("Chia sẻ")
        btnShare.showProgress(View.GONE)
        btnShare.setPadding(0, 0, 0, 0)
        btnShare.setImage(R.drawable.ic_share)

        val paramsShare = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        paramsShare.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsShare.addRule(RelativeLayout.ALIGN_PARENT_END)
        holder.rlTitleImage.addView(btnShare, paramsShare)

        // Chips are rebuilt from hashtag on every bind; hashtag must be non-null or the !! throws,
        // and an empty list leaves the group empty.
        holder.cgGroup.removeAllViews()
        // All chips share this one LayoutParams instance, with its height fixed to h_chip.
        val paramsChip = ChipGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val h_chip =  context.resources.getDimensionPixelOffset(R.dimen.h_chip)
        paramsChip.height = h_chip
        for (tag in item.hashtag!!){
            // Wrapping the context applies ChipStyle to the chip, while the text colour is still
            // set in code below.
            val chipContext = android.view.ContextThemeWrapper(context, R.style.ChipStyle)
            val chip = com.google.android.material.chip.Chip(chipContext)
            chip.layoutParams = paramsChip
            chip.text = tag.name
            chip.setTextColor(context.resources.getColor(R.color.main_color))
            holder.cgGroup.addView(chip)
        }


    }
}
