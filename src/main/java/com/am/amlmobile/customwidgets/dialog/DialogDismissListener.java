package com.am.amlmobile.customwidgets.dialog;

/** Told when a {@link ListDialog} has gone, however it went. */
public interface DialogDismissListener {
    void onDismiss(ListDialog dialog);
}
