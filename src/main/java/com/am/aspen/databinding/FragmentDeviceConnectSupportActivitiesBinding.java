/*
 * The binding of layout fragment_device_connect_support_activities: its views by id, and the layout's variables. The layout carries the tag layout/fragment_device_connect_support_activities_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binds the supported-activities screen: a container, a RecyclerView and a back button. The view
 * model is only stored, so the list is filled by the caller; the binding wires btnBack only.
 */
public class FragmentDeviceConnectSupportActivitiesBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContainer;

    /**
     * No adapter or layout manager is set on this RecyclerView by the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Last value given to setViewModel; no view reads it.
     */
    @Nullable
    protected com.am.aspen.viewmodel.DeviceConnectSupportViewModel mViewModel;

    /**
     * Last listener given to setOnBackClickListener, null until set.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClickListener;

    public FragmentDeviceConnectSupportActivitiesBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Only stores the model, so calling it changes nothing on screen; the list must be updated
     * elsewhere.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.DeviceConnectSupportViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.DeviceConnectSupportViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The field and btnBack's listener are set in the same call, so getOnBackClickListener matches
     * what the button was given.
     */
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        if (this.btnBack != null) {
            // Passing null removes the back listener, so taps do nothing.
            this.btnBack.setOnClickListener(onBackClickListener);
        }
    }

    /**
     * Returns the stored listener, not one read from btnBack.
     */
    @Nullable
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentDeviceConnectSupportActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceConnectSupportActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns this layout's own root for bind.
        View root = inflater.inflate(R.layout.fragment_device_connect_support_activities, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceConnectSupportActivitiesBinding bind(@NonNull View view) {
        // Builds a new binding over view, with a null binding component.
        return new FragmentDeviceConnectSupportActivitiesBinding(null, view);
    }
}
