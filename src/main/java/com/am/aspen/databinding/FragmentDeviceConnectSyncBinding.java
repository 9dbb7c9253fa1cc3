/*
 * The binding of layout fragment_device_connect_sync: its views by id, and the layout's variables. The layout carries the tag layout/fragment_device_connect_sync_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds fourteen views of the sync screen, among them a progress view with its label, two buttons,
 * two clickable rows and a bottom-sheet container with a recent-activities list. Only btnBack gets
 * a listener from the binding; the stored view model is not pushed into any view, so visibility,
 * texts and the list are driven by the caller.
 */
public class FragmentDeviceConnectSyncBinding extends AspenDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

    @NonNull
    public final android.widget.LinearLayout llMiddleArea;

    @NonNull
    public final android.widget.LinearLayout llEmpty;

    @NonNull
    public final android.widget.ImageView ivEmptyLogo;

    /**
     * Typed as plain View, so only View methods such as setVisibility work on it without a cast.
     */
    @NonNull
    public final android.view.View progressBar;

    @NonNull
    public final android.widget.TextView tvSync;

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.TextView btnDisconnect;

    @NonNull
    public final android.widget.LinearLayout llSupportedActivities;

    @NonNull
    public final android.widget.LinearLayout llTroubleShooting;

    /**
     * The background layer and the bottom-sheet container are separate views; the binding sets
     * neither one's visibility.
     */
    @NonNull
    public final android.view.View vBottomSheetBackgroundLayer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecentActivitiesBottomSheet;

    /**
     * The binding sets no adapter or layout manager on this list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecentActivities;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Last value given to setViewModel; nothing in this binding reads it.
     */
    @Nullable
    protected com.am.aspen.viewmodel.DeviceConnectSyncViewModel mViewModel;

    /**
     * Last listener given to setBackClickListener, null until then.
     */
    @Nullable
    protected android.view.View.OnClickListener mBackClickListener;

    /**
     * All fourteen lookups run once, against this root; views added to the tree later are not
     * picked up.
     */
    public FragmentDeviceConnectSyncBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.clContainer = root.findViewById(R.id.clContainer);
        this.llMiddleArea = root.findViewById(R.id.llMiddleArea);
        this.llEmpty = root.findViewById(R.id.llEmpty);
        this.ivEmptyLogo = root.findViewById(R.id.ivEmptyLogo);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvSync = root.findViewById(R.id.tvSync);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnDisconnect = root.findViewById(R.id.btnDisconnect);
        this.llSupportedActivities = root.findViewById(R.id.llSupportedActivities);
        this.llTroubleShooting = root.findViewById(R.id.llTroubleShooting);
        this.vBottomSheetBackgroundLayer = root.findViewById(R.id.vBottomSheetBackgroundLayer);
        this.clRecentActivitiesBottomSheet = root.findViewById(R.id.clRecentActivitiesBottomSheet);
        this.rvRecentActivities = root.findViewById(R.id.rvRecentActivities);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Only stores the model; no view changes, so each screen state has to be applied by the
     * caller.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.DeviceConnectSyncViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.DeviceConnectSyncViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the listener, then puts it on btnBack; null removes the back action.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        if (this.btnBack != null) {
            // Any listener that other code put on btnBack before this call is replaced.
            this.btnBack.setOnClickListener(backClickListener);
        }
    }

    /**
     * Returns the stored listener, which matches btnBack's as long as only this setter changes it.
     */
    @Nullable
    public android.view.View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentDeviceConnectSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceConnectSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below only when both attachToParent and
        // parent allow it.
        View root = inflater.inflate(R.layout.fragment_device_connect_sync, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceConnectSyncBinding bind(@NonNull View view) {
        // Builds a new binding per call, with a null binding component and no model or listener
        // set.
        return new FragmentDeviceConnectSyncBinding(null, view);
    }
}
