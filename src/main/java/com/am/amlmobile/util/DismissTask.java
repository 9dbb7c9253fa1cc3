/*
 * Runnable that holds one dialog and dismisses it when run; any exception from the dismiss is
 * caught and ignored.
 */
package com.am.amlmobile.util;

import com.orhanobut.dialogplus.DialogPlus;

final class DismissTask implements Runnable {
    final DialogPlus dialog;

    @Override
    public final void run() {
        try {
            this.dialog.dismiss();
        } catch (Exception ignored) {
            // Errors while dismissing are ignored
        }
    }

    DismissTask(DialogPlus dialogPlus) {
        this.dialog = dialogPlus;
    }
}
