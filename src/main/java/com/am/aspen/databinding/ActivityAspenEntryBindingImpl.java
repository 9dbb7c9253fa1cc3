/*
 * The binding that the mapper builds for layout activity_aspen_entry; ActivityAspenEntryBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAspenEntryBindingImpl extends ActivityAspenEntryBinding {

    public ActivityAspenEntryBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
