/*
 * Binds a landing layout to its listeners and view models. The layout has an included miles
 * header, a clickable search card, an image and a container whose visibility flips with a loading
 * flag, and two clickable rows. Each setter stores its value, sets one bit in dirtyFlags and
 * requests a rebind. Changes in three observed LiveData values set their own bits through
 * onFieldChange. executeBindings takes and clears the bits under the object's lock, recomputes
 * only the expressions whose mask overlaps them, writes the results to the views and the header,
 * and then runs the header's pending bindings.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel;

/**
 * The superclass constructor receives the six views that have ids but no expressions. The variable
 * fields the setters write, such as mViewModel, are inherited from it.
 */
public class CardsLandingBinding extends FragmentTravelLandingBinding {

    /**
     * Tells mapBindings that the header layout included inside root slot 0 goes into slot 6 of the
     * 13-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to slots 7 to 12, which the constructor
     * passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Search card: shown with a click listener when a search listener is set, and GONE when it is
     * null.
     */
    @NonNull
    private final CardView mboundView1;
    /**
     * Image that is VISIBLE only while the loading flag is true.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Container that is VISIBLE only while the loading flag is false.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Row whose clicks are forwarded to the FAF listener through its wrapper.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    /**
     * Row whose clicks are forwarded to the airline earn calculator listener.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    /**
     * Forwarding wrappers are created on the first non-null listener and then reused, so a later
     * listener only replaces the wrapped value.
     */
    private FafClickListenerImpl fafClickListenerImpl;
    private AirlineEarnCalculatorClickListenerImpl airlineEarnCalculatorClickListenerImpl;
    private SearchClickListenerImpl searchClickListenerImpl;
    /**
     * Receives the miles amount, the unread count and both header listeners. It is also
     * invalidated, given the lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final LayoutLandingMilesHeaderBinding mboundView0;
    // one bit per variable and observed LiveData; -1 marks everything dirty
    private long dirtyFlags = -1;

    static {
        // Slots 0 to 5 are views with expressions, slot 6 is the header include, and slots 7 to 12
        // are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_landing_miles_header"}, new int[] {6}, new int[] {R.layout.layout_landing_miles_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame_layout, 7);
        sViewsWithIds.put(R.id.linearLayout_content, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.leftlogoImageView, 10);
        sViewsWithIds.put(R.id.rightlogoImageView, 11);
        sViewsWithIds.put(R.id.content_recycler_view, 12);
    }

    public CardsLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the 13-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CardsLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching LiveData registrations 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (RecyclerView) bindings[12], (ImageView) bindings[10], (LinearLayout) bindings[8], (PtrClassicFrameLayout) bindings[7], (ImageView) bindings[11], (TextView) bindings[9]
        );
        this.mboundView0 = (LayoutLandingMilesHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every expression, including
        // null listeners and the visibilities for a missing view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x400 is part of every mask in executeBindings,
                // so this single bit forces a full pass.
                dirtyFlags = 0x400L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due. The header is checked as well, because its
            // pending work is executed from this binding.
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
        if (50 == variableId) {
            setFAFClickListener((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setSearchClickListener((View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setActivityViewModel((ActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setAirlineEarnCalculatorClickListener((View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setHeaderEmailListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((RedeemLandingViewModel) variable);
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
    public void setFAFClickListener(@Nullable View.OnClickListener FAFClickListener) {
        // Each setter follows the same pattern: store the value, set its bit, notify, then request
        // a rebind. The bits are 0x08 FAF, 0x10 search, 0x20 activity view model, 0x40 calculator,
        // 0x80 header email, 0x100 view model and 0x200 header miles.
        this.mFAFClickListener = FAFClickListener;
        synchronized(this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSearchClickListener(@Nullable View.OnClickListener SearchClickListener) {
        this.mSearchClickListener = SearchClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable ActivityViewModel ActivityViewModel) {
        // Bit 0x20 lies in both the unread-count mask 0x421 and the miles mask 0x424, so a new
        // activity view model moves both LiveData registrations to it.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAirlineEarnCalculatorClickListener(@Nullable View.OnClickListener AirlineEarnCalculatorClickListener) {
        this.mAirlineEarnCalculatorClickListener = AirlineEarnCalculatorClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHeaderEmailListener(@Nullable View.OnClickListener HeaderEmailListener) {
        this.mHeaderEmailListener = HeaderEmailListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RedeemLandingViewModel ViewModel) {
        // Bit 0x100 lies in mask 0x502, so a new view model re-registers its loading LiveData and
        // recomputes both visibilities.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHeaderMilesListener(@Nullable View.OnClickListener HeaderMilesListener) {
        this.mHeaderMilesListener = HeaderMilesListener;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header observes LiveData of its own, so it needs the same lifecycle owner for those
        // updates to reach it.
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 marks the value dirty. Any other id sets nothing and returns false.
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
        // Flags are copied and cleared under the lock. A setter or LiveData change that arrives
        // while views are being written then sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass uses one set of values even if a setter
        // runs meanwhile.
        View.OnClickListener fAFClickListener = mFAFClickListener;
        View.OnClickListener searchClickListener = mSearchClickListener;
        ActivityViewModel activityViewModel = mActivityViewModel;
        View.OnClickListener airlineEarnCalculatorClickListener = mAirlineEarnCalculatorClickListener;
        View.OnClickListener headerEmailListener = mHeaderEmailListener;
        CommonLandingViewModel viewModel = mViewModel;
        View.OnClickListener headerMilesListener = mHeaderMilesListener;
        FafClickListenerImpl fafClickListenerValue = null;
        SearchClickListenerImpl searchClickListenerValue = null;
        int searchClickListenerVisibility = 0;
        java.lang.Integer activityViewModelUnreadCountGetValue = null;
        java.lang.String activityViewModelMilesAmountLiveDataGetValue = null;
        AirlineEarnCalculatorClickListenerImpl airlineEarnCalculatorClickListenerValue = null;
        int viewModelShowLoadingSkeletonMboundView2Invisible = 0;
        int viewModelShowLoadingSkeletonMboundView3Invisible = 0;

        // Example: after setFAFClickListener(l) the flags include 0x08, and the wrapper is created
        // if needed and wraps l. If l is null, the value stays null and the row gets a null
        // listener.
        if ((dirtyFlags & 0x408L) != 0 && fAFClickListener != null) {
                if (fafClickListenerImpl == null) {
                    fafClickListenerImpl = new FafClickListenerImpl();
                }
                fafClickListenerValue = fafClickListenerImpl.setValue(fAFClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                if (searchClickListener != null) {
                    if (searchClickListenerImpl == null) {
                        searchClickListenerImpl = new SearchClickListenerImpl();
                    }
                    searchClickListenerValue = searchClickListenerImpl.setValue(searchClickListener);
                }
                // Example: setSearchClickListener(null) sets 0x10. The card then gets a null
                // listener and View.GONE, while a non-null listener gives the wrapper and
                // View.VISIBLE.
                boolean searchClickListenerIsNull = searchClickListener == null;
            if((dirtyFlags & 0x410L) != 0) {
                // record which branch of the visibility expression was taken
                if(searchClickListenerIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x0800L;
                }
            }
                searchClickListenerVisibility = ((searchClickListenerIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x425 covers invalidate-all, the activity view model bit and both of its LiveData bits.
        // The inner masks then separate them, so a miles change does not re-read the unread count.
        if ((dirtyFlags & 0x425L) != 0) {
            if ((dirtyFlags & 0x421L) != 0) {
                LiveData activityViewModelUnreadCount = null;
                if (activityViewModel != null) {
                    // read activityViewModel.unreadCount
                    activityViewModelUnreadCount = activityViewModel.getUnreadCount();
                }
                // Moves observer slot 0 to the current LiveData. With a null model the slot is
                // emptied and the header receives a null count.
                updateLiveDataRegistration(0, activityViewModelUnreadCount);

                if (activityViewModelUnreadCount != null) {
                    // read activityViewModel.unreadCount.getValue()
                    activityViewModelUnreadCountGetValue = (Integer) activityViewModelUnreadCount.getValue();
                }
            }
            if ((dirtyFlags & 0x424L) != 0) {
                LiveData activityViewModelMilesAmountLiveData = null;
                if (activityViewModel != null) {
                    // read activityViewModel.milesAmountLiveData
                    activityViewModelMilesAmountLiveData = activityViewModel.getMilesAmountLiveData();
                }
                // Slot 2 follows the miles LiveData in the same way. Its changes return through
                // onFieldChange with localFieldId 2 and set 0x4.
                updateLiveDataRegistration(2, activityViewModelMilesAmountLiveData);

                if (activityViewModelMilesAmountLiveData != null) {
                    // read activityViewModel.milesAmountLiveData.getValue()
                    activityViewModelMilesAmountLiveDataGetValue = (String) activityViewModelMilesAmountLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x440L) != 0 && airlineEarnCalculatorClickListener != null) {
                if (airlineEarnCalculatorClickListenerImpl == null) {
                    airlineEarnCalculatorClickListenerImpl = new AirlineEarnCalculatorClickListenerImpl();
                }
                airlineEarnCalculatorClickListenerValue = airlineEarnCalculatorClickListenerImpl.setValue(airlineEarnCalculatorClickListener);
        }
        // 0x502 is invalidate-all, a new view model or a change in the loading flag.
        if ((dirtyFlags & 0x502L) != 0) {
                LiveData viewModelShowLoadingSkeleton = null;
                if (viewModel != null) {
                    // read viewModel.showLoadingSkeleton
                    viewModelShowLoadingSkeleton = viewModel.getShowLoadingSkeleton();
                }
                // A null view model, a null LiveData and a null value all unbox to false through
                // safeUnbox. False hides the image and shows the container.
                updateLiveDataRegistration(1, viewModelShowLoadingSkeleton);

                // read viewModel.showLoadingSkeleton.getValue()
                boolean viewModelShowLoadingSkeletonGetValue = ViewDataBinding.safeUnbox(viewModelShowLoadingSkeleton != null ? (Boolean) viewModelShowLoadingSkeleton.getValue() : null);
            if((dirtyFlags & 0x502L) != 0) {
                // record which branch of the visibility expressions was taken
                if(viewModelShowLoadingSkeletonGetValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x00010000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x00008000L;
                }
            }
                // read viewModel.showLoadingSkeleton.getValue() ? View.GONE : View.VISIBLE
                viewModelShowLoadingSkeletonMboundView3Invisible = ((viewModelShowLoadingSkeletonGetValue) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.showLoadingSkeleton.getValue() ? View.VISIBLE : View.GONE
                viewModelShowLoadingSkeletonMboundView2Invisible = ((viewModelShowLoadingSkeletonGetValue) ? (View.VISIBLE) : (View.GONE));
        }

        // Every view write is guarded by the same mask that computed its value, so values that did
        // not change are left as they are. For example, with only 0x80 set, just
        // setOnEmailClickListener runs.
        if ((dirtyFlags & 0x424L) != 0) {
                this.mboundView0.setMilesAmount(activityViewModelMilesAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                this.mboundView0.setOnEmailClickListener(headerEmailListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                this.mboundView0.setOnMilesClickListener(headerMilesListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
                this.mboundView0.setUnreadCount(activityViewModelUnreadCountGetValue);
        }
        if ((dirtyFlags & 0x410L) != 0) {
                this.mboundView1.setOnClickListener(searchClickListenerValue);
                this.mboundView1.setVisibility(searchClickListenerVisibility);
        }
        // Example: loading true makes mboundView2 VISIBLE and mboundView3 GONE; false does the
        // reverse.
        if ((dirtyFlags & 0x502L) != 0) {
                this.mboundView2.setVisibility(viewModelShowLoadingSkeletonMboundView2Invisible);
                this.mboundView3.setVisibility(viewModelShowLoadingSkeletonMboundView3Invisible);
        }
        if ((dirtyFlags & 0x408L) != 0) {
                this.mboundView4.setOnClickListener(fafClickListenerValue);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                this.mboundView5.setOnClickListener(airlineEarnCalculatorClickListenerValue);
        }
        // Runs the header's pending bindings after its inputs were set above, so the header and
        // the page update in the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public static class AirlineEarnCalculatorClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null listener, so the view gets no listener instead of a wrapper with
         * nothing to forward to. Otherwise it returns this same instance.
         */
        public AirlineEarnCalculatorClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to whichever listener the most recent setValue stored.
            this.value.onClick(arg0);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public static class FafClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Same contract as the calculator wrapper: null in, null out, otherwise this instance.
         */
        public FafClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public static class SearchClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Same contract: the search card receives this instance only while a search listener is
         * set.
         */
        public SearchClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
