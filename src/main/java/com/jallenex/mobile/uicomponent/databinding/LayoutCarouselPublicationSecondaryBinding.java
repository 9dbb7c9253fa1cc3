/*
 * Base type for bindings of the layout_carousel_publication_secondary layout, which declares no
 * view fields or variables. inflate builds a fresh tree from that layout and bind wraps an
 * existing one; both call into ViewDataBinding with the default DataBindingComponent and return
 * the concrete subclass it builds.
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

/** Binding of layout layout_carousel_publication_secondary. */
public abstract class LayoutCarouselPublicationSecondaryBinding extends ViewDataBinding {
  protected LayoutCarouselPublicationSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Reachable only from subclasses; the local field count is passed on untouched.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's parent and attachToRoot pass through unchanged; a non-null parent also gives
    // the root its layout parameters.
    return ViewDataBinding.<LayoutCarouselPublicationSecondaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_secondary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the root to a container itself.
    return ViewDataBinding.<LayoutCarouselPublicationSecondaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_secondary, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCarouselPublicationSecondaryBinding bind(@NonNull View view) {
    // Casts the binding found for this layout id, so the view must have been inflated from this
    // layout or ClassCastException follows.
    return (LayoutCarouselPublicationSecondaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_carousel_publication_secondary);
  }
}
