/*
 * Shows a list of keyword strings as tappable tag rows in a RecyclerView. Each row shows its
 * keyword, and a tap passes that keyword to the click action when one is set. The owner supplies
 * both through setList and setItemClickAction, and each position indexes straight into the list.
 */
package com.am.amlmobile.customwidgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.databinding.ViewSearchTagItemBinding
import io.reactivex.functions.Consumer

/**
 * The rows of a [SearchTagView]: one tag per keyword; tapping a tag hands its keyword to the
 * click action.
 */
class SearchTagViewAdapter(private val context: Context) : RecyclerView.Adapter<SearchTagViewAdapter.TagHolder>() {

    private var list: ArrayList<String> = ArrayList()
    private var itemClickAction: Consumer<String>? = null

    /**
     * Keeps the given list object itself and sends the RecyclerView no change notice.
     */
    fun setList(list: ArrayList<String>) {
        this.list = list
    }

    fun setItemClickAction(action: Consumer<String>) {
        itemClickAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
            TagHolder(ViewSearchTagItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val keyword = list[position]
        holder.binding.tvTag.text = keyword
        // The lambda captures the keyword from this bind, so a recycled holder reports the keyword
        // of its latest bind.
        holder.binding.root.setOnClickListener { itemClickAction?.accept(keyword) }
    }

    class TagHolder(val binding: ViewSearchTagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
