/*
 * The binding of layout fragment_veggie_goal: its views by id, and the layout's variables. The layout carries the tag layout/fragment_veggie_goal_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Looks up the goal screen's four views and wires two of them from outside: setViewModel feeds the
 * view model's portions into tvPortions, and setOnBackClick puts a listener on btnBack. Both
 * setters store their argument, so the getters return whatever was last set. Instances come only
 * through bind, which both inflate overloads reach.
 */
public class FragmentVeggieGoalBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView tvPortions;

    @NonNull
    public final android.widget.TextView btnAdd;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * The last view model given to setViewModel, or null before that call or after it is cleared.
     */
    @Nullable
    protected com.am.aspen.viewmodel.VeggieGoalViewModel mViewModel;

    @Nullable
    protected android.view.View.OnClickListener mOnBackClick;

    public FragmentVeggieGoalBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.tvPortions = root.findViewById(R.id.tvPortions);
        this.btnAdd = root.findViewById(R.id.btnAdd);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.VeggieGoalViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null view model is stored but nothing is unbound here, so tvPortions keeps its last
        // text.
        if (viewModel != null) {
            // The callback writes the count as plain digits, so 4 portions show as "4".
            show(viewModel.getPortions(), portions -> tvPortions.setText(String.valueOf(portions)));
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.VeggieGoalViewModel getViewModel() {
        return mViewModel;
    }

    public void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        // Guards the case where the layout has no btnBack id and findViewById returned null.
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(onBackClick);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return mOnBackClick;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled here, so callers must use the typed setters; false tells the
        // caller the variable was not taken.
        return false;
    }

    @NonNull
    public static FragmentVeggieGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeggieGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_veggie_goal, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeggieGoalBinding bind(@NonNull View view) {
        return new FragmentVeggieGoalBinding(null, view);
    }
}
