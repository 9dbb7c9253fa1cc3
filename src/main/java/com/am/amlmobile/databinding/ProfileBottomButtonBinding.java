/*
 * Binds a layout with an app bar, view pager, recycler view, page indicator, a bottom text button
 * and back and share image buttons to a BottomButtonViewModel and two click listeners. Setters and
 * LiveData changes set bits in dirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose bits are set, and writes them to the
 * views. The three LiveData values from the view model are observed in local field slots 0, 1 and
 * 2, and onFieldChange maps a change in each slot back to its bit.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class ProfileBottomButtonBinding extends EarnOfferDetailsBinding implements ClickCallback.ClickCallbackListener {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings, for the views found by id: slots 5
     * to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Wrapper reused across passes, created the first time a non-null back listener is bound.
     */
    private ProfileBottomButtonBinding.BackClickListener backListener;
    // Dirty bits: 1 hasBottomButton, 2 isShowIndicator, 4 bottomButtonTitle,
    // 8 back listener, 16 share listener, 32 view model, 64 rebind everything
    private long dirtyFlags;
    private final RelativeLayout mboundView0;
    /**
     * Built once in the constructor and set on the bottom button only on a full rebind, because
     * the button's click target never changes.
     */
    private final android.view.View.OnClickListener mCallback3;
    private ShareClickListener shareListener;

    public static class BackClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null listener so the result can go straight to setOnClickListener and
         * clear the button's listener; otherwise returns this same wrapper.
         */
        public ProfileBottomButtonBinding.BackClickListener setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Forwards to whatever listener setListener stored last.
            this.listener.onClick(view);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Same rule as BackClickListener.setListener: null in gives null out.
         */
        public ShareClickListener setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar_layout, 5);
        sparseIntArray.put(R.id.view_pager, 6);
        sparseIntArray.put(R.id.recycler_view, 7);
        sparseIntArray.put(R.id.rl_header_gradient, 8);
    }

    public ProfileBottomButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Nine is the number of view slots in the array handed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelBottomButtonTitle(LiveData<String> bottomButtonTitle, int fieldId) {
        // For LiveData only field id 0 signals a value change; any other id leaves the flags
        // unchanged and reports no change.
        if (fieldId != 0) {
            return false;
        }
        // Locked because executeBindings reads and clears dirtyFlags under the same monitor.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelHasBottomButton(LiveData<Boolean> hasBottomButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowIndicator(LiveData<Boolean> isShowIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.am.amlmobile.generated.callback.ClickCallback.ClickCallbackListener
    public final void onClick(int sourceId, View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        BottomButtonViewModel bottomButtonViewModel = this.mViewModel;
        boolean viewModelNotNull = false;
        if (bottomButtonViewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            bottomButtonViewModel.onBottomButtonClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration in executeBindings:
        // 0 hasBottomButton, 1 isShowIndicator, 2 bottomButtonTitle.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelBottomButtonTitle((LiveData) obj, fieldId);
            }
            return onChangeViewModelIsShowIndicator((LiveData) obj, fieldId);
        }
        return onChangeViewModelHasBottomButton((LiveData) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        String str = null;
        int bottomButtonVisibility;
        int indicatorVisibility;
        boolean hasBottomButtonValue;
        boolean showIndicatorValue;
        // Copying and clearing the flags together means a change that arrives during this pass
        // sets fresh bits that are kept for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mOnBackClickListener;
        View.OnClickListener onClickListener2 = this.mOnShareClickListener;
        BottomButtonViewModel bottomButtonViewModel = this.mViewModel;
        BackClickListener backClickListener = null;
        ShareClickListener shareClickListener = null;
        // Mask 72 is bit 64 or 8, so the wrapper is refreshed on a full rebind or a new back
        // listener; a null listener leaves backClickListener null, which clears the button's
        // listener below.
        if ((dirty & 72) != 0 && onClickListener != null) {
            BackClickListener backClickListener2 = this.backListener;
            if (backClickListener2 == null) {
                backClickListener2 = new BackClickListener();
                this.backListener = backClickListener2;
            }
            backClickListener = backClickListener2.setListener(onClickListener);
        }
        // Mask 80 is bit 64 or 16, the same rule for the share listener.
        if ((dirty & 80) != 0 && onClickListener2 != null) {
            ShareClickListener shareClickListener2 = this.shareListener;
            if (shareClickListener2 == null) {
                shareClickListener2 = new ShareClickListener();
                this.shareListener = shareClickListener2;
            }
            shareClickListener = shareClickListener2.setListener(onClickListener2);
        }
        // Mask 103 is bits 64, 32, 4, 2 and 1, the bits any view-model-derived value depends on.
        if ((103 & dirty) != 0) {
            long hasBottomButtonDirty = dirty & 97;
            if (hasBottomButtonDirty != 0) {
                // Registering slot 0 on each pass makes the binding observe whichever LiveData the
                // current view model returns; a null view model registers null.
                LiveData hasBottomButton = bottomButtonViewModel != null ? bottomButtonViewModel.getHasBottomButton() : null;
                updateLiveDataRegistration(0, hasBottomButton);
                // safeUnbox turns null into false, so a missing view model or an unset value hides
                // the button.
                hasBottomButtonValue = ViewDataBinding.safeUnbox(hasBottomButton != null ? (Boolean) hasBottomButton.getValue() : null);
                if (hasBottomButtonDirty != 0) {
                    dirty |= hasBottomButtonValue ? 1024 : 512;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a value of true gives 0 and shows the
                // button, false gives 8 and removes it from layout.
                bottomButtonVisibility = hasBottomButtonValue ? 0 : 8;
            } else {
                bottomButtonVisibility = 0;
            }
            // Mask 98 is bit 64, 32 or 2, so the indicator is recomputed on a full rebind, a new
            // view model or an isShowIndicator change.
            long showIndicatorDirty = dirty & 98;
            if (showIndicatorDirty != 0) {
                LiveData isShowIndicator = bottomButtonViewModel != null ? bottomButtonViewModel.isShowIndicator() : null;
                updateLiveDataRegistration(1, isShowIndicator);
                showIndicatorValue = ViewDataBinding.safeUnbox(isShowIndicator != null ? (Boolean) isShowIndicator.getValue() : null);
                if (showIndicatorDirty != 0) {
                    dirty |= showIndicatorValue ? 256 : 128;
                }
                indicatorVisibility = showIndicatorValue ? 0 : 8;
            } else {
                indicatorVisibility = 0;
            }
            // Mask 100 is bit 64, 32 or 4; str stays null when the view model or its LiveData is
            // null, and the button text is then set from null.
            if ((dirty & 100) != 0) {
                LiveData bottomButtonTitle = bottomButtonViewModel != null ? bottomButtonViewModel.getBottomButtonTitle() : null;
                updateLiveDataRegistration(2, bottomButtonTitle);
                if (bottomButtonTitle != null) {
                    str = (String) bottomButtonTitle.getValue();
                }
            }
        } else {
            // These defaults are never written, since every visibility write below needs a bit
            // that mask 103 includes.
            bottomButtonVisibility = 0;
            indicatorVisibility = 0;
        }
        if ((64 & dirty) != 0) {
            // Only on a full rebind, as mCallback3 is fixed for the life of the binding.
            this.bottomButton.setOnClickListener(this.mCallback3);
        }
        // Each write below uses the same mask as the value it writes, so a view is touched only
        // when its value was computed in this pass.
        if ((100 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.bottomButton, str);
        }
        if ((dirty & 97) != 0) {
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        if ((dirty & 72) != 0) {
            this.btnBackLight.setOnClickListener(backClickListener);
        }
        if ((80 & dirty) != 0) {
            this.btnShareLight.setOnClickListener(shareClickListener);
        }
        if ((dirty & 98) != 0) {
            this.pageIndicator.setVisibility(indicatorVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 64 alone, which every mask in executeBindings includes, so
            // the next pass recomputes and writes every value.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // com.am.amlmobile.databinding.ProfileBottomButtonBindingBase
    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        this.mOnBackClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Notifies with the same id that setVariable accepts for this variable.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override // com.am.amlmobile.databinding.ProfileBottomButtonBindingBase
    public void setOnShareClickListener(View.OnClickListener onClickListener) {
        this.mOnShareClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Ids 44, 22 and 28 are the ones each setter passes to notifyPropertyChanged; an unknown
        // id returns false, and a value of the wrong type fails at the cast.
        if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) obj);
        } else if (22 == variableId) {
            setOnShareClickListener((View.OnClickListener) obj);
        } else if (28 != variableId) {
            return false;
        } else {
            setViewModel((BottomButtonViewModel) obj);
        }
        return true;
    }

    @Override // com.am.amlmobile.databinding.ProfileBottomButtonBindingBase
    public void setViewModel(BottomButtonViewModel bottomButtonViewModel) {
        this.mViewModel = bottomButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    private ProfileBottomButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // localFieldCount 3 provides the three LiveData slots; indices 5 to 8 come from
        // sViewsWithIds and index 0 is the root layout.
        super(bindingComponent, view, 3, (AppBarLayout) objArr[5], (TextView) objArr[1], (ImageButton) objArr[3], (ImageButton) objArr[4], (CirclePageIndicator) objArr[2], (RecyclerView) objArr[7], (RelativeLayout) objArr[8], (ViewPager) objArr[6]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, once the views are held in
        // fields.
        this.bottomButton.setTag(null);
        this.btnBackLight.setTag(null);
        this.btnShareLight.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(view);
        // Source id 1 is the only one created, so onClick does not need to tell sources apart.
        this.mCallback3 = new ClickCallback(this, 1);
        // Overwrites the -1 set above with bit 64 alone and schedules the first full binding pass.
        invalidateAll();
    }
}
