/*
 * Binds a CarouselPublicationSecondaryViewModel to a carousel item's layout, stores the model for
 * subclasses and rejects layouts lacking a viewModel variable.
 */
package com.jallenex.mobile.uicomponent.ifepub.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CarouselPublicationSecondaryViewModel
import java.util.Locale

open class CarouselPublicationSecondaryViewHolder(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    protected var binding: ViewDataBinding = viewDataBinding
    protected lateinit var viewModel: CarouselPublicationSecondaryViewModel

    fun bind(viewModel: CarouselPublicationSecondaryViewModel) {
        // Stored before the check below, so it holds the new model even when the binding then
        // throws.
        this.viewModel = viewModel

        // A false result means the layout declares no variable named viewModel, so the binding
        // throws instead of showing an empty item.
        if (!binding.setVariable(BR.viewModel, viewModel)) {
            throw IllegalStateException(
                String.format(
                    Locale.US,
                    "Binding %s viewModel variable name should be 'viewModel'",
                    binding as ViewDataBinding
                )
            )
        }
        // Forces pending expressions to run now, before the row is drawn.
        binding.executePendingBindings()
    }

}
