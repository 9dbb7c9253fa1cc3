/*
 * Fills a product card from a PartnerHeaderModel: the banner image gets the product image URL,
 * tvName the partner name and a second icon text view the product title. Three ObservableField
 * values from the model are watched in local slots 0 to 2, and each change sets one bit in
 * mDirtyFlags. Replacing the model or invalidating sets a bit that refreshes all three.
 * executeBindings snapshots and clears the bits under a lock on this, re-reads only the fields
 * whose masks match, moves each watch to the current field object and then writes the views.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.partnerdetail2.PartnerHeaderModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class ProductCardBindingImpl extends LayoutCommonPillarProductDetailsHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    private final AmIconTextView mboundView3;

    public ProductCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views without needing view ids: index 0 is the root CardView, 1
        // the banner image, 2 the name view and 3 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot for each watched ObservableField.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (AmIconTextView) bindings[2]
            );
        this.bannerImageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AmIconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass matches all three masks and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; it goes to setViewModel, and any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((PartnerHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PartnerHeaderModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks, so a new model refreshes every view and re-points
            // every watch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 0 is partnerName, 1
        // productImageUrl and 2 productTitle; the casts rely on those slots holding
        // ObservableField<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPartnerName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelProductTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPartnerName(ObservableField<String> ViewModelPartnerName, int fieldId) {
        // Only field id 0 dirties the view; any other id returns false and asks for no rebind. The
        // two handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductImageUrl(ObservableField<String> ViewModelProductImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductTitle(ObservableField<String> ViewModelProductTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPartnerNameGet = null;
        PartnerHeaderModel viewModel = mViewModel;
        String viewModelProductImageUrlGet = null;
        String viewModelProductTitleGet = null;
        ObservableField<String> viewModelPartnerName = null;
        ObservableField<String> viewModelProductImageUrl = null;
        ObservableField<String> viewModelProductTitle = null;

        // 0x1f is the union of every bit, so this guard skips all reads when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // With a partner name change alone the flags are 0x1; 0x1 & 0x19 is nonzero while 0x1
            // & 0x1a and 0x1 & 0x1c are 0, so only this block and the tvName write run.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.partnerName
                    viewModelPartnerName = viewModel.getPartnerName();
                }
                // Runs even when the model is null: registering null drops the old watch on slot
                // 0, and the name becomes null.
                updateRegistration(0, viewModelPartnerName);
                if (viewModelPartnerName != null) {
                    viewModelPartnerNameGet = viewModelPartnerName.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.productImageUrl
                    viewModelProductImageUrl = viewModel.getProductImageUrl();
                }
                // Re-registering slot 1 on every matching pass means that, if the model now
                // returns a different productImageUrl field object, the watch moves to it.
                updateRegistration(1, viewModelProductImageUrl);
                if (viewModelProductImageUrl != null) {
                    viewModelProductImageUrlGet = viewModelProductImageUrl.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.productTitle
                    viewModelProductTitle = viewModel.getProductTitle();
                }
                updateRegistration(2, viewModelProductTitle);
                if (viewModelProductTitle != null) {
                    viewModelProductTitleGet = viewModelProductTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or null field leaves the URL null, and it is still passed to
            // setImageUrl with CENTER_CROP.
            ViewLayoutUtils.setImageUrl(this.bannerImageView, viewModelProductImageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title view has no public field, so its text changes only through the model's
            // productTitle.
            AmIconTextView.setAmIconText(this.mboundView3, viewModelProductTitleGet, android.graphics.Typeface.NORMAL);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            AmIconTextView.setAmIconText(this.tvName, viewModelPartnerNameGet, android.graphics.Typeface.NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.partnerName
        flag 1 (0x2L): viewModel.productImageUrl
        flag 2 (0x4L): viewModel.productTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
