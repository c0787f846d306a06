/*
 * Shows device records in a RecyclerView, each row with an icon picked by device type, a tint
 * picked by status, and a delete button. As a ListAdapter, it diffs each new list through the
 * DiffCallback companion. Tapping a row's delete icon passes the item to DeviceListener, which
 * hands only its id to the caller's lambda.
 */
package vn.zennorex.app.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ManageDeviceListItemRowBinding
import vn.zennorex.app.models.ManageDeviceModel

class ManageDeviceAdapter(private val deviceListener: ManageDeviceAdapter.DeviceListener) :
    ListAdapter<ManageDeviceModel, ManageDeviceAdapter.ManageDeviceViewHolder>(DiffCallback) {
    override fun onBindViewHolder(
        holder: ManageDeviceViewHolder, position: Int
    ) {
        val item = getItem(position)
        // The click listener is set again on every bind, so a recycled holder reports the item now
        // at this position, not the one it showed before.
        holder.binding.imvDelete.setOnClickListener{
            deviceListener.onClick(item)
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ManageDeviceListItemRowBinding.inflate(layoutInflater)


        return ManageDeviceViewHolder(binding)
    }

    class ManageDeviceViewHolder(var binding: ManageDeviceListItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(manageDeviceModel: ManageDeviceModel) {
            try {
                binding.model = manageDeviceModel
                // Any icon value other than "tv", "pc" or "tablet", null included, falls back to
                // the phone drawable.
                when (manageDeviceModel.icon) {
                    "tv" -> binding.imvLogoDevice.setImageResource(R.drawable.ic_device_tv)
                    "pc" -> binding.imvLogoDevice.setImageResource(R.drawable.ic_device_laptop)
                    "tablet" -> binding.imvLogoDevice.setImageResource(R.drawable.ic_device_ipad)
                    else -> binding.imvLogoDevice.setImageResource(R.drawable.ic_device_phone)
                }
                // Devices in use or online get the highlight tint
                if (manageDeviceModel.using == 1||manageDeviceModel.online) {
                    binding.imvLogoDevice.setColorFilter(
                        ContextCompat.getColor(binding.imvLogoDevice.context, R.color.colorIconOnline),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    // White is set explicitly because a recycled holder may still carry the online
                    // tint from its previous row.
                    binding.imvLogoDevice.setColorFilter(
                        ContextCompat.getColor(binding.imvLogoDevice.context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Applies the new model to the data-bound views at once instead of on the next
                // frame, so the row never shows stale data.
                binding.executePendingBindings()
            } catch (e: Exception) {

            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ManageDeviceModel>() {
        override fun areItemsTheSame(
            oldItem: ManageDeviceModel, newItem: ManageDeviceModel
        ): Boolean {
            // Rows match by id alone, so a device whose other fields change is updated in place
            // rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ManageDeviceModel, newItem: ManageDeviceModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class DeviceListener(val clickListener: (id: String) -> Unit) {
        /**
         * The !! throws NullPointerException when the id is null, so only models with an id should
         * get a delete click.
         */
        fun onClick(manageDeviceModel: ManageDeviceModel) = clickListener(manageDeviceModel.id!!)
    }
}
