/*
 * What the searchable list sheet tells its caller when a row is tapped: the row's view model and
 * the item data behind it. The sheet closes itself right after.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet

import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel

interface ListItemCallBack {
    fun onItemClick(item: SelectListItemViewModel, data: ItemData)
}
