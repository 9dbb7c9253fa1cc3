/*
 * Data binding of the sign-in module's layout fragment_information_layout (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_information_layout_0").
 * The sign-up's personal details: title, names, date of birth, e-mail address with its opt-in, the next button.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Exposes eight views of the layout as final fields, set once from the mapBindings array; it
 * declares no variables, so nothing is bound and the dirty mask is its only mutable state.
 */
public class FragmentInformationLayoutBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1]; like each field here it is final, so the set of views is fixed for
   * the binding's life.
   */
  @NonNull
  public final TextView tvDetails;

  /**
   * ddTitle and ddBirthday share the CxLrpDropDown type, so the constructor's casts alone would
   * not catch their slots being swapped.
   */
  @NonNull
  public final CxLrpDropDown ddTitle;

  @NonNull
  public final CXLrpTextField tfFamilyName;

  @NonNull
  public final CXLrpTextField tfGivenName;

  @NonNull
  public final CxLrpDropDown ddBirthday;

  @NonNull
  public final CXLrpTextField tfEmail;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CXCtaButton ctaNext;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns each id a slot 1 to 8 in the array mapBindings fills; slot 0 is kept for the root, so
   * the array needs 9 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDetails, 1);
    sViewsWithIds.put(R.id.ddTitle, 2);
    sViewsWithIds.put(R.id.tfFamilyName, 3);
    sViewsWithIds.put(R.id.tfGivenName, 4);
    sViewsWithIds.put(R.id.ddBirthday, 5);
    sViewsWithIds.put(R.id.tfEmail, 6);
    sViewsWithIds.put(R.id.cbEmail, 7);
    sViewsWithIds.put(R.id.ctaNext, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentInformationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight ids in sViewsWithIds; a new id'd view needs an entry there, a
    // field, a cast and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentInformationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot order follows sViewsWithIds: R.id.tvDetails went to 1, so bindings[1] is cast to
    // TextView; a view of another type here throws ClassCastException.
    this.tvDetails = (TextView) bindings[1];
    this.ddTitle = (CxLrpDropDown) bindings[2];
    this.tfFamilyName = (CXLrpTextField) bindings[3];
    this.tfGivenName = (CXLrpTextField) bindings[4];
    this.ddBirthday = (CxLrpDropDown) bindings[5];
    this.tfEmail = (CXLrpTextField) bindings[6];
    this.cbEmail = (CheckBox) bindings[7];
    this.ctaNext = (CXCtaButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Stores the binding on the root so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 exists, so setting it marks the whole binding stale.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first pass clears the mask.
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
  public static FragmentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default DataBindingComponent; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInformationLayoutBinding>inflateInternal(inflater, R.layout.fragment_information_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent layout params.
    return ViewDataBinding.<FragmentInformationLayoutBinding>inflateInternal(inflater, R.layout.fragment_information_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInformationLayoutBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_information_layout; the fields are filled from that
    // view's tree.
    return (FragmentInformationLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_information_layout);
  }
}
