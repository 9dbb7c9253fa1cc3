/*
 * The binding of layout fragment_sleep_goal: its views by id, and the layout's variables. The layout carries the tag layout/fragment_sleep_goal_0 that the module's DataBinderMapperImpl checks.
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
 * Binding for the sleep goal card. The constructor finds its views and sets two fixed translated
 * texts. setViewModel hands the progress, value and target to show with callbacks that update the
 * views. The refresh and retry listeners are attached to their buttons when set.
 */
public class FragmentSleepGoalBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.TextView tvTarget;

    @NonNull
    public final com.am.aspen.view.GoalProgressView progress;

    @NonNull
    public final android.widget.ImageView syncRing;

    @NonNull
    public final android.widget.TextView tvDeviceList;

    @NonNull
    public final android.widget.TextView tvNoDataBtn;

    @NonNull
    public final android.widget.ImageView btnRefresh;

    @NonNull
    public final android.widget.TextView btnRetry;

    /**
     * Last value given to setViewModel. The views are updated only when setViewModel runs, not
     * when this field is read.
     */
    @Nullable
    protected com.am.aspen.viewmodel.SleepGoalViewModel mViewModel;

    /**
     * Stored copy of the refresh listener, returned by its getter. The live one is on btnRefresh.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnRefreshClickListener;

    /**
     * Stored copy of the retry listener. btnRetry carries the live one once the setter has run.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnRetryClickListener;

    /**
     * The nine views are found by id once. Then the two fixed texts are set, so the lookups of
     * tvDeviceList and tvNoDataBtn must succeed before those calls.
     */
    public FragmentSleepGoalBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.flContainer = root.findViewById(R.id.flContainer);
        this.tvValue = root.findViewById(R.id.tvValue);
        this.tvTarget = root.findViewById(R.id.tvTarget);
        this.progress = root.findViewById(R.id.progress);
        this.syncRing = root.findViewById(R.id.syncRing);
        this.tvDeviceList = root.findViewById(R.id.tvDeviceList);
        this.tvNoDataBtn = root.findViewById(R.id.tvNoDataBtn);
        this.btnRefresh = root.findViewById(R.id.btnRefresh);
        this.btnRetry = root.findViewById(R.id.btnRetry);
        // The taps' words are the translation file's, as the module's other texts are.
        this.tvDeviceList.setText(LocalizedStrings.getString("device_connect_selection_title"));
        // Both texts are read from LocalizedStrings only here. Nothing else in this binding sets
        // them again.
        this.tvNoDataBtn.setText(LocalizedStrings.getString("goal_tracking_apps_no_data"));
    }

    /**
     * Stores the view model and, when it is not null, gives show each of three values with a
     * callback that writes it into a view.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.SleepGoalViewModel viewModel) {
        this.mViewModel = viewModel;
        // With a null view model, nothing is passed to show and the views keep their current
        // content.
        if (viewModel != null) {
            // The progress value goes unchanged to the progress view's setProgress.
            show(viewModel.getProgress(), share -> progress.setProgress(share));
            // The value is handed to tvValue's setText as it is, with no formatting here.
            show(viewModel.getValue(), tvValue::setText);
            // "0.##" drops trailing zeros and keeps at most two decimals: 8.0 gives "/ 8", 7.5
            // gives "/ 7.5" and 7.456 gives "/ 7.46". The decimal separator follows the device's
            // default locale.
            show(viewModel.getTarget(), target -> tvTarget.setText("/ " + new DecimalFormat("0.##").format(target)));
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.SleepGoalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the listener and puts it on btnRefresh. Null removes the click listener there, and a
     * binding without btnRefresh only stores it.
     */
    public void setOnRefreshClickListener(@Nullable android.view.View.OnClickListener onRefreshClickListener) {
        this.mOnRefreshClickListener = onRefreshClickListener;
        if (this.btnRefresh != null) {
            this.btnRefresh.setOnClickListener(onRefreshClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnRefreshClickListener() {
        return mOnRefreshClickListener;
    }

    /**
     * Same pattern as the refresh setter, for btnRetry.
     */
    public void setOnRetryClickListener(@Nullable android.view.View.OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
        if (this.btnRetry != null) {
            this.btnRetry.setOnClickListener(onRetryClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnRetryClickListener() {
        return mOnRetryClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id. The view model and both listeners can be set only through
        // their typed setters.
        return false;
    }

    @NonNull
    public static FragmentSleepGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the layout root. The constructor's fixed
        // texts are set during bind below.
        View root = inflater.inflate(R.layout.fragment_sleep_goal, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepGoalBinding bind(@NonNull View view) {
        // Wraps the view with a null binding component; the constructor's lookups and text setting
        // run here.
        return new FragmentSleepGoalBinding(null, view);
    }
}
