/*
 * Binds the action-sheet content layout by pulling the root LinearLayout and a RecyclerView out of
 * the inflated tree, accepting a viewModel variable, and tracking pending work in a dirty-flag
 * mask. The constructor maps the views, then calls invalidateAll, which marks the mask and
 * requests a rebind. executeBindings only clears the mask and pushes no values to any view, so a
 * stored view model is never applied here.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxActionSheetContentBindingImpl extends CxActionSheetContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the bindings array is the root and rvActionSheetContent takes slot 1, which is why
    // mapBindings below is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvActionSheetContent, 1);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public CxActionSheetContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CxActionSheetContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root's own tag is cleared first, so the only tag left on it is the one setRootTag sets
    // for this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writing 0x2 makes hasPendingBindings report true until executeBindings clears the mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and every other id returns false so the caller knows the
    // variable was not taken; a value of the wrong class fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel ViewModel) {
    // The value is only stored: no dirty bit is set and no rebind is requested, so assigning a
    // view model does not schedule any work.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
