/*
 * Shows a one-button alert with a message kept in the fragment arguments. When the dialog goes, it
 * passes the dismissal on to a listener given at creation. newInstance is the way to build it,
 * because it fills the arguments and the listener together.
 */
package com.am.amlmobile.customwidgets.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the member that a social account is now connected; the listener hears when the message
 * is closed.
 */
public class ConnectSuccessDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    private DialogInterface.OnDismissListener onDismissListener;

    public static ConnectSuccessDialog newInstance(String message, DialogInterface.OnDismissListener onDismissListener) {
        ConnectSuccessDialog dialog = new ConnectSuccessDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        // The listener is held in a plain field, not in the arguments, so a fragment the system
        // recreates from saved state has no listener.
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Falls back to an empty message when the fragment has no arguments.
        String message = getArguments() != null ? getArguments().getString(ARG_MESSAGE) : "";
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismissal handling and is skipped when there is no
        // listener.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
