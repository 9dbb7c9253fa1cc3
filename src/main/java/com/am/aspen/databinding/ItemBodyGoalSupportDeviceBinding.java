/*
 * The binding of layout item_body_goal_support_device: its views by id. The layout carries the tag layout/item_body_goal_support_device_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Looks up the icon and name views of one supported-device list item under the root passed to
 * bind, and sets nothing on them; both inflate overloads build the root and end in bind with a
 * null binding component.
 */
public class ItemBodyGoalSupportDeviceBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;


    public ItemBodyGoalSupportDeviceBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lookups run once in the constructor and the fields point only at views under this root,
        // so a different root needs its own bind.
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvName = root.findViewById(R.id.tvName);
    }

    @NonNull
    public static ItemBodyGoalSupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBodyGoalSupportDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_body_goal_support_device, parent, false);
        if (attachToParent && parent != null) {
            // Only reached when attachToParent is true and parent is non-null; a true flag with a
            // null parent returns the root unattached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBodyGoalSupportDeviceBinding bind(@NonNull View view) {
        return new ItemBodyGoalSupportDeviceBinding(null, view);
    }
}
