/*
 * Base binding for the stored panel detail profile layout, declaring no child view fields and no
 * bindable variables. Bindings come from the static inflate overloads or from bind on an existing
 * view, each going through the data binding library with the default component. The constructor
 * passes its arguments to the base class.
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

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_stored_panel_detail_profile_layout. */
public abstract class CxStoredPanelDetailProfileLayoutBinding extends ViewDataBinding {
  /**
   * Forwards the observable field count without change.
   */
  protected CxStoredPanelDetailProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is set.
    return ViewDataBinding.<CxStoredPanelDetailProfileLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_profile_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<CxStoredPanelDetailProfileLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_profile_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelDetailProfileLayoutBinding bind(@NonNull View view) {
    // The view has to be the root of this layout; the base class result is cast to this type.
    return (CxStoredPanelDetailProfileLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_detail_profile_layout);
  }
}
