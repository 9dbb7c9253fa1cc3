/*
 * The binding of layout fragment_goal_connect_device: its views by id. The layout carries the tag layout/fragment_goal_connect_device_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Extends AspenDataBinding and only adds its two views; it declares no variables or listeners of
 * its own.
 */
public class FragmentGoalConnectDeviceBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView btnNext;


    /**
     * The binding component goes to the superclass before any lookup; bind always passes null for
     * it.
     */
    public FragmentGoalConnectDeviceBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnNext = root.findViewById(R.id.btnNext);
    }

    @NonNull
    public static FragmentGoalConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoalConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching happens through addView, and a
        // null parent makes attachToParent have no effect.
        View root = inflater.inflate(R.layout.fragment_goal_connect_device, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoalConnectDeviceBinding bind(@NonNull View view) {
        // Wraps an existing view, with a null binding component.
        return new FragmentGoalConnectDeviceBinding(null, view);
    }
}
