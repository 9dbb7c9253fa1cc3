/*
 * The binding that the mapper builds for layout activity_aspen_health_status; ActivityAspenHealthStatusBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAspenHealthStatusBinding2 extends ActivityAspenHealthStatusBinding {

    public ActivityAspenHealthStatusBinding2(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
