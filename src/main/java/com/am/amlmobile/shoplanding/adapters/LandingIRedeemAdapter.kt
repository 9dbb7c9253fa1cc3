/*
 * Shows a mix of picked-product items and a "more" card in a RecyclerView, choosing a layout for
 * each item by its runtime type. getItemViewType maps each item to a view type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then sets the item and a
 * click handler that reports to listener. updateContentData is the only way items get into the
 * adapter.
 */
package com.am.amlmobile.shoplanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.databinding.ItemIRedeemMoreCardBinding
import com.am.amlmobile.databinding.ItemLandingIRedeemPicksBinding
import com.am.amlmobile.redeem.viewmodel.CardViewModel as IRedeemMoreCardItemViewModel
import com.am.amlmobile.productstate.ProductItemState as LandingIRedeemPicksItemViewModel

class LandingIRedeemAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds items of any type; only LandingIRedeemPicksItemViewModel and
     * IRedeemMoreCardItemViewModel get a real view.
     */
    private val data: ArrayList<Any> = ArrayList()
    var listener: OnItemClickListener? = null

  override fun getItemCount(): Int {
      return data.size
  }

  override fun getItemViewType(position: Int): Int {
      val item = data[position]

      return when(item) {
          is LandingIRedeemPicksItemViewModel -> {
              ITEM_HOLDER
          }

          is IRedeemMoreCardItemViewModel -> {
              MORE_HOLDER
          }

          else -> {
              // Unknown item types get Int.MAX_VALUE, which onCreateViewHolder turns into an empty
              // View that onBindViewHolder leaves unbound.
              Int.MAX_VALUE
          }
      }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      when(holder) {
          is ItemHolder -> {
              holder.binding.viewModel = data[position] as LandingIRedeemPicksItemViewModel
              holder.binding.onClickListener = View.OnClickListener {
                  // Reads the position at click time rather than bind time, so it stays correct
                  // after moves; it can be RecyclerView.NO_POSITION (-1) while an update is
                  // pending.
                  listener?.onItemClick(holder.adapterPosition)
              }
              holder.binding.executePendingBindings()
          }

          is MoreCardHolder -> {
              holder.binding.viewModel = data[position] as IRedeemMoreCardItemViewModel
              holder.binding.onClickListener = View.OnClickListener {
                  listener?.onMoreClick()
              }
              holder.binding.executePendingBindings()
          }
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when(viewType) {
          ITEM_HOLDER -> {
              val binding =
                  ItemLandingIRedeemPicksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              ItemHolder(binding)
          }

          MORE_HOLDER -> {
              val binding =
                  ItemIRedeemMoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              MoreCardHolder(binding)
          }

          else -> {
              ItemViewHolder(View(parent.context))
          }
      }
  }

    //Replace the adapter's data and refresh
    fun updateContentData(list: ArrayList<Any>) {
        this.data.clear()
        // Copies the elements, so later changes to the caller's list don't reach the adapter; for
        // example, [pick, pick, more card] gives view types 0, 0, 1.
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    class MoreCardHolder(var binding: ItemIRedeemMoreCardBinding): RecyclerView.ViewHolder(binding.root)

    class ItemHolder(var binding: ItemLandingIRedeemPicksBinding): RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)

        fun onMoreClick()
    }

    companion object {
        const val ITEM_HOLDER = 0
        const val MORE_HOLDER = 1
    }
}
