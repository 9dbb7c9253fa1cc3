/*
 * Data binding of the sign-in module's layout sign_up_activity (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_up_activity_0").
 * The implementation of SignUpActivityBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jallenex.cxmobile.lrp.viewmodel.SignUpViewModel;
import com.jallenex.mobile.uicomponent.CxProgressSteps;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

/**
 * Fills the base class's views from the mapped array and tracks two dirty bits: 0x1 for a new view
 * model and 0x2 for a full rebind.
 */
public class SignUpActivityBindingImpl extends SignUpActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 14 follow the order of the base constructor's view parameters, and slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.colHolder, 1);
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
    sViewsWithIds.put(R.id.vpImage, 4);
    sViewsWithIds.put(R.id.statusBarView, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.imageToolBarBack, 7);
    sViewsWithIds.put(R.id.textTitleAboveBar, 8);
    sViewsWithIds.put(R.id.ivBack, 9);
    sViewsWithIds.put(R.id.layoutContent, 10);
    sViewsWithIds.put(R.id.lrpProgressBar, 11);
    sViewsWithIds.put(R.id.textTitleBelowBar, 12);
    sViewsWithIds.put(R.id.textTitleBelowBarHolder, 13);
    sViewsWithIds.put(R.id.rlProgressHolder, 14);
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignUpActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 is the root plus the fourteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CoordinatorLayout) bindings[1], (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (ViewPager2) bindings[4], (View) bindings[5], (Toolbar) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[10], (CxProgressSteps) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (RelativeLayout) bindings[14]);
    ((View) bindings[0]).setTag(null);
    // The root's plain tag was cleared just before; this registers the binding on the root so it
    // can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
      // executeBindings reads no bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable SignUpViewModel viewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORed so that a pending full rebind stays: right after construction, flags 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding that the viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // viewModel is the only variable: any other id returns false and stores nothing. A value that
    // is not a SignUpViewModel throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((SignUpViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is nothing to react to.
    return false;
  }

  /** The layout binds no expression to its views (its screen wires them to the view model): a pass only clears the dirty flags. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
