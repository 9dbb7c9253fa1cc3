/*
 * Binds the item_grab_and_fly_more_card layout, keeping an ImageView and a plain View reference
 * and one bindable click listener. Static inflate and bind calls create the instance through
 * ViewDataBinding. The listener is written through an abstract setter that a concrete subclass
 * implements and is read back by the getter, which returns null until it is set.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ItemGrabAndFlyMoreCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View yellowBackgroundView;

  /**
   * The card's only bindable variable; its value comes solely from setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores both views once; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemGrabAndFlyMoreCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, View yellowBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.yellowBackgroundView = yellowBackgroundView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemGrabAndFlyMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, possibly null, is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrabAndFlyMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root. False with a non-null root only borrows its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grab_and_fly_more_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrabAndFlyMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrabAndFlyMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root whose layout_ attributes are not applied until the caller adds it
    // to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grab_and_fly_more_card, null, false, component);
  }

  public static ItemGrabAndFlyMoreCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrabAndFlyMoreCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_grab_and_fly_more_card hierarchy for this cast to hold.
    return (ItemGrabAndFlyMoreCardBinding) ViewDataBinding.bind(component, view, R.layout.item_grab_and_fly_more_card);
  }
}
