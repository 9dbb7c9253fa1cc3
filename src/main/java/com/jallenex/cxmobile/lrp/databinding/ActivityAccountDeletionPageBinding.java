/*
 * Data binding of the sign-in module's layout activity_account_deletion_page (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_account_deletion_page_0").
 * The account deletion screen: back icon, toolbar title and the loading holder.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binds the account deletion layout's three id'd views as public fields. Its only variable, the
 * view model, is stored but drives no view, so a binding pass does no view work.
 */
public class ActivityAccountDeletionPageBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped bindings array, as sViewsWithIds assigns it.
   */
  @NonNull
  public final ImageView ivIconBack;

  /**
   * Filled from slot 2 of the mapped bindings array.
   */
  @NonNull
  public final CustomTextView textToolbarTitle;

  /**
   * Filled from slot 3 of the mapped bindings array.
   */
  @NonNull
  public final RelativeLayout rlLoadingHolder;

  /**
   * Null because the layout includes no other layouts through binding, so mapBindings creates no
   * nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids start at 1 and the array size passed below is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIconBack, 1);
    sViewsWithIds.put(R.id.textToolbarTitle, 2);
    sViewsWithIds.put(R.id.rlLoadingHolder, 3);
  }

  /**
   * Every bit starts set. The constructor's invalidateAll then narrows this to the single flag
   * 0x1, which stands for rebinding everything.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Inflation path: mapBindings walks the view tree from root once and returns 4 slots, with the
   * root at 0 and the three id'd views at 1 to 3.
   */
  public ActivityAccountDeletionPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityAccountDeletionPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since nothing in this layout watches an observable.
    super(bindingComponent, root, 0);
    this.ivIconBack = (ImageView) bindings[1];
    this.textToolbarTitle = (CustomTextView) bindings[2];
    this.rlLoadingHolder = (RelativeLayout) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Once the root's layout tag is cleared, the root is tagged with this binding so the library
    // can look the binding up from that view later.
    setRootTag(root);
    // Queues the first binding pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by this object's lock, the same one executeBindings takes to clear the flags.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now. Several invalidations before that pass
    // collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass sets the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  /** The screen's state (its page), which the layout binds to no view. */
  @Nullable
  protected com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionViewModel mViewModel;

  /**
   * Stores the model only: it sets no dirty flag and requests no rebind, because no view reads the
   * model.
   */
  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches the layout's viewModel variable id. A value of another type fails the cast with a
    // ClassCastException.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionViewModel) variable);
      return true;
    }
    // False tells the caller that this layout declares no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered (zero local fields), so no change can arrive here.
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
  public static ActivityAccountDeletionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDeletionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the tagged root to the module's mapper, which
    // builds this class from it.
    return ViewDataBinding.<ActivityAccountDeletionPageBinding>inflateInternal(inflater, R.layout.activity_account_deletion_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDeletionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, so the caller places the root itself.
    return ViewDataBinding.<ActivityAccountDeletionPageBinding>inflateInternal(inflater, R.layout.activity_account_deletion_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDeletionPageBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout, because the mapper picks the binding
    // class by its tag.
    return (ActivityAccountDeletionPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_deletion_page);
  }
}
