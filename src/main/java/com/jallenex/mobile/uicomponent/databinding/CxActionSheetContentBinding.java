/*
 * Declares the data-binding class for the action sheet content layout, which holds a RecyclerView
 * and a bindable CxActionSheetDataItemViewModel variable. The static inflate and bind overloads
 * pass this layout id to ViewDataBinding, using DataBindingUtil's default component when none is
 * given. Setting the view model is left abstract, so the concrete subclass decides how the value
 * is stored and when the layout rebinds. getViewModel only reads the field that setter keeps.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel;

@SuppressWarnings("unused")
public abstract class CxActionSheetContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActionSheetContent;

  /**
   * Written only through the subclass's setViewModel, and null until first set; getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected CxActionSheetDataItemViewModel mViewModel;

  /**
   * The RecyclerView comes from the subclass's mapped views.
   */
  protected CxActionSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvActionSheetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActionSheetContent = rvActionSheetContent;
  }

  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the plain ones delegate here with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxActionSheetContentBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_action_sheet_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxActionSheetContentBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_action_sheet_content, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CxActionSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxActionSheetContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CxActionSheetContentBinding)bind(component, view, com.jallenex.mobile.uicomponent.R.layout.cx_action_sheet_content);
  }

  @Nullable
  public CxActionSheetDataItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null, which clears the model.
   */
  public abstract void setViewModel(@Nullable CxActionSheetDataItemViewModel viewModel);
}
