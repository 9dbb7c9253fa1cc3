/*
 * The binding that the mapper builds for layout fragment_health_status; FragmentHealthStatusBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHealthStatusBindingImpl extends FragmentHealthStatusBinding {

    public FragmentHealthStatusBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
