/*
 * Declares the data-binding class for fragment_cx_bottom_sheet_web_view: four view fields, a
 * @Bindable CxBottomSheetViewModel, and static inflate and bind entry points. The class is
 * abstract. The instance comes from the data-binding framework through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by the layout id, and a subclass
 * supplies setViewModel and the binding logic. Overloads without a component argument forward to
 * the ones that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel;

public abstract class FragmentCxBottomSheetWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvRefresh;

  @NonNull
  public final WebView wv;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected CxBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount sizes the framework's slots for observed fields; the shown subclass passes 5,
   * one per LiveData it watches.
   */
  public FragmentCxBottomSheetWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layError, ProgressBar progressBar, CustomTextView tvRefresh,
      WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layError = layError;
    this.progressBar = progressBar;
    this.tvRefresh = tvRefresh;
    this.wv = wv;
  }

  /**
   * Abstract so the subclass can mark itself dirty and schedule a rebind whenever the view model
   * is replaced.
   */
  public abstract void setViewModel(@Nullable CxBottomSheetViewModel viewModel);

  @Nullable
  public CxBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflating and creating the binding object to the framework, which uses this layout
    // id to choose the class.
    return ViewDataBinding.<FragmentCxBottomSheetWebViewBinding>inflateInternal(inflater, R.layout.fragment_cx_bottom_sheet_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCxBottomSheetWebViewBinding>inflateInternal(inflater, R.layout.fragment_cx_bottom_sheet_web_view, null, false, component);
  }

  public static FragmentCxBottomSheetWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCxBottomSheetWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the framework for the binding of view under this layout id and casts it to this type.
    return (FragmentCxBottomSheetWebViewBinding)bind(component, view, R.layout.fragment_cx_bottom_sheet_web_view);
  }
}
