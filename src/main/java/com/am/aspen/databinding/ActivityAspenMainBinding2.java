/*
 * The binding that the mapper builds for layout activity_aspen_main; ActivityAspenMainBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAspenMainBinding2 extends ActivityAspenMainBinding {

    public ActivityAspenMainBinding2(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
