/*
 * Declares the typed binding for the earn-offer details fragment layout. It holds public final
 * references to the app bar, bottom button, back and share buttons, page indicator, recycler view,
 * header gradient and view pager, plus three bindable variables. The static bind and inflate
 * helpers are all tied to R.layout.fragment_common_pillar_earn_offer_details and return the
 * concrete subclass that the data binding runtime creates. Getters return the last value stored in
 * the protected fields, while the setters are abstract, so a subclass decides how a change is
 * recorded and rebound.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Subclasses fill the view fields once through the constructor, and being final they never change
 * after that.
 */
public abstract class EarnOfferDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final ImageButton btnBackLight;
    @NonNull
    public final ImageButton btnShareLight;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlHeaderGradient;
    @NonNull
    public final ViewPager viewPager;
    // variables
    protected View.OnClickListener mOnBackClickListener;
    protected View.OnClickListener mOnShareClickListener;
    /**
     * Written by the subclass setter and read back by getViewModel.
     */
    protected com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; it goes
     * straight to ViewDataBinding.
     */
    protected EarnOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , TextView bottomButton
            , ImageButton btnBackLight
            , ImageButton btnShareLight
            , CirclePageIndicator pageIndicator
            , RecyclerView recyclerView
            , RelativeLayout rlHeaderGradient
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomButton = bottomButton;
        this.btnBackLight = btnBackLight;
        this.btnShareLight = btnShareLight;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.rlHeaderGradient = rlHeaderGradient;
        this.viewPager = viewPager;
    }

    public static EarnOfferDetailsBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarnOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding class registered for this layout id and attaches it to the existing
        // view; the cast relies on that mapping.
        return (EarnOfferDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_pillar_earn_offer_details);
    }

    public static EarnOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EarnOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarnOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_earn_offer_details, root, attachToRoot, component);
    }

    @Deprecated
    public static EarnOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no layout parameters from a container and is not
        // attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_earn_offer_details, null, false, component);
    }

    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    public abstract void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener);

    public View.OnClickListener getOnShareClickListener() {
        return mOnShareClickListener;
    }

    public abstract void setOnShareClickListener(@Nullable View.OnClickListener OnShareClickListener);

    public com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel ViewModel);
}
