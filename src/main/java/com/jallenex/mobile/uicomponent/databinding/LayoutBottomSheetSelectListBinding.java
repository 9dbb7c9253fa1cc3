/*
 * Declares the data-binding contract for the selection-list bottom sheet layout
 * layout_bottom_sheet_select_list. It exposes a RecyclerView list, a LinearLayout root container
 * and a CXTextField search field, plus one bindable SelectListBottomSheetViewModel. The static
 * inflate and bind factories hand this layout id to ViewDataBinding, which builds the concrete
 * subclass. setViewModel is abstract, so that subclass decides how the model reaches the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel;

public abstract class LayoutBottomSheetSelectListBinding extends ViewDataBinding {
  public final RecyclerView commonList;

  public final LinearLayout rlPopupRoot;

  public final CXTextField searchTextView;

  /**
   * Returned by getViewModel and filled by the subclass's setViewModel; it is null until a model
   * is supplied.
   */
  @Bindable
  protected SelectListBottomSheetViewModel mViewModel;

  public LayoutBottomSheetSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonList, LinearLayout rlPopupRoot,
      CXTextField searchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonList = commonList;
    this.rlPopupRoot = rlPopupRoot;
    this.searchTextView = searchTextView;
  }

  public abstract void setViewModel(SelectListBottomSheetViewModel viewModel);

  public SelectListBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutBottomSheetSelectListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this form behaves like the four-argument form given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetSelectListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBottomSheetSelectListBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_select_list, root, attachToRoot, component);
  }

  public static LayoutBottomSheetSelectListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetSelectListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutBottomSheetSelectListBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_select_list, null, false, component);
  }

  public static LayoutBottomSheetSelectListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetSelectListBinding bind(View view,
      Object component) {
    // The cast holds only for views inflated from layout_bottom_sheet_select_list, because the
    // layout id selects which binding class bind creates.
    return (LayoutBottomSheetSelectListBinding)bind(component, view, R.layout.layout_bottom_sheet_select_list);
  }
}
