/*
 * Binds one promotion card: an image loaded from a URL, an icon chosen by resource id, a title and
 * a details text, and a click listener on the card. The view model exposes four ObservableFields,
 * each registered in its own slot, so a change in one sets just its dirty bit and refreshes just
 * its view. A new view model or a full refresh re-reads and re-registers all four. The click
 * listener passes through a reusable wrapper.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.am.R;

public class PromotionItemBinding extends LayoutCommonPillarPartnerDetailsPromotionItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bar view has an id but no expression, so it is only stored at slot 6.
        sViewsWithIds.put(R.id.view_yellow_bar, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.cardview.widget.CardView mboundView1;
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView3;
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView5;
    /**
     * Built for the first non-null listener and reused by later passes.
     */
    private OnClickListenerImpl clickListenerImpl;

    public PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per ObservableField; the index used in each
        // updateRegistration call below is the localFieldId that comes back to onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.coinImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.promotionImageView.setTag(null);
        setRootTag(root);
        // Full refresh, so every view is set the first time.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 image URL, 1 details, 2 title, 3 icon.
        // Returning true asks for a rebind.
        switch  (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEarnCriteriaIcon((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        // Only fieldId 0 records the change; other ids report no change. The three handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(ObservableField<String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnCriteriaIcon(ObservableField<Integer> ViewModelEarnCriteriaIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match the values the two setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.pillars.partnerdetail.PromotionCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Only 0x20 is set, but every field mask in executeBindings contains it, so all four fields
     * are re-read from the new model and re-registered.
     */
    @Override
    public void setViewModel(com.am.amlmobile.pillars.partnerdetail.PromotionCardModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an update that arrives during this pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> earnCriteriaIcon = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        ObservableField<String> imageUrl = null;
        com.am.amlmobile.pillars.partnerdetail.PromotionCardModel viewModel = mViewModel;
        ObservableField<String> details = null;
        int earnCriteriaIconValue = 0;
        java.lang.Integer earnCriteriaIconBoxed = null;
        OnClickListenerImpl viewModelOnClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = null;
        ObservableField<String> title = null;
        java.lang.String imageUrlValue = null;
        java.lang.String titleValue = null;
        java.lang.String detailsValue = null;

        // 0x50 = listener (0x10) | full refresh (0x40); a null listener leaves the local null, and
        // the card's click handler is cleared.
        if ((dirtyFlags & 0x50L) != 0) {


                if (onClickListener != null) {
                    viewModelOnClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).wrap(onClickListener));
                }
        }
        // 0x6f is the union of the four field masks below, so the nested tests run only when at
        // least one of them can match.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 = image URL (0x1) | view model (0x20) | full refresh (0x40). Example: the title
            // field fires and onChangeViewModelTitle sets 0x4; 0x4 & 0x61 is zero, so the image is
            // not reloaded, while 0x4 & 0x64 re-reads the title.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        imageUrl = viewModel.getImageUrl();
                    }
                    // Runs even for a null model and passes null, so the slot stops observing the
                    // old field; otherwise a replaced model's field would keep dirtying this card.
                    updateRegistration(0, imageUrl);


                    if (imageUrl != null) {
                        // read viewModel.imageUrl.get()
                        imageUrlValue = imageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.details
                        details = viewModel.getDetails();
                    }
                    updateRegistration(1, details);


                    if (details != null) {
                        // read viewModel.details.get()
                        detailsValue = details.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                    updateRegistration(2, title);


                    if (title != null) {
                        // read viewModel.title.get()
                        titleValue = title.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.earnCriteriaIcon
                        earnCriteriaIcon = viewModel.getEarnCriteriaIcon();
                    }
                    updateRegistration(3, earnCriteriaIcon);


                    // A missing model, field or value leaves the boxed value null, and safeUnbox
                    // then turns it into 0, which is passed on as the resource id.
                    if (earnCriteriaIcon != null) {
                        // read viewModel.earnCriteriaIcon.get()
                        earnCriteriaIconBoxed = earnCriteriaIcon.get();
                    }
                // read safeUnbox(viewModel.earnCriteriaIcon.get())
                earnCriteriaIconValue = androidx.databinding.ViewDataBinding.safeUnbox(earnCriteriaIconBoxed);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.am.amlmobile.util.ViewLayoutUtils.setImageViewResource(this.coinImageView, earnCriteriaIconValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnClickAndroidxDatabindingViewDataBindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView3, titleValue, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView5, detailsValue, 0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The URL, which may be null, goes to the helper with CENTER_CROP scaling, and only
            // when 0x61 matches.
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.promotionImageView, imageUrlValue, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.earnCriteriaIcon
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null listener and null otherwise; onClick then passes the click
         * to the stored listener.
         */
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
