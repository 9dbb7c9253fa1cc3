/*
 * Binds an ImageCardViewModel and a click listener onto a highlight card: an outer CardView, an
 * inner clickable CardView, an image and two AmIconTextViews for the title and subtitle. The
 * setters and the five observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-reads just the affected fields, re-registers their
 * observers and then applies the results. Bits 0x1 to 0x10 are titleMaxLines, subTitle, imageUrl,
 * title and hasCardBackground, 0x20 is the listener, 0x40 the view model and 0x80 a full
 * invalidation. The subtitle hides itself when empty, and the card background flag switches the
 * outer card between fixed margin and elevation strings.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

/**
 * Every view here is found by its binding tag, because both sIncludes and sViewsWithIds are null.
 */
public class CommonPillarListOtherHighlightBindingImpl extends CommonPillarListOtherHighlightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The inner card carries the click listener; margins and elevation go to the outer card in
     * mboundView0.
     */
    private final androidx.cardview.widget.CardView mboundView1;
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the title, with both the maximum line count and the text driven by the view model.
     */
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView3;
    /**
     * Shows the subtitle, which is hidden when its text is empty.
     */
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView4;
    // variables
    private ProductCardClickListener clickListenerCache;
    // dirty flag
    private  long dirtyFlags = -1L;
    public CommonPillarListOtherHighlightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: 0 and 1 are the cards, 2 the image, and 3 and 4 the title and
        // subtitle views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonPillarListOtherHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sizes the observer slots used by updateRegistration ids 0 to 4, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags used to locate the views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; before this call dirtyFlags is -1, so the binding already
        // counts as pending.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 passes every mask in executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings clears them all together.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids come from the BR constants; an unknown id returns false, and an object of the wrong
        // type throws ClassCastException at the cast.
        if (com.am.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.am.BR.viewModel == variableId) {
            setViewModel((com.am.amlmobile.pillars.offerdetail.ImageCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        // Marks bit 0x20; the inner card only gets the listener in the next executeBindings pass,
        // through the 0xa0 mask.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.pillars.offerdetail.ImageCardViewModel ViewModel) {
        // Bit 0x40 sits in every field mask, so a new view model re-reads and re-registers all
        // five fields, while the listener branch is left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is titleMaxLines, 1 subTitle, 2 imageUrl,
        // 3 title and 4 hasCardBackground; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasCardBackground((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the caller schedule a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeViewModelTitleMaxLines(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleMaxLines, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads the subtitle, recomputing both its text and its visibility.
     */
    private boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 causes only the image to reload.
     */
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * This is slot 4 and uses bit 0x10, even though it is declared before the title handler.
     */
    private boolean onChangeViewModelHasCardBackground(androidx.databinding.ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 uses bit 0x8, so only the title text is reapplied.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the bind sets
            // fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one snapshot.
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        ImageCardViewModel viewModel = this.mViewModel;
        ProductCardClickListener onClickListenerImpl = null;
        int viewModelTitleMaxLinesInt0 = 0;
        java.lang.String viewModelSubTitleGet = null;
        int contentVisibleGone = 0;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String cardMargin = null;
        java.lang.String cardElevation = null;

        // 0xa0 is the listener bit plus 0x80; a null listener skips this block, so
        // onClickListenerImpl stays null and the inner card's listener is cleared.
        if ((dirtyFlags & 0xa0L) != 0 && onClickListener != null) {
            // reuse the cached wrapper around the click listener
            ProductCardClickListener listenerCache = this.clickListenerCache;
            if (listenerCache == null) {
                listenerCache = new ProductCardClickListener();
                this.clickListenerCache = listenerCache;
            }
            // The listener is non-null here, so setListener hands back the cached wrapper itself.
            onClickListenerImpl = listenerCache.setListener(onClickListener);
        }
        // 0xdf covers the five field bits plus 0x40 and 0x80, so a pass caused only by the
        // listener bit skips all view model reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.Integer> viewModelTitleMaxLines = null;
                if (viewModel != null) {
                    // read viewModel.titleMaxLines
                    viewModelTitleMaxLines = viewModel.getTitleMaxLines();
                }
                // safeUnbox turns a missing observable or a null Integer into 0, so with no view
                // model the title gets setMaxLines(0).
                updateRegistration(0, viewModelTitleMaxLines);

                // read safeUnbox(viewModel.titleMaxLines.get())
                viewModelTitleMaxLinesInt0 = ViewDataBinding.safeUnbox(viewModelTitleMaxLines != null ? viewModelTitleMaxLines.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.String> viewModelSubTitle = null;
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                // Registering null when the view model or field is missing drops the previous
                // observer on slot 1.
                updateRegistration(1, viewModelSubTitle);

                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.get()
                    viewModelSubTitleGet = viewModelSubTitle.get();
                }

                // read android.text.TextUtils.isEmpty(viewModel.subTitle.get())
                boolean tempBool = android.text.TextUtils.isEmpty(viewModelSubTitleGet);
                // TextUtils.isEmpty treats null and "" alike: either one gives GONE, while a value
                // such as "Offer" gives VISIBLE. The text is set in both cases.
                if(tempBool) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read android.text.TextUtils.isEmpty(viewModel.subTitle.get()) ? View.GONE : View.VISIBLE
                contentVisibleGone = ((tempBool) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // A null URL is passed on to ViewLayoutUtils.setImageUrl unchanged.
                updateRegistration(2, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // A null title is still passed to setAmIconText below.
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelHasCardBackground = null;
                if (viewModel != null) {
                    // read viewModel.hasCardBackground
                    viewModelHasCardBackground = viewModel.getHasCardBackground();
                }
                updateRegistration(4, viewModelHasCardBackground);

                // A missing view model or field counts as false.
                boolean hasCardBackground = false;
                if (viewModelHasCardBackground != null) {
                    hasCardBackground = viewModelHasCardBackground.get();
                }
                // true gives the outer card the margin string "10dp" and the elevation "2dp";
                // false gives "0dp" for both.
                if(hasCardBackground) {
                        dirtyFlags |= 0x200L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x1000L;
                }

                // read viewModel.hasCardBackground ? 10dp : 0dp
                cardMargin = hasCardBackground ? "10dp" : "0dp";
                // read viewModel.hasCardBackground ? 2dp : 0dp
                cardElevation = hasCardBackground ? "2dp" : "0dp";
            }
        }
        // Elevation and both side margins are written together, because all three come from the
        // same flag under mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {
                ViewLayoutUtils.setCardElevation(this.mboundView0, cardElevation);
                ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, cardMargin);
                ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, cardMargin);
        }
        // The click goes to the inner card; a null wrapper clears it.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.mboundView1.setOnClickListener(onClickListenerImpl);
        }
        // The image is loaded with CENTER_CROP.
        if ((dirtyFlags & 0xc4L) != 0) {
                ViewLayoutUtils.setImageUrl(this.mboundView2, viewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        // Max lines and title text are guarded by separate bits (0x1 and 0x8), so changing one
        // does not rewrite the other.
        if ((dirtyFlags & 0xc1L) != 0) {
                this.mboundView3.setMaxLines(viewModelTitleMaxLinesInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView3, viewModelTitleGet, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // Visibility and text are both applied under the subtitle mask 0xc2, so they are
                // always recomputed together.
                this.mboundView4.setVisibility(contentVisibleGone);
                com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView4, viewModelSubTitleGet, 0);
        }
    }
    /**
     * Click forwarder kept in clickListenerCache and reused across passes, so changing the
     * listener only changes what the same object calls.
     */
    public static class ProductCardClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public ProductCardClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value lets the caller attach nothing instead of a wrapper
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setListener with a non-null listener before attaching
            // this wrapper.
            this.listener.onClick(arg0);
        }
    }
}
