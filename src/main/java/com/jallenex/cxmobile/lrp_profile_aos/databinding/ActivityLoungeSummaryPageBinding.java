/*
 * Data binding of the profile module's layout activity_lion_rock_lounge_summary_page_lrp_profile (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_lion_rock_lounge_summary_page_lrp_profile_0").
 * The lounge pass summary page: its drawer, navigation bar and list, with the page's view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp_profile_aos.R;

/**
 * Holds the drawer, navigation bar and list of the summary layout, plus an optional view model
 * that no view expression reads.
 */
public class ActivityLoungeSummaryPageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 follow the three ids. Slot 0 is the root, hence four bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dl_lounge_summary_page, 1);
    sViewsWithIds.put(R.id.header_lounge_summary_page, 2);
    sViewsWithIds.put(R.id.rv_lounge_summary, 3);
  }

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout dlLoungeSummaryPage;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXNavigationBar headerLoungeSummaryPage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLoungeSummary;

  /**
   * Read back only through getViewModel; executeBindings never touches it.
   */
  @Nullable
  protected com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSummaryPageActivityViewModel mViewModel;

  /**
   * Both the view model bit 0x1 and the invalidate-all bit 0x2 start set, so the first pass is
   * pending from construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLoungeSummaryPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityLoungeSummaryPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dlLoungeSummaryPage = (androidx.drawerlayout.widget.DrawerLayout) bindings[1];
    this.headerLoungeSummaryPage = (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[2];
    this.rvLoungeSummary = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidation, apart from the 0x1 that setViewModel raises.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted, and its value must be the summary page's view model class
    // or the cast throws.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSummaryPageActivityViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSummaryPageActivityViewModel viewModel) {
    // Stores the view model and schedules a pass that only clears the flags, so nothing on screen
    // changes.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the viewModel property hear of the change before the rebind runs.
    notifyPropertyChanged(com.jallenex.cxmobile.lrp.BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSummaryPageActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change in the view model ever marks this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass. hasPendingBindings stays false until the next
      // setViewModel or invalidateAll.
      mDirtyFlags = 0;
    }
    // The page binds no expression of its view model to the views: the list shows its items.
  }

  @NonNull
  public static ActivityLoungeSummaryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the summary layout through data binding with the default component.
    return ViewDataBinding.<ActivityLoungeSummaryPageBinding>inflateInternal(inflater, R.layout.activity_lion_rock_lounge_summary_page_lrp_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoungeSummaryPageBinding bind(@NonNull View view) {
    // Checks the view's layout tag against the summary layout and casts the binding that comes
    // back.
    return (ActivityLoungeSummaryPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lion_rock_lounge_summary_page_lrp_profile);
  }
}
