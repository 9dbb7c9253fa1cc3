/*
 * Binds a flight redemption summary screen to a FlightSummaryViewModel: eleven LiveData fields
 * feed text views, icons, a banner image and a miles amount, while a back listener and a bottom
 * button handle clicks. Each LiveData change, new view model or new back listener sets a bit in
 * dirtyFlags and requests a rebind. executeBindings copies and clears the bits, reads and
 * re-registers only the dirty LiveData fields, then updates only the views whose bits are set.
 * Bottom-button clicks go through clickCallback to onClick, which forwards them to the view
 * model's onBottomButtonClick.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.profile.view.MilesAmountTextView;
import com.am.amlmobile.travel.redeem.FlightSummaryViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class FlightSummaryBinding extends GrabAndFlyBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps four layout ids to slots 14 to 17 of the bindings array, so mapBindings finds those
     * views by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Reused across rebinds, so the back button keeps one listener object whose delegate is
     * swapped when a new listener is set.
     */
    private ClickListenerWrapper backClickWrapper;
    // Bits 0-10 track the view model's LiveData fields, bit 11 the back listener,
    // bit 12 the view model and bit 13 a full rebind.
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView airlineNamesView;
    private final ImageView grabAndFlyIconView;
    private final TextView originNameView;
    private final ImageView flightIconView;
    private final TextView destinationNameView;
    private final TextView flightTypeView;
    private final TextView milesAmountPrefixView;
    private final MilesAmountTextView milesAmountView;
    private final TextView milesAmountSuffixView;
    private final TextView travelPeriodView;
    /**
     * Fixed for the binding's life, which is why it is attached to the bottom button only on a
     * full rebind.
     */
    private final View.OnClickListener clickCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.cardView, 16);
        sViewsWithIds.put(R.id.rl_header_gradient, 17);
    }

    public FlightSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots: indices 0 to 13 come from tagged views, 14 to 17 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private FlightSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of LiveData slots, 0 to 10, that onFieldChange dispatches on; the
        // superclass receives the banner image, bottom button, back button and the four views
        // found by id.
        super(bindingComponent, view, 11, (ImageView) bindings[1], (TextView) bindings[12], (ImageButton) bindings[13], (CardView) bindings[16], (RelativeLayout) bindings[17], (ScrollView) bindings[14], (Space) bindings[15]);
        this.bannerImageView.setTag(null);
        this.bottomButton.setTag(null);
        this.btnBackLight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.airlineNamesView = (TextView) bindings[10];
        this.airlineNamesView.setTag(null);
        this.grabAndFlyIconView = (ImageView) bindings[11];
        this.grabAndFlyIconView.setTag(null);
        this.originNameView = (TextView) bindings[2];
        this.originNameView.setTag(null);
        this.flightIconView = (ImageView) bindings[3];
        this.flightIconView.setTag(null);
        this.destinationNameView = (TextView) bindings[4];
        this.destinationNameView.setTag(null);
        this.flightTypeView = (TextView) bindings[5];
        this.flightTypeView.setTag(null);
        this.milesAmountPrefixView = (TextView) bindings[6];
        this.milesAmountPrefixView.setTag(null);
        this.milesAmountView = (MilesAmountTextView) bindings[7];
        this.milesAmountView.setTag(null);
        this.milesAmountSuffixView = (TextView) bindings[8];
        this.milesAmountSuffixView.setTag(null);
        this.travelPeriodView = (TextView) bindings[9];
        this.travelPeriodView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first full bind can attach it; source id 1 comes
        // back to onClick, which ignores it.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 13, which every per-field mask includes, so every view is refreshed on the
            // next bind.
            this.dirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Slot 0 callback: the flight type LiveData changed, so bit 0 is set and true returned to
     * request a rebind; other fieldIds are ignored. The ten handlers below follow the same rule
     * for slots 1 to 10 and bits 1 to 10.
     */
    private boolean onChangeViewModelFlightType(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelGrabAndFlyIconResId(LiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBannerImageUrl(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTravelPeriod(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFlightIconResId(LiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMilesAmountSuffix(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAirlineNames(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMilesAmountPrefix(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMilesAmount(LiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelOriginName(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDestinationName(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so slot n
     * maps to bit n of dirtyFlags; each cast relies on that slot holding the LiveData type
     * registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlightType((LiveData<String>) obj, fieldId);
            case 1:
                return onChangeViewModelGrabAndFlyIconResId((LiveData<Integer>) obj, fieldId);
            case 2:
                return onChangeViewModelBannerImageUrl((LiveData<String>) obj, fieldId);
            case 3:
                return onChangeViewModelTravelPeriod((LiveData<String>) obj, fieldId);
            case 4:
                return onChangeViewModelFlightIconResId((LiveData<Integer>) obj, fieldId);
            case 5:
                return onChangeViewModelMilesAmountSuffix((LiveData<String>) obj, fieldId);
            case 6:
                return onChangeViewModelAirlineNames((LiveData<String>) obj, fieldId);
            case 7:
                return onChangeViewModelMilesAmountPrefix((LiveData<String>) obj, fieldId);
            case 8:
                return onChangeViewModelMilesAmount((LiveData<Integer>) obj, fieldId);
            case 9:
                return onChangeViewModelOriginName((LiveData<String>) obj, fieldId);
            case 10:
                return onChangeViewModelDestinationName((LiveData<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 28 and 44 are the only variable ids this layout accepts; any other returns false so the
        // caller knows it was not handled.
        switch (variableId) {
            case 28:
                setViewModel((FlightSummaryViewModel) obj);
                return true;
            case 44:
                setOnBackClickListener((View.OnClickListener) obj);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(FlightSummaryViewModel flightSummaryViewModel) {
        this.mViewModel = flightSummaryViewModel;
        synchronized (this) {
            // Bit 12 is in every per-field mask, so all eleven LiveData fields are re-read and
            // re-registered against the new model on the next bind.
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        this.mOnBackClickListener = onClickListener;
        synchronized (this) {
            // Bit 11 appears only in the back-button mask 10240, so a new back listener re-reads
            // no view model field.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // updated sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onBackClickListener = this.mOnBackClickListener;
        FlightSummaryViewModel flightSummaryViewModel = this.mViewModel;
        // Defaults for fields that are not dirty; a default is never written to a view, because
        // each view update checks the same mask that filled its value.
        ClickListenerWrapper backClickListener = null;
        String flightTypeText = null;
        int grabAndFlyIconResIdValue = 0;
        String bannerImageUrlValue = null;
        String travelPeriodText = null;
        int flightIconResIdValue = 0;
        String milesAmountSuffixText = null;
        int milesAmountSuffixVisibility = 0;
        String airlineNamesText = null;
        String milesAmountPrefixText = null;
        int milesAmountPrefixVisibility = 0;
        int milesAmountValue = 0;
        String originNameText = null;
        String destinationNameText = null;
        // 10240 is bits 11 and 13. A null listener leaves backClickListener null, so the back
        // button's listener is cleared below.
        if ((dirtyFlags & 10240) != 0 && onBackClickListener != null) {
            if (this.backClickWrapper == null) {
                this.backClickWrapper = new ClickListenerWrapper();
            }
            // wrap stores the new delegate and returns the same wrapper, so repeated rebinds
            // allocate no new listener.
            backClickListener = this.backClickWrapper.wrap(onBackClickListener);
        }
        // 14335 is bits 0 to 10, 12 and 13; bit 11 is left out because a new back listener needs
        // no view model reads.
        if ((14335 & dirtyFlags) != 0) {
            // Each mask is the field's own bit plus bits 12 and 13, e.g. 12289 = 1 + 4096 + 8192
            // for flight type.
            if ((dirtyFlags & 12289) != 0) {
                // With a null view model every LiveData is null, so texts end up null and integer
                // values 0.
                LiveData<String> flightType = flightSummaryViewModel != null ? flightSummaryViewModel.getFlightType() : null;
                // Re-registering slot 0 with the current LiveData keeps change callbacks tied to
                // the current model, which matters after setViewModel swaps it.
                updateLiveDataRegistration(0, flightType);
                flightTypeText = flightType != null ? flightType.getValue() : null;
            }
            if ((dirtyFlags & 12290) != 0) {
                LiveData<Integer> grabAndFlyIconResId = flightSummaryViewModel != null ? flightSummaryViewModel.getGrabAndFlyIconResId() : null;
                updateLiveDataRegistration(1, grabAndFlyIconResId);
                // safeUnbox turns a missing or null Integer into 0, so the primitive assignment
                // cannot throw.
                grabAndFlyIconResIdValue = safeUnbox(grabAndFlyIconResId != null ? grabAndFlyIconResId.getValue() : null);
            }
            if ((dirtyFlags & 12292) != 0) {
                LiveData<String> bannerImageUrl = flightSummaryViewModel != null ? flightSummaryViewModel.getBannerImageUrl() : null;
                updateLiveDataRegistration(2, bannerImageUrl);
                bannerImageUrlValue = bannerImageUrl != null ? bannerImageUrl.getValue() : null;
            }
            if ((dirtyFlags & 12296) != 0) {
                LiveData<String> travelPeriod = flightSummaryViewModel != null ? flightSummaryViewModel.getTravelPeriod() : null;
                updateLiveDataRegistration(3, travelPeriod);
                travelPeriodText = travelPeriod != null ? travelPeriod.getValue() : null;
            }
            if ((dirtyFlags & 12304) != 0) {
                LiveData<Integer> flightIconResId = flightSummaryViewModel != null ? flightSummaryViewModel.getFlightIconResId() : null;
                updateLiveDataRegistration(4, flightIconResId);
                flightIconResIdValue = safeUnbox(flightIconResId != null ? flightIconResId.getValue() : null);
            }
            if ((dirtyFlags & 12320) != 0) {
                LiveData<String> milesAmountSuffix = flightSummaryViewModel != null ? flightSummaryViewModel.getMilesAmountSuffix() : null;
                updateLiveDataRegistration(5, milesAmountSuffix);
                milesAmountSuffixText = milesAmountSuffix != null ? milesAmountSuffix.getValue() : null;
                // Null and "" both count as empty here.
                boolean isEmpty = TextUtils.isEmpty(milesAmountSuffixText);
                if ((dirtyFlags & 12320) != 0) {
                    dirtyFlags |= isEmpty ? 32768 : 16384;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: suffix "" gives visibility 8 and text "",
                // so the suffix view is hidden.
                milesAmountSuffixVisibility = isEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 12352) != 0) {
                LiveData<String> airlineNames = flightSummaryViewModel != null ? flightSummaryViewModel.getAirlineNames() : null;
                updateLiveDataRegistration(6, airlineNames);
                airlineNamesText = airlineNames != null ? airlineNames.getValue() : null;
            }
            if ((dirtyFlags & 12416) != 0) {
                LiveData<String> milesAmountPrefix = flightSummaryViewModel != null ? flightSummaryViewModel.getMilesAmountPrefix() : null;
                updateLiveDataRegistration(7, milesAmountPrefix);
                milesAmountPrefixText = milesAmountPrefix != null ? milesAmountPrefix.getValue() : null;
                boolean isEmpty2 = TextUtils.isEmpty(milesAmountPrefixText);
                if ((dirtyFlags & 12416) != 0) {
                    dirtyFlags |= isEmpty2 ? 131072 : 65536;
                }
                // Same rule for the prefix: a null or empty prefix hides the prefix view.
                milesAmountPrefixVisibility = isEmpty2 ? 8 : 0;
            }
            if ((dirtyFlags & 12544) != 0) {
                LiveData<Integer> milesAmount = flightSummaryViewModel != null ? flightSummaryViewModel.getMilesAmount() : null;
                updateLiveDataRegistration(8, milesAmount);
                milesAmountValue = safeUnbox(milesAmount != null ? milesAmount.getValue() : null);
            }
            if ((dirtyFlags & 12800) != 0) {
                LiveData<String> originName = flightSummaryViewModel != null ? flightSummaryViewModel.getOriginName() : null;
                updateLiveDataRegistration(9, originName);
                originNameText = originName != null ? originName.getValue() : null;
            }
            if ((dirtyFlags & 13312) != 0) {
                LiveData<String> destinationName = flightSummaryViewModel != null ? flightSummaryViewModel.getDestinationName() : null;
                updateLiveDataRegistration(10, destinationName);
                destinationNameText = destinationName != null ? destinationName.getValue() : null;
            }
        }
        // Each view is touched only when its own mask matches. Example: only travel period
        // changed, flags = 8; of the masks below only 12296 matches, so only travelPeriodView is
        // updated.
        if ((dirtyFlags & 12292) != 0) {
            // The banner is reloaded with center-crop scaling whenever the URL bit, the model bit
            // or the full-rebind bit is set.
            ViewLayoutUtils.setImageUrl(this.bannerImageView, bannerImageUrlValue, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 8192) != 0) {
            // Bit 13 alone, since clickCallback never changes after construction.
            this.bottomButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 10240) != 0) {
            this.btnBackLight.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 12352) != 0) {
            TextViewBindingAdapter.setText(this.airlineNamesView, airlineNamesText);
        }
        if ((dirtyFlags & 12290) != 0) {
            ViewLayoutUtils.setImageViewResource(this.grabAndFlyIconView, grabAndFlyIconResIdValue);
        }
        if ((dirtyFlags & 12800) != 0) {
            TextViewBindingAdapter.setText(this.originNameView, originNameText);
        }
        if ((dirtyFlags & 12304) != 0) {
            ViewLayoutUtils.setImageViewResource(this.flightIconView, flightIconResIdValue);
        }
        if ((dirtyFlags & 13312) != 0) {
            TextViewBindingAdapter.setText(this.destinationNameView, destinationNameText);
        }
        if ((dirtyFlags & 12289) != 0) {
            TextViewBindingAdapter.setText(this.flightTypeView, flightTypeText);
        }
        if ((dirtyFlags & 12416) != 0) {
            TextViewBindingAdapter.setText(this.milesAmountPrefixView, milesAmountPrefixText);
            // Text and visibility change in the same pass, so a prefix that turns empty is hidden
            // right away.
            this.milesAmountPrefixView.setVisibility(milesAmountPrefixVisibility);
        }
        if ((dirtyFlags & 12544) != 0) {
            MilesAmountTextView.setMilesAmount(this.milesAmountView, milesAmountValue, true);
        }
        if ((dirtyFlags & 12320) != 0) {
            TextViewBindingAdapter.setText(this.milesAmountSuffixView, milesAmountSuffixText);
            // Same pairing as the prefix: an emptied suffix is cleared and hidden together.
            this.milesAmountSuffixView.setVisibility(milesAmountSuffixVisibility);
        }
        if ((dirtyFlags & 12296) != 0) {
            TextViewBindingAdapter.setText(this.travelPeriodView, travelPeriodText);
        }
    }

    /**
     * Forwards clicks to whichever listener was last passed to wrap; wrap returns null for a null
     * listener, so no wrapper is installed in that case.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickListenerWrapper wrap(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            return onClickListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    /**
     * sourceId and view are ignored because only one click callback exists; the view model is read
     * at click time, so a click with no model set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        FlightSummaryViewModel flightSummaryViewModel = this.mViewModel;
        if (flightSummaryViewModel != null) {
            flightSummaryViewModel.onBottomButtonClick();
        }
    }
}
