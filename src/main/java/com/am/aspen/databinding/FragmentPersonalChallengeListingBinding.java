/*
 * The binding of layout fragment_personal_challenge_listing: its views by id, and the layout's variables. The layout carries the tag layout/fragment_personal_challenge_listing_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds a tab bar, a pager and a back button; it gives tabLayout and viewPager no tabs or adapter
 * of its own.
 */
public class FragmentPersonalChallengeListingBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Stored for getViewModel only; no view here is updated from it.
     */
    @Nullable
    protected com.am.aspen.viewmodel.PersonalChallengeListingViewModel mViewModel;

    /**
     * Backs getOnBackClick; the same listener is set on btnBack.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnBackClick;

    public FragmentPersonalChallengeListingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Only stores the model, null included, with no view changes.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.PersonalChallengeListingViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.PersonalChallengeListingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Wires btnBack; null clears its click handling, and a missing btnBack is skipped.
     */
    public void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(onBackClick);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return mOnBackClick;
    }

    /**
     * Returns false for every id, so values set by id never reach the view model or the back
     * listener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentPersonalChallengeListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalChallengeListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root; addView attaches it only when asked
        // and a parent exists.
        View root = inflater.inflate(R.layout.fragment_personal_challenge_listing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalChallengeListingBinding bind(@NonNull View view) {
        // Builds this class with a null binding component.
        return new FragmentPersonalChallengeListingBinding(null, view);
    }
}
