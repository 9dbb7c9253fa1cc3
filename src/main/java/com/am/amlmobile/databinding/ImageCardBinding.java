/*
 * Binds a card that shows an image and a location label to a LandingPopularAreaItemViewModel and a
 * click listener. Besides the two setters, it registers on the view model's two ObservableField
 * values, so setting the image URL or the location marks that field's own dirty bit and schedules
 * a rebind without the view model being set again. Dirty bits are 0x1 image URL field, 0x2
 * location field, 0x4 listener, 0x8 view model and 0x10 full rebind. executeBindings reads and
 * clears the bits, re-registers the observed fields and updates only the click target, image or
 * text that the set bits touch.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class ImageCardBinding extends LandingPopularAreaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Views
    private final FrameLayout mboundView0;
    private final CardView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    /**
     * Created on the first rebind that has a listener and reused afterwards for the card view's
     * click.
     */
    private CardClickBinding clickWrapper;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are mapped: index 0 is the frame root, 1 the card, 2 the image and 3
        // the location text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding uses, matching local field ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x14, 0x19, 0x1a), so each view is
            // refreshed.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Id 20 routes to the click listener and id 28 to the view model; any other id returns
        // false.
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((LandingPopularAreaItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LandingPopularAreaItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the image URL field and 1
        // for location; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLocation((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set; any other
        // id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocation(ObservableField<String> viewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelImageUrl = null;
        ObservableField<String> viewModelLocation = null;
        String viewModelImageUrlGet = null;
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        LandingPopularAreaItemViewModel viewModel = this.mViewModel;
        String viewModelLocationGet = null;
        CardClickBinding viewModelOnClickListenerAndroidViewViewOnClickListenerProxy = null;

        // Mask 0x14 is the listener bit 0x4 plus the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            if (onClickListener != null) {
                CardClickBinding cardClickBinding = this.clickWrapper;


                if (cardClickBinding == null) {
                    cardClickBinding = new CardClickBinding();
                    this.clickWrapper = cardClickBinding;
                }
                viewModelOnClickListenerAndroidViewViewOnClickListenerProxy = cardClickBinding.wrap(onClickListener);
            }
        }
        // 0x1b covers the view model, either observed field, or a full rebind. The inner masks
        // then split the two fields, so a location change alone does not reload the image.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                viewModelImageUrl = ((viewModel != null) ? viewModel.getImageUrl() : null);

                // Registering on every pass moves the observer to the current view model's field,
                // or drops it when there is none, so a replaced view model no longer drives this
                // card.
                updateRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // Example: a field holding a URL string puts that string in
                    // viewModelImageUrlGet; a null view model or field leaves it null, and null is
                    // passed to the image loader as is.
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                viewModelLocation = ((viewModel != null) ? viewModel.getLocation() : null);

                updateRegistration(1, viewModelLocation);


                if (viewModelLocation != null) {
                    viewModelLocationGet = viewModelLocation.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListenerProxy);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only for the image field, view model or full-rebind bits, so a location-only
            // change skips reloading the image.
            ViewLayoutUtils.setImageUrl(this.mboundView2, viewModelImageUrlGet
                    , ImageView.ScaleType.CENTER_CROP, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null location, from a null view model or field, is passed straight to the text
            // adapter.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLocationGet);
        }
    }

    // Listener Stub Implementations
    public static class CardClickBinding implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public CardClickBinding wrap(android.view.View.OnClickListener listener) {
            this.value = listener;
            // Returning null for a null listener lets the card's listener be cleared instead of
            // pointing at an empty wrapper.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored by the most recent wrap call.
            this.value.onClick(arg0);
        }
    }
}
