/*
 * Data binding of the sign-in module's layout activity_compose_content (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_compose_content_0").
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

public abstract class ActivityComposeContentBinding extends ViewDataBinding {
  protected ActivityComposeContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComposeContentBinding>inflateInternal(inflater, R.layout.activity_compose_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComposeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityComposeContentBinding>inflateInternal(inflater, R.layout.activity_compose_content, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeContentBinding bind(@NonNull View view) {
    return (ActivityComposeContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_compose_content);
  }
}
