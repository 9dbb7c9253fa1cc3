/*
 * The lounge pass detail page's instructions: one bullet point per translated option.
 */
package com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.core.data.Selector

/**
 * Shows the selectors given at construction, one row each; the list is never replaced, so the
 * count is always its size.
 */
class LoungePassGuideAdapter(private val selectors: List<Selector>) :
    RecyclerView.Adapter<LoungePassGuideAdapter.PointHolder>() {

    class PointHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = selectors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHolder = PointHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_lion_rock_bullet_point_text_item_lrp_profile, parent, false)
    )

    override fun onBindViewHolder(holder: PointHolder, position: Int) {
        // Only each selector's label is shown. requireViewById throws if the inflated bullet
        // layout has no tv_bullet_point_text.
        holder.itemView.requireViewById<TextView>(R.id.tv_bullet_point_text).text = selectors[position].label
    }
}
