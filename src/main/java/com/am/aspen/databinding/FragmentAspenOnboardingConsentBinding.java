/*
 * The binding of layout fragment_aspen_onboarding_consent: its views by id, and the layout's variables. The layout carries the tag layout/fragment_aspen_onboarding_consent_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class FragmentAspenOnboardingConsentBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.view.View bottomGradientView;

    @Nullable
    protected com.am.aspen.viewmodel.ConsentViewModel mViewModel;

    public FragmentAspenOnboardingConsentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.bottomGradientView = root.findViewById(R.id.bottomGradientView);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.ConsentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.ConsentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentAspenOnboardingConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAspenOnboardingConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aspen_onboarding_consent, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenOnboardingConsentBinding bind(@NonNull View view) {
        return new FragmentAspenOnboardingConsentBinding(null, view);
    }
}
