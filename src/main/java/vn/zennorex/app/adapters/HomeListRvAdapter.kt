/*
 * Shows the documents of one home-screen ribbon as rows of a RecyclerView, using one of four
 * data-binding layouts. getItemViewType turns the ribbon's type string into a view type.
 * onCreateViewHolder inflates the layout for that view type. onBindViewHolder fills in derived
 * image fields on each Doc, hands the Doc to the binding and routes clicks to the supplied
 * listener. Because the ribbon is fixed for the adapter's lifetime, every row of one adapter gets
 * the same layout.
 */
package vn.zennorex.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.NewestItemRecyclerViewOriginalBinding
import vn.zennorex.app.databinding.NewestItemRecyclerViewPortraitBinding
import vn.zennorex.app.databinding.NewestItemRecyclerViewSpotlightBinding
import vn.zennorex.app.databinding.NewestItemRecyclerViewWatchingBinding
import vn.zennorex.app.models.Doc
import vn.zennorex.app.models.Widget
import vn.zennorex.app.utils.ImageUtils

/**
 * ribbon is read only for its type and is shared by all rows; listener receives every click from
 * every row.
 */
class HomeListRvAdapter(private val ribbon: Widget, private val listener: OnClickItemHomeRv) :
    ListAdapter<Doc, RecyclerView.ViewHolder>(DocDiffCallback()) {
    /**
     * View-type codes compared against in onCreateViewHolder. RENTALS (4) and MY_LIST (5) have no
     * branch of their own there, so they fall through to the portrait layout.
     */
    companion object {
        val SPOTLIGHT = 0
        val ORIGINAL = 1
        val RENTALS = 4
        val MY_LIST = 5
        val CNT_WATCHING = 3
        val PORTRAIT = 2
    }

    /**
     * ListAdapter runs these comparisons on each submitted list to decide which rows to insert,
     * remove, move or rebind.
     */
    class DocDiffCallback : DiffUtil.ItemCallback<Doc>() {
        override fun areItemsTheSame(oldItem: Doc, newItem: Doc): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Doc, newItem: Doc): Boolean {
            return oldItem._id == newItem._id
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch covers PORTRAIT, RENTALS, MY_LIST and any other code. For example, a
        // "Mylist" ribbon yields 5 and gets a portrait holder.
        return when (viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself. The parent
            // is still passed so the layout's params resolve against it.
            SPOTLIGHT -> HomeListRvSpotlightViewHolder(
                DataBindingUtil.inflate<NewestItemRecyclerViewSpotlightBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    HomeListRvSpotlightViewHolder.LAYOUT, parent, false
                )
            )
            ORIGINAL -> HomeListRvOriginalViewHolder(
                DataBindingUtil.inflate<NewestItemRecyclerViewOriginalBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    HomeListRvOriginalViewHolder.LAYOUT, parent, false
                )
            )
            CNT_WATCHING -> HomeListRvWatchingViewHolder(
                DataBindingUtil.inflate<NewestItemRecyclerViewWatchingBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    HomeListRvWatchingViewHolder.LAYOUT, parent, false
                )
            )
            else -> HomeListRvPortraitViewHolder(
                DataBindingUtil.inflate<NewestItemRecyclerViewPortraitBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    HomeListRvPortraitViewHolder.LAYOUT, parent, false
                )
            )
        }

    }

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the views. LAYOUT names the
     * layout file that onCreateViewHolder inflates for that holder.
     */
    class HomeListRvSpotlightViewHolder(val dataBinding: NewestItemRecyclerViewSpotlightBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            @LayoutRes
            val LAYOUT = R.layout.newest_item_recycler_view_spotlight
        }

    }

    class HomeListRvPortraitViewHolder(val dataBinding: NewestItemRecyclerViewPortraitBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            @LayoutRes
            val LAYOUT = R.layout.newest_item_recycler_view_portrait
        }

    }

    class HomeListRvWatchingViewHolder(val dataBinding: NewestItemRecyclerViewWatchingBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            @LayoutRes
            val LAYOUT = R.layout.newest_item_recycler_view_watching
        }

    }

    class HomeListRvOriginalViewHolder(val dataBinding: NewestItemRecyclerViewOriginalBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            @LayoutRes
            val LAYOUT = R.layout.newest_item_recycler_view_original
        }

    }

    /**
     * The branch is chosen by the holder's class rather than the view type. This matches because
     * onCreateViewHolder only ever builds these four holder classes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns the Doc object held in the adapter's current list, so the field writes below
        // change that same object.
        val item = getItem(position)
        Timber.i(item.titleId)
        when (holder) {
            is HomeListRvPortraitViewHolder -> {
                val dataBinding = holder.dataBinding
                // Derives a 2:3 WebP poster URL at size 100 and stores it on the Doc, where the
                // layout's binding expressions can read it.
                item.imageUrl =
                    ImageUtils.imageUrlBuildWebP(item.image.posterPortrait, 100, ImageUtils.Companion.ImageRatio.R2_3)
                dataBinding.item = item
                // The listener is set again on every bind, so a recycled row always reports the
                // Doc it currently shows.
                dataBinding.imvPortrait.setOnClickListener {
                    ribbon.id
                    listener.onClickItem(
                        item
                    )
                }
                // Applies the new item right away so a recycled row does not briefly show the
                // previous Doc's data.
                dataBinding.executePendingBindings()
            }
            is HomeListRvOriginalViewHolder -> {
                val dataBinding = holder.dataBinding
                // Same derivation as the portrait branch, but requests size 200.
                item.imageUrl =
                    ImageUtils.imageUrlBuildWebP(item.image.posterPortrait, 200, ImageUtils.Companion.ImageRatio.R2_3)
                dataBinding.item = item
                dataBinding.imvOriginal.setOnClickListener {
                    ribbon.id
                    listener.onClickItem(
                        item
                    )
                }
                dataBinding.executePendingBindings()
            }
            is HomeListRvWatchingViewHolder -> {
                val dataBinding = holder.dataBinding
                item.imageUrl =
                    ImageUtils.imageUrlBuildWebP(item.image.posterPortrait, 100, ImageUtils.Companion.ImageRatio.R2_3)
                dataBinding.item = item
                Timber.i("onBindViewHolder: $item")
                // The whole container is clickable here, and clicks go to onClickWatchingItem
                // instead of onClickItem.
                dataBinding.containerItem.setOnClickListener {
                    ribbon.id
                    this.listener.onClickWatchingItem(
                        item
                    )
                }
                dataBinding.executePendingBindings()
            }
            is HomeListRvSpotlightViewHolder -> {
                val dataBinding = holder.dataBinding
                // Spotlight rows use the sponsor poster at 16:9 and size 500 rather than the
                // portrait poster.
                item.imageUrl =
                    ImageUtils.imageUrlBuildWebP(item.image.posterSponsor, 500, ImageUtils.Companion.ImageRatio.R16_9)
                // The result is null when spotlight or its image is null, because the safe calls
                // skip the URL build.
                item.imageOscar = item.spotlight
                    ?.image
                    ?.let { imageUrl ->
                        ImageUtils.imageUrlBuildWebP(
                            imageUrl,
                            500,
                            ImageUtils.Companion.ImageRatio.R16_9
                        )
                    }
                // Overwrites the Doc's title with the spotlight description. It becomes null when
                // the Doc has no spotlight.
                item.title = item.spotlight?.description

                dataBinding.item = item
                // All three buttons pass the same Doc and differ only in the action string, which
                // the listener uses to tell them apart.
                dataBinding.btnLiDetail.setOnClickListener {
                    ribbon.id
                    this.listener.onClickSpotLight(item, "SPOTLIGHT_DETAIL")
                }
                dataBinding.btnLiWatchLater.setOnClickListener {
                    ribbon.id
                    this.listener.onClickSpotLight(item, "SPOTLIGHT_WATCH_LATER")
                }
                dataBinding.btnLiWatchNow.setOnClickListener {
                    ribbon.id
                    this.listener.onClickSpotLight(item, "SPOTLIGHT_WATCH_NOW")
                }
                dataBinding.executePendingBindings()
            }
            else -> throw IllegalArgumentException()
        }
    }

    // Every item of a ribbon uses the layout chosen by the ribbon's type
    override fun getItemViewType(position: Int): Int {

        // Matching is exact and case-sensitive. For example, "spotlight" does not match
        // "Spotlight" and so falls to PORTRAIT.
        return when (ribbon.ribbonType) {

            "Spotlight" -> {
                SPOTLIGHT
            }
            "Original" -> {
                ORIGINAL
            }
            "CntWatching" -> {
                CNT_WATCHING
            }
            "Rentals" -> {
                RENTALS
            }
            "Mylist" -> {
                MY_LIST
            }
            else -> PORTRAIT
        }
    }
}
