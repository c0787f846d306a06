/*
 * Holds one horizontal episode row; view and binding both refer to the same
 * RowEpisodeHorizontalBinding.
 */
package vn.zennorex.app.lite.adapter

import androidx.recyclerview.widget.RecyclerView

import vn.zennorex.app.databinding.RowEpisodeHorizontalBinding

class ViewHolderEpisodeHr(val view: RowEpisodeHorizontalBinding) : RecyclerView.ViewHolder(view.root) {
    var binding: RowEpisodeHorizontalBinding = view
}
