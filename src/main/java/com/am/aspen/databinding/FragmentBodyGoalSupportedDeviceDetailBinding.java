/*
 * The binding of layout fragment_body_goal_supported_device_detail: its views by id. The layout carries the tag layout/fragment_body_goal_supported_device_detail_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Exposes the supported-device sheet's title, list and confirm button. The binding sets no text,
 * adapter or listener.
 */
public class FragmentBodyGoalSupportedDeviceDetailBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * This binding gives the RecyclerView neither adapter nor layout manager; the caller supplies
     * both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView btnConfirm;


    /**
     * The views are looked up once, against root only; a view replaced later in the tree is not
     * seen.
     */
    public FragmentBodyGoalSupportedDeviceDetailBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    @NonNull
    public static FragmentBodyGoalSupportedDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBodyGoalSupportedDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, not parent.
        View root = inflater.inflate(R.layout.fragment_body_goal_supported_device_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBodyGoalSupportedDeviceDetailBinding bind(@NonNull View view) {
        // Builds a binding over view with a null binding component.
        return new FragmentBodyGoalSupportedDeviceDetailBinding(null, view);
    }
}
