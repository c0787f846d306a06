/*
 * Lists a movie's actors by name in a RecyclerView and passes a tap on a row to the listener,
 * along with the actor and its position. List changes are diffed on a single background thread,
 * and actors are compared only by equality.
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
import vn.zennorex.app.databinding.ItemActorBinding
import vn.zennorex.app.lite.model.MovieDetails

class AdapterRCVListActor(mContext: Context, var listener: EventRecyclerView) :
    BaseRVAdapter<MovieDetails.ActorBean, ItemActorBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemActorBinding {
        return ItemActorBinding::inflate
    }

    /**
     * Both checks use equals, so any changed field makes DiffUtil treat the actor as removed and
     * re-inserted rather than updated.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<MovieDetails.ActorBean>() {
        override fun areItemsTheSame(oldItem: MovieDetails.ActorBean, newItem: MovieDetails.ActorBean): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: MovieDetails.ActorBean, newItem: MovieDetails.ActorBean): Boolean {
            return (oldItem == newItem)
        }
    }

    override fun bindView(holder: ItemViewHolder, binding: ItemActorBinding, item: MovieDetails.ActorBean, position: Int) {
        binding.tvName.text = item.name
        // The holder is the click listener, and onClickView then filters by view id.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: MovieDetails.ActorBean, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }


    /**
     * Called only for taps on layoutMain, with the position that onClickView received.
     */
    interface EventRecyclerView {
        fun onItemClicked(data: MovieDetails.ActorBean, position: Int)
    }
}
