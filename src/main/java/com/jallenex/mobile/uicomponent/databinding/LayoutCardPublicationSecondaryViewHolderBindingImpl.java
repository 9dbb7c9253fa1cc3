/*
 * Binds a publication card view holder to a CardPublicationViewModel. Nine observable fields feed
 * seven views: image URL, item width and height, background color, overlay text and visibility,
 * and the name and date texts with their colors. Each ObservableField owns one bit of mDirtyFlags
 * (0x1 through 0x100), setViewModel owns 0x200 and invalidateAll owns 0x400. A field change goes
 * through onFieldChange to the matching handler, which sets that field's bit. executeBindings then
 * snapshots and clears the bits, re-reads and re-registers only the fields whose masks match, and
 * writes just the affected views. Sizing, the image load and the visibility decisions are
 * delegated to static and instance methods of the view model.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel;

public class LayoutCardPublicationSecondaryViewHolderBindingImpl extends LayoutCardPublicationSecondaryViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id lookups, so all eight views are
        // located by mapBindings alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The card's root container; its tag is cleared in the constructor and it receives no bound
     * values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the background color resolved from customPrimaryBackgroundColor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shown or hidden by shouldOverlayVisible, applied to the overlay text.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Sized by both customItemWidth and customItemHeight.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shows the overlay text and takes the item width.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    /**
     * Shows pubName in customTitleTextColor. Its visibility follows shouldShouldUnderTextView, and
     * it takes the item width.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    /**
     * Shows pubDate in customSubTitleTextColor, with the same visibility and width rules as
     * mboundView6.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView7;

    /**
     * Pending-work bits, touched only inside synchronized blocks. It starts at -1L, but the
     * constructor's invalidateAll sets it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public LayoutCardPublicationSecondaryViewHolderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots (indices 0 to 7) are mapped here. The super call below declares nine
        // local observable slots instead, one per ObservableField handled in onFieldChange; the
        // two counts measure different things.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCardPublicationSecondaryViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base class's public simpleDraweeView; the other seven are held
        // privately below.
        super(bindingComponent, root, 9
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.simpleDraweeView.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x400. Every block mask in executeBindings is
                // 0x600 plus one field bit, so a full refresh recomputes all nine properties.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardPublicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every block mask, so a new view model, even null, re-reads all nine
            // fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 8 match the first argument of the updateRegistration calls in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomSubTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomItemHeight((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelPubName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomPrimaryBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomItemWidth((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelPubDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCustomTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayText(androidx.databinding.ObservableField<java.lang.String> ViewModelOverlayText, int fieldId) {
        // Only BR._all, the whole-value notice an ObservableField sends on set, marks the bit.
        // Returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomSubTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomSubTitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemHeight(androidx.databinding.ObservableField<java.lang.Float> ViewModelCustomItemHeight, int fieldId) {
        // Bit 0x8 triggers the 0x608 blocks, which reapply height to the ImageView and the drawee.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubName(androidx.databinding.ObservableField<java.lang.String> ViewModelPubName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomPrimaryBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomPrimaryBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomItemWidth(androidx.databinding.ObservableField<java.lang.Float> ViewModelCustomItemWidth, int fieldId) {
        // Bit 0x40 triggers the 0x640 blocks, which reapply width to five views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPubDate(androidx.databinding.ObservableField<java.lang.String> ViewModelPubDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCustomTitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change made during this pass for
            // the next one rather than dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOverlayText = null;
        java.lang.String viewModelOverlayTextGet = null;
        // Visibility values default to 0, which is View.VISIBLE. With no view model, the overlay
        // frame and both under-texts end up visible.
        int viewModelShouldOverlayVisibleViewModelOverlayTextGet = 0;
        int viewModelShouldShouldUnderTextViewViewModelOverlayTextGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomSubTitleTextColor = null;
        int viewModelCustomSubTitleTextColorGetColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelCustomItemHeight = null;
        // Size values default to 0f and stay 0f when the view model, the field or its value is
        // null, because safeUnbox maps a null Float to 0.
        float viewModelCustomItemHeightGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPubName = null;
        java.lang.String viewModelPubNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomPrimaryBackgroundColor = null;
        int viewModelCustomPrimaryBackgroundColorGetColor = 0;
        androidx.databinding.ObservableField<java.lang.Float> viewModelCustomItemWidth = null;
        float viewModelCustomItemWidthGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPubDate = null;
        java.lang.String viewModelPubDateGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCustomTitleTextColor = null;
        int viewModelCustomTitleTextColorGetColor = 0;

        // 0x7ff covers all eleven bits, from the nine fields up to the full-refresh bit.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is 0x400 | 0x200 | 0x1. For example, setting overlayText reaches
            // onChangeViewModelOverlayText and sets dirtyFlags to 0x1, so only this block and the
            // 0x601 write block run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayText
                        viewModelOverlayText = viewModel.getOverlayText();
                    }
                    // Registers slot 0 on the current field, so a later set on it comes back
                    // through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelOverlayText);


                    if (viewModelOverlayText != null) {
                        // read viewModel.overlayText.get()
                        viewModelOverlayTextGet = viewModelOverlayText.get();
                    }


                    // Both visibility decisions come from the same overlay string, so the overlay
                    // frame and the two under-texts are updated in the same pass.
                    if (viewModel != null) {
                        // read viewModel.shouldOverlayVisible(viewModel.overlayText.get())
                        viewModelShouldOverlayVisibleViewModelOverlayTextGet = viewModel.shouldOverlayVisible(viewModelOverlayTextGet);
                        // read viewModel.shouldShouldUnderTextView(viewModel.overlayText.get())
                        viewModelShouldShouldUnderTextViewViewModelOverlayTextGet = viewModel.shouldShouldUnderTextView(viewModelOverlayTextGet);
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customSubTitleTextColor
                        viewModelCustomSubTitleTextColor = viewModel.getCustomSubTitleTextColor();
                    }
                    // The Integer goes to Context.getColor through the root view's context. The
                    // field therefore holds a color resource id, and the resolved color int is
                    // what reaches the view.
                    updateRegistration(1, viewModelCustomSubTitleTextColor);


                    // read getRoot().getContext().getColor(viewModel.customSubTitleTextColor.get())
                    viewModelCustomSubTitleTextColorGetColor = getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomSubTitleTextColor != null ? viewModelCustomSubTitleTextColor.get() : null));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateRegistration(2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // 0x608 is the shared bits plus the height bit; one Float later sets the height of
            // both the ImageView and the drawee.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemHeight
                        viewModelCustomItemHeight = viewModel.getCustomItemHeight();
                    }
                    updateRegistration(3, viewModelCustomItemHeight);


                    // read viewModel.customItemHeight.get()
                    viewModelCustomItemHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemHeight != null ? viewModelCustomItemHeight.get() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubName
                        viewModelPubName = viewModel.getPubName();
                    }
                    updateRegistration(4, viewModelPubName);


                    if (viewModelPubName != null) {
                        // read viewModel.pubName.get()
                        viewModelPubNameGet = viewModelPubName.get();
                    }
            }
            // 0x620 adds the background-color bit; the color resource id is resolved through the
            // root context, as for the text colors.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customPrimaryBackgroundColor
                        viewModelCustomPrimaryBackgroundColor = viewModel.getCustomPrimaryBackgroundColor();
                    }
                    updateRegistration(5, viewModelCustomPrimaryBackgroundColor);


                    // read getRoot().getContext().getColor(viewModel.customPrimaryBackgroundColor.get())
                    viewModelCustomPrimaryBackgroundColorGetColor = getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomPrimaryBackgroundColor != null ? viewModelCustomPrimaryBackgroundColor.get() : null));
            }
            // 0x640 is the shared bits plus the width bit; one Float is later applied to five
            // views.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customItemWidth
                        viewModelCustomItemWidth = viewModel.getCustomItemWidth();
                    }
                    updateRegistration(6, viewModelCustomItemWidth);


                    // read viewModel.customItemWidth.get()
                    viewModelCustomItemWidthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomItemWidth != null ? viewModelCustomItemWidth.get() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pubDate
                        viewModelPubDate = viewModel.getPubDate();
                    }
                    updateRegistration(7, viewModelPubDate);


                    if (viewModelPubDate != null) {
                        // read viewModel.pubDate.get()
                        viewModelPubDateGet = viewModelPubDate.get();
                    }
            }
            // 0x700 is 0x600 | 0x100, the title-color bit.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customTitleTextColor
                        viewModelCustomTitleTextColor = viewModel.getCustomTitleTextColor();
                    }
                    updateRegistration(8, viewModelCustomTitleTextColor);


                    // read getRoot().getContext().getColor(viewModel.customTitleTextColor.get())
                    viewModelCustomTitleTextColorGetColor = getRoot().getContext().getColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomTitleTextColor != null ? viewModelCustomTitleTextColor.get() : null));
            }
        }
        // Uses the same 0x620 mask that computed the background color.
        if ((dirtyFlags & 0x620L) != 0) {

            // View.setBackground exists from API 16, so below that the background is left as it
            // is. convertColorToDrawable wraps the color int in a ColorDrawable.
            if (getBuildSdkInt() >= 16) {
            this.mboundView1.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCustomPrimaryBackgroundColorGetColor));
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // mboundView3 takes the overlay visibility, while mboundView6 and mboundView7 take the
            // under-text visibility. mboundView5 shows the overlay text itself.
            this.mboundView3.setVisibility(viewModelShouldOverlayVisibleViewModelOverlayTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOverlayTextGet);
            this.mboundView6.setVisibility(viewModelShouldShouldUnderTextViewViewModelOverlayTextGet);
            this.mboundView7.setVisibility(viewModelShouldShouldUnderTextViewViewModelOverlayTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Height goes only to the ImageView and the drawee, through the view model's static
            // setCustomHeight.
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomHeight(this.mboundView4, viewModelCustomItemHeightGetValue);
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomHeight(this.simpleDraweeView, viewModelCustomItemHeightGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Width goes to the ImageView, all three text views and the drawee.
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView4, viewModelCustomItemWidthGetValue);
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView5, viewModelCustomItemWidthGetValue);
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView6, viewModelCustomItemWidthGetValue);
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomWidth(this.mboundView7, viewModelCustomItemWidthGetValue);
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setCustomWidth(this.simpleDraweeView, viewModelCustomItemWidthGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // mboundView6 gets its text from the 0x610 bits and its color from the 0x700 bits, so
            // a name change leaves the color untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPubNameGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView6.setTextColor(viewModelCustomTitleTextColorGetColor);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // mboundView7 likewise takes its text from the pubDate bit 0x80 and its color from the
            // subtitle bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPubDateGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView7.setTextColor(viewModelCustomSubTitleTextColorGetColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The drawee's image is set through the view model's static setImageURL. It receives
            // null when the view model, the field or its value is absent.
            com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel.setImageURL(this.simpleDraweeView, viewModelImageUrlGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.overlayText
        flag 1 (0x2L): viewModel.customSubTitleTextColor
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.customItemHeight
        flag 4 (0x10L): viewModel.pubName
        flag 5 (0x20L): viewModel.customPrimaryBackgroundColor
        flag 6 (0x40L): viewModel.customItemWidth
        flag 7 (0x80L): viewModel.pubDate
        flag 8 (0x100L): viewModel.customTitleTextColor
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
