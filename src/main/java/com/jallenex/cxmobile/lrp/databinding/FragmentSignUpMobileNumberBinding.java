/*
 * Data binding of the sign-in module's layout fragment_sign_up_mobile_number (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_sign_up_mobile_number_0").
 * The sign-up's mobile number page: its header, country code, number and the next button.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

public class FragmentSignUpMobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignUpMobileTitle;

  @NonNull
  public final CxLrpDropDown ddCountryCode;

  @NonNull
  public final CXLrpTextField tfPhoneNumber;

  @NonNull
  public final CXCtaButton ctaNext;

  /**
   * No layouts are included, so mapBindings creates no nested bindings for this page.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 holds the root, so
   * the four IDs take slots 1 to 4, and the constructor reads them back by these numbers.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ddCountryCode, 1);
    sViewsWithIds.put(R.id.tfPhoneNumber, 2);
    sViewsWithIds.put(R.id.ctaNext, 3);
    sViewsWithIds.put(R.id.tvSignUpMobileTitle, 4);
  }

  /**
   * Every bit is set here, but the constructor's invalidateAll replaces this with the single bit
   * 0x1 before any binding pass can run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSignUpMobileNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is the root plus the four views in sViewsWithIds. mapBindings walks the inflated
    // tree once and returns the array that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSignUpMobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that this binding observes no local fields, so onFieldChange
    // never has a change to handle.
    super(bindingComponent, root, 0);
    // Each cast follows the slot numbers put in sViewsWithIds. If the view under one of these IDs
    // has another class, construction fails here with a ClassCastException.
    this.ddCountryCode = (CxLrpDropDown) bindings[1];
    this.tfPhoneNumber = (CXLrpTextField) bindings[2];
    this.ctaNext = (CXCtaButton) bindings[3];
    this.tvSignUpMobileTitle = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the same
    // view returns this instance instead of building a new one.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the instance lock that hasPendingBindings and executeBindings also take, so the
    // flag is set, read and cleared one thread at a time.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the pass for a later frame rather than running it during this call.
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
    // The layout declares no variables, so every variable id is refused.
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
  public static FragmentSignUpMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes component through unchanged. The layout id ties the inflated tree to this binding
    // class.
    return ViewDataBinding.<FragmentSignUpMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_mobile_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentSignUpMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_mobile_number, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpMobileNumberBinding bind(@NonNull View view) {
    // The view must be this layout's root. The module's mapper reads the root's tag to pick the
    // binding, so any other view fails instead of binding.
    return (FragmentSignUpMobileNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sign_up_mobile_number);
  }
}
