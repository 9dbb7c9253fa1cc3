package com.am.amlmobile.customwidgets.dialog;

import android.view.View;

/** Told which row of a {@link ListDialog} was tapped: the adapter's item, its view and position. */
public interface OnItemClickListener {
    void onItemClick(ListDialog dialog, Object item, View view, int position);
}
