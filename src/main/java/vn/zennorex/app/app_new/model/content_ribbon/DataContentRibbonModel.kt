/*
 * Holds a serializable page of ribbon content items with their total count and ribbon name, and
 * lists the items' ids.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

@Serializable
data class DataContentRibbonModel(
    var docs:  List<ContentRibbonModel> = emptyList(),
    val total: Int = 0,
    val ribbonName: String = "",
) {
    /**
     * Returns ids in docs order, keeping duplicates; an empty docs list yields an empty list.
     */
    fun getListMovieIds(): List<String> {
        val movies = mutableListOf<String>()
        docs.forEach { content ->
            movies.add(content.id)
        }
        return movies
    }
}
