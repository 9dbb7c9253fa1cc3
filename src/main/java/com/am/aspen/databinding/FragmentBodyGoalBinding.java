/*
 * The binding of layout fragment_body_goal: its views by id, and the layout's variables. The layout carries the tag layout/fragment_body_goal_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;
import java.text.DecimalFormat;
import localization.LocalizedStrings;

/**
 * Binds the body-goal screen: a progress view, a value and target text, a description, a sync ring
 * and buttons. Values come from the view model once, when setViewModel runs, and the back and sync
 * taps go to listeners set separately.
 */
public abstract class FragmentBodyGoalBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView btnChangeGoal;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvDesc;

    @NonNull
    public final android.widget.TextView tvDeviceList;

    /**
     * GoalProgressView receives the model's progress value in setViewModel.
     */
    @NonNull
    public final com.am.aspen.view.GoalProgressView progress;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.TextView tvTarget;

    @NonNull
    public final android.widget.ImageView syncRing;

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.ImageView btnSync;

    /**
     * Last value passed to setViewModel; a later change inside the model is not pushed to the
     * views unless setViewModel is called again.
     */
    @Nullable
    protected com.am.aspen.viewmodel.BodyGoalViewModel mViewModel;

    /**
     * Last listener given to setOnBackClick, returned by getOnBackClick.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClick;

    /**
     * Last listener given to setOnSyncClick, returned by getOnSyncClick.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnSyncClick;

    /**
     * The class is abstract, so instances come only from bind, which builds
     * FragmentBodyGoalBindingImpl. The constructor also sets btnChangeGoal's and tvDeviceList's
     * texts once; setViewModel never touches those two views.
     */
    protected FragmentBodyGoalBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.btnChangeGoal = root.findViewById(R.id.btnChangeGoal);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvDeviceList = root.findViewById(R.id.tvDeviceList);
        this.progress = root.findViewById(R.id.progress);
        this.tvValue = root.findViewById(R.id.tvValue);
        this.tvTarget = root.findViewById(R.id.tvTarget);
        this.syncRing = root.findViewById(R.id.syncRing);
        this.flContainer = root.findViewById(R.id.flContainer);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnSync = root.findViewById(R.id.btnSync);
        // The taps' words are the translation file's, as the module's other texts are.
        this.btnChangeGoal.setText(LocalizedStrings.getString("goal_selection_change_goal_confirm"));
        this.tvDeviceList.setText(LocalizedStrings.getString("device_connect_selection_title"));
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.BodyGoalViewModel viewModel) {
        this.mViewModel = viewModel;
        // With a null model only the field changes; every view keeps what it showed before.
        if (viewModel != null) {
            // Each line gives show one value read from the model and the action that writes it
            // into one view; the four lines touch four different views.
            show(viewModel.getDescription(), tvDesc::setAmIconText);
            show(viewModel.getProgress(), share -> progress.setProgress(share));
            show(viewModel.getValue(), tvValue::setText);
            // The target is printed after a slash with at most two decimals and no trailing zeros:
            // 8000.0 gives "/ 8000", 72.5 gives "/ 72.5" and 1.234 gives "/ 1.23". The decimal
            // sign follows the default locale, and a new formatter is built on each call.
            show(viewModel.getTarget(), target -> tvTarget.setText("/ " + new DecimalFormat("0.##").format(target)));
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.BodyGoalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the listener and puts it on btnBack; null removes it.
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

    /**
     * Works like setOnBackClick, but for btnSync; the sync ring is not changed here.
     */
    public void setOnSyncClick(@Nullable android.view.View.OnClickListener onSyncClick) {
        this.mOnSyncClick = onSyncClick;
        if (this.btnSync != null) {
            this.btnSync.setOnClickListener(onSyncClick);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnSyncClick() {
        return mOnSyncClick;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentBodyGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBodyGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so bind below always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_body_goal, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBodyGoalBinding bind(@NonNull View view) {
        // Returns the Impl subclass, typed as this abstract class, which is the only concrete type
        // bind can produce here.
        return new FragmentBodyGoalBindingImpl(null, view);
    }
}
