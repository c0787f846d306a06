package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonListModel(
    val data: DataAddonListModel = DataAddonListModel(),
    val error: Int = 0,
    val message: String = ""
){
    /**
     * Recomputed on each access; only the first selected add-on moves to the front, others keep
     * their order. An empty list stays empty.
     */
    val addonList: List<ItemAddonListModel>
        get() {
            // Lấy danh sách add-on
            val addons = data.addon.toMutableList()

            // Tìm item addon đầu tiên được select
            val selected = addons.firstOrNull { it.isSelected() }

            // Nếu có select -> move lên đầu
            if (selected != null) {
                // remove() drops the first equal element, so this must run before re-inserting.
                addons.remove(selected)
                addons.add(0, selected)
            }

            return addons
        }
}
