/*
 * Ties fragment_dining_partner_detail_all_branches to a DiningPartnerDetailViewModel and a
 * back-click listener, and exposes its navigation bar, the bar's TextView and a RecyclerView.
 * Instances come from the static inflate or bind methods, which pass the layout id to the
 * data-binding library. The constructor fixes the view references. The two bindable variables are
 * set through abstract setters and read back through getters that return the fields as they stand.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;

public abstract class DiningPartnerDetailAllBranchesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final TextView navigationBarTV;

  /**
   * Only a reference is kept; this class configures nothing on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected DiningPartnerDetailViewModel mViewModel;

  /**
   * Null until assigned; getOnBackClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  /**
   * Receives views already found in the inflated layout; the fields are final, so they never
   * change afterwards.
   */
  protected DiningPartnerDetailAllBranchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout navigationBar, TextView navigationBarTV,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.navigationBarTV = navigationBarTV;
    this.recyclerView = recyclerView;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setViewModel(@Nullable DiningPartnerDetailViewModel viewModel);

  @Nullable
  public DiningPartnerDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiningPartnerDetailAllBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot true adds the view to root, while false uses root
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiningPartnerDetailAllBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiningPartnerDetailAllBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiningPartnerDetailAllBranchesBinding>inflateInternal(inflater, R.layout.fragment_dining_partner_detail_all_branches, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DiningPartnerDetailAllBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiningPartnerDetailAllBranchesBinding>inflateInternal(inflater, R.layout.fragment_dining_partner_detail_all_branches, root, attachToRoot, component);
  }

  public static DiningPartnerDetailAllBranchesBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the view must come from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiningPartnerDetailAllBranchesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiningPartnerDetailAllBranchesBinding)bind(component, view, R.layout.fragment_dining_partner_detail_all_branches);
  }
}
