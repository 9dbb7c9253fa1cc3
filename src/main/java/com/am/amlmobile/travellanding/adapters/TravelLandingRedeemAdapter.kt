/*
 * Shows the redeem item view models in a RecyclerView and reports a tapped item's model together
 * with its index. updateContentData replaces the whole list. The listener is read at tap time, so
 * it can be set before or after the data.
 */
package com.am.amlmobile.travellanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.TravelLandingRedeemItemBinding
import com.am.amlmobile.travel.redeem.RedeemItemViewModel
import com.am.amlmobile.travellanding.models.TravelLandingRedeemItem

/** The grid of ways to redeem miles on a landing; a tap reports the item it shows. */
class TravelLandingRedeemAdapter(val context: Context) : RecyclerView.Adapter<TravelLandingRedeemAdapter.ItemHolder>() {

    interface OnRedeemClickListener {
        /**
         * item is nullable, so receivers must handle a row that has no model.
         */
        fun onRedeemClick(item: TravelLandingRedeemItem?, position: Int)
    }

    private val data = ArrayList<RedeemItemViewModel>()
    private var listener: OnRedeemClickListener? = null

    fun updateContentData(list: ArrayList<RedeemItemViewModel>) {
        // Replaces the list instead of appending to it; an empty list leaves the grid with no
        // items.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnRedeemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(TravelLandingRedeemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(data[position])
        holder.binding.setOnClickListener {
            val index = holder.adapterPosition
            // Reads data[index] at tap time, so the report names the item now at that row. A -1
            // position during layout changes fails the range check and reports nothing.
            if (index in data.indices) listener?.onRedeemClick(data[index].model, index)
        }
        // Applies the binding immediately so a recycled cell never shows the previous item.
        holder.binding.executePendingBindings()
    }

    class ItemHolder(val binding: TravelLandingRedeemItemBinding) : RecyclerView.ViewHolder(binding.root)
}
