/*
 * Binds a landing screen in which two copies of an included miles header get the same miles
 * amount, unread count and three click listeners. These come from an activity-level view model and
 * the binding's variables. A landing view model drives the banner title and subtitle, whether a
 * skeleton image or the content list shows, and which of two miles layouts is visible. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings copies
 * and clears the bits, reads just the sources whose bits are set, and pushes the results. Bit
 * 0x4000 marks full invalidation and is in every mask. The barcode listener goes through a reused
 * OnClickWrapper, and both headers are executed at the end of each pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.am.R;

@SuppressWarnings("unchecked")
public class LandingPageBinding extends FragmentMeLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen binding slots. The included header layout in slot 10 sits inside the view in
        // slot 8 and the one in slot 11 inside slot 9, while the views listed in sViewsWithIds
        // take slots 12 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(8, new String[]{"layout_landing_miles_header"}, new int[]{10}, new int[]{R.layout.layout_landing_miles_header});
        sIncludes.setIncludes(9, new String[]{"layout_landing_miles_header"}, new int[]{11}, new int[]{R.layout.layout_landing_miles_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.bannerContentLayout, 14);
        sViewsWithIds.put(R.id.bannerBackground, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.pageIndicator, 17);
        sViewsWithIds.put(R.id.contentLayout, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The left and right miles layouts are shown alternately, driven by the landing view model's
     * hasCampaign value.
     */
    @NonNull
    private final android.widget.LinearLayout milesLeftLayout;
    @NonNull
    private final android.widget.LinearLayout milesRightLayout;
    /**
     * Visible exactly while showLoadingSkeleton is true, the opposite of the content list.
     */
    @NonNull
    private final android.widget.ImageView skeletonImageView;
    // listeners
    @Nullable
    private OnClickWrapper barcodeWrapper;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public LandingPageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-entry array from the inflated root; the private constructor casts
        // each slot to the view or binding type the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LandingPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots are reserved, matching cases 0 to 7 of onFieldChange: LiveData
        // sources use slots 0, 1, 2, 4, 6 and 7, and the two header bindings use 3 and 5.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) bindings[10]
            , (com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) bindings[11]
            , (me.relex.circleindicator.CircleIndicator3) bindings[17]
            , (com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Views found through their layout tags have those tags cleared once they are held in
        // fields.
        this.bannerSubtitleTextView.setTag(null);
        this.bannerTitleTextView.setTag(null);
        this.contentRecyclerView.setTag(null);
        this.cvQrCode.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.milesLeftLayout = (android.widget.LinearLayout) bindings[4];
        this.milesLeftLayout.setTag(null);
        this.milesRightLayout = (android.widget.LinearLayout) bindings[5];
        this.milesRightLayout.setTag(null);
        this.skeletonImageView = (android.widget.ImageView) bindings[6];
        this.skeletonImageView.setTag(null);
        this.transparentLandingHeaderLayout.setTag(null);
        this.whiteLandingHeaderLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones mask with 0x4000, so the first pass evaluates every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask in executeBindings, so a full invalidation
                // refreshes all text, visibility and listeners; both headers are also invalidated.
                mDirtyFlags = 0x4000L;
        }
        landingHeaderView1.invalidateAll();
        landingHeaderView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either header counts as pending here, since both are executed from this
        // binding.
        if (landingHeaderView1.hasPendingBindings()) {
            return true;
        }
        if (landingHeaderView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is a registration slot and maps to one dirty bit: 0 to 0x1 unread
        // count, 1 to 0x2 skeleton, 2 to 0x4 miles, 3 to 0x8 first header, 4 to 0x10 theme title,
        // 5 to 0x20 second header, 6 to 0x40 subtitle, 7 to 0x80 hasCampaign.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoadingSkeleton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelMilesAmountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLandingHeaderView1((com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelThemeTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeLandingHeaderView2((com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) object, fieldId);
            case 6 :
                return onChangeViewModelThemeSubTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelHasCampaign((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelUnreadCount(androidx.lifecycle.LiveData<java.lang.Integer> ActivityViewModelUnreadCount, int fieldId) {
        // Only field id 0 counts as a change; every other id returns false, so no rebind is
        // requested for it.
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
    private boolean onChangeLandingHeaderView1(com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding LandingHeaderView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelThemeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandingHeaderView2(com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding LandingHeaderView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeSubTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelThemeSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCampaign(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasCampaign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both headers so the LiveData bindings inside them observe with the same
        // lifecycle owner as this one.
        landingHeaderView1.setLifecycleOwner(lifecycleOwner);
        landingHeaderView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false and leaves every field and flag unchanged.
        if (35 == variableId) {
            setActivityViewModel((com.am.amlmobile.navigation.viewmodel.ActivityViewModel) variable);
        }
        else if (32 == variableId) {
            setHeaderEmailListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setHeaderSearchListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setOnBarcodeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.melanding.viewmodels.MeLandingViewModel) variable);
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
    public void setActivityViewModel(@Nullable com.am.amlmobile.navigation.viewmodel.ActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Setter bits: 0x100 activity view model, 0x200 email, 0x400 search, 0x800 barcode,
            // 0x1000 landing view model, 0x2000 miles listener. Each setter stores the value
            // before marking its bit.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHeaderEmailListener(@Nullable android.view.View.OnClickListener HeaderEmailListener) {
        this.mHeaderEmailListener = HeaderEmailListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setHeaderSearchListener(@Nullable android.view.View.OnClickListener HeaderSearchListener) {
        this.mHeaderSearchListener = HeaderSearchListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnBarcodeClickListener(@Nullable android.view.View.OnClickListener OnBarcodeClickListener) {
        this.mOnBarcodeClickListener = OnBarcodeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.am.amlmobile.melanding.viewmodels.MeLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHeaderMilesListener(@Nullable android.view.View.OnClickListener HeaderMilesListener) {
        this.mHeaderMilesListener = HeaderMilesListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters that run during this pass mark bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.am.amlmobile.navigation.viewmodel.ActivityViewModel activityViewModel = mActivityViewModel;
        android.view.View.OnClickListener headerEmailListener = mHeaderEmailListener;
        android.view.View.OnClickListener headerSearchListener = mHeaderSearchListener;
        android.view.View.OnClickListener onBarcodeClickListener = mOnBarcodeClickListener;
        com.am.amlmobile.melanding.viewmodels.MeLandingViewModel viewModel = mViewModel;
        android.view.View.OnClickListener headerMilesListener = mHeaderMilesListener;
        java.lang.Integer activityViewModelUnreadCountGetValue = null;
        java.lang.String activityViewModelMilesAmountLiveDataGetValue = null;
        android.view.View.OnClickListener barcodeClickListener = null;
        java.lang.CharSequence viewModelThemeTitleGetValue = null;
        java.lang.CharSequence viewModelThemeSubTitleGetValue = null;
        int contentRecyclerViewVisibility = 0;
        int skeletonImageViewVisibility = 0;
        int milesLeftLayoutVisibility = 0;
        int milesRightLayoutVisibility = 0;

        // Mask 0x4105 covers full invalidation, a new activity view model and changes to either of
        // its LiveData. The inner masks split this, so a miles change (0x4) re-reads only the
        // miles amount and leaves the unread count alone.
        if ((dirtyFlags & 0x4105L) != 0) {

                if ((dirtyFlags & 0x4101L) != 0) {

                        // read activityViewModel != null ? activityViewModel.getUnreadCount() : null
                        LiveData<java.lang.Integer> activityViewModelUnreadCount = ((activityViewModel) != null) ? activityViewModel.getUnreadCount() : null;

                        // Slot 0 routes later unread-count changes to onFieldChange case 0; with
                        // no activity view model the count stays null.
                        updateLiveDataRegistration(0, activityViewModelUnreadCount);

                        if (activityViewModelUnreadCount != null) {
                            // read activityViewModel.unreadCount.getValue()
                            activityViewModelUnreadCountGetValue = activityViewModelUnreadCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x4104L) != 0) {

                        // read activityViewModel != null ? activityViewModel.getMilesAmountLiveData() : null
                        LiveData<java.lang.String> activityViewModelMilesAmountLiveData = ((activityViewModel) != null) ? activityViewModel.getMilesAmountLiveData() : null;

                        // Slot 2 routes later miles-amount changes to case 2, which marks bit 0x4.
                        updateLiveDataRegistration(2, activityViewModelMilesAmountLiveData);

                        if (activityViewModelMilesAmountLiveData != null) {
                            // read activityViewModel.milesAmountLiveData.getValue()
                            activityViewModelMilesAmountLiveDataGetValue = activityViewModelMilesAmountLiveData.getValue();
                        }
                }
        }
        // Wrapping only happens for a non-null listener; otherwise barcodeClickListener stays null
        // and the card's click listener is cleared further down.
        if ((dirtyFlags & 0x4800L) != 0 && onBarcodeClickListener != null) {
                // The wrapper is created for the first non-null listener and kept, so later passes
                // only retarget the same object.
                OnClickWrapper wrapper = this.barcodeWrapper;
                if (wrapper == null) {
                    wrapper = new OnClickWrapper();
                    this.barcodeWrapper = wrapper;
                }
                barcodeClickListener = wrapper.wrap(onBarcodeClickListener);
        }
        // 0x50d2 gathers full invalidation, a new landing view model and the bits of its four
        // LiveData (0x2, 0x10, 0x40, 0x80). Example: setViewModel sets 0x1000; that hits this mask
        // and every inner mask, so all four LiveData are re-read and re-registered, while 0x1000 &
        // 0x4105 is zero and the activity values are untouched.
        if ((dirtyFlags & 0x50d2L) != 0) {

            if ((dirtyFlags & 0x5002L) != 0) {

                    // read viewModel != null ? viewModel.getShowLoadingSkeleton() : null
                    LiveData<java.lang.Boolean> viewModelShowLoadingSkeleton = ((viewModel) != null) ? viewModel.getShowLoadingSkeleton() : null;

                    // Slot 1 routes skeleton changes to case 1. safeUnbox turns a null value, or a
                    // missing LiveData, into false, so the list shows and the skeleton hides until
                    // the flag is true.
                    updateLiveDataRegistration(1, viewModelShowLoadingSkeleton);

                // read safeUnbox(viewModel.showLoadingSkeleton.getValue())
                boolean viewModelShowLoadingSkeletonGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingSkeleton != null ? viewModelShowLoadingSkeleton.getValue() : null);
                if((dirtyFlags & 0x5002L) != 0) {
                    if(viewModelShowLoadingSkeletonGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.showLoadingSkeleton.getValue() ? View.GONE : View.VISIBLE
                    contentRecyclerViewVisibility = ((viewModelShowLoadingSkeletonGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showLoadingSkeleton.getValue() ? View.VISIBLE : View.GONE
                    skeletonImageViewVisibility = ((viewModelShowLoadingSkeletonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5010L) != 0) {

                    // read viewModel != null ? viewModel.getThemeTitle() : null
                    LiveData<java.lang.CharSequence> viewModelThemeTitle = ((viewModel) != null) ? viewModel.getThemeTitle() : null;

                    // Slot 4 routes theme-title changes to case 4; with no view model the title
                    // stays null and the banner text is cleared.
                    updateLiveDataRegistration(4, viewModelThemeTitle);

                    if (viewModelThemeTitle != null) {
                        // read viewModel.getThemeTitle().getValue()
                        viewModelThemeTitleGetValue = viewModelThemeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    // read viewModel != null ? viewModel.getThemeSubTitle() : null
                    LiveData<java.lang.CharSequence> viewModelThemeSubTitle = ((viewModel) != null) ? viewModel.getThemeSubTitle() : null;

                    // Slot 6 routes subtitle changes to case 6, which marks 0x40 and hits only the
                    // subtitle mask.
                    updateLiveDataRegistration(6, viewModelThemeSubTitle);

                    if (viewModelThemeSubTitle != null) {
                        // read viewModel.getThemeSubTitle().getValue()
                        viewModelThemeSubTitleGetValue = viewModelThemeSubTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x5080L) != 0) {

                    // read viewModel != null ? viewModel.getHasCampaign() : null
                    LiveData<java.lang.Boolean> viewModelHasCampaign = ((viewModel) != null) ? viewModel.getHasCampaign() : null;

                    // Slot 7 routes hasCampaign changes to case 7; a null value unboxes to false,
                    // giving the left layout visible and the right one gone.
                    updateLiveDataRegistration(7, viewModelHasCampaign);

                // read safeUnbox(viewModel.hasCampaign.getValue())
                boolean viewModelHasCampaignGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHasCampaign != null ? viewModelHasCampaign.getValue() : null);
                if((dirtyFlags & 0x5080L) != 0) {
                    if(viewModelHasCampaignGetValueBoolean) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.hasCampaign.getValue() ? View.GONE : View.VISIBLE
                    milesLeftLayoutVisibility = ((viewModelHasCampaignGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasCampaign.getValue() ? View.VISIBLE : View.GONE
                    milesRightLayoutVisibility = ((viewModelHasCampaignGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update checks its own mask, so a hasCampaign change (0x80) runs the outer
        // block but leaves both banner texts untouched.
        if ((dirtyFlags & 0x5040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerSubtitleTextView, viewModelThemeSubTitleGetValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTitleTextView, viewModelThemeTitleGetValue);
        }
        // Both visibilities come from the same boolean, so exactly one of the content list and the
        // skeleton is visible after each update.
        if ((dirtyFlags & 0x5002L) != 0) {
            this.contentRecyclerView.setVisibility(contentRecyclerViewVisibility);
            this.skeletonImageView.setVisibility(skeletonImageViewVisibility);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // The value is either the shared wrapper or null.
            this.cvQrCode.setOnClickListener(barcodeClickListener);
        }
        // The same miles amount goes into both header copies, keeping them in step; only one
        // setter call per header is made per pass.
        if ((dirtyFlags & 0x4104L) != 0) {
            this.landingHeaderView1.setMilesAmount(activityViewModelMilesAmountLiveDataGetValue);
            this.landingHeaderView2.setMilesAmount(activityViewModelMilesAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.landingHeaderView1.setOnEmailClickListener(headerEmailListener);
            this.landingHeaderView2.setOnEmailClickListener(headerEmailListener);
        }
        // Mask 0x6000 is the miles-listener bit 0x2000 plus full invalidation.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.landingHeaderView1.setOnMilesClickListener(headerMilesListener);
            this.landingHeaderView2.setOnMilesClickListener(headerMilesListener);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.landingHeaderView1.setOnSearchClickListener(headerSearchListener);
            this.landingHeaderView2.setOnSearchClickListener(headerSearchListener);
        }
        // A null count passes through unchanged when there is no activity view model or its
        // LiveData holds no value.
        if ((dirtyFlags & 0x4101L) != 0) {
            this.landingHeaderView1.setUnreadCount(activityViewModelUnreadCountGetValue);
            this.landingHeaderView2.setUnreadCount(activityViewModelUnreadCountGetValue);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            this.milesLeftLayout.setVisibility(milesLeftLayoutVisibility);
            this.milesRightLayout.setVisibility(milesRightLayoutVisibility);
        }
        // Runs both headers' pending bindings in this pass, after every value above has been set
        // on them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(landingHeaderView1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(landingHeaderView2);
    }

    /**
     * Forwards clicks to a single target listener. wrap swaps the target and returns the wrapper
     * itself, or returns null when given null, so the caller can clear the view's listener with
     * the result.
     */
    public static class OnClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public OnClickWrapper wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Delegates to the target from the latest wrap call; the binding only installs the
            // wrapper after wrapping a non-null listener.
            this.listener.onClick(view);
        }
    }
}
