/*
 * The binding of layout view_device_connect_sync_recent_activities_item: its views by id. The layout carries the tag layout/view_device_connect_sync_recent_activities_item_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewDeviceConnectSyncRecentActivitiesItemBinding extends AspenDataBinding {

    /**
     * Four views are resolved from the item root, an icon and three texts; this binding sets none
     * of their content.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.TextView tvDate;


    public ViewDeviceConnectSyncRecentActivitiesItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The base constructor runs before the lookups, as Java requires; each lookup then
        // searches root and its descendants, returning null where an id is absent.
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvValue = root.findViewById(R.id.tvValue);
        this.tvDate = root.findViewById(R.id.tvDate);
    }

    @NonNull
    public static ViewDeviceConnectSyncRecentActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) calls inflate(inflater, null, false), so the item is created
        // detached with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeviceConnectSyncRecentActivitiesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, its type decides the LayoutParams built for the root; attach stays
        // false so root, not parent, is returned.
        View root = inflater.inflate(R.layout.view_device_connect_sync_recent_activities_item, parent, false);
        // The root is added only when the flag is set and parent exists; a true flag with a null
        // parent is ignored.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeviceConnectSyncRecentActivitiesItemBinding bind(@NonNull View view) {
        return new ViewDeviceConnectSyncRecentActivitiesItemBinding(null, view);
    }
}
