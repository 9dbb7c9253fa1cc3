/*
 * Connects the fragment_more_landing layout to one RecyclerView reference and five bindable
 * variables: four View.OnClickListener slots and a QuickLinksViewModel. Instances come from the
 * static inflate and bind factories, which go through ViewDataBinding and hand the RecyclerView to
 * the protected constructor. Every variable follows one pattern: an abstract setter that a
 * concrete subclass implements to write the protected field, and a getter that returns that field,
 * null until set. No state is shared between the variables, so they can be set in any order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.morelanding.viewmodels.QuickLinksViewModel;

public abstract class FragmentMoreLandingBinding extends ViewDataBinding {
  /**
   * The only view reference this binding keeps. It is assigned once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView rvQuickLinks;

  /**
   * The four listener fields are separate slots. Setting one leaves the others untouched, and each
   * getter returns only what its own setter last stored.
   */
  @Bindable
  protected View.OnClickListener mGetCXAppClickListener;

  @Bindable
  protected View.OnClickListener mPartnerListClickListener;

  @Bindable
  protected View.OnClickListener mRegionClickListener;

  @Bindable
  protected View.OnClickListener mSettingsClickListener;

  @Bindable
  protected QuickLinksViewModel mViewModel;

  /**
   * Forwards _localFieldCount to ViewDataBinding and keeps rvQuickLinks. The class is abstract, so
   * this runs only while building a subclass instance.
   */
  protected FragmentMoreLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQuickLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuickLinks = rvQuickLinks;
  }

  public abstract void setGetCXAppClickListener(
      @Nullable View.OnClickListener getCXAppClickListener);

  @Nullable
  public View.OnClickListener getGetCXAppClickListener() {
    return mGetCXAppClickListener;
  }

  public abstract void setPartnerListClickListener(
      @Nullable View.OnClickListener partnerListClickListener);

  @Nullable
  public View.OnClickListener getPartnerListClickListener() {
    return mPartnerListClickListener;
  }

  public abstract void setRegionClickListener(@Nullable View.OnClickListener regionClickListener);

  @Nullable
  public View.OnClickListener getRegionClickListener() {
    return mRegionClickListener;
  }

  public abstract void setSettingsClickListener(
      @Nullable View.OnClickListener settingsClickListener);

  @Nullable
  public View.OnClickListener getSettingsClickListener() {
    return mSettingsClickListener;
  }

  /**
   * Accepts null per its annotation. Once set, getViewModel returns the same reference.
   */
  public abstract void setViewModel(@Nullable QuickLinksViewModel viewModel);

  @Nullable
  public QuickLinksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless registered, and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only borrows
    // its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is unattached and must be added to a container by
    // the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_landing, null, false, component);
  }

  public static FragmentMoreLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_more_landing hierarchy for this cast to hold.
    return (FragmentMoreLandingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_more_landing);
  }
}
