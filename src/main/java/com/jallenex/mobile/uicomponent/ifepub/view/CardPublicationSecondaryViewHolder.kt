/*
 * Binds a CardPublicationViewModel to a secondary card's layout, using the same binding variable
 * and flow as the primary card holder.
 */
package com.jallenex.mobile.uicomponent.ifepub.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel

/**
 * Card Publication RecyclerView ViewHolder For Secondary Card
 */
class CardPublicationSecondaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CardPublicationViewModel) {
        // If the layout declares no viewModel variable, setVariable returns false and nothing is
        // bound.
        binding.setVariable(BR.viewModel, viewModel)
        // Flushes pending binding updates at once so the recycled row matches the new item.
        binding.executePendingBindings()
    }
}
