/*
 * Data binding of the sign-in module's layout fragment_communication_preference_layout (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_communication_preference_layout_0").
 * The sign-up's communication preference: its check box and the next button.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Gives typed access to the check box and the CXCtaButton, besides the root; since no expression
 * is bound, all listeners and state on these views are set outside this class.
 */
public class FragmentCommunicationPreferenceLayoutBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array; the constructor's cast throws if the view with id
   * cbPreference is not a CheckBox.
   */
  @NonNull
  public final CheckBox cbPreference;

  /**
   * Taken from slot 2; the cast fails if the view with id ctaNext is not a CXCtaButton.
   */
  @NonNull
  public final CXCtaButton ctaNext;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps cbPreference to slot 1 and ctaNext to slot 2; mapBindings finds each view by its id and
   * stores it in that slot, with the root at slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbPreference, 1);
    sViewsWithIds.put(R.id.ctaNext, 2);
  }

  /**
   * All bits set until the constructor's invalidateAll sets 0x1; executeBindings clears it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCommunicationPreferenceLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 is the highest mapped slot, 2, plus one, so the array holds the root, the check box
    // and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCommunicationPreferenceLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field ids, so no observable is watched.
    super(bindingComponent, root, 0);
    this.cbPreference = (CheckBox) bindings[1];
    this.ctaNext = (CXCtaButton) bindings[2];
    ((View) bindings[0]).setTag(null);
    // The root's layout tag was cleared above; this stores the binding on the root so
    // DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit stands for the whole layout because no variables exist; all flag access holds this
      // lock.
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
    // No variables are declared, so any id is refused.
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
  public static FragmentCommunicationPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunicationPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunicationPreferenceLayoutBinding>inflateInternal(inflater, R.layout.fragment_communication_preference_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunicationPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<FragmentCommunicationPreferenceLayoutBinding>inflateInternal(inflater, R.layout.fragment_communication_preference_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunicationPreferenceLayoutBinding bind(@NonNull View view) {
    // The cast needs the module's mapper to return this type for this layout id.
    return (FragmentCommunicationPreferenceLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_communication_preference_layout);
  }
}
