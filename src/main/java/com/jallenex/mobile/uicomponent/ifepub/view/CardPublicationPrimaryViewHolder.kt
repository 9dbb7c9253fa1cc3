/*
 * Pushes a CardPublicationViewModel into the primary card's binding variable named viewModel, so
 * the layout draws that item's data.
 */
package com.jallenex.mobile.uicomponent.ifepub.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel

/**
 * Card Publication RecyclerView ViewHolder For Primary Card
 */
class CardPublicationPrimaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CardPublicationViewModel) {
        // The layout must declare a viewModel variable; the Boolean result of setVariable is
        // ignored here.
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the bindings now instead of on the next frame, so a reused view never briefly
        // shows an earlier item.
        binding.executePendingBindings()
    }
}
