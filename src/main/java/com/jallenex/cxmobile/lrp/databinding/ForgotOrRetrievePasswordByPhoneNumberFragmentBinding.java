/*
 * Data binding of the sign-in module's layout forgot_or_retrieve_password_by_phone_number_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/forgot_or_retrieve_password_by_phone_number_fragment_0").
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

/**
 * Binding that holds just the root of its layout: no variables are declared and no fields are
 * observed, and instances come from the factories below or from the module's mapper.
 */
public class ForgotOrRetrievePasswordByPhoneNumberFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Nothing is put here, so the bindings array gets only the root slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Begins with all bits set; invalidateAll in the constructor sets it to 0x1, and a pass of
   * executeBindings sets it to 0, after which hasPendingBindings returns false.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ForgotOrRetrievePasswordByPhoneNumberFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 is slot 0 for the root plus no mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ForgotOrRetrievePasswordByPhoneNumberFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field ids are registered, so no observable can call onFieldChange.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // The tag cleared from the root just above is replaced by this binding, letting
    // DataBindingUtil.getBinding look it up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, one flag bit marks the whole layout dirty; each access to the flags is
      // under this object's lock.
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
    // There are no variables to set, so every id returns false.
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
  public static ForgotOrRetrievePasswordByPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotOrRetrievePasswordByPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotOrRetrievePasswordByPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.forgot_or_retrieve_password_by_phone_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotOrRetrievePasswordByPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root's XML layout parameters unresolved
    // against any container.
    return ViewDataBinding.<ForgotOrRetrievePasswordByPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.forgot_or_retrieve_password_by_phone_number_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotOrRetrievePasswordByPhoneNumberFragmentBinding bind(@NonNull View view) {
    // Cast is valid only while the module's mapper maps this layout id to this type.
    return (ForgotOrRetrievePasswordByPhoneNumberFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgot_or_retrieve_password_by_phone_number_fragment);
  }
}
