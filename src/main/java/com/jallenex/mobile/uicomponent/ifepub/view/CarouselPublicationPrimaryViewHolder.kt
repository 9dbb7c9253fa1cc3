/*
 * Binds a CarouselPublicationPrimaryViewModel to a carousel item's layout. It keeps the model for
 * subclasses and fails fast when the layout cannot accept it.
 */
package com.jallenex.mobile.uicomponent.ifepub.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CarouselPublicationPrimaryViewModel
import java.util.Locale

open class CarouselPublicationPrimaryViewHolder(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    protected var binding: ViewDataBinding = viewDataBinding
    /**
     * Set only by bind; a subclass that reads it before the first bind call gets an
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: CarouselPublicationPrimaryViewModel

    fun bind(viewModel: CarouselPublicationPrimaryViewModel) {
        this.viewModel = viewModel

        // setVariable returns false when the layout has no viewModel variable, which turns a
        // silent blank item into a crash naming the binding.
        if (!binding.setVariable(BR.viewModel, viewModel)) {
            throw IllegalStateException(
                String.format(
                    Locale.US,
                    "Binding %s viewModel variable name should be 'viewModel'",
                    binding as ViewDataBinding
                )
            )
        }
        // Runs the binding immediately so the item is filled before it is laid out.
        binding.executePendingBindings()
    }
}
