/*
 * Wraps the item_aec_cabin_class layout as a typed binding that exposes its icon, container and
 * name views as final fields and holds two layout variables, a click listener and a
 * CabinClassItemViewModel. Callers get an instance from an inflate overload, or by binding a view
 * that already exists, and then set the variables through setListener and setViewModel. A concrete
 * subclass implements those setters, and the getters here return whatever that subclass stored.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinClassItemViewModel;

public abstract class AecCabinClassItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llItemView;

  @NonNull
  public final TextView tvName;

  /**
   * Layout variable read back by getListener. It is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected CabinClassItemViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding and tells it how many observable fields the
   * concrete binding will watch. The three views arrive already located in the inflated tree.
   */
  protected AecCabinClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout llItemView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llItemView = llItemView;
    this.tvName = tvName;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable CabinClassItemViewModel viewModel);

  public CabinClassItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AecCabinClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AecCabinClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AecCabinClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AecCabinClassItemBinding>inflateInternal(inflater, R.layout.item_aec_cabin_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AecCabinClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AecCabinClassItemBinding>inflateInternal(inflater, R.layout.item_aec_cabin_class, null, false, component);
  }

  public static AecCabinClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AecCabinClassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_aec_cabin_class.
    return (AecCabinClassItemBinding)bind(component, view, R.layout.item_aec_cabin_class);
  }
}
