/*
 * The binding of layout view_miles_crediting_history_title: its views by id. The layout carries the tag layout/view_miles_crediting_history_title_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binds the title row; tvTitle is looked up in this root alone, so a section row and a title row
 * can both carry that id without clashing.
 */
public class ViewMilesCreditingHistoryTitleBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * bindingComponent goes only to the superclass; the lookup runs once here and the field is
     * final.
     */
    public ViewMilesCreditingHistoryTitleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    @NonNull
    public static ViewMilesCreditingHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMilesCreditingHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_miles_crediting_history_title, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view inflated elsewhere without inflating it again; the lookup is by id within that
     * view only.
     */
    @NonNull
    public static ViewMilesCreditingHistoryTitleBinding bind(@NonNull View view) {
        return new ViewMilesCreditingHistoryTitleBinding(null, view);
    }
}
