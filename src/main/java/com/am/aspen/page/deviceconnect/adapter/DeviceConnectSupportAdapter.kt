/*
 * The list of activities a device supports: icon and name a row.
 */
package com.am.aspen.page.deviceconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.ViewDeviceConnectSupportActivitesItemBinding
import com.am.aspen.viewmodel.DeviceConnectSupportViewModel

/**
 * Binds a list of DeviceConnectSupportViewModel.ActivityItem values, one row layout each, showing
 * the item's icon resource and name. setItems replaces the list and redraws every row. The list
 * has a single view type, and holders are only recycled within this layout.
 */
class DeviceConnectSupportAdapter(private val context: Context) :
    RecyclerView.Adapter<DeviceConnectSupportAdapter.Holder>() {

    class Holder(val binding: ViewDeviceConnectSupportActivitesItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<DeviceConnectSupportViewModel.ActivityItem> = emptyList()

    /**
     * Keeps the given list itself and redraws all rows. A later change to that list shows only
     * after another refresh.
     */
    fun setItems(items: List<DeviceConnectSupportViewModel.ActivityItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewDeviceConnectSupportActivitesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // iconRes goes straight to setImageResource, so each item is expected to carry a drawable
        // resource id.
        holder.binding.ivIcon.setImageResource(item.iconRes)
        holder.binding.tvName.text = item.name
    }
}
