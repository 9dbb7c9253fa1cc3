/*
 * Abstract binding for the fragment_common_pillar_related_partners layout. It exposes the close
 * button, the list, the header and the title view, and holds a RelatedPartnerViewModel and a
 * back-click listener as bindable variables. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * the caller gives none. A concrete subclass supplies the two setters.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.RelatedPartnerViewModel;

public abstract class CommonPillarRelatedPartnersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled by the subclass's setViewModel and read back through getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected RelatedPartnerViewModel mViewModel;

  /**
   * Holds the listener for the back action; a subclass writes it in setOnBackClickListener.
   */
  @Bindable
  protected OnClickListener mOnBackClickListener;

  protected CommonPillarRelatedPartnersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, RecyclerView recyclerView,
      RelativeLayout rlHeader, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass watches; it is passed to
    // the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the listener and schedules a rebind.
   */
  public abstract void setOnBackClickListener(@Nullable OnClickListener onBackClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @NonNull
  public static CommonPillarRelatedPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers that need no custom adapters can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarRelatedPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPillarRelatedPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // the layout params.
    return ViewDataBinding.<CommonPillarRelatedPartnersBinding>inflateInternal(inflater, R.layout.fragment_common_pillar_related_partners, root, attachToRoot, _component);
  }

  @NonNull
  @Deprecated
  public static CommonPillarRelatedPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // A null parent and false for attachToRoot give a detached view whose size the caller sets
    // later.
    return ViewDataBinding.<CommonPillarRelatedPartnersBinding>inflateInternal(inflater, R.layout.fragment_common_pillar_related_partners, null, false, _component);
  }

  public static CommonPillarRelatedPartnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarRelatedPartnersBinding bind(@NonNull View view,
      @Nullable Object _component) {
    // Binds to a view that already exists instead of inflating one; the result is cast to this
    // abstract type.
    return (CommonPillarRelatedPartnersBinding)bind(_component, view, R.layout.fragment_common_pillar_related_partners);
  }

  @Nullable
  public RelatedPartnerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model in mViewModel and marks the binding dirty so the next
   * executeBindings uses it.
   */
  public abstract void setViewModel(@Nullable RelatedPartnerViewModel viewModel);
}
