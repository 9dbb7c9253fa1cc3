/*
 * The recent activities that a connected device sent: activity, amount with its unit, and day.
 */
package com.am.aspen.page.deviceconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.ViewDeviceConnectSyncRecentActivitiesItemBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * RecentActivityItem holds strings that are already formatted for display. value already includes
 * its unit, so the adapter does no formatting. updateItems replaces the list and redraws all rows.
 * An iconRes of 0 means the row has no icon, and binding clears the image for that row.
 */
data class RecentActivityItem(val name: String, val value: String, val date: String, val iconRes: Int)

class RecentActivitiesAdapter(private val context: Context, private val disposables: CompositeDisposable) :
    RecyclerView.Adapter<RecentActivitiesAdapter.Holder>() {

    class Holder(val binding: ViewDeviceConnectSyncRecentActivitiesItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<RecentActivityItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row, with no diffing between the old and new
     * lists.
     */
    fun updateItems(items: List<RecentActivityItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewDeviceConnectSyncRecentActivitiesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name
        holder.binding.tvValue.text = item.value
        holder.binding.tvDate.text = item.date
        // 0 is never a valid resource id, so it marks a row with no icon. Clearing the drawable
        // matters because a recycled holder would otherwise keep the icon of the row it last
        // showed.
        if (item.iconRes != 0) holder.binding.ivIcon.setImageResource(item.iconRes) else holder.binding.ivIcon.setImageDrawable(null)
    }
}
