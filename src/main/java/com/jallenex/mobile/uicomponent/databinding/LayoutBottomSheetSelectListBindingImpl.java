/*
 * Binds a bottom-sheet list layout to a SelectListBottomSheetViewModel, driving the visibility,
 * hint and title of its search field from three LiveData values. Each source of change sets its
 * own bit in mDirtyFlags: setViewModel, invalidateAll, and the three onChange handlers that
 * onFieldChange routes to. requestRebind later leads to executeBindings. It snapshots and clears
 * the bits, re-reads and re-registers only the LiveData whose masks match, and pushes the values
 * into searchTextView. The RecyclerView is exposed to callers, but nothing in this class binds
 * data to it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel;

public class LayoutBottomSheetSelectListBindingImpl extends LayoutBottomSheetSelectListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only commonList is looked up by its id, and it is stored at index 2 of the bindings
        // array. Slots 0 and 1 are filled by mapBindings without an id entry.
        sViewsWithIds.put(R.id.commonList, 2);
    }

    /**
     * Bit set of pending work, read and written only inside synchronized blocks. Bits 0x1 to 0x4
     * follow the three LiveData, 0x8 the view model and 0x10 a full refresh. It starts as -1L, but
     * the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutBottomSheetSelectListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of three views; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBottomSheetSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used, and setRootTag links the root to
        // this binding. invalidateAll then schedules the first full bind.
        this.rlPopupRoot.setTag(null);
        this.searchTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. Because 0x10 is part
                // of every mask in executeBindings (0x19, 0x1a, 0x1c), all three search-field
                // properties are recomputed anyway.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false without touching
        // state, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectListBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is included in all three masks, so a new view model, or null, re-reads
            // visibility, hint and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // visibility, 1 for hint text, 2 for hint title. Unknown slots return false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchHintTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSearchViewVisible, int fieldId) {
        // Only a whole-value notification marks the bit; returning true tells the base class a
        // rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHintText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHintTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchHintTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written sets fresh bits, which are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchViewVisible = null;
        java.lang.Boolean viewModelIsSearchViewVisibleGetValue = null;
        java.lang.String viewModelSearchHintTextGetValue = null;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchHintTitle = null;
        java.lang.String viewModelSearchHintTitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a visibility change.
            // For example, if only the hint-text LiveData fires, dirtyFlags is 0x2, so this block
            // is skipped and only the 0x1a block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSearchViewVisible
                    viewModelIsSearchViewVisible = viewModel.isSearchViewVisible();
                }
                // Registers the LiveData in slot 0 so its updates reach onFieldChange; when
                // viewModel is null the slot is given null.
                updateLiveDataRegistration(0, viewModelIsSearchViewVisible);


                // A missing LiveData or a null value leaves the Boolean null. safeUnbox turns that
                // into false, so the field is hidden with GONE.
                if (viewModelIsSearchViewVisible != null) {
                    // read viewModel.isSearchViewVisible.getValue()
                    viewModelIsSearchViewVisibleGetValue = viewModelIsSearchViewVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue())
                boolean viewModelIsSearchViewVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchViewVisibleGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelIsSearchViewVisibleSafeUnbox ? 0x40L : 0x20L;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a adds the hint-text bit 0x2 to the shared 0x18 bits. A null view model or value
            // leaves the hint null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchHintText
                        viewModelSearchHintText = viewModel.getSearchHintText();
                    }
                    updateLiveDataRegistration(1, viewModelSearchHintText);


                    if (viewModelSearchHintText != null) {
                        // read viewModel.searchHintText.getValue()
                        viewModelSearchHintTextGetValue = viewModelSearchHintText.getValue();
                    }
            }
            // 0x1c pairs the title bit 0x4 with the same shared 0x18 bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchHintTitle
                        viewModelSearchHintTitle = viewModel.getSearchHintTitle();
                    }
                    updateLiveDataRegistration(2, viewModelSearchHintTitle);


                    if (viewModelSearchHintTitle != null) {
                        // read viewModel.searchHintTitle.getValue()
                        viewModelSearchHintTitleGetValue = viewModelSearchHintTitle.getValue();
                    }
            }
        }
        // Each view write uses the same mask as the block that computed its value, so a local is
        // applied only in a pass where it was actually read.
        if ((dirtyFlags & 0x19L) != 0) {

            this.searchTextView.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchTextView.setTextFieldHint(viewModelSearchHintTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.searchTextView.setTextFieldTitle(viewModelSearchHintTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchViewVisible
        flag 1 (0x2L): viewModel.searchHintText
        flag 2 (0x4L): viewModel.searchHintTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
