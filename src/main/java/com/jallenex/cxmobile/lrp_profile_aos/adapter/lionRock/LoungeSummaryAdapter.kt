/*
 * The lounge pass summary page's list: one view per item view model, its layout the item's layout
 * id. The passes card shows a row per cabin (tier, passenger, expiry, and a button with the number
 * of unused passes that opens them), or that the passes are loading or unavailable; the shared
 * passes card shows how many the member shared, with a button that opens them.
 */
package com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.PassesCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.SharedPassesViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings

class LoungeSummaryAdapter(
    private val activity: Activity,
    private val pool: RecyclerView.RecycledViewPool,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<LoungeSummaryAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<BasePageItemViewModel> = emptyList()

    /**
     * Shows these items. The view models hand over one list that they refill, so a copy is kept;
     * fromService tells the list that came from the passes answer (or its failure) from the one
     * shown while it is awaited.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BasePageItemViewModel>, fromService: Boolean = false) {
        items = data.toList()
        notifyDataSetChanged()
    }

    fun getItems(): List<BasePageItemViewModel> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayoutID()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(activity).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (val item = items[position]) {
            is PassesCardViewModel -> bindPassesCard(holder.itemView, item)
            is SharedPassesViewModel -> bindSharedPasses(holder.itemView, item)
        }
    }

    private fun bindPassesCard(view: View, card: PassesCardViewModel) {
        view.setOnClickListener { card.cardClickListener.value?.onClick(it) }
        val message = view.requireViewById<TextView>(R.id.tv_passes_card_message)
        message.text = when (card.state.value) {
            PassesCardViewModel.State.LOADING -> LocalizedStrings.getString("newLoungePass.passSummary.loading")
            PassesCardViewModel.State.UNAVAILABLE -> LocalizedStrings.getString("newLoungePass.passSummary.unavailable")
            else -> ""
        }
        message.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val rows = view.requireViewById<LinearLayout>(R.id.ll_pass_summaries)
        rows.removeAllViews()
        val rowLayout = if (card.getLayoutID() == R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile)
            R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile
        else
            R.layout.layout_lounge_pass_summary_list_item_lrp_profile
        card.summaries.value.orEmpty().forEach { summary ->
            val row = LayoutInflater.from(activity).inflate(rowLayout, rows, false)
            row.requireViewById<TextView>(R.id.tv_lounge_name).text = summary.tvLoungeName.value
            row.requireViewById<TextView>(R.id.tv_display_name).text = summary.displayName.value
            row.requireViewById<TextView>(R.id.tv_expire_time).text = summary.expireTime.value
            row.requireViewById<TextView>(R.id.tv_view_passes).apply {
                text = summary.passesCountTextForCta.value
                setOnClickListener { summary.passInfoClickListener.value?.onClick(it) }
            }
            rows.addView(row)
        }
    }

    private fun bindSharedPasses(view: View, shared: SharedPassesViewModel) {
        view.requireViewById<TextView>(R.id.tv_shared_passes).apply {
            text = String.format(
                LocalizedStrings.getString("newLoungePass.passSummary.sharedPasses.count").let {
                    if (it.contains("%d")) it else "%d $it"
                },
                shared.sharedCount.value ?: 0
            )
            setOnClickListener { shared.shareClickListener.value?.onClick(it) }
        }
    }
}
