/*
 * Declares the binding type for the layout_common_pillar_product_details_earn_criteria_item
 * layout. It exposes two views with ids, a LinearLayout and an AmIconTextView, and one bindable
 * EarnTextModel. inflate creates the views from the layout, and bind attaches to a view already
 * inflated from it. Both use the default binding component unless one is passed. A subclass
 * supplies the views and implements setViewModel, whose stored value getViewModel returns.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class LayoutCommonPillarProductDetailsEarnCriteriaItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final AmIconTextView earnTextView;

    @Bindable
    protected com.am.amlmobile.pillars.partnerdetail2.EarnTextModel mViewModel;

    /**
     * Views arrive already cast from the subclass. They have different types, so a swapped pair
     * would not compile.
     */
    protected LayoutCommonPillarProductDetailsEarnCriteriaItemBinding(Object _bindingComponent,
            View _root, int _localFieldCount, LinearLayout amountLayout,
            AmIconTextView earnTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.earnTextView = earnTextView;
    }

    @NonNull
    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the root is added to
        // the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // All inflate overloads end here, always with this layout id.
        return (LayoutCommonPillarProductDetailsEarnCriteriaItemBinding)inflateInternal(inflater, R.layout.layout_common_pillar_product_details_earn_criteria_item, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (LayoutCommonPillarProductDetailsEarnCriteriaItemBinding)inflateInternal(inflater, R.layout.layout_common_pillar_product_details_earn_criteria_item, root, attachToRoot, _bindingComponent);
    }

    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonPillarProductDetailsEarnCriteriaItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds an existing view by layout id without inflating.
        return (LayoutCommonPillarProductDetailsEarnCriteriaItemBinding)bind(_bindingComponent, view, R.layout.layout_common_pillar_product_details_earn_criteria_item);
    }

    /**
     * The implementation must store viewModel in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(
            @Nullable com.am.amlmobile.pillars.partnerdetail2.EarnTextModel viewModel);

    public com.am.amlmobile.pillars.partnerdetail2.EarnTextModel getViewModel() {
        return mViewModel;
    }
}
