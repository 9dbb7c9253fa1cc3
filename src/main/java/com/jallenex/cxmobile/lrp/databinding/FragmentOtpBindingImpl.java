/*
 * Data binding of the sign-in module's layout fragment_otp (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_otp_0").
 * The implementation of FragmentOtpBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel;
import com.jallenex.mobile.uicomponent.CXOtpCodeField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

/**
 * Adds a two-bit dirty mask to the abstract binding: 0x1 means the view model changed and 0x2
 * means invalidate everything.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 follow the order of the constructor's casts; slot 0 is the tagged root, hence 6
   * in mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.otpField, 3);
    sViewsWithIds.put(R.id.tvResendOtp, 4);
    sViewsWithIds.put(R.id.tvAlternate, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type the base constructor expects; 0 local fields means nothing
    // observable is registered.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (CXOtpCodeField) bindings[3], (CXLrpLink) bindings[4], (CXLrpLink) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 rather than OR, so a pending 0x1 is overwritten, which loses nothing since a
      // full pass covers it.
      mDirtyFlags = 0x2L;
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
  public void setViewModel(@Nullable OtpViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered on this binding for BR.viewModel, then schedules a pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The single variable this layout declares; any other id falls through to false.
    if (BR.viewModel == variableId) {
      // Throws ClassCastException if something other than an OtpViewModel is passed for this id;
      // null passes the cast.
      setViewModel((OtpViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so a change inside the view model does not dirty this
    // binding.
    return false;
  }

  /** The layout binds no expression to its views (its screen wires them to the view model): a pass only clears the dirty flags. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
