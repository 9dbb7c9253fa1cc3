/*
 * Data binding of the sign-in module's layout sign_in_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_in_fragment_0"), with the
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

public class SignInFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The four views take slots 1 to 4 in the order put here, and slot 0 is the root. Static setup
   * runs before any instance exists, so its place above the fields has no effect.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSignInTitle, 1);
    sViewsWithIds.put(R.id.tfIdentifier, 2);
    sViewsWithIds.put(R.id.ctaContinue, 3);
    sViewsWithIds.put(R.id.tvSignInWithMembership, 4);
  }

  @NonNull
  public final TextView tvSignInTitle;

  @NonNull
  public final CXLrpTextField tfIdentifier;

  @NonNull
  public final CXCtaButton ctaContinue;

  @NonNull
  public final TextView tvSignInWithMembership;

  /**
   * All bits are set at first. The constructor's invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four views in sViewsWithIds, collected in one walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, so onFieldChange never has a change.
    super(bindingComponent, root, 0);
    // The slot numbers match sViewsWithIds. A view of another class under one of these IDs throws
    // a ClassCastException here.
    this.tvSignInTitle = (TextView) bindings[1];
    this.tfIdentifier = (CXLrpTextField) bindings[2];
    this.ctaContinue = (CXCtaButton) bindings[3];
    this.tvSignInWithMembership = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // Stores the binding on the root, so a later bind reuses it.
    setRootTag(root);
    // Queues the first pass, which only clears the flag because no expression is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the instance lock that guards every access to the flag.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The pass runs on a later frame, not during this call.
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
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change is ignored.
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
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes component through with this layout's id.
    return ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and attaches nothing.
    return ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View view) {
    // Binds this layout's root only. The mapper's tag check rejects other views.
    return (SignInFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sign_in_fragment);
  }
}
