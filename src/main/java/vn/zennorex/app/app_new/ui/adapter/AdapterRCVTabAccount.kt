/*
 * Binds a list of TabActionAccount rows into account-tab items and reports row taps. Diffs run on
 * a dedicated single-thread executor using DiffCallback. bindView fills each row and registers the
 * holder as the click listener on layoutRoot, and onClickView passes taps on that root to the
 * EventRecyclerView supplied by the caller.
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
import vn.zennorex.app.app_new.model.data_app.TabActionAccount
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.setDrawableStart
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvTabAccountBinding

class AdapterRCVTabAccount(context: Context, var listener:EventRecyclerView):BaseRVAdapter<TabActionAccount,ItemRcvTabAccountBinding>(context,AsyncDifferConfig.Builder<TabActionAccount>(
    DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()){

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvTabAccountBinding {
        return ItemRcvTabAccountBinding::inflate
    }

    interface EventRecyclerView{
        fun onItemClicked(data: TabActionAccount, position: Int)
    }

    /**
     * Each optional view is set to visible or gone in both branches, because a recycled row would
     * otherwise keep the visibility left by its previous item.
     */
    override fun bindView(holder: ItemViewHolder, binding: ItemRcvTabAccountBinding, item: TabActionAccount, position: Int) {
        with(binding){
            with(item){
                tvTitle.text=title
                tvTitle.setDrawableStart(icon.asDrawable(context))
                // tvEnd is hidden only when there is no arrow and shortTitle is empty. With
                // showArrow true and shortTitle empty, it stays visible with empty text.
                if (!showArrow&&shortTitle.length<=0) {
                    tvEnd.gone()
                }
                else{
                    tvEnd.visible()
                    tvEnd.text=shortTitle
                }
                if (isNew){
                    labelNew.visible()
                }
                else{
                    labelNew.gone()
                }
                if (highlightTitle.isNotEmpty()){
                    tvHighlightTitle.visible()
                    tvHighlightTitle.text=highlightTitle
                }
                else{
                    tvHighlightTitle.gone()
                }
                layoutRoot.setOnClickListener(holder)
            }
        }
    }

    override fun onClickView(view: View?, item: TabActionAccount, position: Int) {
        if (view?.id == R.id.layoutRoot) {
           listener.onItemClicked(item,position)
        }
    }
    /**
     * Both checks use equality, so an item whose fields change counts as a different item and is
     * animated as a removal plus an insertion rather than an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TabActionAccount>() {
        override fun areItemsTheSame(oldItem: TabActionAccount, newItem: TabActionAccount): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TabActionAccount, newItem: TabActionAccount): Boolean {
            return oldItem == newItem
        }
    }

}
