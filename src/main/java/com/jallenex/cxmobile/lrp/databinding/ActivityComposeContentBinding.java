/*
 * Data binding of the sign-in module's layout activity_compose_content (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_compose_content_0").
 * A Compose screen over its loading holder: the ComposeView and the holder the loading overlay draws into.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Declares the Compose layout's two view fields and its static inflate and bind entry points. The
 * concrete object that inflate and bind return is built by the module's mapper as
 * ActivityComposeContentBindingImpl, which supplies the views.
 */
public abstract class ActivityComposeContentBinding extends ViewDataBinding {
  /**
   * Slot 1 of the array that the implementation's mapBindings fills.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Slot 2 of the same array.
   */
  @NonNull
  public final RelativeLayout rlLoadingHolder;

  /**
   * Called by the implementation with views it has already looked up, so the fields are assigned
   * exactly once.
   */
  protected ActivityComposeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, RelativeLayout rlLoadingHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.rlLoadingHolder = rlLoadingHolder;
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the implementation class, typed as this base, after the mapper reads the root's
    // layout tag.
    return ViewDataBinding.<ActivityComposeContentBinding>inflateInternal(inflater, R.layout.activity_compose_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ActivityComposeContentBinding>inflateInternal(inflater, R.layout.activity_compose_content, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeContentBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout.
    return (ActivityComposeContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_compose_content);
  }
}
