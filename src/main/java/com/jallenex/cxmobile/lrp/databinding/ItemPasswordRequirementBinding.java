/*
 * Data binding of the sign-in module's layout item_password_requirement (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/item_password_requirement_0").
 * One password rule: its mark (activated while the password keeps it) and text.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

public class ItemPasswordRequirementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvRequirement;

  /**
   * Nothing is included, so mapBindings builds no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The mark and the text take slots 1 and 2, and the root holds slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCheck, 1);
    sViewsWithIds.put(R.id.tvRequirement, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll sets this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPasswordRequirementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root plus the two views with IDs. mapBindings fills the array in one walk of the
    // item's tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPasswordRequirementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, so onFieldChange never sees a change.
    super(bindingComponent, root, 0);
    // The casts follow slots 1 and 2 of sViewsWithIds. A view of another class in the layout
    // throws a ClassCastException here.
    this.ivCheck = (ImageView) bindings[1];
    this.tvRequirement = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Stores the binding on the root, so bind on that root finds this instance again.
    setRootTag(root);
    // Starts the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the instance lock that hasPendingBindings and executeBindings also use.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Runs the pass on a later frame, not within this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change is ignored.
    return false;
  }

  /** The layout binds no expression to its views (its page wires them): a pass only clears the dirty flags. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the item is added to root right
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes component through to inflateInternal with this item's layout id.
    return ViewDataBinding.<ItemPasswordRequirementBinding>inflateInternal(inflater, R.layout.item_password_requirement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<ItemPasswordRequirementBinding>inflateInternal(inflater, R.layout.item_password_requirement, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPasswordRequirementBinding bind(@NonNull View view) {
    // Binds an inflated item root. The mapper checks the root's tag first.
    return (ItemPasswordRequirementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_password_requirement);
  }
}
