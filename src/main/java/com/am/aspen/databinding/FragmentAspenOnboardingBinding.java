/*
 * The binding of layout fragment_aspen_onboarding: its views by id, and the layout's variables. The layout carries the tag layout/fragment_aspen_onboarding_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binds the onboarding pager, its circle indicator and two buttons. Only btnNext is wired by the
 * binding, to the view model; the pager's adapter, the indicator and btnClose are left for the
 * caller.
 */
public class FragmentAspenOnboardingBinding extends AspenDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    @NonNull
    public final me.relex.circleindicator.CircleIndicator pageIndicator;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.TextView btnNext;

    /**
     * Last value passed to setViewModel, null until the first call.
     */
    @Nullable
    protected com.am.aspen.viewmodel.OnboardingViewModel mViewModel;

    public FragmentAspenOnboardingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.viewpager = root.findViewById(R.id.viewpager);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
        this.btnClose = root.findViewById(R.id.btnClose);
        this.btnNext = root.findViewById(R.id.btnNext);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        // findViewById gives null when no view has the id; this guard then skips the wiring
        // instead of throwing.
        if (this.btnNext != null) {
            // A null model removes the listener, so taps do nothing. Otherwise each tap calls
            // onNextClicked on the model passed here, and every later call replaces the listener,
            // so the button always follows the latest model.
            this.btnNext.setOnClickListener(viewModel == null ? null : v -> viewModel.onNextClicked());
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.OnboardingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so the inflater returns the layout's own root rather than
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_aspen_onboarding, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenOnboardingBinding bind(@NonNull View view) {
        // Uses a null binding component, as every static factory in this binding does.
        return new FragmentAspenOnboardingBinding(null, view);
    }
}
