/*
 * The binding that the mapper builds for layout activity_aspen_main; ActivityAspenMainBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAspenMainBindingImpl extends ActivityAspenMainBinding {

    public ActivityAspenMainBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
