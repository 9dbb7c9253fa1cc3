/*
 * Data binding of the sign-in module's layout forgot_or_retrieve_password_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/forgot_or_retrieve_password_fragment_0").
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Exposes the layout's root and one TextView, cxbtnNavigationMembership; nothing is bound by
 * expression, so callers wire the view themselves.
 */
public class ForgotOrRetrievePasswordFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array; the constructor's cast throws if the view with that
   * id is not a TextView.
   */
  @NonNull
  public final TextView cxbtnNavigationMembership;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps R.id.cxbtnNavigationMembership to slot 1, so mapBindings places that view right after the
   * root at slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cxbtnNavigationMembership, 1);
  }

  /**
   * All bits set at first; invalidateAll in the constructor narrows it to 0x1, and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ForgotOrRetrievePasswordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 is the highest mapped slot, 1, plus one: the root at 0 and the TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ForgotOrRetrievePasswordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field ids, since no observable is watched.
    super(bindingComponent, root, 0);
    this.cxbtnNavigationMembership = (TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    // With the root's layout tag cleared just above, the binding is stored on the root so
    // DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit represents the whole layout; all access to the flags holds this lock.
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
    // The layout has no variables, so every id is refused.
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
  public static ForgotOrRetrievePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotOrRetrievePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotOrRetrievePasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_or_retrieve_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotOrRetrievePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's XML layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ForgotOrRetrievePasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_or_retrieve_password_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotOrRetrievePasswordFragmentBinding bind(@NonNull View view) {
    // Holds only if the module's mapper returns this type for this layout id.
    return (ForgotOrRetrievePasswordFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgot_or_retrieve_password_fragment);
  }
}
