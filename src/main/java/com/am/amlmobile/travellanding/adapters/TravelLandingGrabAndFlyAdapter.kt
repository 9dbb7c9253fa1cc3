/*
 * Shows a horizontal list of grab-and-fly offer cards, with room for a trailing "more" card, on
 * the travel landing page. updateContentData replaces the backing list. getItemViewType maps each
 * entry's class to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder wires click handling. Offer clicks go to the listener and are also logged as an
 * analytics action. More-card clicks only go to the listener.
 */
package com.am.amlmobile.travellanding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.databinding.ItemGrabAndFlyMoreCardBinding
import com.am.amlmobile.databinding.ItemTravelLandingGrabAndFlyBinding
import com.am.amlmobile.travellanding.models.GrabAndFly
import com.am.amlmobile.travel.redeem.MoreCardViewModel
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel as TravelLandingGrabAndFlyItemViewModel

class TravelLandingGrabAndFlyAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder, so both must use the same
     * values.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_MORE_CARD = 1
    }

    interface OnItemClickListener {
        fun onGrabAndFlyClick(offer: GrabAndFly?)
        fun onMoreCardClick()
    }

    var onItemClickListener: OnItemClickListener? = null
    /**
     * Typed as Any so offer and more-card view models can share one list, and getItemViewType
     * tells them apart by class.
     */
    private val data = ArrayList<Any>()

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Any other class maps to Int.MAX_VALUE. onCreateViewHolder turns that into a blank view,
        // and onBindViewHolder leaves it unbound.
        return when (item) {
            is TravelLandingGrabAndFlyItemViewModel -> VIEW_TYPE_ITEM
            is MoreCardViewModel -> VIEW_TYPE_MORE_CARD
            else -> Int.MAX_VALUE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding =
                    ItemTravelLandingGrabAndFlyBinding.inflate(LayoutInflater.from(parent.context),
                            parent,
                            false)
                ItemHolder(binding)
            }
            VIEW_TYPE_MORE_CARD -> {
                val binding =
                    ItemGrabAndFlyMoreCardBinding.inflate(LayoutInflater.from(parent.context),
                            parent,
                            false)
                MoreCardHolder(binding)
            }
            else -> ItemViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                val binding = holder.binding
                val viewModel = data[position] as TravelLandingGrabAndFlyItemViewModel
                binding.viewModel = viewModel
                // The listener is created on each bind and reads the holder's current adapter
                // position at click time, so it finds the right entry even after the list has
                // shifted.
                binding.onClickListener = View.OnClickListener {
                    val clickedPosition = holder.adapterPosition
                    // NO_POSITION means the holder is no longer tied to a list entry, so the click
                    // is ignored.
                    if (clickedPosition == RecyclerView.NO_POSITION) return@OnClickListener
                    val viewModel1 = data[clickedPosition] as TravelLandingGrabAndFlyItemViewModel
                    val model = viewModel1.model
                    onItemClickListener?.onGrabAndFlyClick(model)
                    val event = AdobeAnalyticsEvent.createAction(context,
                            model?.destinationCityName.toString(),
                            "destination_search",
                            "travel",
                            "landing")
                    // Uses the position captured at bind time, made 1-based. For example, the
                    // third card gives "3 ", including the trailing space.
                    event.eventPosition = "${position + 1} "
                    Analytics2.trackEvent(context, event)
                }
                // Applies the new bindings at once so the recycled view shows this entry's data
                // before it is drawn.
                binding.executePendingBindings()
            }
            is MoreCardHolder -> {
                val binding = holder.binding
                binding.onClickListener = View.OnClickListener {
                    onItemClickListener?.onMoreCardClick()
                }
            }
        }
    }

    /**
     * Clears the old entries and notifies the whole set as changed, so every visible row is
     * rebound. An empty list leaves the adapter empty.
     */
    fun updateContentData(list: ArrayList<TravelLandingGrabAndFlyItemViewModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MoreCardHolder(var binding: ItemGrabAndFlyMoreCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemHolder(var binding: ItemTravelLandingGrabAndFlyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
