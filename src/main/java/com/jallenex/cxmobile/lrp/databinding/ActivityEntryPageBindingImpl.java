/*
 * Data binding of the sign-in module's layout activity_entry_page (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_entry_page_0").
 * The implementation of ActivityEntryPageBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.EntryPageViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Tracks three dirty flags and one observed LiveData, the model's back-button value, so that each
 * pass recomputes the back icon's visibility from the current model.
 */
public class ActivityEntryPageBindingImpl extends ActivityEntryPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five ids fill slots 1 to 5, after the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEntryBack, 1);
    sViewsWithIds.put(R.id.ivBgEntryPage, 2);
    sViewsWithIds.put(R.id.ctaRegister, 3);
    sViewsWithIds.put(R.id.ctaSignIn, 4);
    sViewsWithIds.put(R.id.tvContinueMessage, 5);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEntryPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 6 slots: the root and the five id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityEntryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the view model's isShowBackButton, which shows or hides the back icon.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (SimpleDraweeView) bindings[2], (CXCtaButton) bindings[3], (CXCtaButton) bindings[4], (CustomTextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding after clearing its layout tag.
    setRootTag(root);
    // Sets 0x4 and queues the first pass, which registers the LiveData for local field 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks a full rebind. It falls inside executeBindings' mask of 0x7.
      mDirtyFlags = 0x4L;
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
  public void setViewModel(@Nullable EntryPageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks a new model (0x2), so the next pass re-reads its LiveData and re-registers it.
      mDirtyFlags |= 0x2L;
    }
    // Notifies any listeners of this binding's viewModel property.
    notifyPropertyChanged(BR.viewModel);
    // Queues the pass rather than binding immediately.
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any object that is not an EntryPageViewModel fails the cast here.
    if (BR.viewModel == variableId) {
      setViewModel((EntryPageViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the LiveData registered in executeBindings. Any of its changes marks 0x1.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // True makes the library schedule a rebind for this change.
      return true;
    }
    return false;
  }

  /**
   * Flags: 0x1 the view model's isShowBackButton changed, 0x2 a new view model, 0x4 everything.
   * The back icon shows unless the view model says not to.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a change arriving mid-pass sets new
      // flags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EntryPageViewModel viewModel = mViewModel;
    // Any of the three flags leads to the same work, since a single expression depends on all of
    // them.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model gives no LiveData, and registering null below drops any earlier registration.
      MutableLiveData<Boolean> showBackButton = viewModel != null ? viewModel.isShowBackButton() : null;
      // Field 0 is observed only once a lifecycle owner is set on the binding, as the data binding
      // library requires for LiveData.
      updateLiveDataRegistration(0, showBackButton);
      // Null when there is no LiveData or it holds no value yet.
      Boolean show = showBackButton != null ? showBackButton.getValue() : null;
      // Example: value false gives GONE; value true, a null value or a null model give VISIBLE.
      this.ivEntryBack.setVisibility(show == null || safeUnbox(show) ? View.VISIBLE : View.GONE);
    }
  }
}
