/*
 * Declares the binding for layout_common_pillar_list_claim_missing_miles. It exposes two image
 * views, an arrow and an icon, plus two bindable variables: a click listener and an
 * IconTitleViewModel. The constructor sets the view references once from the layout, while the
 * variable setters are abstract and supplied by a subclass. Static inflate and bind methods
 * produce instances, and the short forms delegate with DataBindingUtil's default component.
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
import com.am.amlmobile.pillars.offerdetail.IconTitleViewModel;

public abstract class LayoutCommonPillarListClaimMissingMilesBinding extends ViewDataBinding {
  /**
   * Final and non-null: the subclass passes in the views found in the layout, and they never
   * change for this binding.
   */
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Both variables stay null until their setters run, and the getters just return the fields.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected IconTitleViewModel mViewModel;

  /**
   * Stores the two image views after the superclass is constructed, and passes _localFieldCount
   * through unchanged.
   */
  protected LayoutCommonPillarListClaimMissingMilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImageView, ImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.iconImageView = iconImageView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable IconTitleViewModel viewModel);

  @Nullable
  public IconTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarListClaimMissingMilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarListClaimMissingMilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies the layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<LayoutCommonPillarListClaimMissingMilesBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_claim_missing_miles, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPillarListClaimMissingMilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarListClaimMissingMilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the view detached, with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutCommonPillarListClaimMissingMilesBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_claim_missing_miles, null, false, component);
  }

  @NonNull
  public static LayoutCommonPillarListClaimMissingMilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarListClaimMissingMilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root for the cast to succeed.
    return (LayoutCommonPillarListClaimMissingMilesBinding)bind(component, view, R.layout.layout_common_pillar_list_claim_missing_miles);
  }
}
