/*
 * The lists of the health status page: the activity statistics (one card an activity, its icon, name
 * and the week's figure) and the miles earned (one row a kind of miles; a row opens its kind's page).
 */
package com.am.aspen.page.healthstatus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.constant.Constants.MilesEarnedType
import com.am.aspen.databinding.ViewHealthStatusActivityBinding
import com.am.aspen.databinding.ViewHealthStatusMilesEarnedLongBinding
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import javax.inject.Inject

/**
 * StatisticsAdapter and MilesEarnedAdapter each keep a replaceable list, redraw all rows on
 * setItems, and can be injected with a Context. StatisticItem carries a value already formatted as
 * a string. MilesEarnedItem carries miles as an Int together with its MilesEarnedType. A tapped
 * miles row passes that type to the listener set through setOnItemClickListener.
 */
data class StatisticItem(val name: String, val value: String, val iconRes: Int)

data class MilesEarnedItem(val title: String, val miles: Int, val type: MilesEarnedType)

class StatisticsAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<StatisticsAdapter.Holder>() {

    class Holder(val binding: ViewHealthStatusActivityBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<StatisticItem> = emptyList()

    /**
     * Replaces the list and redraws every card, with no diffing.
     */
    fun setItems(items: List<StatisticItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewHealthStatusActivityBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name
        holder.binding.tvValue.text = item.value
        // An iconRes of 0 clears the image, so a recycled card never keeps another activity's
        // icon.
        if (item.iconRes != 0) holder.binding.ivIcon.setImageResource(item.iconRes) else holder.binding.ivIcon.setImageDrawable(null)
    }
}

class MilesEarnedAdapter @Inject constructor(private val context: Context) : RecyclerView.Adapter<MilesEarnedAdapter.Holder>() {

    class Holder(val binding: ViewHealthStatusMilesEarnedLongBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<MilesEarnedItem> = emptyList()
    /**
     * The listener takes a nullable type, although every MilesEarnedItem carries a non-null one.
     */
    private var onItemClick: ((MilesEarnedType?) -> Unit)? = null

    fun setOnItemClickListener(listener: (MilesEarnedType?) -> Unit) {
        onItemClick = listener
    }

    fun setItems(items: List<MilesEarnedItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewHealthStatusMilesEarnedLongBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title
        // The miles are shown through plain toString with no grouping, so 12000 appears as
        // "12000".
        holder.binding.tvMiles.text = item.miles.toString()
        // onItemClick is read at tap time, so a listener set after binding still works, and a tap
        // with no listener does nothing.
        ClickBinder.bind(holder.binding.root) { onItemClick?.invoke(item.type) }
    }
}
