/*
 * Holds four views of layout layout_landing_miles_header, two image buttons, a message container
 * and a miles text, plus six variables: a theme flag, a miles text, an unread count and three
 * click listeners. View references are fixed in the constructor, while each variable is written
 * only through its abstract setter and read back by a plain getter. Instances come from the static
 * inflate methods or from bind on an already inflated view.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLandingMilesHeaderBinding extends ViewDataBinding {
  public final ImageButton imgBtnMessage;

  public final ImageButton imgBtnSearch;

  public final RelativeLayout rlMessage;

  public final TextView tvMiles;

  /**
   * Boxed, so it can be null as well as true or false; unboxing a null getIsDarkTheme() result
   * into a boolean throws NullPointerException.
   */
  protected Boolean mIsDarkTheme;

  /**
   * Kept as a String, so any number formatting happens before setMilesAmount is called.
   */
  protected String mMilesAmount;

  protected View.OnClickListener mOnEmailClickListener;

  protected View.OnClickListener mOnMilesClickListener;

  protected View.OnClickListener mOnSearchClickListener;

  /**
   * Boxed Integer, so null is possible and differs from 0; unboxing a null getUnreadCount() result
   * into an int throws NullPointerException.
   */
  protected Integer mUnreadCount;

  /**
   * No nested binding here; the constructor only keeps the four view references.
   */
  protected LayoutLandingMilesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtnMessage, ImageButton imgBtnSearch,
      RelativeLayout rlMessage, TextView tvMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnMessage = imgBtnMessage;
    this.imgBtnSearch = imgBtnSearch;
    this.rlMessage = rlMessage;
    this.tvMiles = tvMiles;
  }

  /**
   * Abstract, like every setter here; a subclass stores the value and applies it, and this class
   * never writes the field itself.
   */
  public abstract void setIsDarkTheme(Boolean isDarkTheme);

  public Boolean getIsDarkTheme() {
    return mIsDarkTheme;
  }

  public abstract void setMilesAmount(String milesAmount);

  public String getMilesAmount() {
    return mMilesAmount;
  }

  public abstract void setOnEmailClickListener(View.OnClickListener onEmailClickListener);

  public View.OnClickListener getOnEmailClickListener() {
    return mOnEmailClickListener;
  }

  public abstract void setOnMilesClickListener(View.OnClickListener onMilesClickListener);

  public View.OnClickListener getOnMilesClickListener() {
    return mOnMilesClickListener;
  }

  public abstract void setOnSearchClickListener(View.OnClickListener onSearchClickListener);

  public View.OnClickListener getOnSearchClickListener() {
    return mOnSearchClickListener;
  }

  /**
   * The count is passed boxed, so null may be stored.
   */
  public abstract void setUnreadCount(Integer unreadCount);

  public Integer getUnreadCount() {
    return mUnreadCount;
  }

  /**
   * attachToRoot true adds the header to root; false uses root only for layout parameters.
   */
  public static LayoutLandingMilesHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static LayoutLandingMilesHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLandingMilesHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutLandingMilesHeaderBinding>inflateInternal(inflater, com.am.R.layout.layout_landing_miles_header, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutLandingMilesHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutLandingMilesHeaderBinding>inflateInternal(inflater, com.am.R.layout.layout_landing_miles_header, null, false, component);
  }

  /**
   * Wraps an existing header view with the default binding component.
   */
  public static LayoutLandingMilesHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLandingMilesHeaderBinding bind(View view,
      Object component) {
    // The layout id must be layout_landing_miles_header for the resulting binding to be of this
    // type.
    return (LayoutLandingMilesHeaderBinding)bind(component, view, com.am.R.layout.layout_landing_miles_header);
  }
}
