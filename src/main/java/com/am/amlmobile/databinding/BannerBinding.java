/*
 * Binds a banner header layout: a banner image, a tappable card beside it, and a second card that
 * is shown only when a search click listener is set. Three setters each store a value, set one
 * dirty bit, announce the change and request a rebind. executeBindings later snapshots and clears
 * the bits, then touches only the views whose bits, or the full-rebind bit 0x8, are set. Bit 0x1
 * is the search listener, 0x2 the barcode listener and 0x4 the image URL. Click listeners reach
 * the views through reusable wrapper objects held in two cache fields.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.util.ViewLayoutUtils;

public class BannerBinding extends DineLandingHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two Space views, which have ids but no bindings, to slots 4 and 5 of the array
     * built by mapBindings, after the tagged views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.space2, 5);
    }

    private final ConstraintLayout mboundView0;
    private final CardView mboundView2;
    private final CardView mboundView3;
    /**
     * Each wrapper is created on first use and then reused, so a rebind only swaps the delegate it
     * forwards to instead of allocating a new listener.
     */
    private BannerBinding.SearchClickListener searchListenerCache;
    private BannerBinding.BarcodeClickListener barcodeListenerCache;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to the
     * full-rebind bit 0x8 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the banner image and the two cards as tagged views 0 to 3, then the
        // two Space views as 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Space) bindings[4]
                , (Space) bindings[5]
        );
        // Clearing the tags removes the layout's binding markers from the bound views; setRootTag
        // then links the root back to this binding.
        this.bannerImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets listeners, visibility and the image
        // from the current field values, even null ones.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the same lock the setters use, so a setter that
        // runs after this point leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onSearchClickListener = this.mOnSearchClickListener;
        android.view.View.OnClickListener onBarcodeClickListener = this.mOnBarcodeClickListener;
        String educationBannerImageUrl = this.mEducationBannerImageUrl;
        int onSearchClickListenerViewGONEViewVISIBLE = 0;

        BannerBinding.SearchClickListener androidViewViewOnClickListener = null;
        // 0x9 is the search bit plus the full-rebind bit. Example: after
        // setOnSearchClickListener(null) the dirty value is 0x1, so the wrapper stays null and the
        // card loses its listener and becomes GONE. Because 0x1 & 0xa and 0x1 & 0xc are both 0,
        // the barcode views and the image are left alone.
        if ((dirtyFlags & 0x9L) != 0) {


            if (onSearchClickListener != null) {
                // read onSearchClickListener::onClick
                if (searchListenerCache == null) {
                    searchListenerCache = new BannerBinding.SearchClickListener();
                }

                // setListener returns null for a null delegate, so the view ends up with no
                // listener rather than a wrapper that would call into null.
                androidViewViewOnClickListener = searchListenerCache.setListener(onSearchClickListener);
            }


                // read onSearchClickListener == null ? View.GONE : View.VISIBLE
                onSearchClickListenerViewGONEViewVISIBLE = (onSearchClickListener == null) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x9L) != 0) {
                if ((onSearchClickListener == null)) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        BannerBinding.BarcodeClickListener androidViewViewOnClickListener1 = null;
        if ((dirtyFlags & 0xaL) != 0) {


            if (onBarcodeClickListener != null) {
                // read onBarcodeClickListener::onClick
                if (barcodeListenerCache == null) {
                    barcodeListenerCache = new BannerBinding.BarcodeClickListener();
                }

                androidViewViewOnClickListener1 = barcodeListenerCache.setListener(onBarcodeClickListener);
            }
        }
        // Barcode taps go through the same wrapper on both the banner image and the first card.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bannerImageView.setOnClickListener(androidViewViewOnClickListener1);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for the URL bit 0x4 or a full rebind, so changing a listener never reloads
            // the image.
            ViewLayoutUtils.setImageUrl(this.bannerImageView, educationBannerImageUrl, ImageView.ScaleType.CENTER_CROP, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView3.setVisibility(onSearchClickListenerViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits set by a setter since the last
        // executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass receives 0 as their count), so there
        // is never a field change to react to.
        return false;
    }

    @Override
    public void setOnSearchClickListener(android.view.View.OnClickListener OnSearchClickListener) {
        this.mOnSearchClickListener = OnSearchClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 18 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setOnBarcodeClickListener(android.view.View.OnClickListener OnBarcodeClickListener) {
        this.mOnBarcodeClickListener = OnBarcodeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEducationBannerImageUrl(java.lang.String EducationBannerImageUrl) {
        this.mEducationBannerImageUrl = EducationBannerImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id; false for any other id tells the caller that this layout has
        // no such variable.
        if (18 == variableId) {
            setOnSearchClickListener((android.view.View.OnClickListener) variable);
        } else if (5 == variableId) {
            setOnBarcodeClickListener((android.view.View.OnClickListener) variable);
        } else if (11 == variableId) {
            setEducationBannerImageUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards a click to the listener most recently passed to setListener; executeBindings
     * attaches it to a view only after giving it a non-null delegate.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public BannerBinding.SearchClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    public static class BarcodeClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public BannerBinding.BarcodeClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
