/*
 * Typed access to the layout_common_pillar_list_related_partner layout. It exposes a partner image
 * and an arrow image, and holds a PartnerCardViewModel and a click listener as layout variables. A
 * caller inflates it with an optional parent, or binds an existing view, and then sets both
 * variables. The setters are abstract, and the getters return the fields those setters fill.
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
import com.am.amlmobile.pillars.offerdetail.PartnerCardViewModel;

public abstract class CommonPillarRelatedPartnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView partnerImageView;

  /**
   * View model variable returned by getViewModel. It is null until set.
   */
  @Bindable
  protected PartnerCardViewModel mViewModel;

  /**
   * Click listener variable. The name is that of the layout variable, not of View's own setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only the two ImageViews with ids are passed in. The rest of the tree is reachable through
   * getRoot.
   */
  protected CommonPillarRelatedPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImageView, ImageView partnerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.partnerImageView = partnerImageView;
  }

  public abstract void setViewModel(@Nullable PartnerCardViewModel viewModel);

  public PartnerCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is a binding variable setter: calling it does not itself register a listener on any view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static CommonPillarRelatedPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root is used only for layout parameters,
    // which is the usual form for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarRelatedPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPillarRelatedPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component may be null, in which case no custom binding adapters are supplied.
    return ViewDataBinding.<CommonPillarRelatedPartnerBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_related_partner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonPillarRelatedPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the other overload, with no parent and no attachment.
    return ViewDataBinding.<CommonPillarRelatedPartnerBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_related_partner, null, false, component);
  }

  public static CommonPillarRelatedPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarRelatedPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from this layout for the cast to hold.
    return (CommonPillarRelatedPartnerBinding)bind(component, view, R.layout.layout_common_pillar_list_related_partner);
  }
}
