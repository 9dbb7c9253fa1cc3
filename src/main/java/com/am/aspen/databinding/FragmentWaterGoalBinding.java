/*
 * The binding of layout fragment_water_goal: its views by id, and the layout's variables. The layout carries the tag layout/fragment_water_goal_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;
import com.am.aspen.viewmodel.WaterGoalViewModel;

/**
 * Holds the water goal screen's eight views and connects the view model in both directions:
 * setViewModel shows the count in tvWaterCount and sends reminder switch changes to the view
 * model, while setBackClickListener hooks btnBack. The setters store their arguments for the
 * getters and can be called in any order after bind. bind, reached by both inflate overloads, is
 * the only place instances are made.
 */
public class FragmentWaterGoalBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.view.View miniGoalBanner;

    @NonNull
    public final android.widget.TextView tvWaterCount;

    @NonNull
    public final android.widget.TextView btnAdd;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchReminder;

    @NonNull
    public final android.widget.TextView tvReminderSetting;

    @NonNull
    public final android.widget.ImageView btnBack;

    @Nullable
    protected com.am.aspen.viewmodel.WaterGoalViewModel mViewModel;

    @Nullable
    protected android.view.View.OnClickListener mBackClickListener;

    public FragmentWaterGoalBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.miniGoalBanner = root.findViewById(R.id.miniGoalBanner);
        this.tvWaterCount = root.findViewById(R.id.tvWaterCount);
        this.btnAdd = root.findViewById(R.id.btnAdd);
        this.switchReminder = root.findViewById(R.id.switchReminder);
        this.tvReminderSetting = root.findViewById(R.id.tvReminderSetting);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.WaterGoalViewModel viewModel) {
        this.mViewModel = viewModel;
        // Runs before the null check so that passing null removes the listener and an earlier view
        // model stops hearing switch changes.
        if (this.switchReminder != null) {
            // The lambda captures this call's viewModel, so each toggle reports the new checked
            // state to the view model set most recently.
            this.switchReminder.setOnCheckedChangeListener(viewModel == null ? null : (button, checked) -> viewModel.onReminderSwitchChanged(checked));
        }
        if (viewModel != null) {
            // With a count of 3 the text reads "3 / " followed by WaterGoalViewModel.TARGET; the
            // count is not compared with the target here.
            show(viewModel.getWaterCount(), count -> tvWaterCount.setText(count + " / " + WaterGoalViewModel.TARGET));
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.WaterGoalViewModel getViewModel() {
        return mViewModel;
    }

    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        // Null-checked like switchReminder, since findViewById returns null when the id is absent
        // under root.
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(backClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; variables reach this binding only through the typed setters.
        return false;
    }

    @NonNull
    public static FragmentWaterGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params, but the view is attached, if at all, by the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_water_goal, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterGoalBinding bind(@NonNull View view) {
        return new FragmentWaterGoalBinding(null, view);
    }
}
