/*
 * Binds a CardViewModel to a card with one AmIconTextView that shows the remark text. The card's
 * elevation and left and right margins follow the model's hasCardBackground flag. The remark
 * observable is watched as local field 0 (dirty bit 1) and the flag as local field 1 (bit 2).
 * setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings takes a snapshot of the
 * bits, clears them, rereads only the groups they touch, and then writes the card layout or the
 * text.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.earn.CardViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class RemarkCardBinding extends LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    private final AmIconTextView mboundView1;
    /**
     * Overwritten with 8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RemarkCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are collected with no id map: the root card at slot 0 and the remark text at
        // slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RemarkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the remark observable and the background flag.
        super(bindingComponent, root, 2);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (AmIconTextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a whole-value change, marks the remark dirty.
     */
    private boolean onChangeViewModelRemark(ObservableField<String> viewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCardBackground(ObservableBoolean viewModelHasCardBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case ids must match the updateRegistration ids used in executeBindings: 0 for the
        // remark and 1 for the flag.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRemark((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String elevation = null, margin = null, viewModelRemarkGet = null;
        boolean hasCardBackground = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and clear happen under the lock, so changes made during the pass
            // schedule another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelRemark = null;
        ObservableBoolean viewModelHasCardBackground = null;
        CardViewModel viewModel = this.mViewModel;
        // 15 covers bits 1, 2, 4 and 8, so any pending change enters the read phase.
        if ((15 & dirtyFlags) != 0L) {
            // 13 = 8 | 4 | 1. A background-only change leaves dirtyFlags = 2, and because 2 & 13
            // is 0 the remark is not reread.
            if ((dirtyFlags & 13) != 0L) {
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemark();
                }
                // With a null model or remark, null is registered, which drops the previous remark
                // observable.
                updateRegistration(0, viewModelRemark);

                if (viewModelRemark != null){
                    viewModelRemarkGet = viewModelRemark.get();

                }
                else {
                    viewModelRemarkGet = null;

                }
            }
            // 14 = 8 | 4 | 2, the background group.
            if ((dirtyFlags & 14) != 0L) {
                if (viewModel != null) {
                    viewModelHasCardBackground = viewModel.getHasCardBackground();
                }
                updateRegistration(1, viewModelHasCardBackground);

                // A null flag observable counts as no background.
                hasCardBackground = viewModelHasCardBackground != null ? viewModelHasCardBackground.get() : false;
                if ((dirtyFlags & 14) != 0L) {
                    if (hasCardBackground) {
                        dirtyFlags |= 32L | 128L;
                    } else {
                        dirtyFlags |= 16L | 64L;
                    }
                }

                // With a background the card gets "2dp" elevation and "10dp" side margins; without
                // one, both are "0dp", so the card sits flush.
                if (hasCardBackground) {
                    elevation = "2dp";
                } else {
                    elevation = "0dp";
                }

                if (hasCardBackground) {
                    margin = "10dp";
                } else {
                    margin = "0dp";
                }
            }
        }
        // This is the same mask as the read, so elevation and margin always hold computed strings
        // here.
        if ((dirtyFlags & 14) != 0L) {
            ViewLayoutUtils.setCardElevation(this.mboundView0, elevation);
            ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, margin);
            ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, margin);
        }

        if ((dirtyFlags & 13) != 0L) {
            // The remark is set with size 0.
            AmIconTextView.setAmIconText(this.mboundView1, viewModelRemarkGet, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks 13 and 14, forcing a full pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 sets the model; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                setViewModel((CardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so the new model's remark and flag are both read and
            // registered on the next pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

}
