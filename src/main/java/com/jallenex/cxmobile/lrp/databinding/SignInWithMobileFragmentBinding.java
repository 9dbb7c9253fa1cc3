/*
 * Data binding of the sign-in module's layout sign_in_with_mobile_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_in_with_mobile_fragment_0"), with the
 * views its page uses.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Exposes the sign-in page's three views by id. The layout declares no variables, so the class
 * holds no data and only tracks whether a binding pass is still pending.
 */
public class SignInWithMobileFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the three views take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSignInIdentifier, 1);
    sViewsWithIds.put(R.id.tfPassword, 2);
    sViewsWithIds.put(R.id.ctaSignIn, 3);
  }

  @NonNull
  public final TextView tvSignInIdentifier;

  @NonNull
  public final CXLrpTextField tfPassword;

  @NonNull
  public final CXCtaButton ctaSignIn;

  /**
   * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x1 before
   * any pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignInWithMobileFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the array: the root plus the three ids. Any slot number in sViewsWithIds
    // must stay below this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SignInWithMobileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The casts follow the slots in the static map. A view under one of these ids that has another
    // type throws ClassCastException here.
    this.tvSignInIdentifier = (TextView) bindings[1];
    this.tfPassword = (CXLrpTextField) bindings[2];
    this.ctaSignIn = (CXCtaButton) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The root's plain tag was cleared just before this call; this call registers the binding on
    // the root so it can be found again from the view.
    setRootTag(root);
    // Marks the binding dirty and asks for a pass, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding has, and it stands for a full rebind.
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
    // The constructor passes 0 local fields, so nothing is observed and no change can trigger a
    // rebind.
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
  public static SignInWithMobileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInWithMobileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInWithMobileFragmentBinding>inflateInternal(inflater, R.layout.sign_in_with_mobile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignInWithMobileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SignInWithMobileFragmentBinding>inflateInternal(inflater, R.layout.sign_in_with_mobile_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInWithMobileFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a sign_in_with_mobile_fragment inflation.
    return (SignInWithMobileFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sign_in_with_mobile_fragment);
  }
}
