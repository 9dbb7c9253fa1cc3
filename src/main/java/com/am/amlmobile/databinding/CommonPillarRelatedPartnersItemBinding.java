/*
 * Binding type for one related-partner list item. It carries a bindable PartnerItemViewModel and a
 * click listener but no view fields. The static inflate overloads create the item layout, the bind
 * overloads attach to an existing item view, and both cast the result to this type; a subclass
 * implements the two setters that apply the variables.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.PartnerItemViewModel;

public abstract class CommonPillarRelatedPartnersItemBinding extends ViewDataBinding {
  /**
   * Read through getViewModel; a subclass's setViewModel is expected to assign it.
   */
  @Bindable
  protected PartnerItemViewModel mViewModel;

  /**
   * Click handler for the item, exposed as a bindable variable so the layout can read it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected CommonPillarRelatedPartnersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, the root and the observed-field count are needed, because no child views
    // are held.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PartnerItemViewModel viewModel);

  @Nullable
  public PartnerItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the current listener, or null if none has been set.
    return mOnClickListener;
  }

  @NonNull
  public static CommonPillarRelatedPartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarRelatedPartnersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenient for list items: no parent and not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPillarRelatedPartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonPillarRelatedPartnersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_related_partners_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPillarRelatedPartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonPillarRelatedPartnersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_related_partners_item, null, false, component);
  }

  @NonNull
  public static CommonPillarRelatedPartnersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPillarRelatedPartnersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this item layout; the cast assumes it came from that
    // layout.
    return (CommonPillarRelatedPartnersItemBinding)bind(component, view, R.layout.layout_common_pillar_related_partners_item);
  }
}
