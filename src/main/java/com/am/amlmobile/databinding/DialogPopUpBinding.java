/*
 * Binds the dialog_pop_up layout, exposing its cards, icons, texts and background views as final
 * fields. It also carries five binding variables: a PopupDialogFragment and four click listeners
 * for the close, main, outside and text buttons. The public inflate and bind overloads add the
 * default DataBindingComponent and fall through to the deprecated forms, which pass the
 * dialog_pop_up layout id to ViewDataBinding. The setters are abstract, and the getters return the
 * protected fields a subclass fills in.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.dinelanding.views.ArcBackgroundView;
import com.am.amlmobile.login.popup.PopupDialogFragment;

public abstract class DialogPopUpBinding extends ViewDataBinding {
  public final ArcBackgroundView arcView;

  public final RelativeLayout contentView;

  public final CardView cvCard;

  public final CardView cvMainButton;

  public final CardView cvOutsideButton;

  public final ImageView imCardIcon;

  public final ImageView imCloseButton;

  public final ImageView imMainButtonIcon;

  public final ImageView imOutsideButtonIcon;

  public final TextView tvContent;

  public final TextView tvMainButton;

  public final TextView tvOutsideButton;

  public final TextView tvTextButton;

  public final TextView tvTitle;

  public final ConstraintLayout yellowBackgroundView;

  /**
   * Stays null until a subclass's setFragment assigns it; getFragment returns this field as is.
   */
  protected PopupDialogFragment mFragment;

  protected OnClickListener mOnCloseClickListener;

  protected OnClickListener mOnMainButtonClickListener;

  protected OnClickListener mOnOutsideButtonClickListener;

  protected OnClickListener mOnTextButtonClickListener;

  /**
   * The views arrive in the order the subclass resolves them from the inflated layout, and the
   * constructor only stores them. Several arguments share a type (three CardViews, four
   * ImageViews, five TextViews), so swapping two of them would bind the wrong widget without any
   * error.
   */
  protected DialogPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcBackgroundView arcView, RelativeLayout contentView, CardView cvCard, CardView cvMainButton,
      CardView cvOutsideButton, ImageView imCardIcon, ImageView imCloseButton,
      ImageView imMainButtonIcon, ImageView imOutsideButtonIcon, TextView tvContent,
      TextView tvMainButton, TextView tvOutsideButton, TextView tvTextButton, TextView tvTitle,
      ConstraintLayout yellowBackgroundView) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.contentView = contentView;
    this.cvCard = cvCard;
    this.cvMainButton = cvMainButton;
    this.cvOutsideButton = cvOutsideButton;
    this.imCardIcon = imCardIcon;
    this.imCloseButton = imCloseButton;
    this.imMainButtonIcon = imMainButtonIcon;
    this.imOutsideButtonIcon = imOutsideButtonIcon;
    this.tvContent = tvContent;
    this.tvMainButton = tvMainButton;
    this.tvOutsideButton = tvOutsideButton;
    this.tvTextButton = tvTextButton;
    this.tvTitle = tvTitle;
    this.yellowBackgroundView = yellowBackgroundView;
  }

  public PopupDialogFragment getFragment() {
    return mFragment;
  }

  public OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  public OnClickListener getOnMainButtonClickListener() {
    return mOnMainButtonClickListener;
  }

  public OnClickListener getOnOutsideButtonClickListener() {
    return mOnOutsideButtonClickListener;
  }

  public OnClickListener getOnTextButtonClickListener() {
    return mOnTextButtonClickListener;
  }

  public abstract void setFragment(PopupDialogFragment fragment);

  public abstract void setOnCloseClickListener(OnClickListener onCloseClickListener);

  public abstract void setOnMainButtonClickListener(
      OnClickListener onMainButtonClickListener);

  public abstract void setOnOutsideButtonClickListener(
      OnClickListener onOutsideButtonClickListener);

  public abstract void setOnTextButtonClickListener(
      OnClickListener onTextButtonClickListener);

  public static DialogPopUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated dialog root to root; false only uses root to build its
    // layout params.
    return ViewDataBinding.<DialogPopUpBinding>inflateInternal(inflater, R.layout.dialog_pop_up, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPopUpBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the dialog view is returned unattached.
    return ViewDataBinding.<DialogPopUpBinding>inflateInternal(inflater, R.layout.dialog_pop_up, null, false, component);
  }

  @Deprecated
  public static DialogPopUpBinding bind(View view, Object component) {
    // The cast assumes view is the root of an inflated dialog_pop_up layout.
    return (DialogPopUpBinding)bind(component, view, R.layout.dialog_pop_up);
  }
}
