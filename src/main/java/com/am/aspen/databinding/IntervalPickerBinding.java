/*
 * The binding of layout view_interval_picker: its views by id. A view binding: no mapper names this layout.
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
 * Wraps the interval picker layout as a plain ViewBinding rather than a data binding: it keeps the
 * inflated root for getRoot and looks up the single NumberPicker once. The constructor is private,
 * so bind and the inflate overloads that reach it are the only ways to get one.
 */
public final class IntervalPickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final com.shawnlin.numberpicker.NumberPicker npInterval;

    private IntervalPickerBinding(@NonNull View root) {
        this.rootView = root;
        // findViewById returns null if the layout has no npInterval, so the id must stay in
        // view_interval_picker.
        this.npInterval = root.findViewById(R.id.npInterval);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IntervalPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntervalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_interval_picker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntervalPickerBinding bind(@NonNull View view) {
        return new IntervalPickerBinding(view);
    }
}
