/*
 * This is the abstract binding for the environment-list layout; it holds the ListView as envList.
 * inflate and bind both take the layout id from LayoutIds and use the default
 * DataBindingComponent, so both go through the same generated lookup. Callers use the concrete
 * subclass through these two entry points.
 */
package com.jallenex.mobile.appconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.appconfig.LayoutIds;

/**
 * Binding of layout_choose_env_fragment: the list of environments that EnvironmentPickerFragment
 * shows.
 */
public abstract class LayoutChooseEnvFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView envList;

  protected LayoutChooseEnvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView envList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.envList = envList;
  }

  @NonNull
  public static LayoutChooseEnvFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutChooseEnvFragmentBinding>inflateInternal(inflater, LayoutIds.layout_choose_env_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChooseEnvFragmentBinding bind(@NonNull View view) {
    // The cast holds only when the lookup for this layout id produces a
    // LayoutChooseEnvFragmentBinding. The view passed in must be the root of that layout.
    return (LayoutChooseEnvFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layout_choose_env_fragment);
  }
}
