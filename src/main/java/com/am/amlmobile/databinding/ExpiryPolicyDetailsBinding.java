/*
 * Binds the expiry policy details screen layout, exposing miles-earned views for before and after
 * a cut-off, a timeline view, a details RecyclerView and two text views. It carries three
 * variables: a BackClickListener, a View.OnClickListener whose name mentions claiming missing
 * miles, and an ExpiryPolicyDetailsViewModel. Each is set through an abstract setter and read back
 * from its protected field. The constructor calls the superclass and then assigns the six view
 * fields, and all inflate and bind overloads use the fragment_expiry_policy_details_0 layout id
 * through ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.profile.expirypolicydetails.BackClickListener;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.view.ExpiryPolicyDetailsTimelineView;
import com.am.amlmobile.profile.view.MilesEarnedView;

public abstract class ExpiryPolicyDetailsBinding extends ViewDataBinding {
  /**
   * The before and after cut-off views share the MilesEarnedView type, so which one a caller
   * updates depends only on which field is used.
   */
  @NonNull
  public final MilesEarnedView afterCutOffMilesEarnedView;

  @NonNull
  public final MilesEarnedView beforeCutOffMilesEarnedView;

  @NonNull
  public final RecyclerView rvExpiryDetails;

  @NonNull
  public final ExpiryPolicyDetailsTimelineView timelineView;

  @NonNull
  public final TextView tvExpirySoonMiles;

  @NonNull
  public final TextView tvLearnMore;

  @Bindable
  protected BackClickListener mListener;

  /**
   * The field and its accessors keep the spelling Reume as declared, so callers must use that
   * exact name.
   */
  @Bindable
  protected View.OnClickListener mOnShowReumeComponentFromClaimMissingMiles;

  @Bindable
  protected ExpiryPolicyDetailsViewModel mViewModel;

  protected ExpiryPolicyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MilesEarnedView afterCutOffMilesEarnedView, MilesEarnedView beforeCutOffMilesEarnedView,
      RecyclerView rvExpiryDetails, ExpiryPolicyDetailsTimelineView timelineView,
      TextView tvExpirySoonMiles, TextView tvLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterCutOffMilesEarnedView = afterCutOffMilesEarnedView;
    this.beforeCutOffMilesEarnedView = beforeCutOffMilesEarnedView;
    this.rvExpiryDetails = rvExpiryDetails;
    this.timelineView = timelineView;
    this.tvExpirySoonMiles = tvExpirySoonMiles;
    this.tvLearnMore = tvLearnMore;
  }

  /**
   * Takes a BackClickListener rather than a View.OnClickListener, so it accepts only objects of
   * that interface.
   */
  public abstract void setListener(@Nullable BackClickListener listener);

  @Nullable
  public BackClickListener getListener() {
    return mListener;
  }

  public abstract void setOnShowReumeComponentFromClaimMissingMiles(
      @Nullable View.OnClickListener onShowReumeComponentFromClaimMissingMiles);

  @Nullable
  public View.OnClickListener getOnShowReumeComponentFromClaimMissingMiles() {
    return mOnShowReumeComponentFromClaimMissingMiles;
  }

  /**
   * The field read by getViewModel starts null.
   */
  public abstract void setViewModel(@Nullable ExpiryPolicyDetailsViewModel viewModel);

  @Nullable
  public ExpiryPolicyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpiryPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpiryPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpiryPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ExpiryPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_expiry_policy_details_0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpiryPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpiryPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_expiry_policy_details_0, null, false, component);
  }

  public static ExpiryPolicyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpiryPolicyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout.
    return (ExpiryPolicyDetailsBinding)bind(component, view, R.layout.fragment_expiry_policy_details_0);
  }
}
