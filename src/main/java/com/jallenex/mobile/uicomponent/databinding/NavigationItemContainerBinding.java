/*
 * Wraps the inflated navigation item container layout, whose root is a LinearLayout, so callers
 * reach it through a typed field instead of lookups. Both inflate overloads hand the new root to
 * bind, which casts it and stores it twice, as the ViewBinding root and as customView, so the two
 * fields always hold the same view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.R;

public final class NavigationItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customView;

  private NavigationItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customView) {
    this.rootView = rootView;
    this.customView = customView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching; the
    // view is added only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.navigation_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a LinearLayout fails this cast with
    // ClassCastException.
    LinearLayout customView = (LinearLayout) rootView;

    return new NavigationItemContainerBinding((LinearLayout) rootView, customView);
  }
}
