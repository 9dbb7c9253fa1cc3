/*
 * The binding of layout fragment_device_connect_success: its views by id. The layout carries the tag layout/fragment_device_connect_success_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Exposes the connect-success page's container and next button; the binding sets no listener, so
 * the fragment wires btnNext.
 */
public class FragmentDeviceConnectSuccessBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    /**
     * A TextView under the id btnNext; the binding leaves its text as the layout has it.
     */
    @NonNull
    public final android.widget.TextView btnNext;


    /**
     * Two lookups against root, made once.
     */
    public FragmentDeviceConnectSuccessBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.btnNext = root.findViewById(R.id.btnNext);
    }

    @NonNull
    public static FragmentDeviceConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceConnectSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives layout params that suit parent while leaving attaching
        // to the next lines.
        View root = inflater.inflate(R.layout.fragment_device_connect_success, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceConnectSuccessBinding bind(@NonNull View view) {
        // Binds with a null binding component.
        return new FragmentDeviceConnectSuccessBinding(null, view);
    }
}
