/*
 * View model for one selectable row. applyData turns its ItemData into observable fields for the
 * layout: it bolds the search match through the strategy and picks the enabled or disabled text
 * colour. Clicks reach the callback only when the data is enabled.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy

class SelectListItemViewModel : BasePageItemViewModel, LifecycleObserver {
    var topTitle: ObservableField<String> = ObservableField()
    var topTitleDisplay: ObservableField<Boolean> = ObservableField(false)
    var content: ObservableField<String?> = ObservableField()
    var selectItemColor: ObservableField<Int> = ObservableField()
    /**
     * Mutable so that setSelectItemColor can swap in another colour; the change takes effect at
     * the next applyData.
     */
    private var itemViewColor: Int? = ContextCompat.getColor(getApplication(),R.color.select_list_bottom_sheet_item_text_color)
    private val disableColor: Int = ContextCompat.getColor(getApplication(),R.color.select_list_bottom_sheet_item_text_disable_color)

    var topTitleString: String? = null
    var data: ItemData
    lateinit var onClick: (item: SelectListItemViewModel, entity: ItemData) -> Unit;

    constructor(application: Application, data: ItemData) : super(application) {
        this.data = data;
    }

    fun applyData(onItemClicked: (item: SelectListItemViewModel, entity: ItemData) -> Unit, currentSearchString: String?, stringStrategy: IMatchAndBoldStringStrategy?) {
        // The top title shows only when topTitleString is non-empty. A null title leaves the
        // earlier topTitle value in place.
        this.topTitleDisplay.set(!(this.topTitleString.isNullOrEmpty()));
        this.topTitleString?.let { this.topTitle.set(it) };

        // Falls back to the plain label when there is no search text, no strategy, or the strategy
        // returns null.
        this.content.set((if (currentSearchString != null) stringStrategy?.boldTargetString(data.getLabel(), currentSearchString) else null) ?: data.getLabel())

        // onItemClick relies on this having been set by an earlier applyData.
        this.onClick = onItemClicked;

        selectItemColor.set(if(data.enable) itemViewColor else disableColor)
    }

    fun getItemViewString(): String? {
        return data.getLabel();
    }


    /**
     * Always this layout, whatever layoutId reached the base constructor.
     */
    override fun getLayoutID(): Int {
        return R.layout.cx_bottom_sheet_select_item
    }

    fun onItemClick() {
        if(data.enable)
            onClick(this, data);
    }

    fun setTitleString(topText: String?) {
        topTitleString = topText
    }

    fun setSelectItemColor(i: Int) {
        // Takes a colour resource ID, not a colour value, and resolves it against the application.
        itemViewColor = ContextCompat.getColor(getApplication(), i)
    }
}
