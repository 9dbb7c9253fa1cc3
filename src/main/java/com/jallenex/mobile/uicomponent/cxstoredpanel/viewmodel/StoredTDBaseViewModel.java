package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import java.io.Serializable;

/**
 * What the summary rows and detail forms of the stored travel-document panel share: the
 * document's data, whether the row's list is expanded, and the listener told when a row asks to
 * expand or collapse its list.
 */
public class StoredTDBaseViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public StoredTDCommonInfo storedTDCommonInfo = new StoredTDCommonInfo();

    public final ObservableField<Boolean> isExpand = new ObservableField<>(false);

    protected OnItemListExpandCollapseListener mItemListExpandCollapseListener;

    public void setStoredTDCommonInfo(StoredTDCommonInfo storedTDCommonInfo) {
        this.storedTDCommonInfo = storedTDCommonInfo;
    }

    public void setOnItemListExpandCollapseListener(OnItemListExpandCollapseListener listener) {
        this.mItemListExpandCollapseListener = listener;
    }

    /**
     * Called by the list when the row bound to this model at the given position expands or
     * collapses; the base keeps isExpand in step, subclasses add their own state.
     */
    public void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded) {
        isExpand.set(isExpanded);
    }

    public interface OnItemListExpandCollapseListener {
        void onItemListExpanded(StoredTDBaseViewModel viewModel);

        void onItemListCollapsed(StoredTDBaseViewModel viewModel);
    }
}
