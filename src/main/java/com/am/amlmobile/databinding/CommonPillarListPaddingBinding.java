/*
 * Binding type for the list padding layout. Its only bound state is a CardPaddingViewModel, and it
 * exposes no views as fields. The static inflate and bind methods pick the layout resource and the
 * component, then cast the result to this type, while a subclass applies the view model through
 * setViewModel.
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
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;

public abstract class CommonPillarListPaddingBinding extends ViewDataBinding {
  @Bindable
  protected CardPaddingViewModel mViewModel;

  protected CommonPillarListPaddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are captured, so the constructor only forwards the component, the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CardPaddingViewModel viewModel);

  @Nullable
  public CardPaddingViewModel getViewModel() {
    // Returns mViewModel, which stays null until something assigns it.
    return mViewModel;
  }

  @NonNull
  public static CommonPillarListPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarListPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form inflates with no parent, unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPillarListPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonPillarListPaddingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_list_padding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPillarListPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonPillarListPaddingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_list_padding, null, false, component);
  }

  @NonNull
  public static CommonPillarListPaddingBinding bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPillarListPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from layout_common_pillar_list_padding.
    return (CommonPillarListPaddingBinding)bind(component, view, R.layout.layout_common_pillar_list_padding);
  }
}
