/*
 * Holds one episode row, keeping its RowEpisodeBinding both as view and as binding.
 */
package vn.zennorex.app.lite.adapter

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowEpisodeBinding

class ViewHolderEpisode(val view: RowEpisodeBinding) : RecyclerView.ViewHolder(view.root) {
    var binding: RowEpisodeBinding = view
}
