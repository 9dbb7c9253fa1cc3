/*
 * The binding that the mapper builds for layout fragment_miles_crediting_history; FragmentMilesCreditingHistoryBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMilesCreditingHistoryBindingImpl extends FragmentMilesCreditingHistoryBinding {

    public FragmentMilesCreditingHistoryBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
