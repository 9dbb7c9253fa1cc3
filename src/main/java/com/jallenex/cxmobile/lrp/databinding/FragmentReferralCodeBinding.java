/*
 * Data binding of the sign-in module's layout fragment_referral_code (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_referral_code_0").
 * The sign-up's referral code: the code and the apply button.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Exposes the code field and apply button as final fields filled once from the mapBindings array;
 * no variables are declared, so no expression runs and the dirty mask is its only changing state.
 */
public class FragmentReferralCodeBinding extends ViewDataBinding {
  /**
   * Slot 1 of the bindings array, cast to CXLrpTextField.
   */
  @NonNull
  public final CXLrpTextField tfReferralCode;

  /**
   * Slot 2, cast to CXCtaButton.
   */
  @NonNull
  public final CXCtaButton ctaApply;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * R.id.tfReferralCode goes to slot 1 and R.id.ctaApply to slot 2; slot 0 is the root, which
   * gives the count of 3 below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tfReferralCode, 1);
    sViewsWithIds.put(R.id.ctaApply, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentReferralCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root, code field, button; a new id'd view needs an entry above and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentReferralCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A view of another type under this id makes this cast throw ClassCastException.
    this.tfReferralCode = (CXLrpTextField) bindings[1];
    this.ctaApply = (CXCtaButton) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit; requestRebind then defers the pass to a later frame.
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
    // No variables here, so every id is declined.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default DataBindingComponent; with attachToRoot false the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralCodeBinding>inflateInternal(inflater, R.layout.fragment_referral_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentReferralCodeBinding>inflateInternal(inflater, R.layout.fragment_referral_code, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferralCodeBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_referral_code layout.
    return (FragmentReferralCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_referral_code);
  }
}
