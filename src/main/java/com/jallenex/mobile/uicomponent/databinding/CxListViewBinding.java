/*
 * Abstract binding for cx_list_view, holding a LinearLayout container, a RecyclerView and a
 * bindable CxListViewItemViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.cx_list_view, filling in DataBindingUtil's
 * default component when none is given. The subclass supplies the two views and implements
 * setViewModel.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public abstract class CxListViewBinding extends ViewDataBinding {

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected CxListViewItemViewModel mViewModel;
  @NonNull
  public final LinearLayout rvItemContainer;
  @NonNull
  public final RecyclerView rvListViewContent;

  /**
   * The subclass passes the root (slot 0) as rvItemContainer and slot 1 as rvListViewContent.
   */
  public CxListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rvItemContainer, RecyclerView rvListViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemContainer = rvItemContainer;
    this.rvListViewContent = rvListViewContent;
  }

  public abstract void setViewModel(@Nullable CxListViewItemViewModel viewModel);

  @Nullable
  public CxListViewItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and goes through the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates cx_list_view into root, honouring attachToRoot, and returns its binding.
    return ViewDataBinding.<CxListViewBinding>inflateInternal(inflater, R.layout.cx_list_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the returned root detached.
    return ViewDataBinding.<CxListViewBinding>inflateInternal(inflater, R.layout.cx_list_view, null, false, component);
  }

  public static CxListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the cx_list_view layout ID so the binding for that layout is used for the given view.
    return (CxListViewBinding)bind(component, view, R.layout.cx_list_view);
  }
}
