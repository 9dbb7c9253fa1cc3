/*
 * Data binding of the sign-in module's layout activity_forgot_membership (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_forgot_membership_0").
 * The forgotten membership number screen: collapsing toolbar, back icon and the pager of its steps.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jallenex.cxmobile.lrp.R;

/**
 * Binds the forgotten membership screen's three id'd views as public fields. Its view model
 * variable is stored for callers but no view reads it, so binding passes only clear a flag.
 */
public class ActivityForgotMembershipBinding extends ViewDataBinding {
  /**
   * Slot 1 of the array that mapBindings fills.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Slot 2 of the mapped array.
   */
  @NonNull
  public final ImageView ivIconBack;

  /**
   * Slot 3 of the mapped array.
   */
  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Null because this layout includes no other layouts through binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the three view ids to slots 1 to 3. Slot 0 is the root, which gives an array size of 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 1);
    sViewsWithIds.put(R.id.ivIconBack, 2);
    sViewsWithIds.put(R.id.vpImage, 3);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityForgotMembershipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One walk of the view tree collects the root and the three views into their slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityForgotMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since the layout watches no observable.
    super(bindingComponent, root, 0);
    this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[1];
    this.ivIconBack = (ImageView) bindings[2];
    this.vpImage = (ViewPager2) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, with its layout tag already cleared, so the binding can be
    // found from that view.
    setRootTag(root);
    // Queues the first pass, so hasPendingBindings stays true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the one flag the class uses, meaning everything must be rebound.
      mDirtyFlags = 0x1L;
    }
    // Posts executeBindings for later; repeated requests before it runs yield one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until a pass resets the flags.
      return mDirtyFlags != 0;
    }
  }

  /** The screen's state (its step), which the layout binds to no view. */
  @Nullable
  protected com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipViewModel mViewModel;

  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipViewModel viewModel) {
    // Only stores the model: no flag is set and no rebind is queued, because no view reads it.
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipViewModel getViewModel() {
    // Returns the last model stored, or null before any.
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches the layout's viewModel id. A value of another type fails the cast with a
    // ClassCastException.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipViewModel) variable);
      return true;
    }
    // Refuses any id the layout does not declare.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no change can arrive here.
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
  public static ActivityForgotMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper builds this class from the inflated root's layout tag.
    return ViewDataBinding.<ActivityForgotMembershipBinding>inflateInternal(inflater, R.layout.activity_forgot_membership, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ActivityForgotMembershipBinding>inflateInternal(inflater, R.layout.activity_forgot_membership, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotMembershipBinding bind(@NonNull View view) {
    // Requires a root inflated from this layout, whose tag picks the binding class.
    return (ActivityForgotMembershipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forgot_membership);
  }
}
