/*
 * Feeds a RecyclerView with a growing list of landing offers plus an optional trailing loading
 * row, with both kinds kept in one untyped list. Callers add offers in batches with appendData and
 * add or remove the single loading model with showLoading and hideLoading. getItemViewType maps
 * each entry's class to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder binds the model and reports clicks to listener by row position. Each change
 * sends the narrowest matching notification, so rows that did not change keep their views.
 */
package com.am.amlmobile.commonlisting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel as LandingOfferItemViewModel
import com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel as LoadingItemViewModel
import com.am.amlmobile.databinding.ItemLandingOfferBinding
import com.am.amlmobile.databinding.ListLoadingItemBinding as ItemListLoadingBinding

class LandingOffersAdapter constructor(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds offer view models and at most one loading model; every adapter position indexes into
     * this list.
     */
    private val data = ArrayList<Any>()
    /**
     * One instance marks the loading row, so isLoading and hideLoading find it by looking it up in
     * data.
     */
    private val loadingViewModel: LoadingItemViewModel = LoadingItemViewModel()
    var listener: OnOfferClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun appendData(list: ArrayList<LandingOfferItemViewModel>) {
        // The old size is the first inserted index: with 10 rows and 5 new offers, rows 10 to 14
        // are announced.
        val size = this.data.size
        this.data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun getItemViewType(position: Int): Int {
        val model: Any = data[position]

        // Entries of any other class get the base view type, which onCreateViewHolder turns into a
        // holder around an empty View.
        return if (model is LandingOfferItemViewModel) ITEM_VIEW_TYPE
        else if (model is LoadingItemViewModel) ITEM_LOADING_TYPE
        else super.getItemViewType(position)
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun hideLoading() {
        if (isLoading()) {
            data.remove(loadingViewModel)
            // This runs after removal, so itemCount is already the new size; when the loading row
            // was last, that equals its old index (11 rows become 10, and index 10 was removed).
            notifyItemRemoved(itemCount)
        }
    }

    fun isLoading(): Boolean {
        return data.contains(loadingViewModel)
    }

    fun showLoading() {
        if (!isLoading()) {
            data.add(loadingViewModel)
            // The loading row was added at the end, so its index is the new count minus one.
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LandingOffersAdapter.ItemHolder) {
            holder.binding.setViewModel(data[position] as LandingOfferItemViewModel)
            holder.binding.setOnClickListener {
                // adapterPosition is read when the click happens, so the reported index follows
                // any moves made since binding.
                listener?.onOfferClick(holder.adapterPosition)
            }
            // Applies the bindings immediately so the row shows this model when it is laid out.
            holder.binding.executePendingBindings()
        } else if (holder is LandingOffersAdapter.LoadingHolder) {
            holder.binding.setViewModel(data[position] as LoadingItemViewModel)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                val binding = ItemLandingOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemHolder(binding)
            }
            ITEM_LOADING_TYPE -> {
                val binding = ItemListLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingHolder(binding)
            }

            else -> ItemViewHolder(View(parent.context))
        }
    }

    interface OnOfferClickListener {
        fun onOfferClick(position: Int)
    }

    companion object {
        private val ITEM_VIEW_TYPE = 101
        private val ITEM_LOADING_TYPE = 102
    }

    class ItemHolder internal constructor(var binding: ItemLandingOfferBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class LoadingHolder internal constructor(var binding: ItemListLoadingBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
