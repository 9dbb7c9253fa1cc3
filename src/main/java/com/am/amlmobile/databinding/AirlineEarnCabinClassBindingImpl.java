/*
 * Binds a cabin-class result layout to a CabinResultViewModel and three click listeners, and
 * refreshes only the views whose inputs changed. Each setter and each observed LiveData ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then takes and clears those bits in one
 * locked step, re-registers observers on the view model's six LiveData fields, reads their current
 * values and pushes them into the text views, the airline image and the click targets. Listeners
 * reach their views through small wrapper objects cached in fields, so rebinds reuse one wrapper
 * per target. Every access to dirtyFlags is synchronized on the binding, so a setter or change
 * callback racing with a binding pass cannot lose a bit.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class AirlineEarnCabinClassBindingImpl extends AirlineEarnCabinClassBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These are the views at slots 0 and 4 to 9 that only this implementation touches; the base
     * class holds the rest.
     */
    private final RelativeLayout rootLayout;
    private final TextView airlineNameView;
    private final TextView originCodeView;
    private final TextView originNameView;
    private final TextView destinationCodeView;
    private final TextView destinationNameView;
    private final ImageView fareClassDescriptionView;
    /**
     * Cached wrappers are created on first use and reused on every later rebind, so each target
     * keeps the same listener object.
     */
    private CloseClickWrapper closeClickWrapper;
    private FareClassDescriptionClickWrapper fareClassDescriptionClickWrapper;
    private BackClickWrapper backClickWrapper;
    // Bits 0x1-0x20: view model live data, 0x40-0x200: variables, 0x400: invalidate all.
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.rl_header, 10);
        sViewsWithIds.put(R.id.iv_btn_close, 11);
        sViewsWithIds.put(R.id.rv_cabin_class, 12);
        sViewsWithIds.put(R.id.tv_fare_class, 13);
        sViewsWithIds.put(R.id.rv_fare_class, 14);
        sViewsWithIds.put(R.id.loading_indicator, 15);
    }

    /**
     * Public entry for binding an existing root. mapBindings walks the tree once and returns an
     * array of 16 view slots, indexed as described for sViewsWithIds.
     */
    public AirlineEarnCabinClassBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AirlineEarnCabinClassBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 6 as the local field count, one observer slot per LiveData this binding watches.
        // Slots 3, 1, 11, 2, 15, 10, 12, 14 and 13 go to the base class's view fields in its
        // parameter order.
        super(bindingComponent, root, 6
                , (ImageView) bindings[3], (ImageView) bindings[1]
                , (ImageView) bindings[11], (ImageView) bindings[2]
                , (LoadingIndicator) bindings[15], (RelativeLayout) bindings[10]
                , (RecyclerView) bindings[12], (RecyclerView) bindings[14]
                , (TextView) bindings[13]);
        // invalidateAll overwrites this moments later, because it assigns 0x400 instead of OR-ing.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivAirline.setTag(null);
        this.ivBtnBack.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.airlineNameView = (TextView) bindings[4];
        this.airlineNameView.setTag(null);
        this.originCodeView = (TextView) bindings[5];
        this.originCodeView.setTag(null);
        this.originNameView = (TextView) bindings[6];
        this.originNameView.setTag(null);
        this.destinationCodeView = (TextView) bindings[7];
        this.destinationCodeView.setTag(null);
        this.destinationNameView = (TextView) bindings[8];
        this.destinationNameView.setTag(null);
        this.fareClassDescriptionView = (ImageView) bindings[9];
        this.fareClassDescriptionView.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, so every view is populated even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Each of the six LiveData handlers acts only on fieldId 0. It marks its own bit (here 0x4 for
     * the airline image) and returns true so the base class rebinds. Any other id returns false
     * and changes nothing.
     */
    private boolean onChangeViewModelAirlineImageUrl(LiveData<String> viewModelAirlineImageUrl
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAirlineName(LiveData<String> viewModelAirlineName
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDestinationCode(LiveData<String> viewModelDestinationCode
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDestinationName(LiveData<String> viewModelDestinationName
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOriginCode(LiveData<String> viewModelOriginCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOriginName(LiveData<String> viewModelOriginName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by observer slot, which is the index passed to updateLiveDataRegistration in
     * executeBindings: 0 origin code, 1 destination code, 2 airline image URL, 3 origin name, 4
     * destination name, 5 airline name. An unknown slot returns false. The unchecked casts hold
     * because each slot only ever registers a LiveData<String> from the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOriginCode((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelDestinationCode((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelAirlineImageUrl((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelOriginName((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelDestinationName((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelAirlineName((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelOriginCodeGet = null;
        String viewModelDestinationCodeGet = null;
        String viewModelAirlineImageUrlGet = null;
        String viewModelOriginNameGet = null;
        String viewModelDestinationNameGet = null;
        String viewModelAirlineNameGet = null;
        // Snapshots and clears the flags under the lock. A setter or LiveData callback that runs
        // during this pass sets bits in the fresh field and triggers another pass, so its change
        // is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the fields once into locals, so the whole pass works from one consistent set of
        // inputs.
        View.OnClickListener onCloseClickListener = this.mOnCloseClickListener;
        View.OnClickListener onFareClassDescriptionClickListener = this.mOnFareClassDescriptionClickListener;
        View.OnClickListener onBackClickListener = this.mOnBackClickListener;

        CabinResultViewModel viewModel = this.mViewModel;
        CloseClickWrapper closeClickWrapper = null;
        FareClassDescriptionClickWrapper fareClassDescriptionClickWrapper = null;
        BackClickWrapper backClickWrapper = null;

        // Mask 0x440 is the close-listener bit plus invalidate-all. A null listener leaves
        // closeClickWrapper null, so the later setOnClickListener call clears any previous handler
        // on the view. Here wrap always returns the wrapper, because it is only called with a
        // non-null listener.
        long dirtyFlagsCloseClick = dirtyFlags & 0x440;
        if (dirtyFlagsCloseClick != 0 && onCloseClickListener != null) {
            CloseClickWrapper local = this.closeClickWrapper;
            if (local == null) {
                local = new CloseClickWrapper();
                this.closeClickWrapper = local;
            }
            closeClickWrapper = local.wrap(onCloseClickListener);
        }

        // Same pattern for the fare class description listener, using mask 0x480.
        boolean dirtyFlagsFareClassDeleted = (dirtyFlags & 0x480) != 0;
        if (dirtyFlagsFareClassDeleted && onFareClassDescriptionClickListener != null) {
            FareClassDescriptionClickWrapper local = this.fareClassDescriptionClickWrapper;
            if (local == null) {
                local = new FareClassDescriptionClickWrapper();
                this.fareClassDescriptionClickWrapper = local;
            }
            fareClassDescriptionClickWrapper = local.wrap(onFareClassDescriptionClickListener);
        }

        // Same pattern for the back listener, using mask 0x500.
        long dirtyFlagsBackClick = dirtyFlags & 0x500;
        if (dirtyFlagsBackClick != 0 && onBackClickListener != null) {
            BackClickWrapper local = this.backClickWrapper;
            if (local == null) {
                local = new BackClickWrapper();
                this.backClickWrapper = local;
            }
            backClickWrapper = local.wrap(onBackClickListener);
        }

        // 0x63f covers the six LiveData bits, the view model bit and invalidate-all. Each inner
        // mask adds 0x600, so a new view model or a full invalidation refreshes every field.
        // Example: after setViewModel, dirtyFlags is 0x200. That hits all six inner masks,
        // re-registers all six observers and updates all six views. The listener masks stay zero,
        // so click handlers are left as they are.
        if ((dirtyFlags & 0x63f) != 0) {
            long dirtyFlagsOriginCode = dirtyFlags & 0x601;
            if (dirtyFlagsOriginCode != 0) {

                // A null view model gives a null LiveData, which unregisters slot 0 and leaves the
                // text null.
                LiveData<String> viewModelOriginCode = viewModel != null ? viewModel.originCode : null;
                // Re-registering moves the observer from a previous view model's LiveData to the
                // current one, so a replaced view model stops driving these views.
                updateLiveDataRegistration(0, viewModelOriginCode);

                if (viewModelOriginCode != null) {
                    viewModelOriginCodeGet = viewModelOriginCode.getValue();
                } else {
                    viewModelOriginCodeGet = null;
                }
            }
            long dirtyFlagsDestinationCode = dirtyFlags & 0x602;
            if (dirtyFlagsDestinationCode != 0) {

                LiveData<String> viewModelDestinationCode = viewModel != null ? viewModel.destinationCode : null;
                updateLiveDataRegistration(1, viewModelDestinationCode);

                if (viewModelDestinationCode != null) {
                    viewModelDestinationCodeGet = viewModelDestinationCode.getValue();
                } else {
                    viewModelDestinationCodeGet = null;
                }
            }
            // Unlike the two code fields, this branch and the ones below rely on the local already
            // being null when the LiveData is missing.
            long dirtyFlagsAirlineImageUrl = dirtyFlags & 0x604;
            if (dirtyFlagsAirlineImageUrl != 0) {

                LiveData<String> viewModelAirlineImageUrl = viewModel != null ? viewModel.airlineImageUrl : null;
                updateLiveDataRegistration(2, viewModelAirlineImageUrl);

                if (viewModelAirlineImageUrl != null) {
                    viewModelAirlineImageUrlGet = viewModelAirlineImageUrl.getValue();
                }
            }
            long dirtyFlagsOriginName = dirtyFlags & 0x608;
            if (dirtyFlagsOriginName != 0) {

                LiveData<String> viewModelOriginName = viewModel != null ? viewModel.originName : null;
                updateLiveDataRegistration(3, viewModelOriginName);

                if (viewModelOriginName != null) {
                    viewModelOriginNameGet = viewModelOriginName.getValue();
                }
            }
            long dirtyFlagsDestinationName = dirtyFlags & 0x610;
            if (dirtyFlagsDestinationName != 0) {

                LiveData<String> viewModelDestinationName = viewModel != null ? viewModel.destinationName : null;
                updateLiveDataRegistration(4, viewModelDestinationName);

                if (viewModelDestinationName != null) {
                    viewModelDestinationNameGet = viewModelDestinationName.getValue();
                }
            }
            long dirtyFlagsAirlineName = dirtyFlags & 0x620;
            if (dirtyFlagsAirlineName != 0) {

                LiveData<String> viewModelAirlineName = viewModel != null ? viewModel.airlineName : null;
                updateLiveDataRegistration(5, viewModelAirlineName);

                if (viewModelAirlineName != null) {
                    viewModelAirlineNameGet = viewModelAirlineName.getValue();
                }
            }
        }

        // Only bits in 0x604 reload the image, and a null URL is passed through to ViewLayoutUtils
        // unchanged.
        if ((dirtyFlags & 0x604) != 0) {
            ViewLayoutUtils.setImageUrl(this.ivAirline, viewModelAirlineImageUrlGet
                    , ImageView.ScaleType.FIT_XY, null);
        }
        if (dirtyFlagsBackClick != 0) {
            this.ivBtnBack.setOnClickListener(backClickWrapper);
        }
        if (dirtyFlagsCloseClick != 0) {
            // The close listener is installed on ivIcon.
            this.ivIcon.setOnClickListener(closeClickWrapper);
        }
        // Each text is set only when its own bit or a 0x600 bit is present. Example: a new origin
        // code value yields dirtyFlags 0x1, so only originCodeView is touched in that pass.
        if ((dirtyFlags & 0x620) != 0) {
            TextViewBindingAdapter.setText(this.airlineNameView, viewModelAirlineNameGet);
        }
        if ((dirtyFlags & 0x601) != 0) {
            TextViewBindingAdapter.setText(this.originCodeView, viewModelOriginCodeGet);
        }
        if ((dirtyFlags & 0x608) != 0) {
            TextViewBindingAdapter.setText(this.originNameView, viewModelOriginNameGet);
        }
        if ((dirtyFlags & 0x602) != 0) {
            TextViewBindingAdapter.setText(this.destinationCodeView, viewModelDestinationCodeGet);
        }
        if ((dirtyFlags & 0x610) != 0) {
            TextViewBindingAdapter.setText(this.destinationNameView, viewModelDestinationNameGet);
        }
        if (dirtyFlagsFareClassDeleted) {
            this.fareClassDescriptionView.setOnClickListener(fareClassDescriptionClickWrapper);
        }
    }

    /**
     * Assigns instead of OR-ing, replacing any pending bits with 0x400. Every mask in
     * executeBindings includes 0x400, so the next pass redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Routes a generic variable by its BR id to the typed setter. Returns false for an id this
     * layout does not declare, so the caller can tell the value was ignored. A value of the wrong
     * type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.am.BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.onFareClassDescriptionClickListener == variableId) {
            setOnFareClassDescriptionClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.onBackClickListener == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((CabinResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit, notifies property observers and requests a
     * rebind. The views change on the next pass, not immediately.
     */
    @Override
    public void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.am.BR.onCloseClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnFareClassDescriptionClickListener(@Nullable View.OnClickListener OnFareClassDescriptionClickListener) {
        this.mOnFareClassDescriptionClickListener = OnFareClassDescriptionClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.am.BR.onFareClassDescriptionClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.am.BR.onBackClickListener);
        super.requestRebind();
    }

    /**
     * Marking 0x200 makes the next pass re-read and re-register all six LiveData fields.
     */
    @Override
    public void setViewModel(@Nullable CabinResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    /**
     * A stable listener installed on the view. wrap swaps its delegate, so a rebind with a new
     * listener reuses the installed object. wrap returns null for a null delegate, which lets the
     * caller clear the view's listener.
     */
    public static class BackClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public BackClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The wrapper is only installed after wrap received a non-null listener, so the
            // delegate is set whenever a click arrives.
            this.listener.onClick(arg0);
        }
    }

    /**
     * Same delegate scheme for the fare class description view.
     */
    public static class FareClassDescriptionClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public FareClassDescriptionClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * Same delegate scheme for ivIcon, the target of the close listener.
     */
    public static class CloseClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public CloseClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
