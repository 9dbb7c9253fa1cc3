package com.am.amlmobile.dinelanding.adapters

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.dine.dinelanding.viewmodels.LandingDineWithUsItemViewModel.DineWithUs
import com.am.amlmobile.norvitix.NorviTixManager
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.model.ORBookingConsentBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType

/**
 * The dine landing's "dine with us" tiles: each its icon over its title. A tap opens the tile's
 * page: the table bookings (after the booking consent), the dining QR scanner to pay the bill, the
 * membership card to earn miles, the dining payment settings, the payment history.
 */
class LandingDineWithUsAdapter(val context: Context) : RecyclerView.Adapter<LandingDineWithUsAdapter.ItemHolder>() {

    private val data = ArrayList<DineWithUs>()

    fun updateContentData(list: List<DineWithUs>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(TextView(parent.context).apply { gravity = Gravity.CENTER_HORIZONTAL })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = data[position]
        holder.title.text = item.dineWithUsTitleResId
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, item.dineWithUsIconResId, 0, 0)
        holder.title.setOnClickListener { open(item) }
    }

    private fun open(item: DineWithUs) {
        val route = when (item) {
            DineWithUs.BOOKING -> LSRouterType.OR_BOOKING_CONSENT_PAGE
            DineWithUs.PAY_THE_BILLS -> LSRouterType.DINING_SCANNER
            DineWithUs.EARN_MILES -> LSRouterType.MEMBERSHIP_CARD
            DineWithUs.PAYMENT_METHODS -> LSRouterType.SETTINGS_V2_ACCOUNT_DINING
            DineWithUs.PAYMENT_HISTORY -> LSRouterType.DINING_INSTANT_TRANSACTION_PAGE
        }
        AppRouter().navigate(route, context, RoutingDependenciesBean(
            orBookingConsentBean = ORBookingConsentBean(actionType = NorviTixManager.ORConsentActionType.ToBookingList)))
    }

    class ItemHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
