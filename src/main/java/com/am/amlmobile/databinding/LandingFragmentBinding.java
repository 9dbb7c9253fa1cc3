/*
 * Binds the rewards landing screen: an included header binding, two tappable rows, a skeleton
 * image and a content container. It is driven by an ActivityViewModel, a RewardsLandingPage view
 * model and four click listeners. Three LiveData values are observed: unread count (slot 0, bit
 * 0x1), skeleton flag (slot 1, bit 0x2) and miles amount (slot 2, bit 0x4). Setters mark bits 0x8
 * to 0x100, and 0x200 forces a full rebind. executeBindings forwards miles, unread count and the
 * two header listeners into the header, wraps the FAF and calculator listeners for their rows,
 * swaps skeleton and content visibility, then runs the header's pending bindings.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.rewards.RewardsLandingPage;

public class LandingFragmentBinding extends RewardsLandingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView4;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView1;
    private final ImageView mboundView3;
    private final LinearLayout mboundView01;
    private final LayoutLandingMilesHeaderBinding mboundView0;
    /**
     * Each of the two wrappers is created the first time its listener is non-null and reused after
     * that.
     */
    private FafClickBinding fafClickWrapper;
    private CalculatorClickBinding calculatorClickWrapper;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        // 12 slots in total: the root at index 0 includes layout_landing_miles_header, whose
        // binding lands at index 5. Indexes 6 to 11 are views found by resource id rather than by
        // binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_landing_miles_header"},
                new int[]{5}, new int[]{R.layout.layout_landing_miles_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.linearLayout_content, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.leftlogoImageView, 9);
        sViewsWithIds.put(R.id.rightlogoImageView, 10);
        sViewsWithIds.put(R.id.content_recycler_view, 11);
    }

    public LandingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all 12 slots, including the header binding, before the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LandingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one for each LiveData handled in onFieldChange; the views found by
        // id go to the superclass fields.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[11]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[7]
                , (PtrClassicFrameLayout) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LayoutLandingMilesHeaderBinding) bindings[5];
        // Marking the header as contained routes its own rebind requests through this binding.
        setContainedBinding(mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included header on the same lifecycle owner as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // The header is invalidated as well, so a full rebind refreshes it too.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's bindings.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to its typed setter; any other id returns false and nothing
        // changes.
        if (50 == variableId) {
            setFAFClickListener((View.OnClickListener) variable);
        } else if (35 == variableId) {
            setActivityViewModel((ActivityViewModel) variable);
        } else if (3 == variableId) {
            setAirlineEarnCalculatorClickListener((View.OnClickListener) variable);
        } else if (32 == variableId) {
            setHeaderEmailListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((RewardsLandingPage) variable);
        } else if (36 == variableId) {
            setHeaderMilesListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFAFClickListener(View.OnClickListener FAFClickListener) {
        this.mFAFClickListener = FAFClickListener;
        synchronized (this) {
            // Each setter owns one bit: this one 0x8, read by the 0x208 mask that rewraps the FAF
            // listener. The others use 0x10 to 0x100 in the same way.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setActivityViewModel(ActivityViewModel activityViewModel) {
        this.mActivityViewModel = activityViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setAirlineEarnCalculatorClickListener(View.OnClickListener airlineEarnCalculatorClickListener) {
        this.mAirlineEarnCalculatorClickListener = airlineEarnCalculatorClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHeaderEmailListener(View.OnClickListener headerEmailListener) {
        this.mHeaderEmailListener = headerEmailListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RewardsLandingPage viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setHeaderMilesListener(View.OnClickListener headerMilesListener) {
        this.mHeaderMilesListener = headerMilesListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 unread count, 1
        // skeleton flag, 2 miles amount.
        switch (localFieldId) {
            case 0:
                return onChangeActivityViewModelUnreadCount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelShowLoadingSkeleton((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeActivityViewModelMilesAmountLiveData((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityViewModelUnreadCount(androidx.lifecycle.LiveData<Integer> activityViewModelUnreadCount, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit; returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowLoadingSkeleton(androidx.lifecycle.LiveData<Boolean> viewModelShowLoadingSkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityViewModelMilesAmountLiveData(androidx.lifecycle.LiveData<String> activityViewModelMilesAmountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer activityViewModelUnreadCountGet = null;
        LiveData activityViewModelMilesAmountLiveData = null;
        Boolean viewModelShowLoadingSkeletonGet = null;
        String activityViewModelMilesAmountLiveDataGet = null;
        int viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelShowLoadingSkeletonBoolean = false;
        View.OnClickListener faFClickListener = this.mFAFClickListener;
        ActivityViewModel activityViewModel = this.mActivityViewModel;
        LiveData activityViewModelUnreadCount = null;
        View.OnClickListener airlineEarnCalculatorClickListener = this.mAirlineEarnCalculatorClickListener;
        View.OnClickListener headerEmailListener = this.mHeaderEmailListener;
        CommonLandingViewModel viewModel = this.mViewModel;
        View.OnClickListener headerMilesListener = this.mHeaderMilesListener;
        LiveData viewModelShowLoadingSkeleton = null;
        CalculatorClickBinding viewModelAirlineEarnCalculatorClickListenerAndroidViewViewOnClickListener = null;
        FafClickBinding viewModelFAFClickListenerAndroidViewViewOnClickListener = null;

        FafClickBinding fafClickWrapper1 = null;
        CalculatorClickBinding calculatorClickWrapper1 = null;

        // Mask 0x208 is the FAF listener bit or a full rebind.
        if ((dirtyFlags & 0x208L) != 0) {
            if (faFClickListener != null) {
                fafClickWrapper1 = this.fafClickWrapper;

                if (fafClickWrapper1 == null) {
                    fafClickWrapper1 = new FafClickBinding();
                    this.fafClickWrapper = fafClickWrapper1;
                }


                viewModelFAFClickListenerAndroidViewViewOnClickListener = fafClickWrapper1.wrap(faFClickListener);
            }
        }
        // 0x215 groups the activity view model bit 0x10 with the unread bit 0x1 and the miles bit
        // 0x4. The inner masks split them, so each LiveData is re-read only when it or the
        // activity view model changes.
        if ((dirtyFlags & 0x215L) != 0) {

            if ((dirtyFlags & 0x211L) != 0) {

                activityViewModelUnreadCount = ((activityViewModel != null) ? activityViewModel.getUnreadCount() : null);

                // Registration moves the observer to the current LiveData, or drops it when the
                // activity view model is null. LiveData is observed only once a lifecycle owner is
                // set.
                updateLiveDataRegistration(0, activityViewModelUnreadCount);

                if (activityViewModelUnreadCount != null) {
                    // The value is null until the LiveData holds one, and a null count is
                    // forwarded to the header unchanged.
                    activityViewModelUnreadCountGet = (Integer) activityViewModelUnreadCount.getValue();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                activityViewModelMilesAmountLiveData = ((activityViewModel != null) ? activityViewModel.getMilesAmountLiveData() : null);

                updateLiveDataRegistration(2, activityViewModelMilesAmountLiveData);


                if (activityViewModelMilesAmountLiveData != null) {
                    activityViewModelMilesAmountLiveDataGet = (String) activityViewModelMilesAmountLiveData.getValue();
                }
            }
        }
        // Mask 0x220 is the calculator listener bit or a full rebind.
        if ((dirtyFlags & 0x220L) != 0) {
            if (airlineEarnCalculatorClickListener != null) {
                calculatorClickWrapper1 = this.calculatorClickWrapper;

                if (calculatorClickWrapper1 == null) {
                    calculatorClickWrapper1 = new CalculatorClickBinding();
                    this.calculatorClickWrapper = calculatorClickWrapper1;
                }

                viewModelAirlineEarnCalculatorClickListenerAndroidViewViewOnClickListener = calculatorClickWrapper1.wrap(airlineEarnCalculatorClickListener);
            }
        }

        // Mask 0x282 is the skeleton LiveData bit 0x2, the view model bit 0x80, or a full rebind.
        if ((dirtyFlags & 0x282L) != 0) {

            viewModelShowLoadingSkeleton = ((viewModel != null) ? viewModel.getShowLoadingSkeleton() : null);

            updateLiveDataRegistration(1, viewModelShowLoadingSkeleton);


            if (viewModelShowLoadingSkeleton != null) {
                viewModelShowLoadingSkeletonGet = (Boolean) viewModelShowLoadingSkeleton.getValue();
            }


            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // shows the content and hides the skeleton.
            viewModelShowLoadingSkeletonBoolean = ViewDataBinding.safeUnbox(viewModelShowLoadingSkeletonGet);

            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModelShowLoadingSkeletonBoolean) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }


            // The skeleton is shown while loading, the content otherwise
            viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewVISIBLEViewGONE = viewModelShowLoadingSkeletonBoolean ? View.VISIBLE : View.GONE;
            viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewGONEViewVISIBLE = viewModelShowLoadingSkeletonBoolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x214L) != 0) {

            // The header gets the miles string, possibly null, whenever its LiveData, the activity
            // view model or a full rebind marks it.
            this.mboundView0.setMilesAmount(activityViewModelMilesAmountLiveDataGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The two header listeners are passed as they are, without the wrapper used for the
            // FAF and calculator rows.
            this.mboundView0.setOnEmailClickListener(headerEmailListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setOnMilesClickListener(headerMilesListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView0.setUnreadCount(activityViewModelUnreadCountGet);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Wrapped FAF listener on mboundView1; a null listener clears it.
            this.mboundView1.setOnClickListener(viewModelFAFClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Wrapped calculator listener on mboundView2; a null listener clears it.
            this.mboundView2.setOnClickListener(viewModelAirlineEarnCalculatorClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Example: true makes mboundView3 VISIBLE and mboundView4 GONE, and false does the
            // reverse, so exactly one of the two shows after each pass.
            this.mboundView3.setVisibility(viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowLoadingSkeletonViewModelSkeletonVisibleViewGONEViewVISIBLE);
        }
        // Runs the header's pending bindings in this same pass, after the new values were pushed
        // in above, so the header shows them at once.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }


    // Listener Stub Implementations
    public static class FafClickBinding implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public FafClickBinding wrap(android.view.View.OnClickListener listener) {
            this.value = listener;
            // Returning null for a null listener lets the FAF row's listener be cleared.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored by the most recent wrap call.
            this.value.onClick(arg0);
        }
    }

    public static class CalculatorClickBinding implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public CalculatorClickBinding wrap(android.view.View.OnClickListener listener) {
            this.value = listener;
            // Returning null for a null listener lets the calculator row's listener be cleared.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored by the most recent wrap call.
            this.value.onClick(arg0);
        }
    }
}
