/*
 * Shows a non-cancelable, untitled alert warning about cancelling fingerprint authentication, and
 * forwards the chosen button to a listener. The listener is passed to newInstance and kept in a
 * plain field. setRetainInstance keeps that field across configuration changes, because the
 * fragment instance itself survives. A copy the system recreates from saved state has no listener,
 * so its buttons then only close the dialog.
 */
package com.am.amlmobile.fingerprint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.am.R;

public class CancelAuthWarningDialogFragment extends DialogFragment {

    private CancelWarningListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog);
        // Back presses and outside touches don't close it, so the user must choose one of the two
        // buttons.
        setCancelable(false);
    }

    public static CancelAuthWarningDialogFragment newInstance(CancelWarningListener l) {
        CancelAuthWarningDialogFragment fd = new CancelAuthWarningDialogFragment();
        fd.listener = l;
        return fd;
    }

    public interface CancelWarningListener {
        void onConfirm();
        void onDecline();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getContext(), getTheme())
                .setMessage(R.string.fingerprint_cancel_authentication_warning_message)
                .setPositiveButton(R.string.fingerprint_cancel_authentication_warning_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onConfirm();
                                }
                            }
                        })
                .setNegativeButton(R.string.fingerprint_cancel_authentication_warning_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onDecline();
                                }
                            }
                        }).create();
        // An AlertDialog's button views exist only once it is shown, so the all-caps styling is
        // removed in the show listener rather than right after create().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                Button positiveButton = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setAllCaps(false);

                Button negativeButton = ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setAllCaps(false);
            }
        });

        return dialog;
    }
}
