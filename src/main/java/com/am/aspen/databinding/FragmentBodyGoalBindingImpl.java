/*
 * The binding that the mapper builds for layout fragment_body_goal; FragmentBodyGoalBinding holds its views.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBodyGoalBindingImpl extends FragmentBodyGoalBinding {

    public FragmentBodyGoalBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
