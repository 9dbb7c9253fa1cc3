/*
 * Shows a list of campaign item view models as cards in a RecyclerView. Each item's runtime class
 * picks a view type, onCreateViewHolder inflates the matching binding for that type, and
 * onBindViewHolder sets the view model on it and turns taps into calls to onCampaignClickAction
 * with the item's campaign. Items of no known class fall back to a skeleton card. setData replaces
 * the whole list and redraws every row.
 */
package com.am.amlmobile.melanding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.blockchain.model.Campaign
import com.am.amlmobile.databinding.ItemMeLandingCampaignAnnouncementBinding
import com.am.amlmobile.databinding.ItemMeLandingCampaignProgressBinding
import com.am.amlmobile.databinding.ItemMeLandingCampaignSkeletonBinding
import com.am.amlmobile.databinding.ItemMeLandingCampaignSummaryBinding
import com.am.amlmobile.melanding.viewmodels.CampaignAnnouncementItemViewModel as MeLandingCampaignAnnouncementItemViewModel
import com.am.amlmobile.melanding.viewmodels.MeLandingCampaignItemViewModel
import com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel as MeLandingCampaignProgressItemViewModel
import com.am.amlmobile.melanding.viewmodels.CampaignSummaryItemViewModel as MeLandingCampaignSummaryItemViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer

class CampaignPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data = ArrayList<MeLandingCampaignItemViewModel>()
    /**
     * Starts as a no-op. Each bind passes the value current at that moment, so reassigning it
     * affects only rows bound afterwards.
     */
    var onCampaignClickAction: Consumer<Campaign> = Consumer { }

    override fun getItemCount(): Int {
        return data.size
    }

    // 1 = announcement, 2 = progress, 3 = summary, 0 = skeleton
    override fun getItemViewType(position: Int): Int {
        val item = data[position]

        // Example: a CampaignProgressItemViewModel yields 2, which onCreateViewHolder turns into a
        // ProgressItemHolder; any other item class yields 0 and a skeleton card.
        return when (item) {
            is MeLandingCampaignAnnouncementItemViewModel -> 1
            is MeLandingCampaignProgressItemViewModel -> 2
            is MeLandingCampaignSummaryItemViewModel -> 3
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        // The holder class comes from getItemViewType for this same item, so each cast below
        // matches; a SkeletonItemHolder gets nothing bound.
        when (holder) {
            is AnnouncementItemHolder -> {
                val vm = item as MeLandingCampaignAnnouncementItemViewModel
                holder.binding.viewModel = vm
                // A recycled row may still carry the listener from its previous item; clearing it
                // first means a row whose campaign is null runs no stale click action.
                holder.binding.root.setOnClickListener(null)

                vm.campaign?.apply {
                    val campaign = this

                    // clicks() installs its own listener on the root, and every tap sends the
                    // campaign captured here to onCampaignClickAction.
                    holder.binding.root.clicks()
                            .map { campaign }
                            .doOnNext(onCampaignClickAction)
                            .subscribe()
                }
            }
            is ProgressItemHolder -> {
                val vm = item as MeLandingCampaignProgressItemViewModel
                holder.binding.viewModel = vm
                holder.binding.root.setOnClickListener(null)

                vm.campaign?.apply {
                    val campaign = this

                    holder.binding.root.clicks()
                            .map { campaign }
                            .doOnNext(onCampaignClickAction)
                            .subscribe()
                }
            }
            is SummaryItemHolder -> {
                val vm = item as MeLandingCampaignSummaryItemViewModel
                holder.binding.viewModel = vm
                holder.binding.root.setOnClickListener(null)

                vm.campaign?.apply {
                    val campaign = this

                    holder.binding.root.clicks()
                            .map { campaign }
                            .doOnNext(onCampaignClickAction)
                            .subscribe()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch covers 0 and any unknown type, so an unrecognised item still gets a row.
        return when (viewType) {
            1 -> {
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = ItemMeLandingCampaignAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AnnouncementItemHolder(binding)
            }
            2 -> {
                val binding = ItemMeLandingCampaignProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressItemHolder(binding)
            }
            3 -> {
                val binding = ItemMeLandingCampaignSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryItemHolder(binding)
            }
            else -> {
                val binding = ItemMeLandingCampaignSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SkeletonItemHolder(binding)
            }
        }
    }

    fun setData(itemViewModels: List<MeLandingCampaignItemViewModel>) {
        // Copies the list so later changes to the caller's list don't reach the adapter without
        // another setData.
        data = ArrayList(itemViewModels)
        // Every row is rebound, with no per-item change animation.
        notifyDataSetChanged()
    }

    class AnnouncementItemHolder(var binding: ItemMeLandingCampaignAnnouncementBinding) : RecyclerView.ViewHolder(binding.root)
    class ProgressItemHolder(var binding: ItemMeLandingCampaignProgressBinding) : RecyclerView.ViewHolder(binding.root)
    class SummaryItemHolder(var binding: ItemMeLandingCampaignSummaryBinding) : RecyclerView.ViewHolder(binding.root)
    class SkeletonItemHolder(var binding: ItemMeLandingCampaignSkeletonBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
