/*
 * Base type for bindings of the layout_carousel_publication_primary layout, with no view fields or
 * variables. Its static factories hand that layout id and the default DataBindingComponent to
 * ViewDataBinding: inflate creates a new view tree, and bind attaches to an existing one.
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

/** Binding of layout layout_carousel_publication_primary. */
public abstract class LayoutCarouselPublicationPrimaryBinding extends ViewDataBinding {
  protected LayoutCarouselPublicationPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Protected, so an instance only comes from a subclass; the local field count is forwarded as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach choice; a non-null parent also supplies layout parameters for
    // the root even without attaching.
    return ViewDataBinding.<LayoutCarouselPublicationPrimaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_primary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutCarouselPublicationPrimaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_primary, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCarouselPublicationPrimaryBinding bind(@NonNull View view) {
    // The result is cast to this type, so a view from another layout leads to ClassCastException.
    return (LayoutCarouselPublicationPrimaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_carousel_publication_primary);
  }
}
