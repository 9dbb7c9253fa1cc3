/*
 * Base type for bindings of the cx_stored_panel_summary_use_new layout, holding no view fields or
 * variables. Both inflate overloads inflate that layout through ViewDataBinding.inflateInternal
 * with the default DataBindingComponent, and bind attaches a binding to a view tree built earlier.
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

/** Binding of layout cx_stored_panel_summary_use_new. */
public abstract class CxStoredPanelSummaryUseNewBinding extends ViewDataBinding {
  protected CxStoredPanelSummaryUseNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and attachToRoot straight through, so the choice to attach is the
    // caller's.
    return ViewDataBinding.<CxStoredPanelSummaryUseNewBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_use_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the root to a container
    // itself.
    return ViewDataBinding.<CxStoredPanelSummaryUseNewBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_use_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelSummaryUseNewBinding bind(@NonNull View view) {
    // Looks the binding up by this layout id and casts it, so the view must come from this layout.
    return (CxStoredPanelSummaryUseNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_summary_use_new);
  }
}
