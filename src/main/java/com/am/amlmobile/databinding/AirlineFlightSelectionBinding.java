/*
 * Holds the views of the airline earn calculator flight selection layout and two bindable
 * variables, a navigation listener and an AirportSearchViewModel. The views are a loading
 * indicator, back, close and icon images, a header, a title, a container with origin and
 * destination text inputs, and the airports RecyclerView. The variables are written only through
 * abstract setters and read back through getters from the protected fields. Each non-deprecated
 * inflate or bind overload passes DataBindingUtil.getDefaultComponent() to its deprecated twin,
 * which names the layout resource.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AirlineFlightSelectionBinding extends ViewDataBinding {
    public final LoadingIndicator indicatorLoadingAirportSelection;
    public final ImageView ivBtnBack;
    public final ImageView ivBtnClose;
    public final ImageView ivIcon;
    public final LinearLayout llSearchFields;
    public final RelativeLayout rlHeader;
    public final RecyclerView rvAirports;
    public final TextInputEditText tietDestination;
    public final TextInputEditText tietOrigin;
    public final TextView tvTitle;
    /**
     * Null until a setter implementation stores a listener here, and getListener returns whatever
     * is held.
     */
    protected com.am.amlmobile.NavigationClickListener mListener;
    /**
     * Read back by getViewModel and null until set, so callers must handle a missing model.
     */
    protected AirportSearchViewModel mViewModel;

    /**
     * The view references come already resolved from the subclass. _localFieldCount is the number
     * of observable slots the superclass reserves for that subclass.
     */
    protected AirlineFlightSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingIndicator indicatorLoadingAirportSelection, ImageView ivBtnBack, ImageView ivBtnClose,
        ImageView ivIcon, LinearLayout llSearchFields, RelativeLayout rlHeader,
        RecyclerView rvAirports, TextInputEditText tietDestination, TextInputEditText tietOrigin,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLoadingAirportSelection = indicatorLoadingAirportSelection;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnClose = ivBtnClose;
        this.ivIcon = ivIcon;
        this.llSearchFields = llSearchFields;
        this.rlHeader = rlHeader;
        this.rvAirports = rvAirports;
        this.tietDestination = tietDestination;
        this.tietOrigin = tietOrigin;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, while getListener reads mListener, so an implementation has to store the value in
     * that field for the getter to return it.
     */
    public abstract void setListener(com.am.amlmobile.NavigationClickListener listener);

    public com.am.amlmobile.NavigationClickListener getListener() {
        return mListener;
    }

    /**
     * Abstract for the same reason as setListener, and getViewModel returns only what an
     * implementation stores in mViewModel.
     */
    public abstract void setViewModel(AirportSearchViewModel viewModel);

    public AirportSearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root supplies layout parameters. The view is added to root only when attachToRoot is true,
     * as with LayoutInflater.
     */
    public static AirlineFlightSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AirlineFlightSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // Every inflate path ends here or in the parentless twin, so this is where the layout
        // resource is chosen.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_flight_selection, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is neither attached nor given parent layout
     * parameters.
     */
    public static AirlineFlightSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AirlineFlightSelectionBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_flight_selection, null, false, component);
    }

    /**
     * The view must be the root of this same layout, already inflated, for the binding to map its
     * children.
     */
    public static AirlineFlightSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AirlineFlightSelectionBinding bind(View view,
            Object component) {
        // The cast assumes the binding built for this layout is of this type.
        return (AirlineFlightSelectionBinding)bind(component, view, R.layout.fragment_airline_earn_calculator_flight_selection);
    }
}
