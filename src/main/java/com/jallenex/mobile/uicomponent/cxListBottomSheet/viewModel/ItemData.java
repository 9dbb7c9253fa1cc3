package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel;

/**
 * One entry of a select list sheet: the label its row shows and searches, and whether the row can
 * be picked (a disabled row is drawn in the disabled colour and ignores clicks).
 */
public interface ItemData {
    String getLabel();

    boolean getEnable();
}
