/*
 * Binds a list of upcoming titles to snap-style cards, one MinInfo per row. onBindViewHolder fills
 * each card: artwork chosen by tablet or phone layout, metadata chips, a share button and a
 * my-list button built fresh into rlTitleImage, an exclusive tag and the release day and month.
 * mCurrentSnap picks the one row that keeps its player at full opacity, while every other bound
 * row has its player controller released. Row clicks pause playback, forward the item to
 * ItemClickCallBack and mark it seen. The ViewHolder also offers playMovie, releaseView and check
 * for driving the inline PlayerView and dimming rows.
 */
package vn.zennorex.app.lite.clips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branovex.android.player.PlayerView
import com.google.android.material.imageview.ShapeableImageView
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.getSizeWidthImageFullScreen
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.RowLiteCommingSoonSnapBinding
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.GLXButton
import vn.zennorex.app.lite.customview.GLXButtonMyList
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.lite.customview.GlxTextViewRegular
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils

class ComingSoonAdapter(
    arrayList: ArrayList<MinInfo>,
    itemClickCallBack1: ItemClickCallBack
) :
    RecyclerView.Adapter<ComingSoonAdapter.ViewHolder>() {
    /**
     * Receives row clicks, the coming-soon notification action and login requests raised from the
     * cards.
     */
    var itemClickCallBack: ItemClickCallBack = itemClickCallBack1
    var isFirst = true
    /**
     * Backing list for getItemCount and binding; a click writes the seen flag straight into its
     * element.
     */
    var mList: ArrayList<MinInfo> = arrayList
    /**
     * Index of the row treated as current; it is only read during binding, so a new value shows
     * once the affected rows are rebound.
     */
    var mCurrentSnap: Int = 0

    /**
     * Caches the generated binding's views in init so binding reads fields instead of looking
     * views up.
     */
    class ViewHolder(itemView: RowLiteCommingSoonSnapBinding) :
        RecyclerView.ViewHolder(
            itemView.root
        ) {
        var binding: RowLiteCommingSoonSnapBinding = itemView
        var tvDes: GlxTextViewRegular
        var tvTitleMovie: GlxTextViewBold? = null
        var ivDes: ShapeableImageView
        var ivAudio: ImageView
        var rlTitleImage: RelativeLayout

        var playerView: PlayerView
        var imgExclusive: ImageView
        /**
         * Only dims the given holder to half opacity; playback is not touched.
         */
        fun releaseView(holder: ViewHolder) {
            holder.itemView.alpha = .5f
        }

        /**
         * Only restores full opacity; item and url are not read, so the player keeps whatever
         * state it had.
         */
        fun playMovie1(
            holder: ViewHolder,
            item: MinInfo,
            url: String) {
            holder.itemView.alpha = 1f
        }

        /**
         * Restores opacity, then takes one of three paths: resume a playing controller, open the
         * trailer url muted, or fall back to showing the still image.
         */
        fun playMovie(
            holder: ViewHolder,
            item: MinInfo,
            url: String) {
            holder.itemView.alpha = 1f
            // The player view must already have a controller, because a null controller makes the
            // !! throw here.
            val hasInit = holder.playerView.getPlayerController()?.isPlaying()!!
            // Calls play again and swaps the still image for the audio toggle.
            if (hasInit) {
                holder.playerView.getPlayerController()?.play()
                holder.ivDes.visibility = View.INVISIBLE
                holder.ivAudio.visibility = View.VISIBLE
            } else if (item.hasTrailer) {
                holder.ivDes.visibility = View.INVISIBLE
                holder.ivAudio.visibility = View.VISIBLE
                // The stream url goes in under the INTENT_URL key, and volume starts at 0 so the
                // audio toggle's zero check sees it as muted.
                val bundle: Bundle = Util.BundleBuilder()
                    .put("INTENT_URL", url)
                    .get()
                holder.playerView.getPlayerController()?.open(bundle)
                holder.playerView.setKeepScreenOn(true)
                holder.playerView.getPlayerController()?.setVolume(0f)
            } else {
                holder.ivDes.visibility = View.VISIBLE
                holder.ivAudio.visibility = View.INVISIBLE
            }

        }

        /**
         * A playing controller is only paused so it can resume, while one that is not playing is
         * released.
         */
        fun check(playerView: PlayerView?) {
            if (playerView != null && playerView.getPlayerController()!!.isPlaying()) {
                playerView.getPlayerController()!!.pause()
            } else if (playerView != null && playerView.getPlayerController() != null) {
                playerView.getPlayerController()!!.release()
            }
        }

        init {
            tvDes = binding.tvDes
            ivDes = binding.ivDesSnap
            ivAudio = binding.ivAudio
            playerView = binding.playerView
            rlTitleImage = binding.rlTitleImage
            imgExclusive = binding.imgExclusive
            tvTitleMovie  = binding.tvTitleMovie
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowLiteCommingSoonSnapBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount() = mList.size

    /**
     * Resets every view on each bind, since recycled holders keep state from the item they showed
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mList[position]
        val context = holder.itemView.context
        // Toggles between muted and half volume: at 0f it goes to 0.5f with the ic_blur_pause
        // icon, and any other volume goes back to 0f.
        holder.ivAudio.setOnClickListener {
            if (holder.playerView.getPlayerController()!!.getVolume() == 0f) {
                holder.playerView.getPlayerController()!!.setVolume(0.5f)
                holder.ivAudio.setImageResource(R.drawable.ic_blur_pause)
            } else {
                holder.playerView.getPlayerController()!!.setVolume(0f)
                holder.ivAudio.setImageResource(R.drawable.ic_blur_pause_1)
            }
        }
        // Pauses the trailer before handing off, then sends the item click and an
        // UPDATE_NOTIFICATION_COMMINSOON action carrying 1000 as its third argument.
        holder.itemView.setOnClickListener {
            holder.playerView.getPlayerController()?.pause()
            itemClickCallBack.onItemClick(info.toContentRibbonModel(), position)
                    itemClickCallBack.onAction(
                ItemClickCallBack.Action.UPDATE_NOTIFICATION_COMMINSOON,
                info.toContentRibbonModel(),
                1000
            )
            // No notify call follows, so the unread dot on tablets changes only when this row is
            // next bound.
            mList[position].seen = true
            // Tracking is sent under a fixed section label with a 1-based position (row 0 logs 1),
            // and any exception is swallowed so the click still completes.
            try {

                TrackingManager(holder.itemView.context).sendLogItemClick(
                    HomeResponseV2.WidgetsBean().apply { this.alternateName = "Sắp ra mắt" },
                    info,
                    null,
                    position+1
                )
            } catch (e: Exception) {

            }

        }

        // Only the current snap keeps its player; other rows release theirs so a recycled view
        // cannot carry a stream from an earlier item. Both branches show the still image.
        if (position == mCurrentSnap) {
            holder.ivDes.visibility = View.VISIBLE
            holder.playMovie1(holder, info, "")
        } else {
            holder.playerView.getPlayerController()!!.release()
            holder.ivDes.visibility = View.VISIBLE
        }
        holder.tvDes.text = info.disambiguatingDescription

        // Tablets use posterLandscape plus a title and unread dot, while phones use backdrop with
        // the title drawn later into rlTitleImage.
        if (ScreenUtils.isTablet1(context)) {
            ImageLoader.load(
                ImageUtils.imageUrlBuildCustom(
                    info.image?.posterLandscape.toString(),
                    context.getSizeWidthImageFullScreen()
                ), holder.ivDes
            )
            holder.tvTitleMovie?.text = info.alternateName
            if (info.seen) {
                holder.itemView.findViewById<View>(R.id.vIsRead)?.visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.vIsRead)?.visibility = View.VISIBLE
            }
        } else {
            // mobile
            ImageLoader.load(
                ImageUtils.imageUrlBuildCustom(
                    info.image?.backdrop.toString(),
                    context.getSizeWidthImageFullScreen()
                ), holder.ivDes
            )
        }
        // Buttons are created on every bind, so clearing first keeps recycled rows from stacking
        // duplicate buttons.
        holder.rlTitleImage.removeAllViews()
        val btShare = GLXButton(context)
        btShare.updateSize(24, 24)
        // A generated id lets the RelativeLayout RIGHT_OF and LEFT_OF rules below refer to this
        // button.
        btShare.id = View.generateViewId()
        btShare.setOnClickListener {
            // The share url comes from a string resource formatted with the slug, and the chooser
            // is launched from HomeActivity.mActivity, which must be non-null here.
            val url = context.resources.getString(R.string.str_share_url, info.slug)
            TrackingAdjust.getInstance().clickShare(url)
            ShareCompat.IntentBuilder.from(HomeActivity.mActivity!!)
                .setType("text/plain")
                .setChooserTitle(info.name)
                .setText(url)
                .startChooser()
        }
        btShare.setTextColor(R.color.white)
        btShare.setText("Chia sẻ")
        btShare.showProgress(View.GONE)
        btShare.setPadding(0, 0, 0, 0)
        btShare.setImage(R.drawable.ic_share)
        val paramsB = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // titleId and alternateName must be non-null or the !! throws; adding to the list logs a
        // wish-list event.
        val btnMyList = GLXButtonMyList(
            context, info.titleId!!,
            info.alternateName!!, "", "", "category", listener = object : GLXButtonMyList.EventButton {
                override fun onClickAddMyList() {
                    TrackingAdjust.getInstance().addToWishList(
                        "",
                        info.type.checkNull(),
                        info.titleId.checkNull(),
                        info.alternateName.checkNull(),
                        "VND"
                    )
                }
            }
        )
        btnMyList.showProgress(View.GONE)
        btnMyList.updateSize(24, 24)
        btnMyList.id = View.generateViewId()
        btnMyList.initData()
        btnMyList.setTextColor(R.color.white)
        // For logged-out users the button's own click is replaced so it logs the wish-list event
        // and asks the callback for LOGIN instead.
        if (!AccountManager.isLogin(context)) {
            btnMyList.binding.main.setOnClickListener { v: View? ->
                TrackingAdjust.getInstance().addToWishList(
                    "",
                    info.type.checkNull(),
                    info.titleId.checkNull(),
                    info.alternateName.checkNull(),
                    "VND"
                )
                itemClickCallBack?.onAction(
                    ItemClickCallBack.Action.LOGIN, info.toContentRibbonModel(), position
                )
            }
        }
        val paramsMyList = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Tablet puts my-list at the start with share to its right, while phone puts share at the
        // end with my-list to its left. paramsB is used for whichever button comes first.
        if (ScreenUtils.isTablet1(context)) {
            paramsB.addRule(RelativeLayout.CENTER_VERTICAL)
            paramsB.addRule(RelativeLayout.ALIGN_PARENT_START)
            holder.rlTitleImage.addView(btnMyList, paramsB)
            paramsMyList.addRule(RelativeLayout.RIGHT_OF, btnMyList.id)
            paramsMyList.addRule(RelativeLayout.CENTER_VERTICAL)
            holder.rlTitleImage.addView(btShare, paramsMyList)
        } else {
            paramsB.addRule(RelativeLayout.CENTER_VERTICAL)
            paramsB.addRule(RelativeLayout.ALIGN_PARENT_END)
            holder.rlTitleImage.addView(btShare, paramsB)
            paramsMyList.addRule(RelativeLayout.LEFT_OF, btShare.id)
            paramsMyList.addRule(RelativeLayout.CENTER_VERTICAL)
            holder.rlTitleImage.addView(btnMyList, paramsMyList)
        }
        // posterTag must be non-null.
        checkShowTagExclusive(holder.imgExclusive, info.posterTag!!)

        if (!ScreenUtils.isTablet1(context)) {
            // On phones a non-empty titleDetailVn logo is placed left of the my-list button;
            // otherwise the plain name is shown at the start.
            if (info.image?.titleDetailVn != null && info.image?.titleDetailVn!!.isNotEmpty()) {
               val logo = ImageView(context)
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.LEFT_OF, btnMyList.id)
                logo.setLayoutParams(params)
                Glide.with(context)
                    .load(ImageUtils.imageUrlBuildWebP169(info.image?.titleDetailVn.toString()))
                    .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                    .transition(
                        DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                    )
                    .into(logo)
                holder.rlTitleImage.addView(logo)
            } else {
                val tvTitle = GlxTextViewRegular(context)
                val layoutParamsText = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_START)
                tvTitle.text = info.name
                holder.rlTitleImage.addView(tvTitle, layoutParamsText)
            }
        }

        // The publish text is shown whenever its string form is non-empty.
        if (info.datePublished.toString().isNotEmpty()) {
            holder.binding.tvPublish.visibility = View.VISIBLE
            holder.binding.tvPublish.text = info.datePublished.toString()
        } else {
            holder.binding.tvPublish.visibility = View.GONE
            holder.binding.tvPublish.text = ""
        }
        // Each chip and its separator dot are shown or hidden together, so no dot is left hanging
        // beside a missing value.
        if (info.contentRating != null && info.contentRating!!.isNotEmpty()) {
            holder.binding.tvRating.visibility = View.VISIBLE
            holder.binding.dotRating.visibility = View.VISIBLE
            holder.binding.tvRating.text = info.contentRating

        } else {
            holder.binding.tvRating.visibility = View.GONE
            holder.binding.dotRating.visibility = View.GONE
        }
        if (info.genre != null && info.genre!!.isNotEmpty()) {
            holder.binding.tvGennes.visibility = View.VISIBLE
            holder.binding.dotGennes.visibility = View.VISIBLE
            holder.binding.tvGennes.text = info.genre!![0]

        } else {
            holder.binding.tvGennes.visibility = View.GONE
            holder.binding.dotGennes.visibility = View.GONE
        }
        if (info.duration != null && info.duration!!.isNotEmpty()) {
            holder.binding.tvDuration.visibility = View.VISIBLE
            holder.binding.dotDuration.visibility = View.VISIBLE
            holder.binding.tvDuration.text = info.duration

        } else {
            holder.binding.tvDuration.visibility = View.GONE
            holder.binding.dotDuration.visibility = View.GONE
        }

        // Quality is hidden when duration is present but empty, even if quality is set. A null
        // duration still shows it: quality "HD" with duration "" hides, with duration null shows.
        if (info.videoQuality != null) {
            if (info.duration != null && info.duration!!.isEmpty()) {
                holder.binding.tvQuantity.visibility = View.GONE
                holder.binding.dotQuantity.visibility = View.GONE
            } else {
                holder.binding.tvQuantity.visibility = View.VISIBLE
                holder.binding.dotQuantity.visibility = View.VISIBLE
                holder.binding.tvQuantity.text = info.videoQuality

            }

        } else {
            holder.binding.tvQuantity.visibility = View.GONE
            holder.binding.dotQuantity.visibility = View.GONE
        }


        // Cleared when empty so a recycled row does not keep the previous message.
        if (info.comingSoon?.message?.isNotEmpty() == true){
            holder.binding.tvTile.text = info.comingSoon?.message.toString()
        }else{
            holder.binding.tvTile.text = ""
        }

        // Day and month come from comingSoonDate with the "dd" and "MM" patterns; a date giving
        // "05" and "07" shows "05" and "THÁNG 07". If both are empty the block hides, and if an
        // exception is thrown the block keeps its previous state.
        try {
            val day = TimeUtils.getValueFromTimestamp(info.comingSoonDate, "dd")
            val month = TimeUtils.getValueFromTimestamp(info.comingSoonDate, "MM")

            if (day.isEmpty() && month.isEmpty()){
                holder.binding.layoutPublicOn?.gone()
            }
            else{
                holder.binding.layoutPublicOn?.visible()
                holder.binding.tvDay?.text = day
                holder.binding.tvMonth?.text = "THÁNG $month"
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Hides the tag first so recycled rows drop an old tag, then loads the image URL from the
     * session config. When both exclusive tags are present, the later one in the list wins:
     * ["svod_exclusive", "tvod_exclusive"] ends with the tvod image.
     */
    private fun checkShowTagExclusive(iv: ImageView, posterTag: List<String>) {
        val tagPoster = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
        iv.gone()
        for (tag in posterTag) {
            if (tag == "svod_exclusive") {
                iv.visible()
                Glide.with(iv.context).load(tagPoster.vertical.svod_exclusive).into(iv)
            } else if (tag == "tvod_exclusive") {
                iv.visible()
                Glide.with(iv.context).load(tagPoster.vertical.tvod_exclusive).into(iv)
            }
        }
    }



}
