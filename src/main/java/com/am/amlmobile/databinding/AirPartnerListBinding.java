/*
 * Abstract binding for the fragment_air_partner_list layout that exposes its back button and
 * RecyclerView; every static bind and inflate factory ends in ViewDataBinding.bind or
 * inflateInternal on that one layout and casts the result to this type.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerListViewModel;

public abstract class AirPartnerListBinding
  extends ViewDataBinding
{
  public final ImageView btnBack;
  protected AirPartnerListViewModel mViewModel;
  public final RecyclerView recyclerView;
  
  /**
   * The concrete subclass passes in the two views after mapping the layout, and localFieldCount is
   * the number of observable slots that subclass tracks.
   */
  protected AirPartnerListBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack, RecyclerView recyclerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }
  
  /**
   * This overload and the other overloads without a component fill in DataBindingUtil's default
   * component and delegate.
   */
  public static AirPartnerListBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AirPartnerListBinding bind(View view, Object component)
  {
    return (AirPartnerListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_air_partner_list);
  }
  
  public static AirPartnerListBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static AirPartnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AirPartnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    return (AirPartnerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_air_partner_list, root, attachToRoot, component);
  }
  
  @Deprecated
  public static AirPartnerListBinding inflate(LayoutInflater inflater, Object component)
  {
    // A null parent with attachToRoot false returns the inflated root unattached, with no layout
    // params taken from a parent.
    return (AirPartnerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_air_partner_list, null, false, component);
  }
  
  /**
   * Returns the mViewModel field as is; it stays null until something assigns it.
   */
  public AirPartnerListViewModel getViewModel()
  {
    return this.mViewModel;
  }
  
  public abstract void setViewModel(AirPartnerListViewModel viewModel);
}
