/*
 * Holds one action sheet row: its text, whether an arrow shows (as LiveData for observers), the
 * click listener, its position and whether selecting it should close the sheet.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet.ActionSheetDataOnClickListener

class CxActionSheetDataItemViewModel(
    content: String,
    actionSheetDataOnClickListener: ActionSheetDataOnClickListener,
    dismissSheetUponSelection: Boolean = true,
    showArrow: Boolean = false,
) {

    var content : String = ""
    var showArrow: MutableLiveData<Boolean> = MutableLiveData(false)

    var mActionSheetDataOnClickListener : ActionSheetDataOnClickListener? = actionSheetDataOnClickListener
    /**
     * -1 marks a row with no position assigned.
     */
    var itemPosition : Int = -1
    var autoDismissSheet = dismissSheetUponSelection

    init {
        this.content = content
        this.showArrow.value = showArrow
    }


}
