/*
 * Builds the view holder for one row type of a MultipleItemAdapter list. The row type is the
 * layout id of the row's view model, and the view is that layout, already inflated.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.factory

import android.view.View
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder

interface IPageItemTypeFactory {
    fun createPageItemViewHolder(viewType: Int, view: View): BaseItemViewHolder
}
