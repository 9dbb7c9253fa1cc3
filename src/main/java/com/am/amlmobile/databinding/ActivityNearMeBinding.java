/*
 * Binds the activity_near_me layout to a NearbyTitleViewModel and a back-click listener, and
 * exposes the content FrameLayout and the included header binding as fields. The short bind and
 * inflate overloads supply the default component and defer to the deprecated overloads that take
 * one. Those overloads pass the layout id to the base class, which builds the binding and casts it
 * to this type.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.nearme.viewmodel.NearbyTitleViewModel;

public abstract class ActivityNearMeBinding extends ViewDataBinding {

  public final FrameLayout flActivityContent;

  public final BackTitleHeaderBinding header;

  protected NearbyTitleViewModel mViewModel;

  protected ActivityNearMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivityContent, BackTitleHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivityContent = flActivityContent;
    this.header = header;
    // Registers the header as a contained binding, so rebind requests raised by the header are
    // routed through this binding rather than handled on their own.
    setContainedBinding(this.header);
  }

  public static ActivityNearMeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNearMeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(NearbyTitleViewModel viewModel);

  protected View.OnClickListener mOnBackClickListener;

  public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public NearbyTitleViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ActivityNearMeBinding bind(View view, Object component) {
    return (ActivityNearMeBinding)bind(component, view, R.layout.activity_near_me);
  }

  @Deprecated
  public static ActivityNearMeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityNearMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_near_me, root, attachToRoot, component);
  }

  public static ActivityNearMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearMeBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and attachToRoot false, so layout params from the layout's root are not
    // resolved against a container and the caller must add the returned root view itself.
    return (ActivityNearMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_near_me, null, false, component);
  }
}
