/*
 * Binds a campaign summary card to a CampaignSummaryItemViewModel through six ObservableField
 * strings: image URL, prefix, total miles, suffix, time text and title. Each field is registered
 * as its own local observable, and a change to any one of them sets a single dirty bit. The next
 * executeBindings re-reads only that field and rewrites only its view. Setting a new view model or
 * a full invalidation sets a bit that is in every mask, so all six fields are re-read and
 * re-registered together. Two views, the time layout and the time image, are only looked up by id
 * and never bound to a value.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.melanding.viewmodels.CampaignSummaryItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class OfferItemBinding extends ItemMeLandingCampaignSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids place the time layout and time image at slots 7 and 8, after the seven
     * expression-bound views at 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_layout, 7);
        sViewsWithIds.put(R.id.time_image_view, 8);
    }

    private final FrameLayout mboundView0;
    private final TextView mboundView3;
    private final AmIconTextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots: 0 to 6 for bound views and 7 and 8 for the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observables, one per ObservableField read in executeBindings
        // (ids 0 to 5).
        super(bindingComponent, root, 6
                , (ImageView) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[7]
                , (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AmIconTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit; each field mask below includes it, together with the
            // view model bit 0x40.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setViewModel is the only variable this layout accepts; any other id returns false.
        switch (variableId) {
            case 28:
                setViewModel((CampaignSummaryItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot its field is given in updateRegistration: 0 imageUrl, 1
        // suffix, 2 title, 3 totalMilesUnlocked, 4 timeText, 5 prefix.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSuffix((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelTotalMilesUnlocked((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTimeText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelPrefix((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        // As in the five handlers below, only fieldId 0 (the value itself) marks its bit dirty;
        // here the bit is 0x1 for the image URL.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSuffix(ObservableField<String> ViewModelSuffix, int fieldId) {
        // Suffix uses bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Title uses bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTotalMilesUnlocked(ObservableField<String> ViewModelTotalMilesUnlocked, int fieldId) {
        // Total miles unlocked uses bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTimeText(ObservableField<String> ViewModelTimeText, int fieldId) {
        // Time text uses bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrefix(ObservableField<String> ViewModelPrefix, int fieldId) {
        // Prefix uses bit 0x20.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and zero the flags inside the lock, so updates during the pass raise fresh bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CampaignSummaryItemViewModel viewModel = mViewModel;
        String viewModelImageUrlGet = null;
        String viewModelSuffixGet = null;
        String viewModelTotalMilesUnlockedGet = null;
        ObservableField<String> viewModelPrefix = null;
        ObservableField<String> viewModelSuffix = null;
        ObservableField<String> viewModelImageUrl = null;
        ObservableField<String> viewModelTimeText = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelTotalMilesUnlocked = null;
        String viewModelTimeTextGet = null;
        String viewModelPrefixGet = null;

        // 0xff is any of the eight defined bits, so the whole read phase is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block tests its own field bit ORed with 0xc0 (view model plus full refresh).
            // For example, a timeText change sets 0x10: only 0xd0 matches, so only mboundView6 is
            // rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Registration runs even with a null view model, which stops observing the old
                // model's field.
                updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // 0xc2 is the suffix bit 0x2 with 0xc0.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.suffix
                    viewModelSuffix = viewModel.getSuffix();
                }
                updateRegistration(1, viewModelSuffix);


                if (viewModelSuffix != null) {
                    // read viewModel.suffix.get()
                    viewModelSuffixGet = viewModelSuffix.get();
                }
            }
            // 0xc4 is the title bit 0x4 with 0xc0.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xc8 is the total-miles bit 0x8 with 0xc0.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalMilesUnlocked
                    viewModelTotalMilesUnlocked = viewModel.getTotalMilesUnlocked();
                }
                updateRegistration(3, viewModelTotalMilesUnlocked);


                if (viewModelTotalMilesUnlocked != null) {
                    // read viewModel.totalMilesUnlocked.get()
                    viewModelTotalMilesUnlockedGet = viewModelTotalMilesUnlocked.get();
                }
            }
            // 0xd0 is the time-text bit 0x10 with 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getTimeText();
                }
                updateRegistration(4, viewModelTimeText);


                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            // 0xe0 is the prefix bit 0x20 with 0xc0.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.prefix
                    viewModelPrefix = viewModel.getPrefix();
                }
                updateRegistration(5, viewModelPrefix);


                if (viewModelPrefix != null) {
                    // read viewModel.prefix.get()
                    viewModelPrefixGet = viewModelPrefix.get();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The image view gets the URL string, or null when the view model or field is missing,
            // with CENTER_CROP scaling passed through.
            ViewLayoutUtils.setImageUrl(this.imageView, viewModelImageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
        // The write phase uses the same masks as the read phase, so each view is set only from a
        // value read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPrefixGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The miles text goes through AmIconTextView's own static setter rather than the plain
            // text adapter.
            AmIconTextView.setAmIconText(this.mboundView4, viewModelTotalMilesUnlockedGet, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSuffixGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // titleLayout is the TextView the superclass took from slot 2; it receives the title
            // string.
            TextViewBindingAdapter.setText(this.titleLayout, viewModelTitleGet);
        }
    }

    @Override
    public void setViewModel(CampaignSummaryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // 28 is the id that setVariable routes to setViewModel.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.suffix
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.totalMilesUnlocked
        flag 4 (0x10L): viewModel.timeText
        flag 5 (0x20L): viewModel.prefix
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
