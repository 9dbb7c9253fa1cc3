/*
 * The binding that the mapper builds for layout activity_aspen_health_status; ActivityAspenHealthStatusBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAspenHealthStatusBindingImpl extends ActivityAspenHealthStatusBinding {

    public ActivityAspenHealthStatusBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
