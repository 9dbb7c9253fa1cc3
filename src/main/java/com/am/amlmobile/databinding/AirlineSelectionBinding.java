/*
 * Binds the airline-selection screen layout, giving typed access to its app bar, close button,
 * header containers, icon, title and subtitle texts and the airline RecyclerView. It carries a
 * NavigationClickListener and an AirlineListViewModel as bindable variables, written through
 * abstract setters and read back by plain getters. Construction runs the superclass first, then
 * stores each view reference once in a final field. The static inflate and bind overloads all
 * resolve to ViewDataBinding with the fragment_airline_earn_calculator_airline_selection layout
 * id, and the shorter ones supply DataBindingUtil's default component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.NavigationClickListener;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AirlineSelectionBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, so each is fixed for the life of the binding
   * and can be used without null checks.
   */
  @NonNull
  public final AppBarLayout ablAppBar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CoordinatorLayout clHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvAirlines;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener variable; it starts as null, and the getter returns whatever the protected field
   * holds at the time.
   */
  @Bindable
  protected NavigationClickListener mListener;

  @Bindable
  protected AirlineListViewModel mViewModel;

  protected AirlineSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAppBar, ImageButton btnClose, CoordinatorLayout clHeader, ImageView ivIcon,
      RelativeLayout rlHeader, RecyclerView rvAirlines, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAppBar = ablAppBar;
    this.btnClose = btnClose;
    this.clHeader = clHeader;
    this.ivIcon = ivIcon;
    this.rlHeader = rlHeader;
    this.rvAirlines = rvAirlines;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable NavigationClickListener listener);

  @Nullable
  public NavigationClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable AirlineListViewModel viewModel);

  @Nullable
  public AirlineListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirlineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirlineSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirlineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. When attachToRoot is true the inflated view is
    // added to root; otherwise the caller must add it.
    return ViewDataBinding.<AirlineSelectionBinding>inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_airline_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirlineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirlineSelectionBinding>inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_airline_selection, null, false, component);
  }

  public static AirlineSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirlineSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (AirlineSelectionBinding)bind(component, view, R.layout.fragment_airline_earn_calculator_airline_selection);
  }
}
