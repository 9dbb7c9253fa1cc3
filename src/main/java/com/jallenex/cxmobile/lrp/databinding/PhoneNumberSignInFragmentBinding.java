/*
 * Data binding of the sign-in module's layout phone_number_sign_in_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/phone_number_sign_in_fragment_0").
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

public class PhoneNumberSignInFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Empty, so mapBindings keeps no view but the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * All bits are set at first. The constructor's invalidateAll leaves 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PhoneNumberSignInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 leaves a single slot, which holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PhoneNumberSignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, so onFieldChange has no work.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Puts the binding in the root's tag, so a repeated bind reuses this instance.
    setRootTag(root);
    // Requests the first pass. Since nothing is bound, that pass only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the instance lock shared by every read and write of the flag.
      mDirtyFlags = 0x1L;
    }
    // The pass runs on a later frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variable, so any id is rejected.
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
  public static PhoneNumberSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneNumberSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and component to inflateInternal.
    return ViewDataBinding.<PhoneNumberSignInFragmentBinding>inflateInternal(inflater, R.layout.phone_number_sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneNumberSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container.
    return ViewDataBinding.<PhoneNumberSignInFragmentBinding>inflateInternal(inflater, R.layout.phone_number_sign_in_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneNumberSignInFragmentBinding bind(@NonNull View view) {
    // Binds this layout's root only. Other views fail the mapper's tag check.
    return (PhoneNumberSignInFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.phone_number_sign_in_fragment);
  }
}
