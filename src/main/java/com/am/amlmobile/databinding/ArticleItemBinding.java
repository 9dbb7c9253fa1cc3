/*
 * Binds a layout whose root is a CardView to the view fields of its parent binding class. It
 * declares no variables and observes nothing, so a binding pass only clears the dirty flag. The
 * public constructor maps the layout's views into an array, the private one hands them to the
 * superclass by slot, and invalidateAll then requests the single rebind.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class ArticleItemBinding extends PlusNotificationContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these fill slots 1
   * to 6 of the 7 that mapBindings allocates.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_container, 1);
    sViewsWithIds.put(R.id.iv_logo, 2);
    sViewsWithIds.put(R.id.ll_title, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_date, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ArticleItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable fields are tracked. Each cast must match the
    // view type the layout has in that slot, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.cvBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, since this class holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
