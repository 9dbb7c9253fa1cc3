/*
 * Data binding of the sign-in module's layout sign_up_activity (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_up_activity_0").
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

public abstract class SignUpActivityBinding extends ViewDataBinding {
  protected SignUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View view) {
    return (SignUpActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sign_up_activity);
  }
}
