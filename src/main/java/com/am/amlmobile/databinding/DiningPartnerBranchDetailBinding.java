/*
 * Holds the views of the fragment_dining_partner_detail_branch_detail layout: a nested back-title
 * header binding, branch and map images, map and no-map containers, and text views for address,
 * directions, contact details, opening hours and sub-district. The layout variables are a
 * BranchDetailsViewModel and a back-click listener. During construction the header binding is
 * registered as contained in this one, so the two bindings are driven together. Callers inflate or
 * bind the layout, then set both variables through the abstract setters.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel;

public abstract class DiningPartnerBranchDetailBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a plain view. It is registered as contained in the
   * constructor.
   */
  @NonNull
  public final BackTitleHeaderBinding header;

  @NonNull
  public final ImageView ivBranch;

  @NonNull
  public final ImageView ivNoMapPin;

  /**
   * The layout has both a map container and a no-map container. Which one is shown is left to the
   * code that uses this binding.
   */
  @NonNull
  public final RelativeLayout rlMapView;

  @NonNull
  public final RelativeLayout rlNoMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOpeningHours;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubDistrict;

  @NonNull
  public final TextView tvWebsite;

  /**
   * View model variable for the branch. It is null until setViewModel is called.
   */
  @Bindable
  protected BranchDetailsViewModel mViewModel;

  /**
   * Back-click variable, separate from any listener held by the header binding.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  /**
   * Twelve view arguments follow _localFieldCount, and each is assigned to the field of the same
   * name.
   */
  protected DiningPartnerBranchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackTitleHeaderBinding header, ImageView ivBranch, ImageView ivNoMapPin,
      RelativeLayout rlMapView, RelativeLayout rlNoMap, TextView tvAddress, TextView tvDirection,
      TextView tvEmail, TextView tvOpeningHours, TextView tvPhone, TextView tvSubDistrict,
      TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a contained binding, so its rebinds go through this binding instead
    // of being scheduled on their own. It must run after the field is assigned.
    setContainedBinding(this.header);
    this.ivBranch = ivBranch;
    this.ivNoMapPin = ivNoMapPin;
    this.rlMapView = rlMapView;
    this.rlNoMap = rlNoMap;
    this.tvAddress = tvAddress;
    this.tvDirection = tvDirection;
    this.tvEmail = tvEmail;
    this.tvOpeningHours = tvOpeningHours;
    this.tvPhone = tvPhone;
    this.tvSubDistrict = tvSubDistrict;
    this.tvWebsite = tvWebsite;
  }

  public abstract void setViewModel(@Nullable BranchDetailsViewModel viewModel);

  public BranchDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @NonNull
  public static DiningPartnerBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiningPartnerBranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiningPartnerBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiningPartnerBranchDetailBinding>inflateInternal(inflater, R.layout.fragment_dining_partner_detail_branch_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiningPartnerBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose views are detached from any container.
    return ViewDataBinding.<DiningPartnerBranchDetailBinding>inflateInternal(inflater, R.layout.fragment_dining_partner_detail_branch_detail, null, false, component);
  }

  public static DiningPartnerBranchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiningPartnerBranchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from this fragment layout, including its nested header.
    return (DiningPartnerBranchDetailBinding)bind(component, view, R.layout.fragment_dining_partner_detail_branch_detail);
  }
}
