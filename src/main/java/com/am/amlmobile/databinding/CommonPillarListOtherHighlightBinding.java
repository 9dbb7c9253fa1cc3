/*
 * Ties layout_common_pillar_list_other_highlight to an ImageCardViewModel and a click listener,
 * and keeps no view references, so callers reach the layout only through these two variables. The
 * static inflate and bind methods are the entry points. The short overloads add the default
 * component and defer to deprecated ones that hand the layout id to the data-binding library.
 * Setters are abstract, and the getters return the protected fields as they stand.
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
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel;

public abstract class CommonPillarListOtherHighlightBinding extends ViewDataBinding {
  @Bindable
  protected ImageCardViewModel mViewModel;

  /**
   * Null until assigned; getOnClickListener returns it as is, null included.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes only the root and the observable-field count, because the layout exposes no child views
   * as fields.
   */
  protected CommonPillarListOtherHighlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ImageCardViewModel viewModel);

  @Nullable
  public ImageCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonPillarListOtherHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarListOtherHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPillarListOtherHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Keep this layout id equal to the one in bind below, so both entry points yield bindings for
    // the same layout.
    return ViewDataBinding.<CommonPillarListOtherHighlightBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_other_highlight, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CommonPillarListOtherHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonPillarListOtherHighlightBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_other_highlight, root, attachToRoot, component);
  }

  public static CommonPillarListOtherHighlightBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarListOtherHighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonPillarListOtherHighlightBinding)bind(component, view, R.layout.layout_common_pillar_list_other_highlight);
  }
}
