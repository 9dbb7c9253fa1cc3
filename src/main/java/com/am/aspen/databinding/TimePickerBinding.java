/*
 * The binding of layout view_time_picker: its views by id. A view binding: no mapper names this layout.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.am.aspen.R;

/**
 * Wraps the time picker layout as a plain ViewBinding: the root is kept for getRoot, and the
 * npHour, npMin and npMarker NumberPickers are looked up once. The private constructor leaves
 * bind, and the inflate overloads reaching it, as the only way to create one; nothing here sets
 * picker ranges or values.
 */
public final class TimePickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final com.shawnlin.numberpicker.NumberPicker npHour;

    @NonNull
    public final com.shawnlin.numberpicker.NumberPicker npMin;

    @NonNull
    public final com.shawnlin.numberpicker.NumberPicker npMarker;

    private TimePickerBinding(@NonNull View root) {
        this.rootView = root;
        // Each picker field is null if view_time_picker lacks its id, since findViewById then
        // finds nothing.
        this.npHour = root.findViewById(R.id.npHour);
        this.npMin = root.findViewById(R.id.npMin);
        this.npMarker = root.findViewById(R.id.npMarker);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added below only when asked and when a parent exists.
        View root = inflater.inflate(R.layout.view_time_picker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View view) {
        return new TimePickerBinding(view);
    }
}
