/*
 * Shows a section's offer view models in a RecyclerView and reports taps by position. The owner
 * fills it with updateContentData, tells it which section it is through setSectionPosition, and
 * sets a listener. Each tap sends both the section index and the card index, so one listener can
 * serve the adapters of several sections.
 */
package com.am.amlmobile.travellanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.ItemLandingOfferSectionBinding
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel

/**
 * The offer cards of a landing's offer section. A tap reports the card's position and the
 * section's position on the landing, which the landing uses to find the offer.
 */
class LandingOfferSectionAdapter(val context: Context) : RecyclerView.Adapter<LandingOfferSectionAdapter.ItemHolder>() {

    interface OnOfferClickListener {
        fun onOfferClick(sectionPosition: Int, position: Int)
    }

    private val data = ArrayList<OfferItemViewModel>()
    private var listener: OnOfferClickListener? = null
    /**
     * Stays 0 until setSectionPosition is called. The click lambda reads this field at tap time,
     * so a later change applies to rows that are already bound.
     */
    private var sectionPosition = 0

    fun updateContentData(list: ArrayList<OfferItemViewModel>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until the next update.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnOfferClickListener?) {
        this.listener = listener
    }

    fun setSectionPosition(position: Int) {
        sectionPosition = position
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(ItemLandingOfferSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(data[position])
        holder.binding.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, because rows
            // can move. During pending layout changes it is -1, which the range check drops.
            val index = holder.adapterPosition
            if (index in data.indices) listener?.onOfferClick(sectionPosition, index)
        }
        // Applies the view model immediately, so a recycled row does not show the previous item
        // for a frame.
        holder.binding.executePendingBindings()
    }

    class ItemHolder(val binding: ItemLandingOfferSectionBinding) : RecyclerView.ViewHolder(binding.root)
}
