package com.am.amlmobile.commonlisting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.LandingOfferFilterItemBinding
import com.am.amlmobile.offerlisting.viewmodels.CategoryViewModel

/** The category chips above the offer list; a tap reports the chip's position. */
class LandingOfferFilterAdapter : RecyclerView.Adapter<LandingOfferFilterAdapter.ItemHolder>() {

    interface OnFilterClickListener {
        fun onFilterClick(position: Int)
    }

    private val data = ArrayList<CategoryViewModel>()
    var listener: OnFilterClickListener? = null

    fun updateData(list: List<CategoryViewModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LandingOfferFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(data[position])
        holder.binding.setOnClickListener {
            val index = holder.adapterPosition
            if (index in data.indices) listener?.onFilterClick(index)
        }
        holder.binding.executePendingBindings()
    }

    class ItemHolder(val binding: LandingOfferFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
