/*
 * Binds the dining partner detail subtitle layout to a HeaderTitleModel; it exposes no view
 * fields, only the model held in mViewModel and read through getViewModel. The short bind and
 * inflate overloads supply the default component and defer to the deprecated overloads that pass
 * the layout id to the base class.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.HeaderTitleModel;

public abstract class DiningPartnerDetailSubtitleBinding extends ViewDataBinding {

  protected HeaderTitleModel mViewModel;

  protected DiningPartnerDetailSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed up, only the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DiningPartnerDetailSubtitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiningPartnerDetailSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(HeaderTitleModel viewModel);

  public HeaderTitleModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static DiningPartnerDetailSubtitleBinding bind(View view, Object component) {
    return (DiningPartnerDetailSubtitleBinding)bind(component, view, R.layout.layout_dining_partner_detail_subtitle);
  }

  @Deprecated
  public static DiningPartnerDetailSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DiningPartnerDetailSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_dining_partner_detail_subtitle, root, attachToRoot, component);
  }

  public static DiningPartnerDetailSubtitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiningPartnerDetailSubtitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so layout params are not resolved against a
    // container and the caller adds the view itself.
    return (DiningPartnerDetailSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_dining_partner_detail_subtitle, null, false, component);
  }
}
