/*
 * Declares the data binding for the view_ls_tutorial layout. It exposes six of the layout's views
 * as final fields and keeps a view model slot that a concrete subclass applies through
 * setViewModel. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those hand the layout id to
 * ViewDataBinding, so every factory path builds a binding for that same layout.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.am.amlmobile.R;
import com.am.amlmobile.view.lstutorialcomponent.LSTutorialViewModel;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Abstract binding of view_ls_tutorial, the tutorial pager widget: the pager, its page indicator,
 * the primary and secondary buttons and the close and back buttons, and the widget's view model.
 * ViewLsTutorialBinding, which the app's mapper builds for the layout, implements it.
 */
public abstract class LsTutorialComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  @NonNull
  public final TextView tsPrimary;

  @NonNull
  public final TextView tsSecondary;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass's setViewModel
   * fills it.
   */
  protected LSTutorialViewModel mViewModel;

  protected LsTutorialComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, CircleIndicator3 pageIndicator, TextView tsPrimary,
      TextView tsSecondary, ViewPager2 viewpager) {
    // _localFieldCount goes unchanged to the base class, which sizes its observer slots from it; a
    // subclass must pass the number of observable fields it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.pageIndicator = pageIndicator;
    this.tsPrimary = tsPrimary;
    this.tsSecondary = tsSecondary;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable LSTutorialViewModel viewModel);

  @Nullable
  public LSTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LsTutorialComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LsTutorialComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated views take layout params from it even when attachToRoot is
    // false.
    return ViewDataBinding.<LsTutorialComponentBinding>inflateInternal(inflater, R.layout.view_ls_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static LsTutorialComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LsTutorialComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<LsTutorialComponentBinding>inflateInternal(inflater, R.layout.view_ls_tutorial, null, false, component);
  }

  public static LsTutorialComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LsTutorialComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_ls_tutorial, so the framework's binding for
    // it is of this type.
    return (LsTutorialComponentBinding)bind(component, view, R.layout.view_ls_tutorial);
  }
}
