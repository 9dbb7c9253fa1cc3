/*
 * The binding of layout fragment_body_goal_active_tooltip: its views by id. The layout carries the tag layout/fragment_body_goal_active_tooltip_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Exposes the active-goal tooltip's title, description and close button; the binding sets no text
 * or listener, so the fragment fills the texts and wires btnClose.
 */
public class FragmentBodyGoalActiveTooltipBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Typed as AmIconTextView, so the layout must place that class under this id or the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvDesc;

    @NonNull
    public final android.widget.TextView btnClose;


    /**
     * Three lookups against one root; none of them is refreshed later.
     */
    public FragmentBodyGoalActiveTooltipBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentBodyGoalActiveTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBodyGoalActiveTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false still lets the inflater produce layout params that fit
        // parent's type.
        View root = inflater.inflate(R.layout.fragment_body_goal_active_tooltip, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBodyGoalActiveTooltipBinding bind(@NonNull View view) {
        // A new binding on every call, with a null binding component.
        return new FragmentBodyGoalActiveTooltipBinding(null, view);
    }
}
