package com.am.amlmobile.customwidgets.dialog;

/** Told when the member cancels a {@link ListDialog} (back, or a tap outside it). */
public interface DialogCancelListener {
    void onCancel(ListDialog dialog);
}
