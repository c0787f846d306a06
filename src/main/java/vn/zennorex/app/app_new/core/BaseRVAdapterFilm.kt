/*
 * Builds poster labels for a film item from its posterTag list and the image paths in the
 * session's tagPoster.mob config. setLabelFilm resets the top image and the tag row, then picks
 * the TVOD or SVOD branch by priceType. Each branch walks the tags in list order. A matching tag
 * either loads an image into the single shared top ImageView or appends a new ImageView to the
 * row. isHorizontal picks the horizontal or vertical set of paths.
 */
package vn.zennorex.app.app_new.core

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.all_config.MobModel
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible

abstract class BaseRVAdapterFilm<T : Any,VB: ViewBinding>(context: Context, config: AsyncDifferConfig<T>) :
    BaseRVAdapter<T,VB>(context, config) {
    /**
     * Tags are compared with these values by exact string equality. Only the constants of the
     * branch chosen by priceType are checked, so an SVOD tag on a TVOD item adds nothing.
     */
    companion object{
        const val TvodPaid = "tvod_paid"
        const val TvodExclusive = "tvod_exclusive"          //độc quyền
        const val TvodNarration = "tvod_narration"          //thuyết minh
        const val TvodDubbing = "tvod_dubbing"             //Lồng tiếng
        const val MoviePassHollywood = "movie_pass_hollywood"  //movie_pass
        const val MoviePassUnLimited = "movie_pass_unlimited"  //movie_pass
        const val MoviePassViet = "movie_pass_viet"       //movie_pass
        const val DigitalCinema = "digital_cinema"

        //SVOD
        const val SvodFullEpisode = "svod_full_episode"     //full episode
        const val SvodDubbing = "svod_dubbing"             //Lồng tiếng
        const val SvodNarration = "svod_narration"          //thuyết minh
        const val SvodParallel = "svod_parallel"           //song song
        const val SvodNewEpisode = "svod_new_episode"       //episode mới
        const val SvodOriginal = "svod_original"           //ORIGINAL
        const val SvodExclusive = "svod_exclusive"          //độc quyền

        /**
         * Because the views are reset before anything is added, calling this for a recycled row
         * leaves only this item's labels.
         */
        fun setLabelFilm(
            context: Context, dataItem: RecDocModel, layoutTag: LinearLayout,
            imgTop : ImageView, isHorizontal: Boolean, isShowLabelRental: Boolean
        ){
            // Any exception is caught and dropped, including the one config!! throws when the
            // session holds no mob config. The item then keeps the cleared views plus any tags
            // added before the failure.
            try {
                imgTop.gone()
                layoutTag.removeAllViews()
                val config = SessionManager.getInstance().sessionConfigApp.tagPoster.mob
                // Only the exact string "TVOD" takes the rental branch; every other priceType,
                // null included, is treated as SVOD.
                if (dataItem.priceType == "TVOD") {
                    setDataTVOD(isHorizontal, isShowLabelRental, context, layoutTag, imgTop, dataItem, config!!)
                } else {
                    setDataSVOD(isHorizontal, imgTop, context, layoutTag, dataItem, config!!)
                }
            } catch (e: Exception) {

            }
        }
        private fun setDataTVOD(
            isHorizontal: Boolean, isShowLabelRental: Boolean,
            context: Context, layoutTag: LinearLayout, imgTop : ImageView,
            dataItem: RecDocModel, config: MobModel
        ) {
            // Tags are handled in list order, so the row's images follow posterTag order, and a
            // repeated tag adds a second copy.
            dataItem.posterTag.forEach {
                when (it) {
                    // The rental label is drawn only when the caller passes isShowLabelRental; the
                    // other TVOD tags are drawn regardless.
                    TvodPaid -> if (isShowLabelRental)
                        addTag(context, layoutTag, if(isHorizontal) config.horizontal?.tvod_paid else config.vertical?.tvod_paid)
                    // Exclusive goes to the top image instead of the tag row.
                    TvodExclusive ->
                        setImageTop(imgTop, context, if(isHorizontal) config.horizontal?.tvod_exclusive else config.vertical?.tvod_exclusive)
                    TvodNarration -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.tvod_narration else config.vertical?.tvod_narration)
                    TvodDubbing -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.tvod_dubbing else config.vertical?.tvod_dubbing)
                    DigitalCinema -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.digitalCinema else config.vertical?.digitalCinema)
                    // All three movie-pass variants share the one moviePass image path.
                    MoviePassHollywood, MoviePassUnLimited, MoviePassViet -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.moviePass else config.vertical?.moviePass)
                }
            }
        }

        private fun setDataSVOD(
            isHorizontal: Boolean, imgTop : ImageView,
            context: Context, layoutTag: LinearLayout,
            dataItem: RecDocModel, config: MobModel
        ) {
            // For each tag the top-image check runs first, and the tag is tried as a row label
            // only when that returns false. So Original and Exclusive never also appear in the
            // row.
            dataItem.posterTag.forEach {
                if (!setImageTopSVOD(isHorizontal, config, imgTop, context, it)) {
                    setPosterTagSVOD(isHorizontal, config, context, layoutTag, it)
                }
            }
        }

        /**
         * The top image is made visible before the load. When several top tags match, each load
         * targets the same view, and the last request made is the one Glide keeps.
         */
        private fun setImageTop(imgTop : ImageView, context: Context, path: String?) {
            imgTop.visible()
            Glide.with(context).load(path).into(imgTop)
        }

        /**
         * Each call creates a fresh ImageView, wrap-content wide and as tall as the row, so the
         * row grows by one image per tag. A null path, from a missing orientation set, is still
         * passed to Glide.
         */
        private fun addTag(context: Context, layoutTag: LinearLayout, path: String?) {
            val img = ImageView(context)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            Glide.with(context).load(path).into(img)
            layoutTag.addView(img, layoutParams)
        }

        private fun addTagDigitalCinema(context: Context, layoutTag: LinearLayout) {
            val img = ImageView(context)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            img.setImageResource(R.drawable.ic_label_digital_cinema_svg)
            layoutTag.addView(img, layoutParams)
        }

        /**
         * Returns true only for Original and Exclusive, telling setDataSVOD the tag was consumed
         * by the top image.
         */
        private fun setImageTopSVOD(isHorizontal: Boolean, config: MobModel, imgTop : ImageView,
                                    context: Context, it: String): Boolean {
            var isResult = false
            when (it) {
                SvodOriginal -> {
                    isResult = true
                    setImageTop(imgTop, context, if(isHorizontal) config.horizontal?.svod_original else config.vertical?.svod_original)
                }
                SvodExclusive -> {
                    setImageTop(imgTop, context, if(isHorizontal) config.horizontal?.svod_exclusive else config.vertical?.svod_exclusive)
                    isResult = true
                }
            }
            return isResult
        }

        /**
         * Any tag without a case here adds nothing.
         */
        private fun setPosterTagSVOD(isHorizontal: Boolean, config: MobModel, context: Context,
                                     layoutTag: LinearLayout, it: String) {
            when (it) {
                SvodFullEpisode -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.svod_full_episode else config.vertical?.svod_full_episode)
                SvodDubbing -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.svod_dubbing else config.vertical?.svod_dubbing)
                SvodNarration -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.svod_narration else config.vertical?.svod_narration)
                SvodParallel -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.svod_parallel else config.vertical?.svod_parallel)
                SvodNewEpisode -> addTag(context, layoutTag, if(isHorizontal) config.horizontal?.svod_new_episode else config.vertical?.svod_new_episode)
            }
        }
    }
}
