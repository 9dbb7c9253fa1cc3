/*
 * Implements the action-sheet row binding by keeping the arrow image's visibility in step with the
 * view model's showArrow LiveData. A long bit mask records what changed: setViewModel,
 * invalidateAll and the LiveData observer each set a bit and request a rebind. executeBindings
 * later takes and clears the mask under the object lock and re-reads showArrow only when a
 * relevant bit is set. It then re-registers the observer on whatever LiveData the current model
 * returns and applies the result to imvItemArrow.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel;

public class ItemCxActionSheetContentBindingImpl extends ItemCxActionSheetContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the text view is found by id, and mapBindings places it at index 2 of the roots array,
    // with the root at 0 and the arrow at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctvItemViewContainer, 2);
  }

  private ItemCxActionSheetContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
    // The local field count of 1 reserves the single observer slot that executeBindings fills with
    // showArrow.
    super(bindingComponent, root, 1
        , (CustomTextView) roots[2]
        , (ImageView) roots[1]
        , (RelativeLayout) roots[0]
        );
    this.imvItemArrow.setTag(null);
    this.rvItemContainer.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with just the invalidateAll bit, which the 0x7 mask in
    // executeBindings still covers, so the first pass sets the arrow.
    invalidateAll();
  }

  public ItemCxActionSheetContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CxActionSheetDataItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CxActionSheetDataItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding, then schedules executeBindings instead of updating the
    // view at once.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Slot 0 is the showArrow registration made in executeBindings; any other slot is reported as
   * needing no rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowArrow((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowArrow(MutableLiveData<Boolean> ViewModelShowArrow, int fieldId) {
    // LiveData emissions arrive with BR._all; returning true lets the base class schedule a rebind
    // for bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CxActionSheetDataItemViewModel viewModel = mViewModel;
    long showArrowDirtyFlags = dirtyFlags & 0x7L;
    // Starts at 0, which is View.VISIBLE, and stays there only when showArrow reads true.
    int viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE = 0;

    if (showArrowDirtyFlags != 0) {
      LiveData viewModelShowArrow = null;
      if (viewModel != null) {
        // read viewModel.showArrow
        viewModelShowArrow = viewModel.getShowArrow();
      }
      // Passing the current LiveData, or null, moves slot 0 off the previous model's LiveData, so
      // an old model no longer triggers rebinds.
      updateLiveDataRegistration(0, viewModelShowArrow);

      // read viewModel.showArrow.getValue()
      boolean viewModelShowArrowValue = ViewDataBinding.safeUnbox(
          viewModelShowArrow != null ? (Boolean) viewModelShowArrow.getValue() : null);
      if (showArrowDirtyFlags != 0) {
        dirtyFlags |= viewModelShowArrowValue ? 0x10L : 0x8L;
      }
      // A missing model, missing LiveData or null value all unbox to false; for example, with no
      // view model set the arrow becomes GONE.
      if (!viewModelShowArrowValue) {
        viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE = View.GONE;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.imvItemArrow.setVisibility(viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel.showArrow
      0x2L: viewModel
      0x4L: invalidateAll
      0x8L / 0x10L: viewModel.showArrow false / true
  */
}
