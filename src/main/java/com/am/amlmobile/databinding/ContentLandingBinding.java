/*
 * Binds a smaller landing layout to an activity view model and an offers view model. The layout
 * has an included miles header, plus an image and a container whose visibility depends on a
 * loading flag. Setters store their value, set a bit from 0x8 to 0x40 and request a rebind, while
 * the three observed LiveData values set bits 0x1 to 0x4 through onFieldChange. executeBindings
 * takes and clears the bits under the lock, updates only what their masks cover, and then runs the
 * header's bindings. Bit 0x80 is in every mask and forces a full pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.offers.OffersViewModel;

/**
 * The superclass constructor receives the recycler view, content layout and pull-to-refresh frame
 * from slots 6, 5 and 4. The variable fields the setters write are inherited.
 */
public class ContentLandingBinding extends OffersLandingBinding {

    /**
     * Puts the header included inside root slot 0 into slot 3 of the 7-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions go into slots 4 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Image that is VISIBLE only while the loading flag is true.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Container that is VISIBLE only while the loading flag is false.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Receives the miles amount, the unread count and both header listeners, and is executed at
     * the end of each pass.
     */
    @NonNull
    private final LayoutLandingMilesHeaderBinding mboundView0;
    // one bit per variable and observed LiveData; -1 marks everything dirty
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_landing_miles_header"}, new int[] {3}, new int[] {R.layout.layout_landing_miles_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.linearLayout_content, 5);
        sViewsWithIds.put(R.id.content_recycler_view, 6);
    }

    public ContentLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the LiveData registrations in
        // executeBindings.
        super(bindingComponent, root, 3, (RecyclerView) bindings[6], (LinearLayout) bindings[5], (PtrClassicFrameLayout) bindings[4]
        );
        this.mboundView0 = (LayoutLandingMilesHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views get their visibilities even before any view model
        // is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask below, so this one bit forces every expression.
                // Assigning it also drops any other pending bits.
                dirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setActivityViewModel((ActivityViewModel) variable);
        }
        else if (32 == variableId) {
            setHeaderEmailListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((OffersViewModel) variable);
        }
        else if (36 == variableId) {
            setHeaderMilesListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable ActivityViewModel ActivityViewModel) {
        // Bits: 0x8 activity view model, 0x10 header email, 0x20 view model, 0x40 header miles.
        // The store happens before the lock; the bit is what makes the next pass read it.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHeaderEmailListener(@Nullable View.OnClickListener HeaderEmailListener) {
        this.mHeaderEmailListener = HeaderEmailListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OffersViewModel ViewModel) {
        // executeBindings reads this value as a CommonLandingViewModel and uses only its loading
        // flag.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHeaderMilesListener(@Nullable View.OnClickListener HeaderMilesListener) {
        this.mHeaderMilesListener = HeaderMilesListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes its own LiveData, so it needs the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingSkeleton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelMilesAmountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelUnreadCount(androidx.lifecycle.LiveData<Integer> ActivityViewModelUnreadCount, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingSkeleton(androidx.lifecycle.LiveData<Boolean> ViewModelShowLoadingSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelMilesAmountLiveData(androidx.lifecycle.LiveData<String> ActivityViewModelMilesAmountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so changes made during the pass set bits for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShowLoadingSkeletonMboundView01MboundView2Invisible02 = 0;
        java.lang.Integer activityViewModelUnreadCountGetValue = null;
        java.lang.String activityViewModelMilesAmountLiveDataGetValue = null;
        ActivityViewModel activityViewModel = mActivityViewModel;
        View.OnClickListener headerEmailListener = mHeaderEmailListener;
        CommonLandingViewModel viewModel = mViewModel;
        View.OnClickListener headerMilesListener = mHeaderMilesListener;
        int viewModelShowLoadingSkeletonMboundView01MboundView2Invisible = 0;

        // 0x8d is 0x80, 0x8, 0x4 and 0x1. For example, a new miles value sets only 0x4, so just
        // the 0x8c block and setMilesAmount run.
        if ((dirtyFlags & 0x8dL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData activityViewModelUnreadCount = null;
                if (activityViewModel != null) {
                    // read activityViewModel.unreadCount
                    activityViewModelUnreadCount = activityViewModel.getUnreadCount();
                }
                // Moves observer slot 0 to the current unread-count LiveData. With a null model
                // the slot is emptied and the header gets null.
                updateLiveDataRegistration(0, activityViewModelUnreadCount);

                if (activityViewModelUnreadCount != null) {
                    // read activityViewModel.unreadCount.getValue()
                    activityViewModelUnreadCountGetValue = (Integer) activityViewModelUnreadCount.getValue();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                LiveData activityViewModelMilesAmountLiveData = null;
                if (activityViewModel != null) {
                    // read activityViewModel.milesAmountLiveData
                    activityViewModelMilesAmountLiveData = activityViewModel.getMilesAmountLiveData();
                }
                // Slot 2 follows the miles LiveData; its changes return as localFieldId 2.
                updateLiveDataRegistration(2, activityViewModelMilesAmountLiveData);

                if (activityViewModelMilesAmountLiveData != null) {
                    // read activityViewModel.milesAmountLiveData.getValue()
                    activityViewModelMilesAmountLiveDataGetValue = (String) activityViewModelMilesAmountLiveData.getValue();
                }
            }
        }
        // 0xa2 is invalidate-all, a new view model or a change in the loading flag.
        if ((dirtyFlags & 0xa2L) != 0) {
                LiveData viewModelShowLoadingSkeleton = null;
                if (viewModel != null) {
                    // read viewModel.showLoadingSkeleton
                    viewModelShowLoadingSkeleton = viewModel.getShowLoadingSkeleton();
                }
                // A missing view model, LiveData or value unboxes to false, which hides the image
                // and shows the container.
                updateLiveDataRegistration(1, viewModelShowLoadingSkeleton);

                // read viewModel.showLoadingSkeleton.getValue()
                boolean viewModelShowLoadingSkeletonGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingSkeleton != null ? (Boolean) viewModelShowLoadingSkeleton.getValue() : null);
            if((dirtyFlags & 0xa2L) != 0) {
                // record which branch of the visibility expressions was taken
                if(viewModelShowLoadingSkeletonGetValue) {
                        dirtyFlags |= 0x0200L;
                        dirtyFlags |= 0x0800L;
                }
                else {
                        dirtyFlags |= 0x0100L;
                        dirtyFlags |= 0x0400L;
                }
            }
                // Example: loading true gives the image VISIBLE and the container GONE.
                viewModelShowLoadingSkeletonMboundView01MboundView2Invisible = ((viewModelShowLoadingSkeletonGetValue) ? (View.VISIBLE) : (View.GONE));
                viewModelShowLoadingSkeletonMboundView01MboundView2Invisible02 = ((viewModelShowLoadingSkeletonGetValue) ? (View.GONE) : (View.VISIBLE));
        }

        // Each write is guarded by the mask that computed its value, so the views keep any value
        // that was not recomputed.
        if ((dirtyFlags & 0x8cL) != 0) {
                this.mboundView0.setMilesAmount(activityViewModelMilesAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                this.mboundView0.setOnEmailClickListener(headerEmailListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                this.mboundView0.setOnMilesClickListener(headerMilesListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                this.mboundView0.setUnreadCount(activityViewModelUnreadCountGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                this.mboundView1.setVisibility(viewModelShowLoadingSkeletonMboundView01MboundView2Invisible);
                this.mboundView2.setVisibility(viewModelShowLoadingSkeletonMboundView01MboundView2Invisible02);
        }
        // Runs the header's own pending bindings after its inputs were set in this pass.
        executeBindingsOn(mboundView0);
    }
}
