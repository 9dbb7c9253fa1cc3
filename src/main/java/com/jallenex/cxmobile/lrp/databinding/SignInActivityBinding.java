/*
 * Data binding of the sign-in module's layout sign_in_activity (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_in_activity_0").
 * The sign-in screen: the loading holder its journey's overlay draws into.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel;

public class SignInActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLoadingHolder;

  /** The screen's view model (the layout binds no expression to it). */
  @Nullable
  protected SignInActivityViewModel mViewModel;

  /**
   * No included layouts, so no nested bindings are built.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The loading holder takes slot 1, and the root keeps slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlLoadingHolder, 1);
  }

  /**
   * All bits are set until invalidateAll in the constructor leaves only 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignInActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the root plus the single view with an ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SignInActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, so onFieldChange never runs a handler.
    super(bindingComponent, root, 0);
    // Casts slot 1. If the view with this ID is not a RelativeLayout, construction throws a
    // ClassCastException.
    this.rlLoadingHolder = (RelativeLayout) bindings[1];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so bind on the root returns it.
    setRootTag(root);
    // Schedules the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the instance lock that hasPendingBindings and executeBindings also hold.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass to a later frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.viewModel is the module's id for the variable named viewModel. A value that is not a
    // SignInActivityViewModel throws a ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((SignInActivityViewModel) variable);
      // Returning true reports that this layout owns the variable.
      return true;
    }
    // Any other id is not a variable here.
    return false;
  }

  /**
   * Only keeps the reference. No expression reads it, so no pass is requested.
   */
  public void setViewModel(@Nullable SignInActivityViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public SignInActivityViewModel getViewModel() {
    // Null until setViewModel or setVariable stores a value.
    return mViewModel;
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
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the screen's layout and builds this binding in one step.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInActivityBinding bind(@NonNull View view) {
    // Works only on this layout's root, whose tag the mapper checks.
    return (SignInActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sign_in_activity);
  }
}
