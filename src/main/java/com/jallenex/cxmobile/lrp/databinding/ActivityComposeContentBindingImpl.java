/*
 * Data binding of the sign-in module's layout activity_compose_content (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_compose_content_0").
 * The implementation of ActivityComposeContentBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Fills the base class's ComposeView and loading holder from the mapped array. It has no
 * variables, so each pass only clears its single dirty flag.
 */
public class ActivityComposeContentBindingImpl extends ActivityComposeContentBinding {
  /**
   * Null because this layout includes no other layouts through binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each bound view its slot in the mapped array, after the root at 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two ids, so the array that mapBindings returns has 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.composeView, 1);
    sViewsWithIds.put(R.id.rlLoadingHolder, 2);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll resets this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityComposeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the view tree once and returns 3 slots: the root, then the two views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityComposeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The views are cast out of their slots and passed to the base class,
    // which owns the fields.
    super(bindingComponent, root, 0, (ComposeView) bindings[1], (RelativeLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, with the root's layout tag already cleared.
    setRootTag(root);
    // Queues one pass, so hasPendingBindings is true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, standing for everything.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass; repeated calls before it runs lead to one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until the first pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared for this layout, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as a local field, so no change can arrive here.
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
