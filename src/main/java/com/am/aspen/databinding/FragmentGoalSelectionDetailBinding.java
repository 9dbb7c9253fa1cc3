/*
 * The binding of layout fragment_goal_selection_detail: its views by id. The layout carries the tag layout/fragment_goal_selection_detail_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Only the four views of the detail layout. It declares no variables, so btnConfirm and btnCancel
 * get no listeners from this class.
 */
public class FragmentGoalSelectionDetailBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.TextView btnCancel;


    /**
     * Superclass first with the component, then one lookup per view.
     */
    public FragmentGoalSelectionDetailBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    @NonNull
    public static FragmentGoalSelectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoalSelectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result stays the layout's root; addView attaches only
        // when attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.fragment_goal_selection_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoalSelectionDetailBinding bind(@NonNull View view) {
        // bind always passes a null binding component.
        return new FragmentGoalSelectionDetailBinding(null, view);
    }
}
