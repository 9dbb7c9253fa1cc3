/*
 * Holds the binding for fragment_offer_listing, exposing two included header bindings, a
 * pull-to-refresh frame and the offers RecyclerView. It also has slots for a back-click listener
 * and an OfferListViewModel. The constructor registers both headers as contained bindings, so
 * their rebind requests are routed through this binding. The factories inflate or bind the layout
 * through ViewDataBinding and cast the result to this type. The setters are abstract, and the
 * getters just read the protected fields.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.offerlisting.viewmodels.OfferListViewModel;

public abstract class OfferListingBinding extends ViewDataBinding {

    /**
     * Binding of an included header layout, not a plain view, so its own views are reached through
     * it.
     */
    public final BackTitleHeaderBinding header;
    public final BackTitleHeaderWithFilterBinding headerWithFilter;
    public final PtrClassicFrameLayout ptrFrameLayout;
    public final RecyclerView rvOffers;
    /**
     * Read back by getOnBackClickListener, and never assigned in this class.
     */
    protected View.OnClickListener mOnBackClickListener;
    protected OfferListViewModel mViewModel;

    protected OfferListingBinding(Object _bindingComponent, View _root, int _localFieldCount, BackTitleHeaderBinding backTitleHeaderBinding, BackTitleHeaderWithFilterBinding backTitleHeaderWithFilterBinding, PtrClassicFrameLayout ptrClassicFrameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = backTitleHeaderBinding;
        // Marks this binding as the header's container so the header's rebind requests go through
        // it; headerWithFilter gets the same step next.
        setContainedBinding(this.header);
        this.headerWithFilter = backTitleHeaderWithFilterBinding;
        setContainedBinding(this.headerWithFilter);
        this.ptrFrameLayout = ptrClassicFrameLayout;
        this.rvOffers = recyclerView;
    }

    /**
     * attachToRoot true adds the listing to root, while false only borrows root's layout params.
     */
    public static OfferListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              Object component) {
        return (OfferListingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_listing, root, attachToRoot, component);
    }

    /**
     * Parentless variant, so the returned root is detached until the caller adds it.
     */
    public static OfferListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferListingBinding inflate(LayoutInflater inflater, Object component) {
        return (OfferListingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_listing, null, false, component);
    }

    /**
     * The view must be the root of fragment_offer_listing for the layout-id lookup to match.
     */
    public static OfferListingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferListingBinding bind(View view, Object component) {
        return (OfferListingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_offer_listing);
    }

    public abstract void setOnBackClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(OfferListViewModel offerListViewModel);

    public View.OnClickListener getOnBackClickListener() {
        return this.mOnBackClickListener;
    }

    public OfferListViewModel getViewModel() {
        return this.mViewModel;
    }
}
