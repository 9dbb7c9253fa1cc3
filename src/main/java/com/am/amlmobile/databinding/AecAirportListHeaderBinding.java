/*
 * Binds the item_aec_airport_list_header layout. It exposes the layout's section-name TextView and
 * holds an AirportGroupViewModel variable. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass this layout's id to ViewDataBinding. setViewModel is abstract, so the implementing
 * subclass decides how the model reaches the view. That subclass must store the model in
 * mViewModel for getViewModel to return it.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class AecAirportListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textViewSectionName;

    /**
     * Null until the implementing setViewModel assigns it; nothing in this class writes it.
     */
    protected com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observable
     * registrations from it.
     */
    protected AecAirportListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textViewSectionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewSectionName = textViewSectionName;
    }
    public abstract void setViewModel(@Nullable com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel viewModel);
    @Nullable
    public com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AecAirportListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AecAirportListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AecAirportListHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AecAirportListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding inflateInternal builds, so it must stay the id of
        // this class's layout for the returned object to be this type.
        return ViewDataBinding.<AecAirportListHeaderBinding>inflateInternal(inflater, R.layout.item_aec_airport_list_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AecAirportListHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AecAirportListHeaderBinding>inflateInternal(inflater, R.layout.item_aec_airport_list_header, null, false, component);
    }
    @Deprecated
    public static AecAirportListHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from item_aec_airport_list_header, because the layout id given here
        // selects the binding type that the cast expects.
        return (AecAirportListHeaderBinding)bind(component, view, R.layout.item_aec_airport_list_header);
    }
}
