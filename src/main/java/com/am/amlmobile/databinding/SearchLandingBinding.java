/*
 * Binds the fragment_search_landing layout, exposing a SearchBarView and a container FrameLayout,
 * with no bindable variables. Callers create the views with inflate or wrap an existing view with
 * bind, then use the two fields directly. The constructor initialises the superclass before
 * storing both views, and every overload routes to ViewDataBinding with the same layout id.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.customwidgets.SearchBarView;

public abstract class SearchLandingBinding extends ViewDataBinding {
  /**
   * Typed as a FrameLayout, so callers can add their own child views into it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SearchBarView searchBarView;

  protected SearchLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, SearchBarView searchBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.searchBarView = searchBarView;
  }

  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true the new view is added to root,
    // otherwise the caller adds it.
    return ViewDataBinding.<SearchLandingBinding>inflateInternal(inflater, R.layout.fragment_search_landing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchLandingBinding>inflateInternal(inflater, R.layout.fragment_search_landing, null, false, component);
  }

  public static SearchLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLandingBinding)bind(component, view, R.layout.fragment_search_landing);
  }
}
