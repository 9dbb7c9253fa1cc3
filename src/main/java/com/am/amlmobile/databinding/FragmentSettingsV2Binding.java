/*
 * Holds references to the views of layout fragment_settings_v2, a nested header binding and a
 * recycler view, plus a back-click listener and a view model kept in protected fields. Instances
 * come from the static inflate methods or from bind, which wraps a view already inflated from the
 * layout. Each convenience overload passes the default binding component to a @Deprecated overload
 * that calls ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel;

public abstract class FragmentSettingsV2Binding extends ViewDataBinding {
  /**
   * Nested binding for an included header, registered as a child in the constructor.
   */
  public final BackTitleHeaderBinding header;

  public final RecyclerView recyclerView;

  protected android.view.View.OnClickListener mOnBackClickListener;

  protected SettingsV2ViewModel mViewModel;

  protected FragmentSettingsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BackTitleHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers header as a contained binding once the field holds it, so this binding's
    // pending-binding work also reaches the header.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract; a subclass stores the listener in mOnBackClickListener, which is all
   * getOnBackClickListener returns.
   */
  public abstract void setOnBackClickListener(android.view.View.OnClickListener onBackClickListener);

  public android.view.View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setViewModel(SettingsV2ViewModel viewModel);

  public SettingsV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSettingsV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null root and attachToRoot false.
   */
  public static FragmentSettingsV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSettingsV2Binding>inflateInternal(inflater, com.am.R.layout.fragment_settings_v2, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSettingsV2Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSettingsV2Binding>inflateInternal(inflater, com.am.R.layout.fragment_settings_v2, null, false, component);
  }

  public static FragmentSettingsV2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsV2Binding bind(View view, Object component) {
    // The view must come from fragment_settings_v2, since the layout id selects the binding that
    // ViewDataBinding builds and that the cast expects.
    return (FragmentSettingsV2Binding)bind(component, view, com.am.R.layout.fragment_settings_v2);
  }
}
