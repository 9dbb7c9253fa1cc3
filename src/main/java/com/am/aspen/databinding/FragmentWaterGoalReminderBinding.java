/*
 * The binding of layout fragment_water_goal_reminder: its views by id, and the layout's variables. The layout carries the tag layout/fragment_water_goal_reminder_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binds the water reminder settings screen: thirteen views looked up by id, a view model whose
 * values drive the start, end and interval texts, the error message, the save button and which
 * picker shows, and a back listener on btnBack. setViewModel registers one show callback per view
 * model value, each writing a single view attribute. The setters store their arguments so the
 * getters return the last ones set, and bind is the only way an instance is made.
 */
public class FragmentWaterGoalReminderBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.widget.RelativeLayout rlStartTime;

    @NonNull
    public final android.widget.TextView tvStartTime;

    @NonNull
    public final android.widget.TextView tvStartTimeMarker;

    @NonNull
    public final android.widget.RelativeLayout rlEndTime;

    @NonNull
    public final android.widget.TextView tvEndTime;

    @NonNull
    public final android.widget.TextView tvEndTimeMarker;

    @NonNull
    public final android.widget.TextView tvTimeInterval;

    @NonNull
    public final android.widget.TextView tvErrorMessage;

    @NonNull
    public final com.am.aspen.view.TimePickerView timePickerView;

    @NonNull
    public final com.am.aspen.view.IntervalPickerView intervalPickerView;

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.ImageView btnBack;

    @Nullable
    protected com.am.aspen.viewmodel.WaterGoalReminderViewModel mViewModel;

    @Nullable
    protected android.view.View.OnClickListener mNavigateBackListener;

    public FragmentWaterGoalReminderBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // rlStartTime and rlEndTime are looked up, but this binding sets no listener on them.
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.rlStartTime = root.findViewById(R.id.rlStartTime);
        this.tvStartTime = root.findViewById(R.id.tvStartTime);
        this.tvStartTimeMarker = root.findViewById(R.id.tvStartTimeMarker);
        this.rlEndTime = root.findViewById(R.id.rlEndTime);
        this.tvEndTime = root.findViewById(R.id.tvEndTime);
        this.tvEndTimeMarker = root.findViewById(R.id.tvEndTimeMarker);
        this.tvTimeInterval = root.findViewById(R.id.tvTimeInterval);
        this.tvErrorMessage = root.findViewById(R.id.tvErrorMessage);
        this.timePickerView = root.findViewById(R.id.timePickerView);
        this.intervalPickerView = root.findViewById(R.id.intervalPickerView);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.WaterGoalReminderViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null view model is stored and nothing else happens: the views keep their last values,
        // and callbacks already handed to show are not removed here.
        if (viewModel == null) {
            return;
        }
        // Each time and its marker land in separate TextViews; the view model supplies both
        // strings ready to show, and no formatting happens in this binding.
        show(viewModel.getStartTimeText(), tvStartTime::setText);
        show(viewModel.getStartTimeMarkerText(), tvStartTimeMarker::setText);
        show(viewModel.getEndTimeText(), tvEndTime::setText);
        show(viewModel.getEndTimeMarkerText(), tvEndTimeMarker::setText);
        show(viewModel.getTimeIntervalText(), tvTimeInterval::setText);
        show(viewModel.getErrorMessage(), tvErrorMessage::setText);
        // The message keeps its last text once the range is fine again, so the error type says whether it shows.
        show(viewModel.getCurrentErrorType(), type -> tvErrorMessage.setVisibility(
                type == com.am.aspen.viewmodel.WaterGoalReminderViewModel.ErrorType.EMPTY ? View.GONE : View.VISIBLE));
        // Boolean.TRUE.equals turns a null value into false, so the save button stays disabled
        // until the view model reports true.
        show(viewModel.isCtaEnabled(), enabled -> btnSave.setEnabled(Boolean.TRUE.equals(enabled)));
        // The row being edited picks its picker: the time picker for the start and end, the interval picker for the interval.
        show(viewModel.getCurrentEditItem(), item -> {
            // Any other value, null included, counts as a time row and shows the time picker.
            boolean interval = item == com.am.aspen.viewmodel.WaterGoalReminderViewModel.EditItem.TIME_INTERVAL;
            // Exactly one picker is visible after each update, since both visibilities are set
            // from the same flag.
            timePickerView.setVisibility(interval ? View.GONE : View.VISIBLE);
            intervalPickerView.setVisibility(interval ? View.VISIBLE : View.GONE);
        });
    }

    @Nullable
    public com.am.aspen.viewmodel.WaterGoalReminderViewModel getViewModel() {
        return mViewModel;
    }

    public void setNavigateBackListener(@Nullable android.view.View.OnClickListener navigateBackListener) {
        this.mNavigateBackListener = navigateBackListener;
        // Guards against a layout without btnBack, where findViewById returned null.
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(navigateBackListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getNavigateBackListener() {
        return mNavigateBackListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; false signals that callers must use setViewModel and
        // setNavigateBackListener.
        return false;
    }

    @NonNull
    public static FragmentWaterGoalReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterGoalReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root joins parent only when attachToParent is true and parent
        // is non-null.
        View root = inflater.inflate(R.layout.fragment_water_goal_reminder, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterGoalReminderBinding bind(@NonNull View view) {
        return new FragmentWaterGoalReminderBinding(null, view);
    }
}
