/*
 * Shows CxListViewItemViewModel items in a RecyclerView, with one ContentViewHolder per row. Each
 * row's binding gets the given lifecycle owner, so its LiveData fields update the row. A click on
 * a row first calls the list-level listener, but only when the item's autoDismissSheet is true. It
 * then calls the item's own listener. Both listeners receive the row root and its position.
 */
package com.jallenex.mobile.uicomponent.cxListView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ItemListViewContentBinding

/**
 * Content adapter for CxListView.
 */
public class CxListViewContentAdapter(
        private val owner: LifecycleOwner,
        private val items: List<CxListViewItemViewModel>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mItemDismissListener: CxListView.ItemClickListener? = null

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for a position outside the list, so that row is left unbound and
        // nothing is thrown.
        val item = items.getOrNull(position) ?: return
        // The position is written again on every bind, so the third row sets itemPosition to 2.
        item.itemPosition = position

        when (holder) {
            is ContentViewHolder -> {
                holder.binding?.lifecycleOwner = owner
                holder.binding?.ctvItemViewContainer?.setOnClickListener { view ->
                    // Execute the lambda/anonymous function if provided.
                    if (item.autoDismissSheet) {
                        mItemDismissListener?.onClick(holder.binding?.root, position)
                    }
                    // Execute the lambda/anonymous function if provided.
                    item.mItemClickListener?.onClick(holder.binding?.root, position)
                }
                holder.applyData(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_view_content, parent,
                false
            )
        )
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding attaches to the view inflated in onCreateViewHolder and is kept for later
         * applyData calls.
         */
        var binding: ItemListViewContentBinding? = DataBindingUtil.bind(itemView)

        fun applyData(viewModel: CxListViewItemViewModel) {
            binding?.viewModel = viewModel
        }
    }
}
