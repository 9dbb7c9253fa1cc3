/*
 * Binds the fragment_dine_landing layout: a content RecyclerView, a LinearLayout and a
 * PtrClassicFrameLayout become final fields. Six variables are held in protected fields that
 * subclasses fill through the abstract setters: an ActivityViewModel, a DineLandingViewModel, and
 * click listeners for header email, header miles, barcode and search. Static inflate and bind
 * overloads without a component use DataBindingUtil's default and delegate to the deprecated ones
 * that name the layout.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.dine.viewmodel.DineLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;

public abstract class DineLandingFragmentBinding extends ViewDataBinding {
  public final RecyclerView contentRecyclerView;

  public final LinearLayout linearLayoutContent;

  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * The activity-level view model is kept beside the dine landing one; each getter returns
   * whatever object was last assigned, or null.
   */
  protected ActivityViewModel mActivityViewModel;

  protected OnClickListener mHeaderEmailListener;

  protected OnClickListener mHeaderMilesListener;

  protected OnClickListener mOnBarcodeClickListener;

  protected OnClickListener mOnSearchClickListener;

  protected DineLandingViewModel mViewModel;

  /**
   * Only the three view references are stored here; every variable field starts null.
   */
  protected DineLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, LinearLayout linearLayoutContent,
      PtrClassicFrameLayout ptrFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.linearLayoutContent = linearLayoutContent;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  public OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  public OnClickListener getOnBarcodeClickListener() {
    return mOnBarcodeClickListener;
  }

  public OnClickListener getOnSearchClickListener() {
    return mOnSearchClickListener;
  }

  public DineLandingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivityViewModel(ActivityViewModel activityViewModel);

  public abstract void setHeaderEmailListener(OnClickListener headerEmailListener);

  public abstract void setHeaderMilesListener(OnClickListener headerMilesListener);

  public abstract void setOnBarcodeClickListener(
      OnClickListener onBarcodeClickListener);

  public abstract void setOnSearchClickListener(OnClickListener onSearchClickListener);

  public abstract void setViewModel(DineLandingViewModel viewModel);

  public static DineLandingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DineLandingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DineLandingFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DineLandingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DineLandingFragmentBinding>inflateInternal(inflater, R.layout.fragment_dine_landing, root, attachToRoot, component);
  }

  @Deprecated
  public static DineLandingFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the fragment's view is returned detached.
    return ViewDataBinding.<DineLandingFragmentBinding>inflateInternal(inflater, R.layout.fragment_dine_landing, null, false, component);
  }

  @Deprecated
  public static DineLandingFragmentBinding bind(View view, Object component) {
    return (DineLandingFragmentBinding)bind(component, view, R.layout.fragment_dine_landing);
  }
}
