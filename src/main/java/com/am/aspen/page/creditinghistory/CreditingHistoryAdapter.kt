/*
 * The miles crediting history list: a month header with the month's miles, then each credit of that
 * month, and a loading row at the end while the next page comes.
 */
package com.am.aspen.page.creditinghistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.ItemMilesCreditingHistoryBinding
import com.am.aspen.databinding.ViewMilesCreditingHistoryMonthRecordBinding
import com.am.aspen.viewmodel.CreditingHistoryViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Renders a flat list of CreditingHistoryViewModel items as three kinds of row. A Month item shows
 * a month label and that month's miles. Every other item is bound as an Entry and shows its
 * record's title, date and miles. While a page is loading, one progress row sits past the end of
 * the data. setItems replaces the whole list and clears the loading flag, which drops the progress
 * row. showLoadingMore adds that row once, at position items.size.
 */
class CreditingHistoryAdapter(private val context: Context, private val disposables: CompositeDisposable) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class MonthHolder(val binding: ViewMilesCreditingHistoryMonthRecordBinding) : RecyclerView.ViewHolder(binding.root)
    private class EntryHolder(val binding: ItemMilesCreditingHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    private class LoadingHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    private var items: List<CreditingHistoryViewModel.Item> = emptyList()
    private var loadingMore = false

    fun setItems(items: List<CreditingHistoryViewModel.Item>) {
        this.items = items
        // The flag is cleared together with the full refresh below, so a new page removes the
        // trailing progress row and a later showLoadingMore can add it again.
        loadingMore = false
        notifyDataSetChanged()
    }

    /**
     * Callers can check this before asking for another page; showLoadingMore ignores repeat calls
     * in any case.
     */
    fun isLoadingMore(): Boolean = loadingMore

    fun showLoadingMore() {
        // This guard keeps the progress row single: a second insert notification would not match
        // getItemCount, which only ever adds one extra position.
        if (loadingMore) return
        loadingMore = true
        // The progress row goes just past the data. For example, with 12 items it is inserted at
        // position 12 and the count becomes 13.
        notifyItemInserted(items.size)
    }

    override fun getItemCount(): Int = items.size + if (loadingMore) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        // Any position at or past items.size is the progress row, and it exists only while
        // loadingMore adds that one extra position.
        position >= items.size -> TYPE_LOADING
        items[position] is CreditingHistoryViewModel.Item.Month -> TYPE_MONTH
        else -> TYPE_ENTRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_MONTH -> MonthHolder(ViewMilesCreditingHistoryMonthRecordBinding.inflate(inflater, parent, false))
            TYPE_ENTRY -> EntryHolder(ItemMilesCreditingHistoryBinding.inflate(inflater, parent, false))
            else -> LoadingHolder(ProgressBar(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MonthHolder -> (items[position] as CreditingHistoryViewModel.Item.Month).let {
                holder.binding.tvMonth.text = it.month
                holder.binding.tvMiles.text = it.miles.toString()
            }
            is EntryHolder -> (items[position] as CreditingHistoryViewModel.Item.Entry).record.let {
                holder.binding.tvTitle.text = it.title
                holder.binding.tvDate.text = it.date
                holder.binding.tvMiles.text = it.miles.toString()
            }
        }
    }

    private companion object {
        const val TYPE_MONTH = 0
        const val TYPE_ENTRY = 1
        const val TYPE_LOADING = 2
    }
}
