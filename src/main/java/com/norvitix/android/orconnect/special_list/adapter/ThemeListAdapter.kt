/*
 * Lists the points of interest of a theme listing (SpecialListRepository.data), with a loading row
 * at the end while more pages may follow; reaching that row loads the next page. Each POI row
 * carries what the click handler reads: the short link to order at the outlet as the view's tag,
 * and under R.id tags whether it has dine-in, its dine-in info and its take-away mode.
 */
package com.norvitix.android.orconnect.special_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.orconnect.models.internal.DeepLinkModel
import com.norvitix.android.orconnect.models.internal.PoiModel
import com.norvitix.android.orconnect.special_list.SpecialListRepository
import com.norvitix.sdk.android.R

class ThemeListAdapter(
    val deepLinkModel: DeepLinkModel?,
    val repository: SpecialListRepository,
    private val onPoiClick: (View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        repository.attach(this)
        repository.loadData()
    }

    private class PoiViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = repository.data.size + if (repository.hasMore) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position < repository.data.size) TYPE_POI else TYPE_LOAD_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_POI) {
            PoiViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 24, 32, 24)
                setOnClickListener(onPoiClick)
            })
        } else {
            LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.norvitix_viewholder_load_more, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PoiViewHolder -> bind(holder.view, repository.data[position])
            is LoadMoreViewHolder -> if (!holder.isLoading) {
                holder.isLoading = true
                repository.loadData()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LoadMoreViewHolder) holder.isLoading = false
        super.onViewRecycled(holder)
    }

    private fun bind(view: TextView, poi: PoiModel) {
        view.text = poi.name
        val orderInfo = poi.takeAwayInfo ?: poi.dineInInfo ?: poi.emenuInfo
        view.tag = orderInfo?.shortenUrl
        view.setTag(R.id.hasDineInInfo, poi.dineInInfo != null)
        view.setTag(R.id.dineInInfo, poi.dineInInfo)
        view.setTag(R.id.takeAwayInfoType, orderInfo?.mode)
    }

    /** Starts the listing again from its first page. */
    fun reload() {
        repository.data.clear()
        repository.hasMore = false
        notifyDataSetChanged()
        repository.loadData()
    }

    fun onDestroy() {
        repository.cancel()
    }

    companion object {
        private const val TYPE_POI = 0
        private const val TYPE_LOAD_MORE = 1
    }
}
