/*
 * The binding of layout fragment_aspen_onboarding: its views by id. The layout carries the tag layout/fragment_aspen_onboarding_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class FragmentAspenOnboardingBinding extends AspenDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    @NonNull
    public final me.relex.circleindicator.CircleIndicator pageIndicator;


    public FragmentAspenOnboardingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.viewpager = root.findViewById(R.id.viewpager);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
    }

    @NonNull
    public static FragmentAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aspen_onboarding, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenOnboardingBinding bind(@NonNull View view) {
        return new FragmentAspenOnboardingBinding(null, view);
    }
}
