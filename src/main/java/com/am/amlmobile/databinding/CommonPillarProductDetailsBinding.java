/*
 * Holds the binding for the fragment_common_pillar_product_details layout, exposing its
 * RecyclerView and a ProductDetailViewModel slot. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id and casts the
 * result to this type. The shorter overloads fill in DataBindingUtil's default component.
 * setViewModel is abstract, and getViewModel only reads the protected field, which this class
 * never writes itself.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.pillars.partnerdetail2.ProductDetailViewModel;

public abstract class CommonPillarProductDetailsBinding extends ViewDataBinding {

    /**
     * Final reference to the layout's list, supplied through the constructor and fixed for the
     * binding's life.
     */
    public final RecyclerView recyclerView;
    protected ProductDetailViewModel mViewModel;

    protected CommonPillarProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rv;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is null unless one was set through
     * DataBindingUtil.
     */
    public static CommonPillarProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component, and the cast assumes the library resolves this layout id to a
     * subclass of this type.
     */
    @Deprecated
    public static CommonPillarProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                            Object component) {
        return (CommonPillarProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_product_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is created detached and gets no layout params from a
     * container.
     */
    public static CommonPillarProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonPillarProductDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (CommonPillarProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_product_details, null, false, component);
    }

    /**
     * The view is expected to be the root of fragment_common_pillar_product_details, since the
     * lookup uses that layout id.
     */
    public static CommonPillarProductDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonPillarProductDetailsBinding bind(View view, Object component) {
        return (CommonPillarProductDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_pillar_product_details);
    }

    public abstract void setViewModel(ProductDetailViewModel productDetailViewModel);

    public ProductDetailViewModel getViewModel() {
        return this.mViewModel;
    }
}
