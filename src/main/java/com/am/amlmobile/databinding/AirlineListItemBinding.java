/*
 * Binds the item_aec_airline_list layout to typed fields, an icon ImageView and a name TextView,
 * and holds a click listener and an AirlineItemViewModel as binding variables. Each public static
 * inflate or bind overload adds the default DataBindingComponent and ends in a deprecated form
 * that passes this layout id to ViewDataBinding. Those forms return a subclass instance whose view
 * fields are already set.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel;

public abstract class AirlineListItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvName;

  protected OnClickListener mListener;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns this field
   * directly.
   */
  protected AirlineItemViewModel mViewModel;

  protected AirlineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public OnClickListener getListener() {
    return mListener;
  }

  public AirlineItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(OnClickListener listener);

  public abstract void setViewModel(AirlineItemViewModel viewModel);

  public static AirlineListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AirlineListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AirlineListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirlineListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AirlineListItemBinding>inflateInternal(inflater, R.layout.item_aec_airline_list, root, attachToRoot, component);
  }

  @Deprecated
  public static AirlineListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent given, the inflated root comes back unattached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<AirlineListItemBinding>inflateInternal(inflater, R.layout.item_aec_airline_list, null, false, component);
  }

  @Deprecated
  public static AirlineListItemBinding bind(View view, Object component) {
    return (AirlineListItemBinding)bind(component, view, R.layout.item_aec_airline_list);
  }
}
