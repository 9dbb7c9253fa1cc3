/*
 * The spinner dialog an app shows while it waits for the 3DS server before a challenge, with the
 * message from the SDK configuration (a text, or a string resource).
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ProgressDialog;

final class ChallengeProgressDialog extends ProgressDialog {

    private ChallengeProgressDialog(Activity activity, int theme) {
        super(activity, theme);
        setIndeterminate(true);
        setCancelable(false);
    }

    /** A theme of 0 uses the activity's dialog theme. */
    static ChallengeProgressDialog create(Activity activity, int theme) {
        return new ChallengeProgressDialog(activity, theme);
    }

    /** A resource id of 0 leaves the dialog without a message. */
    void setMessageResId(int messageResId) {
        if (messageResId != 0) {
            setMessage(getContext().getString(messageResId));
        }
    }
}
