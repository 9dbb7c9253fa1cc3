/*
 * The binding of layout view_health_status_activity: its views by id. The layout carries the tag layout/view_health_status_activity_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewHealthStatusActivityBinding extends AspenDataBinding {

    /**
     * Icon, name and value views, each looked up once and fixed after the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvValue;


    public ViewHealthStatusActivityBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Passes root and the possibly null binding component to the base class before any field
        // is set.
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvValue = root.findViewById(R.id.tvValue);
    }

    @NonNull
    public static ViewHealthStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view; nothing is attached because parent is null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHealthStatusActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; a non-null parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.view_health_status_activity, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHealthStatusActivityBinding bind(@NonNull View view) {
        return new ViewHealthStatusActivityBinding(null, view);
    }
}
