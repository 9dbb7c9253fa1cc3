/*
 * Holds typed references to the bottom button, navigation bar frame and pager of the
 * activity_common_pillar_product_details layout, plus a back-click listener and a
 * ProductContactViewModel as binding variables. Static bind and inflate factories build instances
 * through ViewDataBinding against that one layout. The shorter overloads pass DataBindingUtil's
 * default component on to the deprecated overloads that take it explicitly. Subclasses supply the
 * setters, so the getters only return what a subclass has stored.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel;

public abstract class ActivityCommonPillarProductDetailsBinding extends ViewDataBinding {
    public final TextView bottomButton;
    public final FrameLayout navigationBar;
    public final ViewPager viewPager;
    /**
     * Binding variables read back by the getters; both stay null until a subclass setter stores
     * them, so callers must handle null.
     */
    protected View.OnClickListener mOnBackClickListener;
    protected ProductContactViewModel mViewModel;

    /**
     * The views arrive already found in the inflated hierarchy; localFieldCount is passed on so
     * the base class can size its tracking of observed fields.
     */
    protected ActivityCommonPillarProductDetailsBinding(Object obj, View view, int localFieldCount, TextView textView, FrameLayout frameLayout, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.bottomButton = textView;
        this.navigationBar = frameLayout;
        this.viewPager = viewPager;
    }

    public static ActivityCommonPillarProductDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommonPillarProductDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public View.OnClickListener getOnBackClickListener() {
        return this.mOnBackClickListener;
    }

    public ProductContactViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setOnBackClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(ProductContactViewModel viewModel);

    @Deprecated
    public static ActivityCommonPillarProductDetailsBinding bind(View view, Object obj) {
        // The layout id ties the binding to activity_common_pillar_product_details, and the cast
        // assumes the view is the root of that layout.
        return (ActivityCommonPillarProductDetailsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_common_pillar_product_details);
    }

    @Deprecated
    public static ActivityCommonPillarProductDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityCommonPillarProductDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_pillar_product_details, viewGroup, attachToParent, obj);
    }

    public static ActivityCommonPillarProductDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonPillarProductDetailsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToParent false, the returned root is detached and the caller
        // must add it to a hierarchy itself.
        return (ActivityCommonPillarProductDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_pillar_product_details, (ViewGroup) null, false, obj);
    }
}
