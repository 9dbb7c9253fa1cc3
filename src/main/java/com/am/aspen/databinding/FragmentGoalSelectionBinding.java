/*
 * The binding of layout fragment_goal_selection: its views by id, and the layout's variables. The layout carries the tag layout/fragment_goal_selection_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class FragmentGoalSelectionBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final com.am.aspen.view.AspenGoalCampaignView goalCampaignView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Holds whatever setViewModel was given; nothing in this class reads it to update
     * goalCampaignView or recyclerView.
     */
    @Nullable
    protected com.am.aspen.viewmodel.GoalSelectionViewModel mViewModel;

    /**
     * Kept so getOnBackClickListener returns the same listener that btnBack received.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClickListener;

    public FragmentGoalSelectionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
        this.goalCampaignView = root.findViewById(R.id.goalCampaignView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Only stores the view model; setting it changes no view in this layout.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.GoalSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.GoalSelectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null listener clears btnBack's click handling as well as the stored field. The null check
     * skips the view when the lookup found no btnBack.
     */
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(onBackClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    /**
     * Every variable id is refused with false, so a value set through the generic setVariable
     * reaches neither the view model nor the listener; only the typed setters take effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentGoalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoalSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is what bind receives; addView runs only when
        // attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.fragment_goal_selection, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoalSelectionBinding bind(@NonNull View view) {
        // Builds this class directly with a null binding component.
        return new FragmentGoalSelectionBinding(null, view);
    }
}
