package com.am.amlmobile.customwidgets.dialog;

import android.content.Context;

/** What a {@link ListDialog} is shown in: the screen's context. */
public interface DialogOptions {
    Context getContext();
}
