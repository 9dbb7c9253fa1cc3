/*
 * Binds a dine landing screen to an activity view model, a dine view model and four click
 * listeners, and passes most values down to two included header bindings. Setters and LiveData
 * callbacks set bits in mDirtyFlags. executeBindings reads and clears those bits and registers
 * four LiveData slots: 0 for the unread count, 1 for the loading skeleton, 2 for the miles amount
 * and 3 for the banner URL. It then pushes values into the miles header and dine header bindings,
 * switches two views for the skeleton state, and runs both child bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to both children.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.am.R;

public class LandingScreenBinding extends DineLandingFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included miles header, taken from slot 4. It receives the miles amount, the
     * unread count and the email and miles listeners.
     */
    private final LayoutLandingMilesHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Binding of the included dine header, taken from slot 5. It receives the banner URL and the
     * barcode and search listeners.
     */
    private final DineLandingHeaderBinding mboundView1;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;

    static {
        // Has eight entries, one per bindings slot. The layout at slot 0 includes the miles
        // header, whose binding goes to slot 4, and the layout at slot 1 includes the dine header,
        // placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_landing_miles_header"}, new int[]{4},
                new int[]{R.layout.layout_landing_miles_header});
        sIncludes.setIncludes(1, new String[]{"layout_dine_landing_header"}, new int[]{5},
                new int[]{R.layout.layout_dine_landing_header});
        sViewsWithIds = new SparseIntArray();
        // The pull-to-refresh frame and the content recycler view are found by id into slots 6 and
        // 7 and handed to the superclass constructor.
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.content_recycler_view, 7);
    }

    public LandingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LandingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observed LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout) bindings[6]
            );
        this.linearLayoutContent.setTag(null);
        this.mboundView0 = (com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) bindings[4];
        // Registers the include as a child of this binding, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.am.amlmobile.databinding.DineLandingHeaderBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask below. The children keep their own dirty flags, so
                // each is invalidated separately.
                mDirtyFlags = 0x400L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either header counts as pending here, even when this binding's own
        // flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Six variable ids map to typed setters, and an unknown id returns false.
        if (35 == variableId) {
            setActivityViewModel((com.am.amlmobile.navigation.viewmodel.ActivityViewModel) variable);
        }
        else if (18 == variableId) {
            setOnSearchClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setHeaderEmailListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setOnBarcodeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.dine.viewmodel.DineLandingViewModel) variable);
        }
        else if (36 == variableId) {
            setHeaderMilesListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(com.am.amlmobile.navigation.viewmodel.ActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Each setter ORs its own bit, from 0x10 for the activity view model up to 0x200 for
            // the miles listener. Every mask in executeBindings pairs such a bit with 0x400.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnSearchClickListener(android.view.View.OnClickListener OnSearchClickListener) {
        this.mOnSearchClickListener = OnSearchClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHeaderEmailListener(android.view.View.OnClickListener HeaderEmailListener) {
        this.mHeaderEmailListener = HeaderEmailListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnBarcodeClickListener(android.view.View.OnClickListener OnBarcodeClickListener) {
        this.mOnBarcodeClickListener = OnBarcodeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.dine.viewmodel.DineLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHeaderMilesListener(android.view.View.OnClickListener HeaderMilesListener) {
        this.mHeaderMilesListener = HeaderMilesListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both children after this binding's own call, so LiveData observed inside
        // the headers follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0 and 2 come from
        // the activity view model, and slots 1 and 3 come from the dine view model.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingSkeleton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelMilesAmountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEducationBannerImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelUnreadCount(androidx.lifecycle.LiveData<java.lang.Integer> ActivityViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingSkeleton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoadingSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelMilesAmountLiveData(androidx.lifecycle.LiveData<java.lang.String> ActivityViewModelMilesAmountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEducationBannerImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelEducationBannerImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValueActivityViewModelMilesAmount = null;
        java.lang.String ViewModelEducationBannerImageUrlEducationBannerImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoadingSkeleton = null;
        androidx.lifecycle.LiveData<java.lang.String> ActivityViewModelMilesAmountLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEducationBannerImageUrl = null;
        int ViewModelShowLoadingSkeletonViewGoneViewVisible = 0;
        int ViewModelShowLoadingSkeletonViewVisibleViewGone = 0;
        android.view.View.OnClickListener HeaderMilesListener = mHeaderMilesListener;
        androidx.lifecycle.LiveData<java.lang.Integer> ActivityViewModelUnreadCount = null;
        boolean ViewModelShowLoadingSkeletonBoolean = false;
        com.am.amlmobile.dine.viewmodel.DineLandingViewModel ViewModel = mViewModel;
        java.lang.Integer ActivityViewModelUnreadCountGetValue = null;
        android.view.View.OnClickListener HeaderEmailListener = mHeaderEmailListener;
        com.am.amlmobile.navigation.viewmodel.ActivityViewModel ActivityViewModel = mActivityViewModel;
        android.view.View.OnClickListener OnBarcodeClickListener = mOnBarcodeClickListener;
        java.lang.Boolean ViewModelShowLoadingSkeletonGetValue = null;
        android.view.View.OnClickListener OnSearchClickListener = mOnSearchClickListener;

        // 0x411 is all (0x400), activityViewModel (0x10) and unreadCount (0x1). A new activity
        // view model fetches and re-registers its LiveData, while an unread-count change only
        // re-reads the value.
        if ((dirtyFlags & 0x411L) != 0) {



                if (ActivityViewModel != null) {
                    // read ActivityViewModel.unreadCount
                    ActivityViewModelUnreadCount = ActivityViewModel.getUnreadCount();
                }
                // Null is registered when there is no activity view model, which drops the
                // observer from any previous one.
                updateLiveDataRegistration(0, ActivityViewModelUnreadCount);


                if (ActivityViewModelUnreadCount != null) {
                    // read ActivityViewModel.unreadCount.getValue()
                    ActivityViewModelUnreadCountGetValue = ActivityViewModelUnreadCount.getValue();
                }
        }
        if ((dirtyFlags & 0x414L) != 0) {



                if (ActivityViewModel != null) {
                    // read ActivityViewModel.milesAmountLiveData
                    ActivityViewModelMilesAmountLiveData = ActivityViewModel.getMilesAmountLiveData();
                }
                updateLiveDataRegistration(2, ActivityViewModelMilesAmountLiveData);


                if (ActivityViewModelMilesAmountLiveData != null) {
                    // read ActivityViewModel.milesAmountLiveData.getValue()
                    textValueActivityViewModelMilesAmount = ActivityViewModelMilesAmountLiveData.getValue();
                }
        }
        // 0x502 is all, viewModel (0x100) and showLoadingSkeleton (0x2). Both visibility values
        // below come from the one flag read here.
        if ((dirtyFlags & 0x502L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.showLoadingSkeleton
                    ViewModelShowLoadingSkeleton = ViewModel.getShowLoadingSkeleton();
                }
                updateLiveDataRegistration(1, ViewModelShowLoadingSkeleton);


                // safeUnbox turns a null LiveData or a null value into false. A true value makes
                // mboundView2 VISIBLE and mboundView3 GONE, and false or null gives the reverse,
                // so only one of the two views is shown.
                if (ViewModelShowLoadingSkeleton != null) {
                    // read ViewModel.showLoadingSkeleton.getValue()
                    ViewModelShowLoadingSkeletonGetValue = ViewModelShowLoadingSkeleton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showLoadingSkeleton.getValue())
                ViewModelShowLoadingSkeletonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowLoadingSkeletonGetValue);
            if((dirtyFlags & 0x502L) != 0) {
                if(ViewModelShowLoadingSkeletonBoolean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showLoadingSkeleton.getValue()) ? View.GONE : View.VISIBLE
                ViewModelShowLoadingSkeletonViewGoneViewVisible = ((ViewModelShowLoadingSkeletonBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showLoadingSkeleton.getValue()) ? View.VISIBLE : View.GONE
                ViewModelShowLoadingSkeletonViewVisibleViewGone = ((ViewModelShowLoadingSkeletonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x508 is all, viewModel and educationBannerImageUrl, so the banner URL is re-read only
        // when it or the view model changed.
        if ((dirtyFlags & 0x508L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.educationBannerImageUrl
                    ViewModelEducationBannerImageUrl = ViewModel.getEducationBannerImageUrl();
                }
                updateLiveDataRegistration(3, ViewModelEducationBannerImageUrl);


                if (ViewModelEducationBannerImageUrl != null) {
                    // read ViewModel.educationBannerImageUrl.getValue()
                    ViewModelEducationBannerImageUrlEducationBannerImageUrlGetValue = ViewModelEducationBannerImageUrl.getValue();
                }
        }
        // Each push into a child has its own mask. For example, 0x440 sends the email listener
        // only on a full bind or when headerEmailListener changed, so unchanged values are not
        // sent again.
        if ((dirtyFlags & 0x414L) != 0) {

            this.mboundView0.setMilesAmount(textValueActivityViewModelMilesAmount);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.mboundView0.setOnEmailClickListener(HeaderEmailListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView0.setOnMilesClickListener(HeaderMilesListener);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.mboundView0.setUnreadCount(ActivityViewModelUnreadCountGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // The banner URL, the barcode listener and the search listener go to the dine header
            // binding, each under its own mask.
            this.mboundView1.setEducationBannerImageUrl(ViewModelEducationBannerImageUrlEducationBannerImageUrlGetValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView1.setOnBarcodeClickListener(OnBarcodeClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.mboundView1.setOnSearchClickListener(OnSearchClickListener);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // Both views switch under the same mask, so the loading view and the content view
            // always change together.
            this.mboundView2.setVisibility(ViewModelShowLoadingSkeletonViewVisibleViewGone);
            this.mboundView3.setVisibility(ViewModelShowLoadingSkeletonViewGoneViewVisible);
        }
        // Runs the child bindings after every value has been pushed into them, so both headers
        // show this pass's values within the same call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: activityViewModel.unreadCount
        0x2L: viewModel.showLoadingSkeleton
        0x4L: activityViewModel.milesAmountLiveData
        0x8L: viewModel.educationBannerImageUrl
        0x10L: activityViewModel
        0x20L: onSearchClickListener
        0x40L: headerEmailListener
        0x80L: onBarcodeClickListener
        0x100L: viewModel
        0x200L: headerMilesListener
        0x400L: all
        0x800L, 0x2000L: viewModel.showLoadingSkeleton.getValue() is false
        0x1000L, 0x4000L: viewModel.showLoadingSkeleton.getValue() is true
    flag mapping end
    */
}
