/*
 * Binds a dining partner detail header layout to a DiningPartnerDetailViewModel and two click
 * listeners, tracking changes in a bit mask so each rebind touches only the affected views.
 * Setters and LiveData change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears the mask, reads the view model's five LiveData values,
 * registers them under local ids 0 to 4, and pushes text, visibility and click listeners to the
 * views. Bottom button clicks come back through onClick and go to the view model, while back and
 * share clicks pass through reusable wrapper listeners.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class PageHeaderBinding extends DiningPartnerDetailBinding implements ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are found by id and placed at fixed slots 9 to 13,
        // after the tagged views in slots 0 to 8, so the constructor can cast each slot to its
        // view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.rlHeaderGradient, 12);
        sViewsWithIds.put(R.id.rlHeader, 13);
    }
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on first use and then reused, so a new back listener only swaps the wrapped value
     * instead of allocating another listener object.
     */
    private BackClickWrapper backWrapper;
    private ShareClickWrapper shareWrapper;
    // 0x1-0x10: view model live data, 0x20: back listener, 0x40: share listener, 0x80: view model, 0x100: full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final CardView offerCard;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final ImageButton backButtonAlt;
    /**
     * This single listener serves the bottom button and forwards each click to onClick with source
     * id 1.
     */
    private final View.OnClickListener mCallback8;

    public PageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: 0 to 8 hold tagged views and 9 to 13 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the five localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[9]
                , (TextView) bindings[1]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[5]
                , (CirclePageIndicator) bindings[2]
                , (RecyclerView) bindings[11]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[12]
                , (ViewPager) bindings[10]
        );
        // The tags set in the layout are only needed to find the views while mapping, so they are
        // cleared once each view is assigned.
        this.bottomButton.setTag(null);
        this.btnShareDark.setTag(null);
        this.btnShareLight.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerCard = (CardView) bindings[3];
        this.offerCard.setTag(null);
        this.backButton = (ImageButton) bindings[4];
        this.backButton.setTag(null);
        this.backButtonAlt = (ImageButton) bindings[6];
        this.backButtonAlt.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 1);
        // Sets the full-rebind flag and schedules the first bind, so every view gets its starting
        // values before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still outstanding, including the all-ones starting
            // value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced with only 0x100, and every mask tested in executeBindings
            // includes this bit, so a full rebind refreshes every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44, 22 and 28 are the variable ids for the back listener, share listener and view model;
        // any other id returns false, so the caller can tell this layout has no such variable.
        if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setOnShareClickListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((DiningPartnerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener) {
        // The field, the 0x20 bit and the property notification are all set before the rebind is
        // requested, so the scheduled pass sees the new listener.
        this.mOnBackClickListener = onBackClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setOnShareClickListener(@Nullable View.OnClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DiningPartnerDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id passed to updateLiveDataRegistration in executeBindings maps to one flag:
        // 0 is the title, 1 the bottom button flag, 2 the indicator flag, 3 the latest offer flag
        // and 4 the bottom button title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasBottomButton((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowIndicator((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasLatestOffer((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomButtonTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationTitle(androidx.lifecycle.LiveData<String> ViewModelNavigationTitle, int fieldId) {
        // Only field id 0 marks the title dirty and returns true, which lets the base class
        // schedule a rebind; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBottomButton(androidx.lifecycle.LiveData<Boolean> ViewModelHasBottomButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowIndicator(androidx.lifecycle.LiveData<Boolean> ViewModelIsShowIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLatestOffer(androidx.lifecycle.LiveData<Boolean> ViewModelHasLatestOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomButtonTitle(androidx.lifecycle.LiveData<String> ViewModelBottomButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        android.view.View.OnClickListener onShareClickListener = mOnShareClickListener;
        DiningPartnerDetailViewModel viewModel = mViewModel;
        BackClickWrapper backClickListener = null;
        ShareClickWrapper shareClickListener = null;
        java.lang.String viewModelNavigationTitleValue = null;
        java.lang.String viewModelBottomButtonTitleValue = null;
        int bottomButtonVisibility = 0;
        int pageIndicatorVisibility = 0;
        int offerCardVisibility = 0;

        // 0x120 is the back listener bit or the full-rebind bit. When the listener is null,
        // backClickListener stays null, and that clears the click listener on both back buttons
        // below.
        if ((dirtyFlags & 0x120L) != 0 && onBackClickListener != null) {
            if (backWrapper == null) {
                backWrapper = new BackClickWrapper();
            }
            backClickListener = backWrapper.setValue(onBackClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0 && onShareClickListener != null) {
            if (shareWrapper == null) {
                shareWrapper = new ShareClickWrapper();
            }
            shareClickListener = shareWrapper.setValue(onShareClickListener);
        }
        // 0x19f covers the five LiveData bits 0x1 to 0x10, the view model bit 0x80 and full rebind
        // 0x100. For example, a title change sets only 0x1, so only the 0x181 branch reads data
        // and only titleText is written below.
        if ((dirtyFlags & 0x19fL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.navigationTitle
                LiveData<String> viewModelNavigationTitle = viewModel != null ? viewModel.getNavigationTitle() : null;
                // Registering under id 0 switches observation to the current LiveData, so later
                // title changes come back through onFieldChange case 0; with a null view model,
                // null is registered.
                updateLiveDataRegistration(0, viewModelNavigationTitle);
                if (viewModelNavigationTitle != null) {
                    viewModelNavigationTitleValue = viewModelNavigationTitle.getValue();
                }
            }
            // This is the default for the offer card; it becomes VISIBLE only when the 0x188
            // branch reads a true hasLatestOffer.
            offerCardVisibility = View.GONE;
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.hasBottomButton
                LiveData<Boolean> viewModelHasBottomButton = viewModel != null ? viewModel.getHasBottomButton() : null;
                updateLiveDataRegistration(1, viewModelHasBottomButton);
                // safeUnbox turns a missing view model or a null value into false, which makes the
                // bottom button GONE.
                boolean hasBottomButton = ViewDataBinding.safeUnbox(viewModelHasBottomButton != null ? viewModelHasBottomButton.getValue() : null);
                if (hasBottomButton) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                bottomButtonVisibility = hasBottomButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.isShowIndicator
                LiveData<Boolean> viewModelIsShowIndicator = viewModel != null ? viewModel.isShowIndicator() : null;
                updateLiveDataRegistration(2, viewModelIsShowIndicator);
                boolean isShowIndicator = ViewDataBinding.safeUnbox(viewModelIsShowIndicator != null ? viewModelIsShowIndicator.getValue() : null);
                if (isShowIndicator) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                pageIndicatorVisibility = isShowIndicator ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.hasLatestOffer
                LiveData<Boolean> viewModelHasLatestOffer = viewModel != null ? viewModel.getHasLatestOffer() : null;
                updateLiveDataRegistration(3, viewModelHasLatestOffer);
                boolean hasLatestOffer = ViewDataBinding.safeUnbox(viewModelHasLatestOffer != null ? viewModelHasLatestOffer.getValue() : null);
                if (hasLatestOffer) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if (hasLatestOffer) {
                    offerCardVisibility = View.VISIBLE;
                }
            } else {
                offerCardVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.bottomButtonTitle
                LiveData<String> viewModelBottomButtonTitle = viewModel != null ? viewModel.getBottomButtonTitle() : null;
                updateLiveDataRegistration(4, viewModelBottomButtonTitle);
                if (viewModelBottomButtonTitle != null) {
                    viewModelBottomButtonTitleValue = viewModelBottomButtonTitle.getValue();
                }
            }
        }

        // The bottom button listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.bottomButton.setOnClickListener(mCallback8);
        }
        // Each view is written only when its own bit, the view model bit or the full-rebind bit is
        // set, so views whose inputs did not change are left as they are.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButton, viewModelBottomButtonTitleValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.btnShareDark.setOnClickListener(shareClickListener);
            this.btnShareLight.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.offerCard.setVisibility(offerCardVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.backButtonAlt.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNavigationTitleValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.pageIndicator.setVisibility(pageIndicatorVisibility);
        }
    }
    /**
     * Forwards clicks to the wrapped listener. setValue returns null for a null listener, so the
     * view then gets no listener rather than a wrapper around null.
     */
    public static class ShareClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public ShareClickWrapper setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class BackClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public BackClickWrapper setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        DiningPartnerDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBottomButtonClick();
        }
    }
}
