/*
 * The binding of layout view_miles_crediting_history_month_record: its views by id. The layout carries the tag layout/view_miles_crediting_history_month_record_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the month and miles text views of one record row, found once when the binding is made, so
 * callers set texts through the fields instead of searching the view tree again.
 */
public class ViewMilesCreditingHistoryMonthRecordBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvMonth;

    @NonNull
    public final android.widget.TextView tvMiles;


    public ViewMilesCreditingHistoryMonthRecordBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvMonth = root.findViewById(R.id.tvMonth);
        this.tvMiles = root.findViewById(R.id.tvMiles);
    }

    @NonNull
    public static ViewMilesCreditingHistoryMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMilesCreditingHistoryMonthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when asked to attach, so the parent only supplies layout
        // params; the view is added below only when attachToParent is true and a parent exists, so
        // a null parent leaves it detached.
        View root = inflater.inflate(R.layout.view_miles_crediting_history_month_record, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMilesCreditingHistoryMonthRecordBinding bind(@NonNull View view) {
        // Every path ends here, always with a null binding component.
        return new ViewMilesCreditingHistoryMonthRecordBinding(null, view);
    }
}
