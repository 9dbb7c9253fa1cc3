/*
 * The binding of layout fragment_aspen_onboarding_intro: its views by id, and the layout's variables. The layout carries the tag layout/fragment_aspen_onboarding_intro_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binds the intro page's description, next button and back button. Only the back button gets a
 * listener from the binding; btnNext and tvDesc are set up by the caller.
 */
public class FragmentAspenOnboardingIntroBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Last listener given to setOnBackClick, null until set.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClick;

    public FragmentAspenOnboardingIntroBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Stores the listener first, then puts it on btnBack, so the getter and the button agree after
     * each call.
     */
    public void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        if (this.btnBack != null) {
            // The same object goes to the button; passing null removes any earlier listener.
            this.btnBack.setOnClickListener(onBackClick);
        }
    }

    /**
     * Returns only what was stored; it does not query btnBack.
     */
    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return mOnBackClick;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentAspenOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root view has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAspenOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to the inflater is always false; attaching is done by hand only when
        // both attachToParent and parent allow it.
        View root = inflater.inflate(R.layout.fragment_aspen_onboarding_intro, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenOnboardingIntroBinding bind(@NonNull View view) {
        // Binds directly to view, so view must hold the four ids of
        // fragment_aspen_onboarding_intro.
        return new FragmentAspenOnboardingIntroBinding(null, view);
    }
}
