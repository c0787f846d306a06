/*
 * Serializable page state combining the current widget, one ribbon's data, a ribbon collection and
 * a widget list.
 */
package vn.zennorex.app.app_new.model.content_page

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonCollectionModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel

@Serializable
data class DataContentPageModel(
    /**
     * Style ribbon
     */
    var curWidget: WidgetContentPageModel = WidgetContentPageModel(),

    /**
     * Content ribbon Item
     */
    var dataContentRibbon: DataContentRibbonModel = DataContentRibbonModel(),

    /**
     * Content ribbon Item
     */
    var dataContentRibbonCollection: List<ContentRibbonCollectionModel> = emptyList(),

    val widgets: List<WidgetContentPageModel> = emptyList(),
){

    /**
     * Empty only when all three checks hold: no ribbon docs, no collection entries and a
     * zero-length curWidget ribbonType; widgets is never checked.
     */
    fun isEmpty(): Boolean = dataContentRibbon.docs.isEmpty() && dataContentRibbonCollection.isEmpty() && curWidget.ribbonType.length ==0
}
