/*
 * Holds the rows of a searchable select bottom sheet and gives the adapter either the full list or
 * a filtered one. initData must run first, since it stores the items, the search strategy and the
 * click callback. notifyChanged then filters each time the search text changes. As rows are bound,
 * updateItemView pushes the callback, the current search text and the strategy into each item so
 * that it can bold matches.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.SelectListBottomSheetAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import java.util.Locale

class SelectListBottomSheetViewModel(application: Application) : AndroidViewModel(application) {
    var searchMsg: String? = null
    var searchListAdapter: SelectListBottomSheetAdapter? = null

    var isSearchViewVisible: MutableLiveData<Boolean> = MutableLiveData(true);
    var searchHintText: MutableLiveData<String> = MutableLiveData("");
    var searchHintTitle: MutableLiveData<String> = MutableLiveData("");
    var searchStrategy: IMatchAndBoldStringStrategy? = null
    private val contentItemList: MutableList<BasePageItemViewModel> = mutableListOf()
    private val filterList: MutableList<SelectListItemViewModel> = mutableListOf()
    private lateinit var onItemClicked: (item: SelectListItemViewModel, entity: ItemData) -> Unit;

    /**
     * Items are appended to any already held, and the adapter receives the internal list itself.
     */
    fun initData(items: List<SelectListItemViewModel>, strategy: IMatchAndBoldStringStrategy?, itemClicked: (item: SelectListItemViewModel, entity: ItemData) -> Unit) {
        contentItemList.addAll(items)
        this.searchStrategy = strategy;
        this.onItemClicked = itemClicked;

        searchListAdapter?.setData(contentItemList)
    }

    fun notifyChanged(searchText: String?) {
        // Lowercased with Locale.ROOT so matching does not depend on the device locale.
        this.searchMsg = searchText?.lowercase(Locale.ROOT)
        filterList.clear()
        var searchCondition = this.searchMsg
        // Empty text, or text whose first character the CommonUtils check flags, gives a null
        // condition, so no item is filtered in.
        searchCondition =
            if (searchCondition != null && searchCondition.length > 0 && !CommonUtils.isFirstChartContainsSpecialChart(
                    searchCondition)) searchCondition else null
        if (!searchCondition.isNullOrEmpty())
            // Without a strategy, no item matches.
            filterList.addAll(contentItemList.filterIsInstance<SelectListItemViewModel>().filter { item -> (searchStrategy?.matchTargetString(item.getItemViewString(), searchCondition) ?: false)})
        // The full list shows only for null or empty text. Non-empty text that was rejected above
        // shows the empty filterList; for example, text starting with a flagged character gives
        // zero rows. The copy keeps the next clear() from emptying the adapter's list.
        this.searchListAdapter?.setData((if (this.searchMsg.isNullOrEmpty()) contentItemList else filterList.toMutableList()))
    }

    fun updateItemView(itemViewModel: BasePageItemViewModel) {
        if (itemViewModel is SelectListItemViewModel) {
            // onItemClicked is lateinit, so this relies on initData having run first.
            itemViewModel.applyData(onItemClicked, this.searchMsg, this.searchStrategy);
        }
    }

}
