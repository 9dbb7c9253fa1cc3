/*
 * The binding of layout view_device_connect_selection_sub_header: its views by id. The layout carries the tag layout/view_device_connect_selection_sub_header_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewDeviceConnectSelectionSubHeaderBinding extends AspenDataBinding {

    /**
     * Same kind and id name as the header binding's tvTitle, but found in this binding's own root.
     */
    @NonNull
    public final android.widget.TextView tvTitle;


    public ViewDeviceConnectSelectionSubHeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Base constructor first, then one lookup; a root without tvTitle leaves the field null.
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    @NonNull
    public static ViewDeviceConnectSelectionSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeviceConnectSelectionSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; parent, if present,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.view_device_connect_selection_sub_header, parent, false);
        // Attach happens only when asked for and possible; otherwise the view is returned
        // detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeviceConnectSelectionSubHeaderBinding bind(@NonNull View view) {
        return new ViewDeviceConnectSelectionSubHeaderBinding(null, view);
    }
}
