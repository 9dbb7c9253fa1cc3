/*
 * The binding of layout fragment_health_score_calculation: its views by id. The layout carries the tag layout/fragment_health_score_calculation_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the title, description and close views and nothing else; btnClose gets no listener from
 * this class.
 */
public class FragmentHealthScoreCalculationBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.ImageView btnClose;


    /**
     * The component is handed to AspenDataBinding before the three lookups.
     */
    public FragmentHealthScoreCalculationBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentHealthScoreCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthScoreCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same two-step inflate: attach false so the inflated root is what bind receives, then
        // addView if asked and the parent is non-null.
        View root = inflater.inflate(R.layout.fragment_health_score_calculation, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthScoreCalculationBinding bind(@NonNull View view) {
        // Wraps an existing view with a null binding component.
        return new FragmentHealthScoreCalculationBinding(null, view);
    }
}
