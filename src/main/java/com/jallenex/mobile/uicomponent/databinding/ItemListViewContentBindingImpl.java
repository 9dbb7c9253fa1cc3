/*
 * Implements the list row binding by copying the view model's content LiveData into the row's text
 * view and its showArrow LiveData into the arrow's visibility. setViewModel, invalidateAll and two
 * LiveData observers each record a bit in mDirtyFlags, then request a rebind. executeBindings
 * takes and clears the mask under the object lock and recomputes only the outputs whose inputs
 * changed. Each pass also re-registers both observer slots on the LiveData returned by the current
 * model.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public class ItemListViewContentBindingImpl extends ItemListViewContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings locates all three views by their binding tags; the text view at
    // index 1 has no public field and is held privately.
    sViewsWithIds = null;
  }

  private final CustomTextView mboundView1;

  private ItemListViewContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
    // Two local field slots: 0 for content and 1 for showArrow, matching the cases handled in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (RelativeLayout) roots[0]
        , (ImageView) roots[2]
        );
    this.ctvItemViewContainer.setTag(null);
    this.imvItemArrow.setTag(null);
    mboundView1 = (CustomTextView) roots[1];
    mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with only the invalidateAll bit, which both the 0xd and
    // 0xe masks include, so the first pass updates both the text and the arrow.
    invalidateAll();
  }

  public ItemListViewContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      setViewModel((CxListViewItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CxListViewItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new model affects both outputs, since bit 0x4 is in both the content and showArrow
      // masks.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelShowArrow((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
    // LiveData emissions arrive with BR._all; returning true makes the base class schedule a
    // rebind for the content bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowArrow(MutableLiveData<Boolean> ViewModelShowArrow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    CxListViewItemViewModel viewModel = mViewModel;
    // Begins at 0, which is View.VISIBLE, and becomes GONE only when showArrow reads false.
    int viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE = 0;
    String viewModelContentInt1 = null;

    // 0xf is the union of the four input bits; when none is set, nothing is read and nothing below
    // is applied.
    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd combines content, viewModel and invalidateAll; for example, a content emission sets
      // only 0x1, so this branch runs, the showArrow branch below does not, and the arrow is left
      // alone.
      if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelContent = null;
            if (viewModel != null) {
              // read viewModel.content
              viewModelContent = viewModel.getContent();
            }
            // Moves slot 0 to the current model's content LiveData, or clears it when there is
            // none, so an old model's data no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelContent);

            // The text stays null when the model or its LiveData is missing, so setText below
            // clears the text view.
            if (viewModelContent != null) {
              // read viewModel.content.getValue()
              viewModelContentInt1 = (String) viewModelContent.getValue();
            }
      }
      long showArrowDirtyFlags = dirtyFlags & 0xeL;
      if (showArrowDirtyFlags != 0) {
            LiveData viewModelShowArrow = null;
            if (viewModel != null) {
              // read viewModel.showArrow
              viewModelShowArrow = viewModel.getShowArrow();
            }
            updateLiveDataRegistration(1, viewModelShowArrow);

            // read viewModel.showArrow.getValue()
            boolean viewModelShowArrowValue = ViewDataBinding.safeUnbox(
                viewModelShowArrow != null ? (Boolean) viewModelShowArrow.getValue() : null);
            if (showArrowDirtyFlags != 0) {
              dirtyFlags |= viewModelShowArrowValue ? 0x20L : 0x10L;
            }
            // A null model, LiveData or value unboxes to false, which hides the arrow.
            if (!viewModelShowArrowValue) {
              viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE = View.GONE;
            }
      }
    }
    // Applied only when showArrow, the model or invalidateAll changed, so a content-only update
    // never touches the arrow's visibility.
    if ((dirtyFlags & 0xeL) != 0) {
        this.imvItemArrow.setVisibility(viewModelShowArrowInt0ViewVISIBLEViewModelShowArrowInt1ViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, viewModelContentInt1);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel.content
      0x2L: viewModel.showArrow
      0x4L: viewModel
      0x8L: invalidateAll
      0x10L / 0x20L: viewModel.showArrow false / true
  */
}
