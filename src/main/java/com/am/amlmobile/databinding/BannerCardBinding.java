/*
 * Binds a PartnerViewModel and a click listener onto a banner card made of a FrameLayout root, an
 * inner CardView, a banner ImageView, a logo ImageView and two Space views. The setters and the
 * observable callbacks only record pending work as bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected view model fields,
 * re-registers their observers and writes the values into the views. Bits 0x1 to 0x10 track the
 * five observable fields, 0x20 the click listener, 0x40 the view model and 0x80 a full
 * invalidation. Each update driven by the view model is therefore guarded by its own field bit
 * ORed with 0x40 and 0x80.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class BannerCardBinding extends PartnerItemBinding {

    /**
     * No included layouts are described, so mapBindings has no nested bindings to build for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that mapBindings locates by view id rather than by tag, together with their
     * slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two Space views land in slots 4 and 5, after the four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.space2, 4);
        sViewsWithIds.put(R.id.space3, 5);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * The inner card is the view that receives the click listener; width and height go to the root
     * FrameLayout instead.
     */
    private final androidx.cardview.widget.CardView mboundView1;
    // variables
    private BannerCardClickListener clickListenerCache;
    // dirty flag
    private  long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1, with every bit set, so the binding already counts as pending; the
     * invalidateAll call at the end of construction then replaces that with 0x80.
     */
    public BannerCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: 0 is the root FrameLayout, 1 the CardView, 2 and 3
        // the ImageViews, and 4 and 5 the Space views taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sizes the observer slots that updateRegistration uses with ids 0 to 4, matching
        // the cases in onFieldChange; slots 2 and 3 become bannerImageView and logoImageView.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[5]
            );
        // Once the views are held in fields, the tags that were used to locate them are cleared.
        this.bannerImageView.setTag(null);
        this.logoImageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind so the views show the initial state without any setter
        // being called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone passes every mask in
                // executeBindings and forces a complete pass.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays pending while any bit is set; executeBindings clears all the bits at once.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 20 goes to setOnClickListener and id 28 to setViewModel; any other id
        // returns false to tell the caller it was not accepted, and an object of the wrong type
        // throws ClassCastException at the cast.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        // Stores the listener and marks bit 0x20; the card only picks it up in the next
        // executeBindings pass, through the 0xa0 mask.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel ViewModel) {
        // Bit 0x40 sits in every field mask in executeBindings, so a new view model re-reads and
        // re-registers all five fields, while the click listener branch (0xa0) is left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is showImage, 1 itemHeightDp, 2
        // logoUrl, 3 imageUrl and 4 itemWidthDp; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemHeightDp((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItemWidthDp((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with field id 0 sets bit 0x1 and returns true, which makes the caller
     * schedule a rebind; every other field id is ignored.
     */
    private boolean onChangeViewModelShowImage(androidx.databinding.ObservableBoolean ViewModelShowImage, int fieldId) {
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
     * Same pattern as showImage, using bit 0x2, so only the root height is reapplied.
     */
    private boolean onChangeViewModelItemHeightDp(androidx.databinding.ObservableInt ViewModelItemHeightDp, int fieldId) {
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
     * Bit 0x4 causes only the logo image to reload.
     */
    private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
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
     * Bit 0x8 causes only the banner image to reload.
     */
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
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
    /**
     * Bit 0x10 causes only the root width to be reapplied.
     */
    private boolean onChangeViewModelItemWidthDp(androidx.databinding.ObservableInt ViewModelItemWidthDp, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot.
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        PartnerViewModel viewModel = this.mViewModel;
        BannerCardClickListener onClickListenerImpl = null;
        int viewModelShowImageGetViewVISIBLEViewGONE = 0;
        int viewModelItemHeightDpGet = 0;
        java.lang.String viewModelLogoUrlGet = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelItemWidthDpGet = 0;

        // 0xa0 is the listener bit 0x20 plus the full bit 0x80. When the listener is null this
        // block is skipped, onClickListenerImpl stays null, and the card's listener is cleared at
        // the end.
        if ((dirtyFlags & 0xa0L) != 0 && onClickListener != null) {
            // reuse the cached wrapper around the click listener
            BannerCardClickListener listenerCache = this.clickListenerCache;
            if (listenerCache == null) {
                listenerCache = new BannerCardClickListener();
                this.clickListenerCache = listenerCache;
            }
            // setListener hands back the wrapper itself here, because the listener was already
            // checked to be non-null.
            onClickListenerImpl = listenerCache.setListener(onClickListener);
        }
        // 0xdf covers the five field bits plus 0x40 and 0x80, so a pass caused only by
        // setOnClickListener (0x20) skips every view model read. For example, a showImage change
        // leaves 0x01, which passes 0xdf and 0xc1 but none of the other field masks.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelShowImage = null;
                if (viewModel != null) {
                    // read viewModel.showImage
                    viewModelShowImage = viewModel.isShowImage();
                }
                // Registers slot 0 on the current showImage observable so its later changes reach
                // onFieldChange; when the view model or the field is missing, null is passed and
                // the old registration is dropped.
                updateRegistration(0, viewModelShowImage);
                // A missing view model or field leaves this false, so the banner ends up GONE
                // rather than VISIBLE.
                boolean viewModelShowImageGet = false;
                if (viewModelShowImage != null) {
                    // read viewModel.showImage.get()
                    viewModelShowImageGet = viewModelShowImage.get();
                }
                if(viewModelShowImageGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                    // read viewModel.showImage ? View.VISIBLE : View.GONE
                    viewModelShowImageGetViewVISIBLEViewGONE = ((viewModelShowImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The height stays 0 when the view model or the field is null, and that 0 is still
            // applied to the root.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt viewModelItemHeightDp = null;
                if (viewModel != null) {
                    // read viewModel.itemHeightDp
                    viewModelItemHeightDp = viewModel.getItemHeightDp();
                }
                updateRegistration(1, viewModelItemHeightDp);
                if (viewModelItemHeightDp != null) {
                    viewModelItemHeightDpGet = viewModelItemHeightDp.get();
                }
            }
            // A null logo URL is passed on to ViewLayoutUtils.setImageUrl as it is.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.String> viewModelLogoUrl = null;
                if (viewModel != null) {
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }
                updateRegistration(2, viewModelLogoUrl);
                if (viewModelLogoUrl != null) {
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(3, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // The width stays 0 when the view model or the field is null, and that 0 is still
            // applied to the root.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt viewModelItemWidthDp = null;
                if (viewModel != null) {
                    // read viewModel.itemWidthDp
                    viewModelItemWidthDp = viewModel.getItemWidthDp();
                }
                updateRegistration(4, viewModelItemWidthDp);
                if (viewModelItemWidthDp != null) {
                    viewModelItemWidthDpGet = viewModelItemWidthDp.get();
                }
            }
        }
        // Each write reuses the same mask as its read above, so a value is only written in a pass
        // that actually read it.
        if ((dirtyFlags & 0xc1L) != 0) {
                this.bannerImageView.setVisibility(viewModelShowImageGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // The banner uses CENTER_CROP, while the logo below uses FIT_CENTER.
                ViewLayoutUtils.setImageUrl(this.bannerImageView, viewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ViewLayoutUtils.setImageUrl(this.logoImageView, viewModelLogoUrlGet, android.widget.ImageView.ScaleType.FIT_CENTER);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // Width and height both target the root FrameLayout, but they are guarded
                // separately, so changing one does not reapply the other.
                ViewLayoutUtils.setWidth(this.mboundView0, viewModelItemWidthDpGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                ViewLayoutUtils.setHeight(this.mboundView0, viewModelItemHeightDpGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // Applied to the inner CardView; a null wrapper here clears the listener.
                this.mboundView1.setOnClickListener(onClickListenerImpl);
        }
    }
    /**
     * Click forwarder that executeBindings keeps in clickListenerCache, so a new listener only
     * changes what the same object calls instead of allocating a new one.
     */
    public static class BannerCardClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public BannerCardClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value lets the caller attach no listener at all, rather
            // than a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setListener with a non-null listener before attaching the
            // wrapper.
            this.listener.onClick(arg0);
        }
    }
}
