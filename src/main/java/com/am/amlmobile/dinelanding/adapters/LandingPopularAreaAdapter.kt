/*
 * Keeps its own copy of the popular-area view models and binds each one into an inflated
 * LandingPopularAreaItemBinding row. The owner pushes items in with updateContentData and hears
 * about taps through the OnPopularAreaClickListener passed to setListener. Until a listener is
 * set, or after setListener(null), taps do nothing.
 */
package com.am.amlmobile.dinelanding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.LandingPopularAreaItemBinding
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel

/** The popular dining areas of the dine landing, shown while the member's location is off. */
class LandingPopularAreaAdapter : RecyclerView.Adapter<LandingPopularAreaAdapter.ItemHolder>() {

    interface OnPopularAreaClickListener {
        fun onPopularAreaClick(viewModel: LandingPopularAreaItemViewModel, position: Int)
    }

    private val data = ArrayList<LandingPopularAreaItemViewModel>()
    private var listener: OnPopularAreaClickListener? = null

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list show
     * up only after the next call, which rebinds every row.
     */
    fun updateContentData(list: ArrayList<LandingPopularAreaItemViewModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnPopularAreaClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LandingPopularAreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(data[position])
        holder.binding.setOnClickListener {
            // Read at tap time rather than captured at bind time, so a row that has moved reports
            // its current index. A detached holder gives -1 (RecyclerView.NO_POSITION), which the
            // range check drops.
            val index = holder.adapterPosition
            if (index in data.indices) listener?.onPopularAreaClick(data[index], index)
        }
        holder.binding.executePendingBindings()
    }

    class ItemHolder(val binding: LandingPopularAreaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
