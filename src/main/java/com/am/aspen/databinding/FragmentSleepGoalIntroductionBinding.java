/*
 * The binding of layout fragment_sleep_goal_introduction: its views by id, and the layout's variables. The layout carries the tag layout/fragment_sleep_goal_introduction_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the sleep goal introduction page: a container, an add button and a back button, plus
 * a view model and a back click listener. Only the back listener reaches a view; setting the view
 * model updates nothing.
 */
public class FragmentSleepGoalIntroductionBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView btnAdd;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Stored by setViewModel and returned by getViewModel. No view is filled from it in this
     * class.
     */
    @Nullable
    protected com.am.aspen.viewmodel.SleepGoalViewModel mViewModel;

    /**
     * Kept for getOnBackClick. The live listener is on btnBack.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClick;

    /**
     * The three lookups run once. A missing id leaves its field null, which setOnBackClick allows
     * for with its check.
     */
    public FragmentSleepGoalIntroductionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.btnAdd = root.findViewById(R.id.btnAdd);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Only stores the view model; unlike the sleep goal card's binding, nothing is passed to show
     * here.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.SleepGoalViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.SleepGoalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the listener and sets it on btnBack when that view exists. Null clears the back
     * button's click listener.
     */
    public void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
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
        // Returns false for any id, so the view model and back listener are set only through their
        // setters.
        return false;
    }

    @NonNull
    public static FragmentSleepGoalIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a detached inflate: null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepGoalIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result. It is attached below only when
        // attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.fragment_sleep_goal_introduction, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepGoalIntroductionBinding bind(@NonNull View view) {
        // Wraps an inflated view with a null binding component; both inflate paths end here.
        return new FragmentSleepGoalIntroductionBinding(null, view);
    }
}
