/*
 * Data binding of the sign-in module's layout create_password_fragment (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/create_password_fragment_0").
 * The sign-up's password page: the password, its rules' list, the referral code link, the next button.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binds the sign-up password page layout. The public constructor collects the root and four id'd
 * views (password field, requirements list, referral code text and next button) into a five-slot
 * array through mapBindings, casts them into the public fields, sets this binding as the root's
 * tag and queues a first pass. With no variables and no observed fields, setVariable rejects every
 * id and each pass only zeroes the dirty flags, so all view state is set by whoever holds the
 * binding.
 */
public class CreatePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CXLrpTextField tfPassword;

  @NonNull
  public final LinearLayout llRequirements;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final CXCtaButton ctaNext;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow this order and match the casts in the private constructor. Changing a
    // number here without changing its cast would put the wrong view in a field.
    sViewsWithIds.put(R.id.tfPassword, 1);
    sViewsWithIds.put(R.id.llRequirements, 2);
    sViewsWithIds.put(R.id.tvReferralCode, 3);
    sViewsWithIds.put(R.id.ctaNext, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CreatePasswordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root slot plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CreatePasswordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.tfPassword = (CXLrpTextField) bindings[1];
    this.llRequirements = (LinearLayout) bindings[2];
    this.tvReferralCode = (TextView) bindings[3];
    this.ctaNext = (CXCtaButton) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests a rebind, so hasPendingBindings is true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public static CreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatePasswordFragmentBinding>inflateInternal(inflater, R.layout.create_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CreatePasswordFragmentBinding>inflateInternal(inflater, R.layout.create_password_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePasswordFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout through the module's mapper, using the default
    // component.
    return (CreatePasswordFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_password_fragment);
  }
}
