/*
 * Declares the data-binding contract for the action-sheet row layout item_cx_action_sheet_content.
 * It exposes the row's three views as final fields and holds one bindable
 * CxActionSheetDataItemViewModel. Callers get an instance through the static inflate or bind
 * factories, which hand the layout id to ViewDataBinding and receive the concrete subclass.
 * Calling setViewModel is what drives the views, because the subclass reads the model and
 * schedules a rebind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel;

public abstract class ItemCxActionSheetContentBinding extends ViewDataBinding {
  public final CustomTextView ctvItemViewContainer;

  public final ImageView imvItemArrow;

  public final RelativeLayout rvItemContainer;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected CxActionSheetDataItemViewModel mViewModel;

  public ItemCxActionSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvItemViewContainer, ImageView imvItemArrow, RelativeLayout rvItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemViewContainer = ctvItemViewContainer;
    this.imvItemArrow = imvItemArrow;
    this.rvItemContainer = rvItemContainer;
  }

  public abstract void setViewModel(CxActionSheetDataItemViewModel viewModel);

  public CxActionSheetDataItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemCxActionSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so this form behaves like the
    // four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCxActionSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCxActionSheetContentBinding>inflateInternal(inflater, R.layout.item_cx_action_sheet_content, root, attachToRoot, component);
  }

  public static ItemCxActionSheetContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCxActionSheetContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCxActionSheetContentBinding>inflateInternal(inflater, R.layout.item_cx_action_sheet_content, null, false, component);
  }

  public static ItemCxActionSheetContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCxActionSheetContentBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the view must come from
    // item_cx_action_sheet_content for the cast to hold.
    return (ItemCxActionSheetContentBinding)bind(component, view, R.layout.item_cx_action_sheet_content);
  }
}
