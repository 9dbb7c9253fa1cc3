/*
 * Shows a mixed list of description, group header and region rows in a RecyclerView, choosing each
 * row's layout from the runtime class of its entry. updateData replaces the whole backing list and
 * redraws it. getItemViewType maps each entry to a view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder copies the entry's data into that binding. Taps on region
 * rows are passed by adapter position to the OnRegionClickListener stored in listener.
 */
package com.am.amlmobile.morelanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.databinding.RegionLanguageDescriptionBinding
import com.am.amlmobile.databinding.RegionLanguageHeaderBinding
import com.am.amlmobile.databinding.RegionLanguageSettingItemBinding
import com.am.amlmobile.morelanding.viewmodels.DescriptionViewModel as RegionAndLanguageSettingsDescriptionViewModel
import com.am.amlmobile.morelanding.viewmodels.ContentViewModel as RegionAndLanguageSettingsHeaderViewModel
import com.am.amlmobile.morelanding.viewmodels.RegionSelectionItem as RegionAndLanguageSettingsItemViewModel

class RegionAndLanguageSettingsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds entries of any type. Only the three view-model classes get a real layout, and anything
     * else falls to the Integer.MAX_VALUE view type.
     */
    private val contentList = ArrayList<Any>()
    var listener: OnRegionClickListener? = null

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val viewModel = contentList[position]
        // Example: a ContentViewModel entry at index 1 yields VIEW_HEADER (1), so
        // onCreateViewHolder builds a HeaderHolder for it.
        return if (viewModel is RegionAndLanguageSettingsItemViewModel)
            VIEW_ITEM
        else if (viewModel is RegionAndLanguageSettingsHeaderViewModel)
            VIEW_HEADER
        else if (viewModel is RegionAndLanguageSettingsDescriptionViewModel)
            VIEW_DESCRIPTION
        else
            Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Reads the entry at adapterPosition rather than position. The cast holds because
            // getItemViewType chose this holder class from the same entry's type.
            holder.binding.setViewModel(contentList[holder.adapterPosition] as RegionAndLanguageSettingsItemViewModel)
            holder.binding.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read when the tap happens, not when the row is bound, so a
                    // row that has moved reports its current index. If no listener is set, the tap
                    // is dropped.
                    listener?.onRegionClick(holder.adapterPosition)
                }
            })
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous entry's data.
            holder.binding.executePendingBindings()
        } else if (holder is HeaderHolder) {
            holder.binding.setTitle((contentList[holder.adapterPosition] as RegionAndLanguageSettingsHeaderViewModel).content.get())
            holder.binding.executePendingBindings()
        } else if (holder is DescriptionHolder) {
            holder.binding.setTitle((contentList[holder.adapterPosition] as RegionAndLanguageSettingsDescriptionViewModel).description.get())
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_DESCRIPTION -> {
                val binding = RegionLanguageDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = DescriptionHolder(binding)
            }

            VIEW_HEADER -> {
                val binding = RegionLanguageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = HeaderHolder(binding)
            }
            VIEW_ITEM -> {
                val binding = RegionLanguageSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ItemHolder(binding)
            }
            else -> holder = ItemViewHolder(View(parent.context))
        }
        return holder
    }

    /**
     * Copies the elements of the given list, so later changes to the caller's list do not reach
     * the adapter until updateData is called again. notifyDataSetChanged rebinds every row.
     */
    fun updateData(list: ArrayList<Any>) {
        contentList.clear()
        contentList.addAll(list)
        notifyDataSetChanged()
    }

    interface OnRegionClickListener {
        fun onRegionClick(position: Int)
    }

    class ItemHolder(var binding: RegionLanguageSettingItemBinding) : RecyclerView.ViewHolder(binding.root)
    class HeaderHolder(var binding: RegionLanguageHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class DescriptionHolder(var binding: RegionLanguageDescriptionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These values are returned by getItemViewType and matched in onCreateViewHolder, so they
         * only need to differ from each other and from Integer.MAX_VALUE.
         */
        private val VIEW_ITEM = 2
        private val VIEW_HEADER = 1
        private val VIEW_DESCRIPTION = 0
    }

}
