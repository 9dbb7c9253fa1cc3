/*
 * Binds an airport search screen to an AirportSearchViewModel and a NavigationClickListener:
 * origin and destination text fields, a loading indicator, and back and close buttons. Each setter
 * and each LiveData change sets a bit in privateFlags and asks for a rebind. executeBindings then
 * takes and clears the bits in one synchronized step and updates only the views whose bits are
 * set. The three LiveData sources are registered under local field ids 0 to 2, so their changes
 * come back through onFieldChange. Clicks go through two ClickCallback instances that call onClick
 * with source ids 1 and 2, and the listener is read at click time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.NavigationClickListener;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class AirportSelectionBinding extends AirlineFlightSelectionBinding implements ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 6 to 10 are filled from here, while
     * slots 0 to 5 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback2;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;
    // Bit set of the bindings that still have to be executed
    private long privateFlags;

    public AirportSelectionBinding(DataBindingComponent dataBindingComponent, View root) {
        // The root is scanned into an array of 11 slots, matching the indexes 0 to 10 used by the
        // private constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Bits in privateFlags: 1 loading state, 2 destination text, 4 origin text, 8 listener, 16
     * view model, 32 everything. Any fieldId other than 0 is ignored and returns false; otherwise
     * bit 2 makes the next pass re-read the destination text.
     */
    private boolean onChangeViewModelDestinationSearchFieldTextLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 1 makes the next pass recompute the loading indicator's visibility and animation.
     */
    private boolean onChangeViewModelIsLordingLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass re-read the origin text.
     */
    private boolean onChangeViewModelOriginSearchFieldTextLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.privateFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 rather than OR-ing replaces any other bits; 32 is part of every mask in
            // executeBindings, so one pass rewrites all bound views and re-registers all three
            // LiveData sources.
            this.privateFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 7 is the listener and 28 the view model; any other id is rejected with false
        // so the caller knows it was not handled.
        if (7 == variableId) {
            setListener((NavigationClickListener) value);
            return true;
        } else if (28 != variableId) {
            return false;
        } else {
            setViewModel((AirportSearchViewModel) value);
            return true;
        }
    }

    @Override
    public void setViewModel(AirportSearchViewModel viewModel) {
        // Bit 16 is in masks 49, 50 and 52, so a new view model makes the next pass re-read and
        // re-register all three LiveData sources; notifyPropertyChanged(28) tells observers of
        // this binding that the view model changed.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.privateFlags |= 16;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.rl_header, 6);
        sViewsWithIds.put(R.id.iv_btn_close, 7);
        sViewsWithIds.put(R.id.ll_search_fields, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.rv_airports, 10);
    }

    private AirportSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for the LiveData registrations with ids 0 to 2.
        super(bindingComponent, root, 3, (LoadingIndicator) bindings[5], (ImageView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[8], (RelativeLayout) bindings[6], (RecyclerView) bindings[10], (TextInputEditText) bindings[4], (TextInputEditText) bindings[3], (TextView) bindings[9]);
        // -1 marks every bit dirty until invalidateAll narrows it to 32; the callbacks are created
        // before invalidateAll, so they exist when the first pass attaches them.
        this.privateFlags = -1;
        this.indicatorLoadingAirportSelection.setTag(null);
        this.ivBtnBack.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tietDestination.setTag(null);
        this.tietOrigin.setTag(null);
        setRootTag(root);
        // Each ClickCallback forwards its id to onClick, so one method serves both views.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 loading state, 1
        // destination text, 2 origin text.
        if (localFieldId == 0) {
            return onChangeViewModelIsLordingLiveData((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelDestinationSearchFieldTextLiveData((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelOriginSearchFieldTextLiveData((LiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        String viewModelOriginSearchFieldTextLiveDataTietOriginAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData2;
        String viewModelDestinationSearchFieldTextLiveDataTietDestinationAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData;
        LiveData<Boolean> liveData;
        long dirtyFlags;
        int mViewModelIsLordingLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLordingLiveData = 0;
        boolean isLording = false;
        // Taking and zeroing the flags inside one lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.privateFlags;
            this.privateFlags = 0;
        }
        AirportSearchViewModel mViewModel = this.mViewModel;
        // 55 is the union of bits 1, 2, 4, 16 and 32, that is, any change that needs a value from
        // the view model.
        if ((55 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (mViewModel != null) {
                    // With no view model the registration is cleared and the value is treated as
                    // null.
                    liveData = mViewModel.isLordingLiveData;
                } else {
                    liveData = null;
                }
                // Registering under id 0 ties later changes of this LiveData to onFieldChange;
                // passing null drops the earlier observer.
                updateLiveDataRegistration(0, (LiveData<?>) liveData);
                Boolean mViewModelIsLordingLiveData = liveData != null ? (Boolean) liveData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing value hides the
                // indicator.
                isLording = ViewDataBinding.safeUnbox(mViewModelIsLordingLiveData);
                if ((dirtyFlags & 49) != 0) {
                    if (isLording) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Example: true gives visibility 0 (View.VISIBLE) and an animate flag of true;
                // false or null gives 8 (View.GONE) and an animate flag of false.
                if (isLording) {
                    mViewModelIsLordingLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLordingLiveData = 0;
                } else {
                    mViewModelIsLordingLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLordingLiveData = 8;
                }
            }
            if ((dirtyFlags & 50) != 0) {
                // Mask 50 is bits 2, 16 and 32; the value read here is the destination text, which
                // is applied to tietDestination below.
                LiveData<String> secondLiveData = mViewModel != null ? mViewModel.destinationSearchFieldTextLiveData : null;
                updateLiveDataRegistration(1, secondLiveData);
                viewModelOriginSearchFieldTextLiveDataTietOriginAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData2 = secondLiveData != null ? (String) secondLiveData.getValue() : null;
            } else {
                viewModelOriginSearchFieldTextLiveDataTietOriginAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData2 = null;
            }
            if ((dirtyFlags & 52) != 0) {
                // Mask 52 is bits 4, 16 and 32; this reads the origin text, which is later applied
                // to tietOrigin.
                LiveData<String> thirdLiveData = mViewModel != null ? mViewModel.originSearchFieldTextLiveData : null;
                updateLiveDataRegistration(2, thirdLiveData);
                viewModelDestinationSearchFieldTextLiveDataTietDestinationAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData = thirdLiveData != null ? (String) thirdLiveData.getValue() : null;
            } else {
                viewModelDestinationSearchFieldTextLiveDataTietDestinationAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData = null;
            }
        } else {
            // Without any of those bits the strings stay null, but the later setText calls are
            // skipped too, so the fields keep their current text.
            viewModelOriginSearchFieldTextLiveDataTietOriginAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData2 = null;
            viewModelDestinationSearchFieldTextLiveDataTietDestinationAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData = null;
        }
        if ((49 & dirtyFlags) != 0) {
            this.indicatorLoadingAirportSelection.setVisibility(mViewModelIsLordingLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLordingLiveData);
            LoadingIndicator.setAnimate(this.indicatorLoadingAirportSelection, isLording);
        }
        // Only a full refresh (bit 32) attaches the click callbacks; they are final, so attaching
        // them once is enough.
        if ((32 & dirtyFlags) != 0) {
            this.ivBtnBack.setOnClickListener(this.mCallback1);
            this.ivIcon.setOnClickListener(this.mCallback2);
        }
        if ((50 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text equals its
            // current text.
            TextViewBindingAdapter.setText(this.tietDestination, viewModelOriginSearchFieldTextLiveDataTietOriginAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData2);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.tietOrigin, viewModelDestinationSearchFieldTextLiveDataTietDestinationAndroidxDatabindingViewDataBindingSafeUnboxViewModelDestinationSearchFieldTextLiveData);
        }
    }

    @Override
    public void setListener(NavigationClickListener Listener) {
        // The listener is not applied to any view; onClick reads this field at click time, so a
        // new listener takes effect at once, and bit 8 only marks the binding as pending.
        this.mListener = Listener;
        synchronized (this) {
            this.privateFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // Callback 1 belongs to the back button, callback 2 to the close icon
    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids other than 1 and 2 are ignored, and a click with no listener set does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                NavigationClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onCloseClicked(view);
                }
            }
        } else {
            NavigationClickListener mListener = this.mListener;
            if (mListener != null) {
                mListener.onBackClicked(view);
            }
        }
    }
}
