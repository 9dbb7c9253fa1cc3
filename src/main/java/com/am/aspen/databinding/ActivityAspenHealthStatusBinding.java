/*
 * The binding of layout activity_aspen_health_status: its views by id. The layout carries the tag layout/activity_aspen_health_status_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * The views of activity_aspen_health_status; flNavHostContainer is typed as a plain View, so it
 * carries no container methods here.
 */
public abstract class ActivityAspenHealthStatusBinding extends AspenDataBinding {

    @NonNull
    public final android.view.View flNavHostContainer;


    protected ActivityAspenHealthStatusBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.flNavHostContainer = root.findViewById(R.id.flNavHostContainer);
    }

    @NonNull
    public static ActivityAspenHealthStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as the three-argument inflate with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAspenHealthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; only when attachToParent is true and parent is not null is
        // the root added to the parent, after inflation.
        View root = inflater.inflate(R.layout.activity_aspen_health_status, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAspenHealthStatusBinding bind(@NonNull View view) {
        // Wraps the view in the Impl with no binding component; bind does no inflating of its own.
        return new ActivityAspenHealthStatusBindingImpl(null, view);
    }
}
