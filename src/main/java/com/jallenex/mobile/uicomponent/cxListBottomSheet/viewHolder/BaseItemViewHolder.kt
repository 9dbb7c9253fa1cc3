/*
 * Base holder that binds a page item view model into the item view's data binding, if the layout
 * has one.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null when the inflated layout is not a data binding layout; bind then does nothing.
     */
    var mBinding: ViewDataBinding? = DataBindingUtil.bind(itemView)

    /**
     * Sets the layout's viewModel variable and the model's lifecycle owner, so LiveData used by
     * the layout can update. sharePool is ignored here and left to subclasses.
     */
    open fun <T : BasePageItemViewModel> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        mBinding?.setVariable(BR.viewModel, itemViewModel)
        mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
    }

    open fun <T : BasePageItemViewModel> bind(itemViewModel: T) {
        this.bind(itemViewModel, null)
    }
}
