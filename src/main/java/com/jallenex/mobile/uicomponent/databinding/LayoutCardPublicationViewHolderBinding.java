/*
 * Base type for bindings of the layout_card_publication_view_holder layout, declaring no view
 * fields or variables. inflate builds a new tree from that layout and bind wraps one that already
 * exists; both go through ViewDataBinding with the default DataBindingComponent and return the
 * subclass instance it creates.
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

/** Binding of layout layout_card_publication_view_holder. */
public abstract class LayoutCardPublicationViewHolderBinding extends ViewDataBinding {
  protected LayoutCardPublicationViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only subclasses can call this; the local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCardPublicationViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attachToRoot pass straight to inflateInternal; a non-null parent also supplies
    // the root's layout parameters.
    return ViewDataBinding.<LayoutCardPublicationViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_view_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardPublicationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<LayoutCardPublicationViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_view_holder, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardPublicationViewHolderBinding bind(@NonNull View view) {
    // The view must come from this layout, since the binding found for the id is cast to this
    // type.
    return (LayoutCardPublicationViewHolderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_card_publication_view_holder);
  }
}
