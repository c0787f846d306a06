/*
 * Shows search results as a mixed list with four kinds of row: a header with the highlighted
 * search text, a header for related content, an empty-search message, and movie rows. Each
 * RecDocModel carries a viewType, which getItemViewType turns into one of the four constants.
 * onCreateViewHolder then builds either a header holder, shared by the three non-movie kinds, or a
 * movie holder. Lists are diffed on a background single-thread executor, and a tap on a movie row
 * calls the listener with the item and the position it was bound at.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapterFilm
import vn.zennorex.app.app_new.core.BaseRVSimpleAdapter
import vn.zennorex.app.app_new.core.BaseViewHolderSimple
import vn.zennorex.app.app_new.model.search_actor.RecDocModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.extension.getSizeWidthImageSearch
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setPaddingTop
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.highlightInputSearch
import vn.zennorex.app.databinding.ItemRcvHeaderResultSearchBinding
import vn.zennorex.app.databinding.ItemRcvResultSearchBinding
import vn.zennorex.app.utils.ImageUtils

class AdapterRCVResultSearchV2(
    mContext: Context,
    var listener: EventRecyclerView
) : BaseRVSimpleAdapter<RecDocModel, BaseViewHolderSimple<RecDocModel>>(
    mContext, AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
        Executors.newSingleThreadExecutor()
    ).build()
) {
    /**
     * These values are compared against RecDocModel.viewType; any value not listed here is shown
     * as a movie row.
     */
    companion object {
        const val ITEM_MOVIE = 1
        const val ITEM_HEADER = 2
        const val ITEM_HEADER_REC_DOC = 3
        const val ITEM_EMPTY_SEARCH = 4
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a viewType of 3 gives ITEM_HEADER_REC_DOC, while 1, 0 or 7 all give ITEM_MOVIE.
        return when (currentList[position].viewType) {
            ITEM_HEADER -> {
                ITEM_HEADER
            }
            ITEM_HEADER_REC_DOC -> {
                ITEM_HEADER_REC_DOC
            }
            ITEM_EMPTY_SEARCH -> {
                ITEM_EMPTY_SEARCH
            }
            else -> {
                ITEM_MOVIE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderSimple<RecDocModel> {
        // The three header-like types inflate the same header layout, and ItemHeaderHolder reads
        // item.viewType at bind time to choose which part to show. The else branch is not reached
        // by any type that getItemViewType returns.
        return when (viewType) {
            ITEM_HEADER -> {
                ItemHeaderHolder(
                    ItemRcvHeaderResultSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            ITEM_HEADER_REC_DOC -> {
                ItemHeaderHolder(
                    ItemRcvHeaderResultSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            ITEM_MOVIE -> {
                ItemMovieHolder(
                    ItemRcvResultSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            ITEM_EMPTY_SEARCH -> {
                ItemHeaderHolder(
                    ItemRcvHeaderResultSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> {
                ItemMovieHolder(
                    ItemRcvResultSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }

    inner class ItemMovieHolder(private val binding: ItemRcvResultSearchBinding) :
        BaseViewHolderSimple<RecDocModel>(binding) {
        override fun onBind(item: RecDocModel, position: Int) {
            super.onBind(item, position)
            // Any exception during binding is caught and dropped, so a failure stops the remaining
            // steps for this row without ending the list.
            try {
                val imgBgBuild = ImageUtils.imageUrlBuildCustom(
                    item.image.posterLandscape,
                    context.getSizeWidthImageSearch()
                )
                ImageLoader.load(imgBgBuild, binding.imgBackground)
                // The last flag is true only when priceType is exactly "TVOD", compared
                // case-sensitively.
                BaseRVAdapterFilm.setLabelFilm(
                    context, item, binding.llTag, binding.ivLTop, true,
                    item.priceType == "TVOD"
                )

                // The position handed to the listener is the one captured at this bind, not one
                // read when the tap happens.
                binding.layoutMain.setOnClickListener {
                    listener.onItemClicked(item, position)
                }
            } catch (e: Exception) {
            }
        }
    }

    inner class ItemHeaderHolder(private val binding: ItemRcvHeaderResultSearchBinding) :
        BaseViewHolderSimple<RecDocModel>(binding) {
        override fun onBind(item: RecDocModel, position: Int) {
            super.onBind(item, position)
            // Both parts are hidden first because a holder is reused across the three header
            // kinds; each branch then shows only its own part.
            binding.tvTitleContentSearch.gone()
            binding.layoutEmpty.gone()
            try {
                when (item.viewType) {
                    ITEM_HEADER -> {
                        // The search header sits at padding 0 and shows titleHeader with the
                        // search input highlighted. The related-content header uses padding 10 and
                        // a fixed title.
                        binding.tvTitleContentSearch.setPaddingTop(0)
                        binding.tvTitleContentSearch.setTextColor(
                            asColor(
                                R.color.colorTextTitle,
                                context
                            )
                        )
                        binding.tvTitleContentSearch.visible()
                        binding.tvTitleContentSearch.highlightInputSearch(item.titleHeader)
                    }
                    ITEM_HEADER_REC_DOC -> {
                        binding.tvTitleContentSearch.setPaddingTop(10)
                        binding.tvTitleContentSearch.setTextColor(
                            asColor(
                                R.color.white,
                                context
                            )
                        )
                        binding.tvTitleContentSearch.visible()
                        binding.tvTitleContentSearch.text = "Khám phá nội dung tương tự"
                    }
                    else -> {
                        // This branch is reached for ITEM_EMPTY_SEARCH; the empty layout shows
                        // messageEmptySearch in place of a title.
                        binding.layoutEmpty.visible()
                        binding.tvTitleEmpty.highlightInputSearch(item.messageEmptySearch)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<RecDocModel>() {
        /**
         * Rows count as the same item when their ids match and as unchanged when their names
         * match. An item whose other fields change but keeps its id and name is therefore not
         * rebound.
         */
        override fun areItemsTheSame(oldItem: RecDocModel, newItem: RecDocModel): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: RecDocModel, newItem: RecDocModel): Boolean {
            return oldItem.name == newItem.name
        }
    }

    /**
     * Called only from movie rows; header and empty rows register no click handler.
     */
    interface EventRecyclerView {
        fun onItemClicked(data: RecDocModel, position: Int)
    }
}
