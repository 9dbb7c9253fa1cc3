package com.am.amlmobile.customwidgets.dialog;

import android.content.Context;

/** Dialog options that only name the screen the dialog belongs to. */
public class ContextDialog implements DialogOptions {

    private final Context context;

    public ContextDialog(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
