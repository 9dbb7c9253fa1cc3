/*
 * Requests a runtime permission from a fragment or an activity, showing a rationale dialog first
 * when the platform says one is warranted, and checks the outcome in the result callback. The
 * dialog holds the request code and a finish flag in its arguments. It requests fine location
 * through its target fragment or, failing that, its activity. It finishes the hosting activity if
 * dismissed without pressing the positive button.
 */
package com.am.amlmobile.util;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.am.R;

public abstract class PermissionUtils {

    public static void requestPermissionWithRationale(final Fragment fragment, int requestCode,
                                                      String permission, boolean finishOnCancel) {
        final String[] permissions = new String[] { permission };

        // When the platform does not ask for a rationale, the system prompt is requested directly.
        if (fragment.shouldShowRequestPermissionRationale(permissions[0])) {
            PermissionRationaleDialog fragment1 = PermissionRationaleDialog.newInstance(requestCode, finishOnCancel);
            // Setting this fragment as the target lets the dialog request through it, so the
            // result arrives in its callback with the same request code.
            fragment1.setTargetFragment(fragment, requestCode);
            fragment1.show(fragment.getFragmentManager(), "dialog");
        }
        else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void requestPermissionWithRationale(final AppCompatActivity activity, int requestCode,
                                                      String permission, boolean finishOnCancel) {
        final String[] permissions = new String[] { permission };

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            // No target is set here, so the dialog falls back to requesting through its activity.
            PermissionRationaleDialog.newInstance(requestCode, finishOnCancel)
                    .show(activity.getSupportFragmentManager(), "dialog");
        }
        else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Finds the first entry equal to permission and reports whether its result is granted. An
     * absent permission, including empty arrays, gives false. For example, with {A, B} and
     * {GRANTED, DENIED}, B gives false.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        for (int i = 0; i < permissions.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public static class PermissionRationaleDialog extends DialogFragment {
        /**
         * When true, dismissing the dialog finishes the hosting activity; the positive button
         * clears it.
         */
        private boolean finishOnDismiss = false;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            // The values come from the arguments bundle set in newInstance, so they survive the
            // fragment being recreated.
            final int requestCode = args.getInt("requestCode");
            finishOnDismiss = args.getBoolean("finish");
            final Fragment targetFragment = getTargetFragment();

            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.location_permission_rationale_for_nearby_partner)
                    .setPositiveButton(R.string.location_permission_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (targetFragment != null) {
                                targetFragment.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                                        requestCode);
                            }
                            else {
                                ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                                        requestCode);
                            }
                            // The click handler runs before the dialog dismisses itself, so
                            // clearing the flag here keeps the activity open after the user
                            // agrees. Cancel, back or an outside touch leave the flag set.
                            finishOnDismiss = false;
                        }
                    })
                    .setNegativeButton(R.string.location_permission_cancel, null)
                    .create();
            // The buttons exist only once the dialog is shown, so their caps style is changed in
            // the show listener.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positiveButton.setAllCaps(false);
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    negativeButton.setAllCaps(false);
                }
            });
            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (finishOnDismiss) {
                getActivity().finish();
            }
        }

        public static PermissionRationaleDialog newInstance(int requestCode, boolean finishOnCancel) {
            Bundle args = new Bundle();
            args.putInt("requestCode", requestCode);
            args.putBoolean("finish", finishOnCancel);

            PermissionRationaleDialog fragment = new PermissionRationaleDialog();
            fragment.setArguments(args);

            return fragment;
        }
    }
}
