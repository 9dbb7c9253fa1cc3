/*
 * Serves as the abstract data-binding base for the cx_bottom_sheet_select_item layout. It holds
 * the title, text and divider views, plus a bindable SelectListItemViewModel that a subclass
 * writes through setViewModel. The inflate and bind overloads route to
 * ViewDataBinding.inflateInternal and bind, passing this layout id and either the default binding
 * component or one supplied by the caller. The result is cast to this type.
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

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;

public abstract class CxBottomSheetSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView itemText;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final View itemTitleDivider;

  /**
   * The field is protected so the subclass's setViewModel can write it. It stays null until a view
   * model is set, and getViewModel then returns null.
   */
  @Bindable
  protected SelectListItemViewModel mViewModel;

  public CxBottomSheetSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView itemText, CustomTextView itemTitle,
      View itemTitleDivider) {
    // The local field count tells ViewDataBinding how many observable locals the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.itemTitle = itemTitle;
    this.itemTitleDivider = itemTitleDivider;
  }

  public abstract void setViewModel(@Nullable SelectListItemViewModel viewModel);

  @Nullable
  public SelectListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads fetch DataBindingUtil's default component and forward to the
    // deprecated ones that take a component explicitly.
    return CxBottomSheetSelectItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CxBottomSheetSelectItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument casts the result to this class. If the binding made for the layout
    // id is of another type, a ClassCastException follows.
    return ViewDataBinding.<CxBottomSheetSelectItemBinding>inflateInternal(inflater, R.layout.cx_bottom_sheet_select_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false leaves the inflated item detached, so the caller adds
    // it to a list or parent itself.
    return ViewDataBinding.<CxBottomSheetSelectItemBinding>inflateInternal(inflater, R.layout.cx_bottom_sheet_select_item, null, false, component);
  }

  public static CxBottomSheetSelectItemBinding bind(@NonNull View view) {
    return CxBottomSheetSelectItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxBottomSheetSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This is ViewDataBinding's static bind, keyed by this layout id. The explicit cast narrows
    // its result to this type.
    return (CxBottomSheetSelectItemBinding)bind(component, view, R.layout.cx_bottom_sheet_select_item);
  }
}
