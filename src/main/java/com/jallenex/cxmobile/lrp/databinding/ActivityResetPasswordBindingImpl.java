/*
 * Data binding of the sign-in module's layout activity_reset_password (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_reset_password_0").
 * The implementation of ActivityResetPasswordBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jallenex.cxmobile.lrp.viewmodel.AppBarViewModel;
import com.jallenex.cxmobile.lrp.R;

/**
 * Concrete binding of the reset password layout. The public constructor maps the inflated tree
 * into an array by the ids in sViewsWithIds, hands the five views to the base class, tags the root
 * with this binding and marks it dirty so a first pass is queued. The view model is only stored
 * and never drives a view, so each rebind pass just clears mDirtyFlags.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
    // five views take slots 1 to 5 and the count passed below is 6.
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.ivIconBack, 2);
    sViewsWithIds.put(R.id.nsvContent, 3);
    sViewsWithIds.put(R.id.rlProgressHolder, 4);
    sViewsWithIds.put(R.id.vpImage, 5);
  }

  /**
   * Bit 0x1 is the only flag used, and invalidateAll overwrites this all-set start value during
   * construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2],
        (NestedScrollView) bindings[3], (RelativeLayout) bindings[4], (ViewPager2) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      // A value that is not an AppBarViewModel fails the cast with ClassCastException. Any other
      // id returns false, meaning the variable was not used.
      setViewModel((AppBarViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AppBarViewModel viewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** The layout binds no expression to its views: a pass only clears the dirty flags. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
