/*
 * Data binding of the profile module's layout activity_status_points_layout (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_status_points_layout_0").
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp_profile_aos.R;

/**
 * Binds the status points layout, keeping only the loading holder besides the root. There is no
 * variable, so rebinding changes no view.
 */
public class ActivityStatusPointsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The loading holder takes slot 1 and the root takes slot 0, so mapBindings needs two slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_loading_holder, 1);
  }

  @NonNull
  public final android.widget.RelativeLayout rlLoadingHolder;

  /**
   * Starts fully set; invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStatusPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 must cover the highest slot in sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityStatusPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rlLoadingHolder = (android.widget.RelativeLayout) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in use. A pass set up by requestRebind clears it.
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
    // No variable exists in this layout, so every id gets false.
    return false;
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

  @NonNull
  public static ActivityStatusPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the status points layout through data binding with the default component.
    return ViewDataBinding.<ActivityStatusPointsBinding>inflateInternal(inflater, R.layout.activity_status_points_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatusPointsBinding bind(@NonNull View view) {
    // Checks that the view carries the status points layout tag, then casts the binding.
    return (ActivityStatusPointsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_status_points_layout);
  }
}
