/*
 * Asks, in an alert with a title and message, whether to enable fingerprint authentication. It
 * reports the positive button, the negative button or a cancellation to a listener passed to
 * newInstance. Unlike the other dialogs in this package it stays cancelable, so back presses and
 * outside touches cancel it. The listener lives in a plain field and the instance isn't retained,
 * so a copy the system recreates has no listener and its buttons only close it.
 */
package com.am.amlmobile.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.am.R;

public class FingerprintEnableDialogFragment extends DialogFragment {

    private EnableDialogListener listener;

    public static FingerprintEnableDialogFragment newInstance(EnableDialogListener l, String tag) {
        FingerprintEnableDialogFragment fd = new FingerprintEnableDialogFragment();
        fd.listener = l;
        return fd;
    }
    public interface EnableDialogListener {
        void onPositiveClick();
        void onNegativeClick();
        void onCancel();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * DialogFragment registers itself as its dialog's cancel listener, so a back press or outside
     * touch arrives in this override.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.fingerprint_enable_dialog_title_authentication)
                .setMessage(R.string.fingerprint_enable_dialog_message_authentication)
                .setPositiveButton(R.string.fingerprint_enable_dialog_positive_button_authentication, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClick();
                        }
                    }
                })
                .setNegativeButton(R.string.fingerprint_enable_dialog_negative_button_authentication, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegativeClick();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                     @Override
                     public void onCancel(DialogInterface d) {
                         if (listener != null) {
                             listener.onCancel();
                         }

                     }
                 })
                .create();

        // By the time the dialog is shown, getDialog() returns this same dialog and its buttons
        // exist, so the casts and lookups succeed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            }
        });

        return dialog;
    }

    }
