/*
 * Base type for bindings of the cx_stored_panel_summary_title layout, with no view fields or
 * variables of its own. Its static factories go through ViewDataBinding with the default
 * DataBindingComponent: inflate builds a new view tree from the layout resource, and bind wraps a
 * tree that already exists.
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

/** Binding of layout cx_stored_panel_summary_title. */
public abstract class CxStoredPanelSummaryTitleBinding extends ViewDataBinding {
  protected CxStoredPanelSummaryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent supplies layout parameters for the new root even when attachToRoot is
    // false.
    return ViewDataBinding.<CxStoredPanelSummaryTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // parent layout parameters.
    return ViewDataBinding.<CxStoredPanelSummaryTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelSummaryTitleBinding bind(@NonNull View view) {
    // The cast expects the binding made for this layout id to be of this type; any other type
    // throws ClassCastException.
    return (CxStoredPanelSummaryTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_summary_title);
  }
}
