/*
 * The binding of layout view_health_status_miles_earned_long: its views by id. The layout carries the tag layout/view_health_status_miles_earned_long_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewHealthStatusMilesEarnedLongBinding extends AspenDataBinding {

    /**
     * Two texts, a title and a miles value; unlike the goal status item binding, tvMiles here is a
     * plain TextView rather than an icon text view.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvMiles;


    public ViewHealthStatusMilesEarnedLongBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The super call precedes the two lookups; a root missing either id leaves that field
        // null.
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMiles = root.findViewById(R.id.tvMiles);
    }

    @NonNull
    public static ViewHealthStatusMilesEarnedLongBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is detached and carries no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthStatusMilesEarnedLongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the returned view for bind.
        View root = inflater.inflate(R.layout.view_health_status_miles_earned_long, parent, false);
        // Manual attach only with the flag set and a parent present.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHealthStatusMilesEarnedLongBinding bind(@NonNull View view) {
        return new ViewHealthStatusMilesEarnedLongBinding(null, view);
    }
}
