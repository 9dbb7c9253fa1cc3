package com.jallenex.mobile.uicomponent.cxListView

import androidx.lifecycle.MutableLiveData

/**
 * Holds the state of one list row. The init block stores the click listener and the
 * dismissSheetUponSelection flag, and passes content and showArrow to p on their LiveData fields.
 * itemPosition stays -1 until CxListViewContentAdapter binds the row.
 */
public class CxListViewItemViewModel(
        content: String,
        listViewItemOnClickListener: CxListView.ItemClickListener,
        dismissSheetUponSelection: Boolean = true,
        showArrow: Boolean = false
) {

    public var content = MutableLiveData("")
    public var showArrow = MutableLiveData(false)
    public var mItemClickListener: CxListView.ItemClickListener? = null
    public var itemPosition: Int = -1
    public var autoDismissSheet: Boolean = true

    init {
        this.mItemClickListener = listViewItemOnClickListener
        this.content.postValue(content)
        this.autoDismissSheet = dismissSheetUponSelection
        this.showArrow.postValue(showArrow)
    }

}
