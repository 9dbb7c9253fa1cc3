/*
 * Shows a title and a two-column RecyclerView grid. setData replaces the adapter's list and
 * rebinds every cell, and setItemClickAction stores the consumer that a cell's tap calls with that
 * cell's name. Pictures load with Glide from the second value of each pair.
 */
package com.am.amlmobile.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.am.amlmobile.databinding.SearchExploreItemBinding
import com.am.amlmobile.databinding.ViewSearchExploreBinding
import io.reactivex.functions.Consumer

/**
 * The "explore" section of the search page: a title over a two-column grid of categories, each a
 * name (first) over its picture (second, a URL). Tapping a category hands its name to the click
 * action.
 */
class SearchExploreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated straight into this layout, so its views exist before init sets up
     * the grid.
     */
    val binding: ViewSearchExploreBinding = ViewSearchExploreBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ExploreAdapter()

    init {
        orientation = VERTICAL
        binding.rvGrid.layoutManager = GridLayoutManager(context, 2)
        binding.rvGrid.adapter = adapter
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setData(list: List<Pair<String, String>>) {
        // The list is copied and the whole grid is rebound, with no per-item change detection.
        adapter.items = ArrayList(list)
        adapter.notifyDataSetChanged()
    }

    fun setItemClickAction(action: Consumer<String>) {
        adapter.itemClickAction = action
    }

    private class ExploreAdapter : RecyclerView.Adapter<ExploreHolder>() {
        var items: List<Pair<String, String>> = emptyList()
        /**
         * The action is read when a cell is tapped, not when it is bound, so it can be set before
         * or after the data.
         */
        var itemClickAction: Consumer<String>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreHolder =
                ExploreHolder(SearchExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ExploreHolder, position: Int) {
            val (name, image) = items[position]
            holder.binding.tvTitle.text = name
            // An empty URL cancels any pending load and clears the image, so a reused cell does
            // not keep the picture of the row it showed before.
            if (image.isNotEmpty()) {
                Glide.with(holder.binding.ivBackground).load(image).into(holder.binding.ivBackground)
            } else {
                Glide.with(holder.binding.ivBackground).clear(holder.binding.ivBackground)
                holder.binding.ivBackground.setImageDrawable(null)
            }
            // The listener is replaced on every bind so that it captures this row's name.
            holder.binding.root.setOnClickListener { itemClickAction?.accept(name) }
        }
    }

    private class ExploreHolder(val binding: SearchExploreItemBinding) : RecyclerView.ViewHolder(binding.root)
}
