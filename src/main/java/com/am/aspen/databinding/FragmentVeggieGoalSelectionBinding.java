/*
 * The binding of layout fragment_veggie_goal_selection: its views by id. The layout carries the tag layout/fragment_veggie_goal_selection_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Wraps the goal selection layout, whose only looked-up view is the RecyclerView; this binding
 * sets no adapter or layout manager on it.
 */
public class FragmentVeggieGoalSelectionBinding extends AspenDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public FragmentVeggieGoalSelectionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById returns null when no view under root has this id, so the layout must keep
        // it.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static FragmentVeggieGoalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeggieGoalSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is true and
        // parent is non-null; a true flag with a null parent returns a detached root.
        View root = inflater.inflate(R.layout.fragment_veggie_goal_selection, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeggieGoalSelectionBinding bind(@NonNull View view) {
        return new FragmentVeggieGoalSelectionBinding(null, view);
    }
}
