package com.am.amlmobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Small helpers of the older sign-in and award screens: hiding the keyboard, a plain alert with
 * one OK button, and keeping the extras the app was opened with (e.g. a deep link) until the
 * walkthrough is done.
 */
public final class Credentials {

    private static final String PREFERENCES = "CREDENTIALS";
    private static final String EXTRA_PREFIX = "EXTRA_";

    private Credentials() {
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Shows the keyboard for the screen's focused field. */
    public static void showKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        if (imm != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * An alert with the message and an OK button; with finishOnClose the screen closes with it.
     */
    public static void showAlert(final Activity activity, String message, final boolean finishOnClose, boolean cancelable) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnClose) activity.finish();
                })
                .show();
    }

    /** Keeps the string extras the app was opened with; none are kept from an empty bundle. */
    public static void saveExtras(Context context, Bundle extras) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) editor.putString(EXTRA_PREFIX + key, (String) value);
            }
        }
        editor.apply();
    }

    /** The extras kept by saveExtras. */
    public static Bundle getSavedExtras(Context context) {
        Bundle bundle = new Bundle();
        for (java.util.Map.Entry<String, ?> entry : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getKey().startsWith(EXTRA_PREFIX) && entry.getValue() instanceof String) {
                bundle.putString(entry.getKey().substring(EXTRA_PREFIX.length()), (String) entry.getValue());
            }
        }
        return bundle;
    }
}
