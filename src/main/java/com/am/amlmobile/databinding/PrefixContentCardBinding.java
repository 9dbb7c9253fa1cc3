/*
 * Binds an EarnContentModel to a card that holds three AmIconTextView rows: prefix, content and
 * suffix. Each observable the model exposes is registered under its own local field id, 0 to 4. A
 * change sets one bit in mDirtyFlags, setViewModel sets bit 32 and invalidateAll sets bit 64.
 * executeBindings takes a snapshot of the flags, clears them and rereads only the observables
 * whose bit group is dirty. It then writes only those groups: prefix and suffix text hidden when
 * empty, content text with its size, and card elevation from hasCardBackground.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.partnerdetail2.EarnContentModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class PrefixContentCardBinding extends LayoutCommonPillarProductDetailsEarnCriteriaBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mboundView0;
    private final AmIconTextView mboundView1;
    private final AmIconTextView mboundView2;
    private final AmIconTextView mboundView3;
    /**
     * Bit layout: 1 prefix, 2 content, 4 content text size, 8 suffix, 16 card background, 32 new
     * view model, 64 full refresh. invalidateAll overwrites this value with 64 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public PrefixContentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are collected with no id map and no includes: the root card at slot 0 and the
        // three text rows at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrefixContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5);
        this.mboundView0 = (CardView) bindings[0];
        // The root card is captured first, then each row in slot order.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (AmIconTextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (AmIconTextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (AmIconTextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, and the rows stay unpopulated until it runs.
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-value change an ObservableField reports on set; any other id is
     * treated as no change.
     */
    private boolean onChangeViewModelPrefix(ObservableField<String> viewModelPrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentTextSize(ObservableField<Integer> viewModelContentTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCardBackground(ObservableBoolean viewModelHasCardBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSuffix(ObservableField<String> viewModelSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the ids passed to updateRegistration. Local field 2 (text size)
        // sets bit 4, and local field 4 (card background) sets bit 16.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrefix((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelContent((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelContentTextSize((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelSuffix((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String viewModelContentGet = null, viewModelPrefixGet = null, elevation = null, viewModelSuffixGet = null;
        int viewModelPrefixEmptyViewVISIBLEViewGONE = 0, viewModelContentTextSizeSafeUnbox = 0, viewModelSuffixEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelPrefixEmpty = false, viewModelSuffixEmpty = false;
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EarnContentModel ViewModel = this.mViewModel;
        ObservableField<String> viewModelPrefix = null;
        ObservableField<String> viewModelContent = null;
        ObservableField<Integer> viewModelContentTextSize = null;
        Integer viewModelContentTextSizeGet = null;
        ObservableField<String> viewModelSuffix = null;
        ObservableBoolean viewModelHasCardBackground = null;
        boolean hasCardBackground = false;
        // 127 is the union of bits 1 through 64, so any pending bit enters the read phase.
        if ((127 & dirtyFlags) != 0L) {
            // 97 = 64 | 32 | 1, so the prefix is reread on a full refresh, a new model or a prefix
            // change. For example, a prefix change alone leaves dirtyFlags = 1: 1 & 97 is nonzero,
            // but 1 & 102 is 0, so content is not reread.
            if ((dirtyFlags & 97) != 0L) {
                if (ViewModel != null) {
                    viewModelPrefix = ViewModel.getPrefix();
                }
                // Registering under id 0 moves the listener to the current prefix observable. When
                // the model is null, null is passed and any earlier registration is dropped.
                updateRegistration(0, viewModelPrefix);
                if (viewModelPrefix != null){
                    viewModelPrefixGet = viewModelPrefix.get();

                }
                else {
                    viewModelPrefixGet = null;

                }
                // TextUtils.isEmpty treats both null and the empty string as empty, so a missing
                // model or prefix hides the row.
                viewModelPrefixEmpty = TextUtils.isEmpty(viewModelPrefixGet);

                if ((dirtyFlags & 97) != 0L) {
                    if (viewModelPrefixEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }

                if (viewModelPrefixEmpty) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so an empty prefix takes the row out
                    // of the layout instead of leaving blank space.
                    viewModelPrefixEmptyViewVISIBLEViewGONE = 8;

                } else {
                    viewModelPrefixEmptyViewVISIBLEViewGONE = 0;

                }
            }
            // 102 = 64 | 32 | 4 | 2, so content and its text size are read together and a change
            // to either refreshes both.
            if ((dirtyFlags & 102) != 0L) {
                if (ViewModel != null) {
                    viewModelContent = ViewModel.getContent();
                    viewModelContentTextSize = ViewModel.getContentTextSize();
                }
                // Registration happens even with a null model, so observables from a previous
                // model stop sending changes.
                updateRegistration(1, viewModelContent);
                updateRegistration(2, viewModelContentTextSize);

                if (viewModelContent != null){
                    viewModelContentGet = viewModelContent.get();

                }
                else {
                    viewModelContentGet = null;

                }

                if (viewModelContentTextSize != null){
                    viewModelContentTextSizeGet = viewModelContentTextSize.get();

                }
                else {
                    viewModelContentTextSizeGet = null;

                }
                // safeUnbox turns a null Integer into 0, so a missing size reaches setAmIconText
                // as 0.
                viewModelContentTextSizeSafeUnbox = ViewDataBinding.safeUnbox(viewModelContentTextSizeGet);
            }
            // 104 = 64 | 32 | 8; suffix handling mirrors the prefix, under local field id 3.
            if ((dirtyFlags & 104) != 0L) {
                if (ViewModel != null) {
                    viewModelSuffix = ViewModel.getSuffix();
                }
                updateRegistration(3, viewModelSuffix);

                if (viewModelSuffix != null){
                    viewModelSuffixGet = viewModelSuffix.get();

                }
                else {
                    viewModelSuffixGet = null;

                }
                viewModelSuffixEmpty = TextUtils.isEmpty(viewModelSuffixGet);

                if ((dirtyFlags & 104) != 0L) {
                    if (viewModelSuffixEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                if (viewModelSuffixEmpty) {
                    // An empty or null suffix hides its row with GONE, as the prefix does.
                    viewModelSuffixEmptyViewVISIBLEViewGONE = 8;

                } else {
                    viewModelSuffixEmptyViewVISIBLEViewGONE = 0;

                }
            }
            // 112 = 64 | 32 | 16, the card-background group.
            if ((dirtyFlags & 112) != 0L) {
                if (ViewModel != null) {
                    viewModelHasCardBackground = ViewModel.getHasCardBackground();
                }
                updateRegistration(4, viewModelHasCardBackground);

                // A null observable counts as no background.
                hasCardBackground = viewModelHasCardBackground != null ? viewModelHasCardBackground.get() : false;
                if ((dirtyFlags & 112) != 0L) {
                    if (hasCardBackground) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }

                if (hasCardBackground) {
                    // Elevation is passed as a dimension string: "2dp" with a background and "0dp"
                    // without.
                    elevation = "2dp";
                } else {
                    elevation = "0dp";
                }
            }
        }
        // The write phase uses the same masks as the read phase. Any bit in 112 also lies in 127,
        // so elevation has always been computed before it is used here.
        if ((dirtyFlags & 112) != 0L) {
            ViewLayoutUtils.setCardElevation(this.mboundView0, elevation);
        }

        if ((dirtyFlags & 97) != 0L) {
            this.mboundView1.setVisibility(viewModelPrefixEmptyViewVISIBLEViewGONE);
            // Prefix and suffix always pass size 0, while content passes the size from the model.
            AmIconTextView.setAmIconText(this.mboundView1, viewModelPrefixGet, 0);
        }

        if ((dirtyFlags & 102) != 0L) {
            AmIconTextView.setAmIconText(this.mboundView2, viewModelContentGet, viewModelContentTextSizeSafeUnbox);
        }

        if ((dirtyFlags & 104) != 0L) {
            this.mboundView3.setVisibility(viewModelSuffixEmptyViewVISIBLEViewGONE);
            AmIconTextView.setAmIconText(this.mboundView3, viewModelSuffixGet, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 lies in every group mask (97, 102, 104 and 112), so a full refresh rereads and
            // rewrites everything.
            this.mDirtyFlags = 64;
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
        // Only variable id 28 is accepted and routed to setViewModel; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                setViewModel((EarnContentModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EarnContentModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 lies in all four group masks, so the next pass rereads every observable from
            // the new model and re-registers each one.
            this.mDirtyFlags |= 32;
        }
        // Observers of this binding are told that variable 28 changed before the pass is
        // scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

}
