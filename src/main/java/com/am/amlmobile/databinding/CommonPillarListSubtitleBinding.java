/*
 * Binds the layout_common_pillar_list_subtitle layout, which exposes no view fields and a single
 * SectionHeaderViewModel variable. The view model goes in through the abstract setter, and the
 * getter reads the protected field, which is null until a value is set. Every static factory ends
 * in ViewDataBinding with the same layout id. Inflate builds new views, bind wraps views already
 * inflated, and the one-argument forms use a null root with no attaching and the default
 * component.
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
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel;

public abstract class CommonPillarListSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected SectionHeaderViewModel mViewModel;

  protected CommonPillarListSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed, so the layout's contents are reached only through the bound
    // view model or getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SectionHeaderViewModel viewModel);

  @Nullable
  public SectionHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonPillarListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPillarListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPillarListSubtitleBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_subtitle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPillarListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<CommonPillarListSubtitleBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_subtitle, null, false, component);
  }

  public static CommonPillarListSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarListSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonPillarListSubtitleBinding)bind(component, view, R.layout.layout_common_pillar_list_subtitle);
  }
}
