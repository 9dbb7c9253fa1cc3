/*
 * The binding of layout item_goal_selection: its views by id. The layout carries the tag layout/item_goal_selection_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the icon, title and description views of one goal selection item, found once by id under
 * the root handed to bind; no data or listeners are set here.
 */
public class ItemGoalSelectionBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;


    public ItemGoalSelectionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each field is what findViewById found for that id: a missing id leaves null, and a view
        // of another class fails the cast at assignment.
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
    }

    @NonNull
    public static ItemGoalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoalSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it generate the root's layout params, while attachToRoot false keeps
        // the attach step under this method's control.
        View root = inflater.inflate(R.layout.item_goal_selection, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoalSelectionBinding bind(@NonNull View view) {
        return new ItemGoalSelectionBinding(null, view);
    }
}
