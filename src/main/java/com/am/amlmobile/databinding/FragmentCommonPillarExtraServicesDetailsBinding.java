/*
 * Exposes the views of the fragment_common_pillar_extra_services_details layout, plus two bindable
 * variables (a back-click listener and a HighlightViewModel), to the code that drives that layout.
 * A static inflate or bind call returns an instance through ViewDataBinding, and the six view
 * references reach the protected constructor. Callers then pass values through the abstract
 * setters, which a concrete subclass must implement to store them in the protected fields. The
 * getters only read those fields back, so they return null until the matching setter has run.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.highlight.HighlightViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class FragmentCommonPillarExtraServicesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AmIconTextView tvContent;

  @NonNull
  public final AmIconTextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected HighlightViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table of
   * observed fields. Each view argument is stored as-is in a public final field, so it stays the
   * same instance for the binding's lifetime.
   */
  protected FragmentCommonPillarExtraServicesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageView imgLogo, RelativeLayout rlHeader,
      AmIconTextView tvContent, AmIconTextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgLogo = imgLogo;
    this.rlHeader = rlHeader;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setViewModel(@Nullable HighlightViewModel viewModel);

  @Nullable
  public HighlightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommonPillarExtraServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the component from DataBindingUtil.getDefaultComponent(), which is null unless one
    // was registered, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPillarExtraServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters, and a null root leaves the view without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_extra_services_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonPillarExtraServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPillarExtraServicesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and its layout_
    // attributes are not turned into layout params. The caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_pillar_extra_services_details, null, false, component);
  }

  public static FragmentCommonPillarExtraServicesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonPillarExtraServicesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_common_pillar_extra_services_details
    // hierarchy.
    return (FragmentCommonPillarExtraServicesDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_common_pillar_extra_services_details);
  }
}
