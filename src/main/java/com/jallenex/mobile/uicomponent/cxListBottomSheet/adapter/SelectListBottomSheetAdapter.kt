package com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel

/**
 * The select list sheet's rows: each item view model's layout is its view type, and before a row
 * is bound the sheet's view model hands the item its click callback and the current search.
 */
class SelectListBottomSheetAdapter(context: Context) : RecyclerView.Adapter<BaseItemViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var items: List<BasePageItemViewModel> = listOf()
    private var sheetViewModel: SelectListBottomSheetViewModel? = null

    fun setData(viewModel: SelectListBottomSheetViewModel) {
        sheetViewModel = viewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(pageItemViewModels: List<BasePageItemViewModel>) {
        items = pageItemViewModels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayoutID()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder =
        BaseItemViewHolder(inflater.inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        val item = items[position]
        sheetViewModel?.updateItemView(item)
        holder.bind(item)
    }
}
