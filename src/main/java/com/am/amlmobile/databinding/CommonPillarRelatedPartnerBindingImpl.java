/*
 * Binds a PartnerCardViewModel and a click listener to a partner card: a title in an
 * AmIconTextView, a partner image loaded from a URL, and a card whose elevation and side margins
 * follow the hasCardBackground flag. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * tied to them. The title, image URL and background flag are observed in slots 0, 1 and 2.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.PartnerCardViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class CommonPillarRelatedPartnerBindingImpl extends CommonPillarRelatedPartnerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts arrow_image_view at slot 4 of the mapped view array so it is found by id.
        sViewsWithIds.put(R.id.arrow_image_view, 4);
    }

    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.cardview.widget.CardView mboundView1;
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView3;
    private PartnerCardClickListener clickListenerCache;
    /**
     * Bits: 0x1 title, 0x2 image URL, 0x4 background flag, 0x8 listener, 0x10 view model, 0x20
     * full refresh. -1 keeps a rebind pending until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1;

    public CommonPillarRelatedPartnerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private CommonPillarRelatedPartnerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 3 is the number of observable slots; array slots 4 and 2 become the arrow and
        // partner image fields of the superclass.
        super(bindingComponent, view, 3, (ImageView)objectArray[4],(ImageView)objectArray[2]);
        this.mboundView0 = (CardView)objectArray[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView)objectArray[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AmIconTextView)objectArray[3];
        this.mboundView3.setTag(null);
        this.partnerImageView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so each view is refreshed.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Ids come from the BR constants; any other id sets nothing and returns false.
        if (com.am.BR.onClickListener == variableId) {
            this.setOnClickListener((View.OnClickListener) object);
        } else {
            if (com.am.BR.viewModel != variableId) {
                variableSet = false;
            } else {
                this.setViewModel((PartnerCardViewModel) object);
            }
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x28, so a new listener redoes just the card click
            // wiring.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PartnerCardViewModel partnerCardViewModel) {
        this.mViewModel = partnerCardViewModel;
        synchronized (this) {
            // 0x10 is in every view-model mask, so all three fields are read again and
            // re-registered against the new model.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit; case 0 falls through to the title handler
        // after the switch.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelPartnerImageUrl((ObservableField) object, fieldId);
            }
            case 0:
        }
        return this.onChangeViewModelPartnerTitle((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelPartnerTitle(ObservableField<String> field, int fieldId) {
        // Only field id 0, the whole-value change ObservableField reports, marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartnerImageUrl(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCardBackground(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String cardElevation;
        String partnerTitleText;
        String partnerImageUrlText;
        String sideMargin;
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so changes made during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        PartnerCardViewModel partnerCardViewModel = this.mViewModel;
        PartnerCardClickListener partnerCardClickListener = null;

        // 0x28 is listener or full refresh. A null listener leaves the local null, so
        // mboundView1's click handler is cleared below; otherwise the cached wrapper is reused.
        if ((dirtyFlags & 0x28L) != 0L && onClickListener != null) {
            PartnerCardClickListener partnerCardClickListener2 = this.clickListenerCache;
            if (partnerCardClickListener2 == null) {
                partnerCardClickListener2 = new PartnerCardClickListener();
                this.clickListenerCache = partnerCardClickListener2;
            }
            partnerCardClickListener = partnerCardClickListener2.wrapListener(onClickListener);
        }
        // 0x37 covers every bit except the listener's 0x8, so a listener-only change skips the
        // model reads.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> partnerTitle = partnerCardViewModel != null ? partnerCardViewModel.getPartnerTitle() : null;
                this.updateRegistration(0, partnerTitle);
                if (partnerTitle != null) {
                    partnerTitleText = partnerTitle.get();
                } else {
                    partnerTitleText = null;
                }
            } else {
                partnerTitleText = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> partnerImageUrl = partnerCardViewModel != null ? partnerCardViewModel.getPartnerImageUrl() : null;
                this.updateRegistration(1, partnerImageUrl);
                if (partnerImageUrl != null) {
                    partnerImageUrlText = partnerImageUrl.get();
                } else {
                    partnerImageUrlText = null;
                }
            } else {
                partnerImageUrlText = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableBoolean hasCardBackground = partnerCardViewModel != null ? partnerCardViewModel.getHasCardBackground() : null;
                this.updateRegistration(2, hasCardBackground);
                // A null view model or field counts as no background.
                boolean hasCardBackgroundValue = hasCardBackground != null ? hasCardBackground.get() : false;
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags = hasCardBackgroundValue ? (dirtyFlags | 0x80L) : (dirtyFlags | 0x40L);
                    dirtyFlags = hasCardBackgroundValue ? dirtyFlags | 0x200L : dirtyFlags | 256L;
                }
                // Example: true gives "2dp" elevation and "10dp" left and right margins; false
                // gives "0dp" for all three, a flat card flush with its parent.
                cardElevation = hasCardBackgroundValue ? "2dp" : "0dp";
                sideMargin = hasCardBackgroundValue ? "10dp" : "0dp";
            } else {
                cardElevation = null;
                sideMargin = null;
            }
        } else {
            cardElevation = null;
            partnerTitleText = null;
            sideMargin = null;
            partnerImageUrlText = null;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            // All three calls share mask 0x34, so elevation and margins always change together.
            ViewLayoutUtils.setCardElevation(this.mboundView0, cardElevation);
            ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, sideMargin);
            ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, sideMargin);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            this.mboundView1.setOnClickListener(partnerCardClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            AmIconTextView.setAmIconText(this.mboundView3, partnerTitleText, 0);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // A null view model passes a null URL to ViewLayoutUtils.setImageUrl.
            ViewLayoutUtils.setImageUrl(this.partnerImageView, partnerImageUrlText, ImageView.ScaleType.FIT_CENTER);
        }
    }

    // Reusable wrapper that forwards clicks to the currently bound listener.
    public static class PartnerCardClickListener
            implements View.OnClickListener {
        private View.OnClickListener delegate;

        public PartnerCardClickListener wrapListener(View.OnClickListener onClickListener) {
            // Stored before the null check, so the shared wrapper always follows the latest
            // listener; null yields no wrapper at all.
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
