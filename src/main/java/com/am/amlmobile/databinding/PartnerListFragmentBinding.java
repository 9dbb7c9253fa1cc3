/*
 * Binds the fragment_partner_list layout, giving typed access to back and share image views, a
 * RecyclerView and a header gradient container. It holds a PartnerListViewModel and two click
 * listeners as binding variables. The abstract setters are left to a subclass. The static inflate
 * and bind overloads supply the default DataBindingComponent and end in the deprecated forms that
 * pass the layout id.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel;

public abstract class PartnerListFragmentBinding extends ViewDataBinding {
  public final ImageView btnBackLight;

  public final ImageView btnShareLight;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlHeaderGradient;

  protected OnClickListener mOnBackClickListener;

  /**
   * Stays null until a subclass's setter stores a listener; the getter of the same spelling
   * returns it.
   */
  protected OnClickListener mOnDineFileterClieckListener;

  protected PartnerListViewModel mViewModel;

  /**
   * Only the four view references are stored; the variable fields start null.
   */
  protected PartnerListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBackLight, ImageView btnShareLight, RecyclerView recyclerView,
      RelativeLayout rlHeaderGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLight = btnBackLight;
    this.btnShareLight = btnShareLight;
    this.recyclerView = recyclerView;
    this.rlHeaderGradient = rlHeaderGradient;
  }

  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public OnClickListener getOnDineFileterClieckListener() {
    return mOnDineFileterClieckListener;
  }

  public PartnerListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnBackClickListener(OnClickListener onBackClickListener);

  public abstract void setOnDineFileterClieckListener(
      OnClickListener onDineFileterClieckListener);

  public abstract void setViewModel(PartnerListViewModel viewModel);

  public static PartnerListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerListFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PartnerListFragmentBinding>inflateInternal(inflater, R.layout.fragment_partner_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PartnerListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PartnerListFragmentBinding>inflateInternal(inflater, R.layout.fragment_partner_list, null, false, component);
  }

  @Deprecated
  public static PartnerListFragmentBinding bind(View view, Object component) {
    // The cast assumes view is the root of an inflated fragment_partner_list layout.
    return (PartnerListFragmentBinding)bind(component, view, R.layout.fragment_partner_list);
  }
}
