/*
 * Renders the viewer-profile picker, with an add tile for empty entries and an avatar tile for
 * each real viewer, and forwards taps to the caller. bindView first clears leftover shimmer, the
 * dim overlay and the name drawable, then takes the empty or the filled branch. The filled branch
 * reads the stored short_id to mark the active viewer. Diffs run on a single-thread executor
 * through DiffCallback, and onClickView forwards layoutRoot taps to the EventRecyclerView.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

import java.util.concurrent.Executors

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.removeDrawable
import vn.zennorex.app.app_new.utils.setDrawableBottom
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvViewerAccountBinding
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.SFUtils

class AdapterRCVViewerAccount(context: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<ChooseViewerModel, ItemRcvViewerAccountBinding>(
        context, AsyncDifferConfig.Builder<ChooseViewerModel>(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvViewerAccountBinding {
        return ItemRcvViewerAccountBinding::inflate
    }

    interface EventRecyclerView {
        fun onItemClicked(data: ChooseViewerModel, position: Int)
    }

    /**
     * Resolves a drawable resource id against the adapter's context, so resource ids can be turned
     * into drawables inline.
     */
    private fun Int.toDrawable() = asDrawable(context)

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvViewerAccountBinding,
        item: ChooseViewerModel,
        position: Int
    ) {
        with(binding) {
            with(item) {
                // Holders are recycled, so state set by a previous item is reset here before
                // either branch applies its own.
                binding.viewNameShimmer.gone()
                binding.viewIconNameShimmer.gone()
                binding.viewAlpha.gone()
                binding.tvNameViewer.removeDrawable()
                if (item.isEmptyItem) {
                    binding.imgViewer.strokeWidth = 0f
                    FontUtils.applyRegular(context, binding.tvNameViewer)
                    binding.tvNameViewer.text = "Thêm"
                    // In a kid context the add tile is shown greyed and disabled, with its own
                    // disabled icon. Otherwise it is enabled with the add icon and white text.
                    if(context.isKid()){
                        binding.layoutRoot.enableView(false, 1f)
                        binding.imgViewer.setImageDrawable(R.drawable.ic_create_profile_disable.toDrawable())
                        binding.tvNameViewer.setTextColor(R.color.colorGrey.asColor(context))
                    }else{
                        binding.layoutRoot.enableView(true)
                        binding.imgViewer.setImageDrawable(R.drawable.ic_add_viewer.toDrawable())
                        binding.tvNameViewer.setTextColor(R.color.white.asColor(context))
                    }
                } else {
                    // Filled tiles are re-enabled explicitly, because a recycled holder may have
                    // been a disabled add tile.
                    binding.layoutRoot.enableView(true)
                    ImageLoader.load(
                        image = item.avatar_image_url,
                        imageView = binding.imgViewer,
                        placeHolder = R.drawable.ic_bg_empty_avata.toDrawable(),
                    )
                    binding.tvNameViewer.text = item.name
                    binding.tvNameViewer.setTextColor(R.color.white.asColor(context))
                    // Only one bottom icon is shown. The lock wins over the kid icon when both
                    // flags are set, and when neither is set there is no icon, since the drawable
                    // was removed above.
                    if (item.is_pin_code_enforced) {
                        binding.tvNameViewer.setDrawableBottom(R.drawable.ic_ui_icons_lock.toDrawable())
                    } else if (item.is_kid) {
                        binding.tvNameViewer.setDrawableBottom(R.drawable.ic_kids_mode.toDrawable())
                    }

                    // Highlight the active viewer, dim the others
                    if (item.short_id == SFUtils(context).getString("short_id")) {
                        binding.imgViewer.strokeWidth = ScreenUtil.dpToPx(context, 2f)
                        FontUtils.applyBold(context, binding.tvNameViewer)
                    } else {
                        binding.imgViewer.strokeWidth = 0f
                        FontUtils.applyRegular(context, binding.tvNameViewer)
                        binding.viewAlpha.visible()
                    }
                }
                binding.layoutRoot.setOnClickListener(holder)
            }
        }
    }

    override fun onClickView(view: View?, item: ChooseViewerModel, position: Int) {
        if (view?.id == R.id.layoutRoot) {
            listener.onItemClicked(item, position)
        }
    }

    /**
     * Equality decides both identity and contents, so a changed viewer, such as a renamed one, is
     * diffed as a removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ChooseViewerModel>() {
        override fun areItemsTheSame(
            oldItem: ChooseViewerModel, newItem: ChooseViewerModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ChooseViewerModel, newItem: ChooseViewerModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
