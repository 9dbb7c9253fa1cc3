/*
 * Typed binding for the layout_common_pillar_title_with_line layout, which exposes no views by id
 * and carries a single SectionTitleViewModel variable. Callers inflate or bind the layout, set the
 * view model, and read it back through getViewModel, while a concrete subclass implements the
 * setter.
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
import com.am.amlmobile.pillars.offerdetail.SectionTitleViewModel;

public abstract class CommonPillarTitleWithLineBinding extends ViewDataBinding {
  /**
   * The only layout variable. It is null until setViewModel runs.
   */
  @Bindable
  protected SectionTitleViewModel mViewModel;

  /**
   * No view arguments are taken because none of the layout's views have ids.
   */
  protected CommonPillarTitleWithLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SectionTitleViewModel viewModel);

  public SectionTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonPillarTitleWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarTitleWithLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPillarTitleWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPillarTitleWithLineBinding>inflateInternal(inflater, R.layout.layout_common_pillar_title_with_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonPillarTitleWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout resource as every other factory here, so bind and inflate yield the
    // same shape.
    return ViewDataBinding.<CommonPillarTitleWithLineBinding>inflateInternal(inflater, R.layout.layout_common_pillar_title_with_line, null, false, component);
  }

  public static CommonPillarTitleWithLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarTitleWithLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must belong to this layout.
    return (CommonPillarTitleWithLineBinding)bind(component, view, R.layout.layout_common_pillar_title_with_line);
  }
}
