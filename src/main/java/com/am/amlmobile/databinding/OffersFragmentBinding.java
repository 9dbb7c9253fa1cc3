/*
 * Binds an offer listing screen to an OfferListViewModel and a back-click listener. The layout
 * includes two header bindings, a plain one and one with a filter, alongside a pull-to-refresh
 * frame and a RecyclerView. The view model's LiveData hasFilter decides which header is visible,
 * while the title and the back listener are passed to both headers. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed down to the two child bindings. Every
 * executeBindings ends by running both headers' bindings, so their views are updated within the
 * parent's pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.offerlisting.viewmodels.OfferListViewModel;

public class OffersFragmentBinding extends OfferListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total; the two included layouts hang off the root at index 0 and occupy
        // slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_back_title_header", "layout_back_title_header_with_filter"},
                new int[]{1, 2}, new int[]{R.layout.layout_back_title_header, R.layout.layout_back_title_header_with_filter});
        sViewsWithIds = new SparseIntArray();
        // The refresh frame and the list are only looked up by id, at slots 3 and 4.
        sViewsWithIds.put(R.id.ptr_frame_layout, 3);
        sViewsWithIds.put(R.id.rv_offers, 4);
    }

    private final LinearLayout mboundView0;

    public OffersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OffersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observables: the filter header as id 0, the plain header as 1, the title
        // LiveData as 2 and hasFilter as 3.
        super(bindingComponent, root, 4
                , (BackTitleHeaderBinding) bindings[1], (BackTitleHeaderWithFilterBinding) bindings[2], (PtrClassicFrameLayout) bindings[3]
                , (RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, present in every mask used when writing views.
            dirtyFlags = 0x40L;
        }
        // Child bindings are invalidated too, so a full refresh also rewrites the headers' own
        // views.
        header.invalidateAll();
        headerWithFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either header still has unapplied bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (headerWithFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                setOnBackClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 28:
                setViewModel((OfferListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both headers get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        headerWithFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Header change notifications set bits 0x1 or 0x2; no write mask tests those bits,
                // so the resulting pass only re-runs the headers through executeBindingsOn at the
                // end.
                return onHeaderWithFilterChanged((BackTitleHeaderWithFilterBinding) object, fieldId);
            case 1:
                return onHeaderChanged((BackTitleHeaderBinding) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelHasFilter((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderWithFilterChanged(BackTitleHeaderWithFilterBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderChanged(BackTitleHeaderBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the title dirty (0x4).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHasFilter(androidx.lifecycle.LiveData<Boolean> ViewModelHasFilter, int fieldId) {
        // Only fieldId 0 marks hasFilter dirty (0x8).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that changes arriving mid-pass schedule a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        OfferListViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewVISIBLEViewGONE = 0;
        String viewModelTitle = null;
        LiveData<Boolean> viewModelHasFilter = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewGONEViewVISIBLE = 0;
        LiveData<String> viewModelTitle1 = null;

        // 0x6c is title 0x4, hasFilter 0x8, view model 0x20 and full refresh 0x40: any value the
        // views read may have changed.
        if ((dirtyFlags & 0x6cL) != 0) {


            // 0x64 is the title bit with view model and full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                // LiveData registration is used here instead of updateRegistration; passing null
                // when there is no view model drops the old observer.
                updateLiveDataRegistration(2, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            // 0x68 is the hasFilter bit with view model and full refresh.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasFilter
                    viewModelHasFilter = viewModel.getHasFilter();
                }
                updateLiveDataRegistration(3, viewModelHasFilter);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFilter)
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilter = ViewDataBinding.safeUnbox(viewModelHasFilter != null ? viewModelHasFilter.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilter) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilter) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFilter) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilter ? View.VISIBLE : View.GONE;
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFilter) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilter ? View.GONE : View.VISIBLE;
            }
        }
        // The two visibilities are always opposite: hasFilter true hides the plain header (GONE)
        // and shows the filter header (VISIBLE), and false does the reverse.
        if ((dirtyFlags & 0x68L) != 0) {
            header.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewGONEViewVISIBLE);
            headerWithFilter.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFilterViewVISIBLEViewGONE);
        }
        // showBack is set only on a full refresh, so the plain header always has it true after the
        // first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            header.setShowBack(true);
        }
        // 0x50 is the listener bit 0x10 with full refresh; both headers get the same listener,
        // which may be null.
        if ((dirtyFlags & 0x50L) != 0) {
            header.setOnBackClickListener(onBackClickListener);
            headerWithFilter.setOnBackClickListener(onBackClickListener);
        }
        // The title goes to both headers, so switching visibility never shows a stale title.
        if ((dirtyFlags & 0x64L) != 0) {
            header.setTitle(viewModelTitle);
            headerWithFilter.setTitle(viewModelTitle);
        }
        // Runs the headers' bindings right after their values are set, instead of waiting for
        // their own scheduled pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(headerWithFilter);
    }

    @Override
    public void setViewModel(OfferListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // 28 is the id that setVariable routes to setViewModel.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 44 is the id that setVariable routes to setOnBackClickListener.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerWithFilter
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.hasFilter
        flag 4 (0x10L): onBackClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasFilter ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasFilter ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasFilter ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hasFilter ? View.GONE : View.VISIBLE
    flag mapping end*/
}
