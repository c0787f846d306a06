/*
 * Shows ContentRibbonModel entries as spotlight banners and can refresh only the spotlight of rows
 * with a given titleId, without a full rebind. A full bind connects the spotlight's callbacks to
 * the given ItemClickCallBack and EventRecyclerView, gives it the activity and loads the item.
 * reloadSpotlight stores the reload type, finds every position whose titleId matches and notifies
 * those rows with a payload marker. The payload branch of bindView then reads the stored type and
 * titleIDReload to choose reloadData or reloadButton. The two reload fields are adapter-wide state
 * that all rows share.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.app_new.core.BaseRVAdapterPayload
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.databinding.ItemBannerHomeBinding
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.customview.DetailsFullLayout
import vn.zennorex.app.lite.customview.SpotLightView
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

class AdapterRCVBanner(
    mContext: Context,
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner, var itemClickCallBack: ItemClickCallBack, var listener: EventRecyclerView
) :
    BaseRVAdapterPayload<ContentRibbonModel, ItemBannerHomeBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    /**
     * This marker is passed as the notifyItemChanged payload, and bindView compares payloads to it
     * by string equality to choose the partial path.
     */
    private val payloadReloadSpotlight = "payloadReloadSpotLight"
    /**
     * This title id goes to reloadButton. It is set only when a reload finds matching rows, and it
     * is reset to empty after a payload bind.
     */
    private var titleIDReload = ""
    /**
     * Holds the type from the latest reloadSpotlight call and starts as ReloadData.
     */
    private var typeReload = TypeReload.ReloadData

    override fun bindView(
        holder: BaseRVAdapterPayload<ContentRibbonModel, ItemBannerHomeBinding>.ItemViewHolder,
        binding: ItemBannerHomeBinding,
        item: ContentRibbonModel,
        position: Int,
        payloads: MutableList<Any>
    ) {
        try {
            // An empty payload list means a full bind, such as a first bind or a notify without a
            // payload, so the callbacks and item data are all set again.
            if (payloads.isEmpty()) {
                binding.itemSpotLight.itemClickCallBack = itemClickCallBack
                binding.itemSpotLight.mCallBack = (object : DetailsFullLayout.CallBack {
                    override fun action(objects: ActionVO) {
                        // The spotlight view is passed along so the listener can act on the exact
                        // view that raised the action.
                        listener.onClickActionSpotLight(objects, binding.itemSpotLight)
                    }

                    override fun onStopAutoScroll(stopScroll: Boolean) {
                        listener.onStopAutoScroll(stopScroll)
                    }

                    override fun close() {
                    }

                    override fun closeAll() {
                    }

                    override fun playOffline(objects: Any, movieDetail: MovieDetails?) {
                    }
                })
                binding.itemSpotLight.setHomeActivity(activity)
                binding.itemSpotLight.initdata(item)

                binding.layoutMain.setOnClickListener(holder)
            } else {
                // Partial update: only refresh the spotlight according to the pending reload type
                payloads.forEach { payload ->
                    when (payload) {
                        payloadReloadSpotlight -> {
                            // Payload binds run on a later layout pass, so they use the type in
                            // effect at that point. If reloadSpotlight is called twice before that
                            // pass, only the second type applies.
                            when (typeReload.value) {
                                TypeReload.ReloadData.value -> binding.itemSpotLight.reloadData()
                                TypeReload.ReloadButton.value -> binding.itemSpotLight.reloadButton(titleIDReload)
                                else -> {}
                            }
                        }
                    }
                }
                // The id is cleared once the payloads are handled, so a later payload bind does
                // not reuse an old title id.
                titleIDReload = ""
            }

        } catch (_: Exception) {
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemBannerHomeBinding
        get() = ItemBannerHomeBinding::inflate

    override fun onClickView(view: View, item: ContentRibbonModel, position: Int) {
        when (view?.id) {
        }
    }

    /**
     * The type is set first so that the payload binds started by handleReloadSpotlight read it.
     * For example, titleId abc with ReloadButton, on a list whose titleIds are x, abc, y, abc,
     * notifies positions 1 and 3.
     */
    fun reloadSpotlight(titleId: String, typeReload: TypeReload) {
        this.typeReload = typeReload
        handleReloadSpotlight(titleId)
    }

    private fun handleReloadSpotlight(titleID: String) {
        try {
            val index = getListIndexByTitleID(titleID)
            val listSize = index.size
            // If nothing matches, no row is notified and titleIDReload keeps its previous value.
            if (listSize > 0) {
                this.titleIDReload = titleID
                index.forEach {
                    notifyItemChanged(it, payloadReloadSpotlight)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Scans currentList once in order and collects every matching position, duplicates included.
     * An id that is not in the list gives an empty list.
     */
    private fun getListIndexByTitleID(titleID: String): MutableList<Int> {
        var i = 0
        val listPosition: MutableList<Int> = mutableListOf()
        currentList.forEach {
            if (titleID == it.titleId)
                listPosition.add(i)
            i++
        }
        return listPosition
    }

    /**
     * Equality decides both checks, so a banner whose equals result changes is removed and
     * re-inserted instead of being rebound with payloads.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ContentRibbonModel>() {
        override fun areItemsTheSame(oldItem: ContentRibbonModel, newItem: ContentRibbonModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ContentRibbonModel, newItem: ContentRibbonModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * bindView compares these string values, so each constant needs its own distinct value.
     */
    enum class TypeReload(val value: String) {
        ReloadData("ReloadData"), ReloadButton("ReloadButton")
    }

    interface EventRecyclerView {
        fun onClickActionSpotLight(objects: ActionVO, spotLightView: SpotLightView)
        fun onStopAutoScroll(stopScroll: Boolean)
    }
}
