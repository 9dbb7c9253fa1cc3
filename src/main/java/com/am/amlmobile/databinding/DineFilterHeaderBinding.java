/*
 * Binds a header layout to a PartnerListViewModel and two click listeners, and shows a title, a
 * dine-filter button and its label. Setters store a value, set its bit in mDirtyFlags and request
 * a rebind, and LiveData changes reach onFieldChange, which sets a per-field bit. executeBindings
 * then reads and clears those bits and updates only the views whose masks match. The title and
 * button texts go to two TextViews, the show flag sets an ImageView's visibility, and the
 * listeners are attached through reusable wrapper objects.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.am.R;

public class DineFilterHeaderBinding extends PartnerListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5, 6 and 7 of the bindings array, so mapBindings can place the header
     * gradient, the share button and the recycler view that the superclass constructor receives.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    /**
     * Created on the first bind that has a non-null filter listener and reused after that, so a
     * rebind only swaps the listener it forwards to instead of allocating a new object.
     */
    private DineFilterClickWrapper dineFilterClickWrapper;
    private BackClickWrapper backClickWrapper;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header_gradient, 5);
        sViewsWithIds.put(R.id.btn_share_light, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public DineFilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover bindings indices 0 through 7, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DineFilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, matching the three cases handled in onFieldChange
        // and the slots 0 to 2 registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to find it.
        this.btnBackLight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks every binding as dirty, so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings,
                // so this one bit is enough to redo every branch.
                mDirtyFlags = 0x40L;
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
        // Routes a variable id to its typed setter. An unknown id leaves the binding unchanged and
        // returns false, so the caller can tell it was not handled, and a value of the wrong type
        // fails at the cast.
        if (54 == variableId) {
            setOnDineFileterClieckListener((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDineFileterClieckListener(android.view.View.OnClickListener OnDineFileterClieckListener) {
        this.mOnDineFileterClieckListener = OnDineFileterClieckListener;
        synchronized(this) {
            // The lock guards mDirtyFlags because setters and LiveData callbacks can set bits
            // while executeBindings is reading and clearing them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row can end in a single pass.
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for the title, 1
        // for the button title and 2 for the show flag. Any other slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDineFilterButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowDineFilterButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the title bit and returns true, and any other id is reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDineFilterButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelDineFilterButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDineFilterButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowDineFilterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowDineFilterButton = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelDineFilterButtonTitle = null;
        DineFilterClickWrapper mOnDineFileterClieckListenerGetValue = null;
        int ViewModelIsShowDineFilterButtonViewVisibleViewGone = 0;
        BackClickWrapper mOnBackClickListenerGetValue = null;
        android.view.View.OnClickListener OnDineFileterClieckListener = mOnDineFileterClieckListener;
        java.lang.String ViewModelDineFilterButtonTitleGetValue = null;
        android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel ViewModel = mViewModel;
        boolean ViewModelIsShowDineFilterButtonGetValue = false;
        java.lang.String ViewModelTitleGetValue = null;
        java.lang.Boolean ViewModelIsShowDineFilterButtonGetValue1 = null;

        // 0x48 is the all bit 0x40 plus the filter-listener bit 0x8, so the wrapper is refreshed
        // on a full bind or when that listener changes. If the listener is null the local stays
        // null, and the ImageView's click handler is cleared further down.
        if ((dirtyFlags & 0x48L) != 0) {



                if (OnDineFileterClieckListener != null) {
                    // wrap OnDineFileterClieckListener in a reused DineFilterClickWrapper
                    mOnDineFileterClieckListenerGetValue = (((dineFilterClickWrapper == null) ? (dineFilterClickWrapper = new DineFilterClickWrapper()) : dineFilterClickWrapper)).setUp(OnDineFileterClieckListener);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {



                if (OnBackClickListener != null) {
                    // wrap OnBackClickListener in a reused BackClickWrapper
                    mOnBackClickListenerGetValue = (((backClickWrapper == null) ? (backClickWrapper = new BackClickWrapper()) : backClickWrapper)).setUp(OnBackClickListener);
                }
        }
        // 0x61 combines all (0x40), viewModel (0x20) and title (0x1). A new view model must fetch
        // and re-register its title LiveData, while a title change only needs the new value.
        if ((dirtyFlags & 0x61L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
                // Called even when ViewModelTitle is null, which drops any observer left on the
                // title LiveData of a previous view model.
                updateLiveDataRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.dineFilterButtonTitle
                    ViewModelDineFilterButtonTitle = ViewModel.getDineFilterButtonTitle();
                }
                updateLiveDataRegistration(1, ViewModelDineFilterButtonTitle);


                if (ViewModelDineFilterButtonTitle != null) {
                    // read ViewModel.dineFilterButtonTitle.getValue()
                    ViewModelDineFilterButtonTitleGetValue = ViewModelDineFilterButtonTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.isShowDineFilterButton
                    ViewModelIsShowDineFilterButton = ViewModel.isShowDineFilterButton();
                }
                updateLiveDataRegistration(2, ViewModelIsShowDineFilterButton);


                // safeUnbox turns a null LiveData or a null value into false, so the filter
                // ImageView is then GONE. Only a true value makes it VISIBLE.
                if (ViewModelIsShowDineFilterButton != null) {
                    // read ViewModel.isShowDineFilterButton.getValue()
                    ViewModelIsShowDineFilterButtonGetValue1 = ViewModelIsShowDineFilterButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isShowDineFilterButton.getValue())
                ViewModelIsShowDineFilterButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsShowDineFilterButtonGetValue1);
            if((dirtyFlags & 0x64L) != 0) {
                if(ViewModelIsShowDineFilterButtonGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isShowDineFilterButton.getValue()) ? View.VISIBLE : View.GONE
                ViewModelIsShowDineFilterButtonViewVisibleViewGone = ((ViewModelIsShowDineFilterButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Back clicks go to btnBackLight, the view from bindings slot 1 that the superclass
            // holds.
            this.btnBackLight.setOnClickListener(mOnBackClickListenerGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility (mask 0x64) and the click listener (mask 0x48) of mboundView3 are updated
            // separately, so a change of the show flag leaves the listener untouched and the
            // reverse.
            this.mboundView3.setVisibility(ViewModelIsShowDineFilterButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView3.setOnClickListener(mOnDineFileterClieckListenerGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The button label in mboundView4 is refreshed under mask 0x62, which is all,
            // viewModel and dineFilterButtonTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelDineFilterButtonTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class DineFilterClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        /**
         * Stores the listener to forward to and returns this wrapper, or null when given null, so
         * the result can go straight to setOnClickListener.
         */
        public DineFilterClickWrapper setUp(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Forwards to whichever listener the last setUp stored, so swapping the listener never
            // needs the view's handler replaced.
            this.listener.onClick(callbackArg_0);
        }
    }
        /**
         * Uses the same forwarding scheme as DineFilterClickWrapper, and is held in
         * backClickWrapper for the back button.
         */
        public static class BackClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public BackClickWrapper setUp(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.title
        0x2L: viewModel.dineFilterButtonTitle
        0x4L: viewModel.isShowDineFilterButton
        0x8L: onDineFileterClieckListener
        0x10L: onBackClickListener
        0x20L: viewModel
        0x40L: all
        0x80L: viewModel.isShowDineFilterButton.getValue() is false
        0x100L: viewModel.isShowDineFilterButton.getValue() is true
    flag mapping end
    */
}
