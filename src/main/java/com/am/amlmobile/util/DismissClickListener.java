/*
 * Shared, stateless DialogPlus click listener that dismisses whichever dialog was clicked, so one
 * instance can serve every dialog.
 */
package com.am.amlmobile.util;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

final class DismissClickListener implements OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogPlus dialogPlus, View view) {
        dialogPlus.dismiss();
    }
}
