/*
 * The binding of layout view_aspen_goal_status: its views by id. The layout carries the tag layout/view_aspen_goal_status_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenGoalStatusBinding extends AspenDataBinding {

    /**
     * Ten goal item views of one item view type follow; each is looked up once in the constructor
     * and, being final, never changes afterwards.
     */
    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView activeGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView sleepGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView stepGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView veggieGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView waterGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView yogaGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView stretchGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView runGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView cycleGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusItemView stairClimbGoal;

    /**
     * The only view here that is not a goal item; this binding sets no click listener on it.
     */
    @NonNull
    public final android.widget.TextView shareBtn;


    public ViewAspenGoalStatusBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Java requires the super call before any field work; root and bindingComponent go on to
        // the base class as given.
        super(bindingComponent, root);
        // findViewById searches root and all its descendants and returns the first view with the
        // id, so the order of these lookups does not matter.
        this.activeGoal = root.findViewById(R.id.activeGoal);
        this.sleepGoal = root.findViewById(R.id.sleepGoal);
        this.stepGoal = root.findViewById(R.id.stepGoal);
        this.veggieGoal = root.findViewById(R.id.veggieGoal);
        this.waterGoal = root.findViewById(R.id.waterGoal);
        this.yogaGoal = root.findViewById(R.id.yogaGoal);
        this.stretchGoal = root.findViewById(R.id.stretchGoal);
        this.runGoal = root.findViewById(R.id.runGoal);
        this.cycleGoal = root.findViewById(R.id.cycleGoal);
        this.stairClimbGoal = root.findViewById(R.id.stairClimbGoal);
        this.shareBtn = root.findViewById(R.id.shareBtn);
    }

    @NonNull
    public static ViewAspenGoalStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenGoalStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: with true the inflater would return parent rather
        // than the new root, and bind needs the root. A non-null parent still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.view_aspen_goal_status, parent, false);
        // With attachToParent true but parent null, nothing is attached and the detached binding
        // is still returned.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenGoalStatusBinding bind(@NonNull View view) {
        return new ViewAspenGoalStatusBinding(null, view);
    }
}
