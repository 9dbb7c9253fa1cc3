/*
 * The binding of layout activity_aspen_entry: its views by id. The layout carries the tag layout/activity_aspen_entry_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * The views of activity_aspen_entry, read once by id when the binding is made.
 */
public abstract class ActivityAspenEntryBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.FrameLayout flActivityContent;


    protected ActivityAspenEntryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.flActivityContent = root.findViewById(R.id.flActivityContent);
    }

    @NonNull
    public static ActivityAspenEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with no parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAspenEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand only when attachToParent is
        // true and a parent exists. A parent given with attachToParent false only supplies the
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_aspen_entry, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAspenEntryBinding bind(@NonNull View view) {
        // Builds the Impl with no binding component, over the view given.
        return new ActivityAspenEntryBindingImpl(null, view);
    }
}
