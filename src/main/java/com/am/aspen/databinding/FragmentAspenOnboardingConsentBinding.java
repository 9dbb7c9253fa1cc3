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

/**
 * Binds the consent screen: a scroll area with gradient views above and below it, and three
 * buttons. Accept and decline go to the view model and back goes to a separate listener, so the
 * two setters may be called in any order.
 */
public class FragmentAspenOnboardingConsentBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.view.View topGradientView;

    @NonNull
    public final android.view.View bottomGradientView;

    @NonNull
    public final android.widget.TextView btnAccept;

    @NonNull
    public final android.widget.TextView btnDecline;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Last value passed to setViewModel, null before the first call.
     */
    @Nullable
    protected com.am.aspen.viewmodel.ConsentViewModel mViewModel;

    /**
     * Last listener passed to setBackClickListener; kept only so getBackClickListener can return
     * it.
     */
    @Nullable
    protected android.view.View.OnClickListener mBackClickListener;

    public FragmentAspenOnboardingConsentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.topGradientView = root.findViewById(R.id.topGradientView);
        this.bottomGradientView = root.findViewById(R.id.bottomGradientView);
        this.btnAccept = root.findViewById(R.id.btnAccept);
        this.btnDecline = root.findViewById(R.id.btnDecline);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * The field is updated before the listeners so getViewModel already reports the new model when
     * a tap arrives.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.ConsentViewModel viewModel) {
        this.mViewModel = viewModel;
        if (this.btnAccept != null) {
            // Each tap calls accept on the model passed in this call; a null model clears the
            // listener, so a tap does nothing.
            this.btnAccept.setOnClickListener(viewModel == null ? null : v -> viewModel.accept());
        }
        if (this.btnDecline != null) {
            // Handled like btnAccept but with decline; the two buttons always point to the same
            // model because one call sets both.
            this.btnDecline.setOnClickListener(viewModel == null ? null : v -> viewModel.decline());
        }
    }

    @Nullable
    public com.am.aspen.viewmodel.ConsentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets btnBack's listener directly; null removes it, and the view model plays no part in back
     * taps.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(backClickListener);
        }
    }

    /**
     * Returns the stored listener, which can differ from btnBack's actual listener only if some
     * other code has set that button's listener since.
     */
    @Nullable
    public android.view.View.OnClickListener getBackClickListener() {
        return mBackClickListener;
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
        // Inflating against parent without attaching gives the root layout params that suit
        // parent, whether or not it is added below.
        View root = inflater.inflate(R.layout.fragment_aspen_onboarding_consent, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenOnboardingConsentBinding bind(@NonNull View view) {
        // Builds a new binding over view with no binding component and no model or listener set
        // yet.
        return new FragmentAspenOnboardingConsentBinding(null, view);
    }
}
