/*
 * Binds the expiry-policy details screen to an ExpiryPolicyDetailsViewModel. Each of the view
 * model's eleven LiveData fields gets an observer slot (0–10) and its own dirty bit.
 * executeBindings reads only the values whose bits are set and pushes them into the miles views,
 * text views, timeline and loading indicator. A LiveData change arrives through onFieldChange,
 * which sets that slot's bit. Setting the view model sets 0x2000 and invalidateAll sets 0x4000,
 * and either one refreshes every slot. Two click callbacks, attached on a full refresh, route
 * through onClick to the view model's learn-more action or to the back listener, both looked up at
 * click time.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.profile.expirypolicydetails.BackClickListener;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.view.ExpiryPolicyDetailsTimelineView;
import com.am.amlmobile.profile.view.MilesAmountTextView;
import com.am.amlmobile.profile.view.MilesEarnedView;

public class ExpiryPolicyDetailsBindingImpl
        extends ExpiryPolicyDetailsBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id (slot 13). Slots 0–12 are bound views that the
        // constructor casts by position.
        sViewsWithIds.put(R.id.rv_expiry_details, 13);
    }

    /**
     * These bound views have no public field: slot 0 is the root, 1 the scrolling content, 2 the
     * total miles, 5 the title, 8 the new-miles description, 9 the learn-more row, 11 the back
     * button and 12 the loading indicator.
     */
    private final RelativeLayout mboundView0;
    private final NestedScrollView mboundView1;
    private final ImageButton mboundView11;
    private final LoadingIndicator mboundView12;
    private final MilesAmountTextView mboundView2;
    private final TextView mboundView5;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;
    /**
     * Click callbacks with source id 1 (the learn-more row) and source id 2 (the back button);
     * onClick switches on these numbers.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    /**
     * Pending-work bits: 0x1 through 0x400 give one bit per LiveData slot, 0x1000 marks the
     * listener, 0x2000 the view model and 0x4000 a full refresh. The field starts with every bit
     * set, and invalidateAll in the constructor replaces that value.
     */
    private long dirtyFlags = -1L;

    public ExpiryPolicyDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ExpiryPolicyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                11,
                (MilesEarnedView) bindings[7],
                (MilesEarnedView) bindings[3],
                (RecyclerView) bindings[13],
                (ExpiryPolicyDetailsTimelineView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[10]);
        // Each bound view's tag is cleared once the view is held in a field.
        this.afterCutOffMilesEarnedView.setTag(null);
        this.beforeCutOffMilesEarnedView.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((NestedScrollView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView11 = ((ImageButton) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((LoadingIndicator) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView2 = ((MilesAmountTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((LinearLayout) bindings[9]);
        this.mboundView9.setTag(null);
        this.timelineView.setTag(null);
        this.tvExpirySoonMiles.setTag(null);
        this.tvLearnMore.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ClickCallback(this, 1);
        this.mCallback7 = new ClickCallback(this, 2);
        // Schedules a full refresh, so the first pass reads every LiveData and attaches both click
        // callbacks.
        invalidateAll();
    }

    /**
     * Handles slot 4, bit 0x10, which feeds the after-cutoff description. Like every onChange
     * method here, it sets its bit only when fieldId is 0 and returns whether it did.
     */
    private boolean onChangeViewModelAfterCutoffText(LiveData<CharSequence> ViewModelAfterCutoffText,
                                                     int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 0, bit 0x1, which feeds the before-cutoff description text.
     */
    private boolean onChangeViewModelBeforeCutoffText(LiveData<CharSequence> ViewModelBeforeCutoffText,
                                                      int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 1, bit 0x2, which feeds the timeline's node count.
     */
    private boolean onChangeViewModelDetailsItemsCount(LiveData<Integer> ViewModelDetailsItemsCount,
                                                       int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Handles slot 8, bit 0x100, which feeds the title text view.
     */
    private boolean onChangeViewModelExpiryDetailsTitle(LiveData<CharSequence> ViewModelExpiryDetailsTitle,
                                                        int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 6, bit 0x40, which feeds the expiring-soon miles text.
     */
    private boolean onChangeViewModelExpirySoonMiles(LiveData<CharSequence> ViewModelExpirySoonMiles,
                                                     int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 10, bit 0x400, which drives the content and loading-indicator visibility and
     * the indicator's animation.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading,
                                               int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 2, bit 0x4, which feeds the learn-more text.
     */
    private boolean onChangeViewModelLearnMoreText(LiveData<CharSequence> ViewModelLearnMoreText,
                                                   int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 7, bit 0x80, which feeds the miles amount on the after-cutoff view.
     */
    private boolean onChangeViewModelNewMilesAmount(LiveData<Integer> ViewModelNewMilesAmount,
                                                    int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 3, bit 0x8, which feeds the new-miles expiry description.
     */
    private boolean onChangeViewModelNewMilesExpiryDescription(LiveData<CharSequence> ViewModelNewMilesExpiryDescription,
                                                               int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 5, bit 0x20, which feeds the miles amount on the before-cutoff view.
     */
    private boolean onChangeViewModelOldMilesAmount(LiveData<Integer> ViewModelOldMilesAmount,
                                                    int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Handles slot 9, bit 0x200, which feeds the animated total miles.
     */
    private boolean onChangeViewModelTotalMilesAmount(LiveData<Integer> ViewModelTotalMilesAmount,
                                                      int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case must
        // stay paired with the slot used in executeBindings. For example, an oldMilesAmount change
        // arrives as slot 5 and sets 0x20, and the next pass then refreshes only the before-cutoff
        // amount.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBeforeCutoffText((LiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelDetailsItemsCount((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelLearnMoreText((LiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelNewMilesExpiryDescription((LiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeViewModelAfterCutoffText((LiveData<CharSequence>) object, fieldId);
            case 5:
                return onChangeViewModelOldMilesAmount((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelExpirySoonMiles((LiveData<CharSequence>) object, fieldId);
            case 7:
                return onChangeViewModelNewMilesAmount((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewModelExpiryDetailsTitle((LiveData<CharSequence>) object, fieldId);
            case 9:
                return onChangeViewModelTotalMilesAmount((LiveData<Integer>) object, fieldId);
            case 10:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        // A slot outside 0–10 reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so bits set while this pass runs are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults stand in whenever the view model or a LiveData is null: null text, 0 for
        // numbers and false for loading.
        CharSequence viewModelBeforeCutoffText = null;
        int viewModelDetailsItemsCountInt0 = 0;
        CharSequence viewModelLearnMoreText = null;
        CharSequence viewModelNewMilesExpiryDescription = null;
        CharSequence viewModelAfterCutoffText = null;
        int viewModelOldMilesAmountInt0 = 0;
        int viewModelNewMilesAmountInt0 = 0;
        int viewModelIsLoadingViewModelIsLoadingBoolean0ViewGoneViewVisible = 0;
        CharSequence viewModelExpirySoonMiles = null;
        int viewModelIsLoadingViewModelIsLoadingBoolean0ViewVisibleViewGone = 0;
        CharSequence viewModelExpiryDetailsTitle = null;
        int viewModelTotalMilesAmountInt0 = 0;
        ExpiryPolicyDetailsViewModel expiryPolicyDetailsViewModel = this.mViewModel;
        boolean viewModelIsLoadingBoolean0 = false;

        // 0x67FF covers the eleven slot bits plus the view-model and full-refresh bits. A
        // listener-only change (0x1000) therefore skips every value read.
        if ((dirtyFlags & 0x67FFL) != 0) {


            // Each block's mask is its own bit plus 0x2000 and 0x4000. A new view model or a full
            // refresh therefore re-reads every field, while a single LiveData change re-reads only
            // its own.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData viewModelBeforeCutoffTextLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelBeforeCutoffTextLiveData = expiryPolicyDetailsViewModel.beforeCutoffText;
                } else {
                    viewModelBeforeCutoffTextLiveData = null;
                }

                // Registers slot 0 against the current LiveData, so after the view model is
                // swapped the observer follows the new object. Passing null leaves the slot with
                // nothing to observe.
                updateLiveDataRegistration(0, viewModelBeforeCutoffTextLiveData);

                if (viewModelBeforeCutoffTextLiveData != null) {
                    viewModelBeforeCutoffText = (CharSequence) viewModelBeforeCutoffTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData viewModelDetailsItemsCount;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelDetailsItemsCount = expiryPolicyDetailsViewModel.detailsItemsCount;
                } else {
                    viewModelDetailsItemsCount = null;
                }

                updateLiveDataRegistration(1, viewModelDetailsItemsCount);

                // safeUnbox turns a null value into 0, so a missing view model or an unset count
                // gives the timeline zero nodes instead of failing.
                viewModelDetailsItemsCountInt0 = ViewDataBinding.safeUnbox(
                        viewModelDetailsItemsCount != null ? (Integer) viewModelDetailsItemsCount.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData viewModelLearnMoreTextLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelLearnMoreTextLiveData = expiryPolicyDetailsViewModel.learnMoreText;
                } else {
                    viewModelLearnMoreTextLiveData = null;
                }

                updateLiveDataRegistration(2, viewModelLearnMoreTextLiveData);

                if (viewModelLearnMoreTextLiveData != null) {
                    viewModelLearnMoreText = (CharSequence) viewModelLearnMoreTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData viewModelNewMilesExpiryDescriptionLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelNewMilesExpiryDescriptionLiveData = expiryPolicyDetailsViewModel.newMilesExpiryDescription;
                } else {
                    viewModelNewMilesExpiryDescriptionLiveData = null;
                }

                updateLiveDataRegistration(3, viewModelNewMilesExpiryDescriptionLiveData);

                if (viewModelNewMilesExpiryDescriptionLiveData != null) {
                    viewModelNewMilesExpiryDescription = (CharSequence) viewModelNewMilesExpiryDescriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData viewModelAfterCutoffTextLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelAfterCutoffTextLiveData = expiryPolicyDetailsViewModel.afterCutoffText;
                } else {
                    viewModelAfterCutoffTextLiveData = null;
                }

                updateLiveDataRegistration(4, viewModelAfterCutoffTextLiveData);

                if (viewModelAfterCutoffTextLiveData != null) {
                    viewModelAfterCutoffText = (CharSequence) viewModelAfterCutoffTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData viewModelOldMilesAmount;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelOldMilesAmount = expiryPolicyDetailsViewModel.oldMilesAmount;
                } else {
                    viewModelOldMilesAmount = null;
                }

                updateLiveDataRegistration(5, viewModelOldMilesAmount);

                viewModelOldMilesAmountInt0 = ViewDataBinding.safeUnbox(
                        viewModelOldMilesAmount != null ? (Integer) viewModelOldMilesAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData viewModelExpirySoonMilesLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelExpirySoonMilesLiveData = expiryPolicyDetailsViewModel.expirySoonMiles;
                } else {
                    viewModelExpirySoonMilesLiveData = null;
                }

                updateLiveDataRegistration(6, viewModelExpirySoonMilesLiveData);

                if (viewModelExpirySoonMilesLiveData != null) {
                    viewModelExpirySoonMiles = (CharSequence) viewModelExpirySoonMilesLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData viewModelNewMilesAmount;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelNewMilesAmount = expiryPolicyDetailsViewModel.newMilesAmount;
                } else {
                    viewModelNewMilesAmount = null;
                }

                updateLiveDataRegistration(7, viewModelNewMilesAmount);

                viewModelNewMilesAmountInt0 = ViewDataBinding.safeUnbox(
                        viewModelNewMilesAmount != null ? (Integer) viewModelNewMilesAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData viewModelExpiryDetailsTitleLiveData;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelExpiryDetailsTitleLiveData = expiryPolicyDetailsViewModel.expiryDetailsTitle;
                } else {
                    viewModelExpiryDetailsTitleLiveData = null;
                }

                updateLiveDataRegistration(8, viewModelExpiryDetailsTitleLiveData);

                if (viewModelExpiryDetailsTitleLiveData != null) {
                    viewModelExpiryDetailsTitle = (CharSequence) viewModelExpiryDetailsTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData viewModelTotalMilesAmount;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelTotalMilesAmount = expiryPolicyDetailsViewModel.totalMilesAmount;
                } else {
                    viewModelTotalMilesAmount = null;
                }

                updateLiveDataRegistration(9, viewModelTotalMilesAmount);

                viewModelTotalMilesAmountInt0 = ViewDataBinding.safeUnbox(
                        viewModelTotalMilesAmount != null ? (Integer) viewModelTotalMilesAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData viewModelIsLoading;
                if (expiryPolicyDetailsViewModel != null) {
                    viewModelIsLoading = expiryPolicyDetailsViewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }

                updateLiveDataRegistration(10, viewModelIsLoading);

                // A null or unset isLoading unboxes to false, which shows the content and hides
                // the indicator.
                viewModelIsLoadingBoolean0 = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModelIsLoadingBoolean0) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                // While loading, the content is hidden and the loading indicator is shown
                viewModelIsLoadingViewModelIsLoadingBoolean0ViewGoneViewVisible = ((viewModelIsLoadingBoolean0) ? View.GONE : View.VISIBLE);
                viewModelIsLoadingViewModelIsLoadingBoolean0ViewVisibleViewGone = ((viewModelIsLoadingBoolean0) ? View.VISIBLE : View.GONE);
            }
        }
        // Each view is written only when its bits are set. Otherwise it keeps its current value,
        // because the locals for unread fields still hold the defaults and would overwrite real
        // data.
        if ((dirtyFlags & 0x6010L) != 0) {
            MilesEarnedView.setDescriptionText(this.afterCutOffMilesEarnedView, viewModelAfterCutoffText);
        }
        // After-cutoff text and newMilesAmount go to the after-cutoff view, while before-cutoff
        // text and oldMilesAmount go to the before-cutoff view.
        if ((dirtyFlags & 0x6080L) != 0) {
            MilesEarnedView.setMilesAmount(this.afterCutOffMilesEarnedView, viewModelNewMilesAmountInt0);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            MilesEarnedView.setDescriptionText(this.beforeCutOffMilesEarnedView, viewModelBeforeCutoffText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            MilesEarnedView.setMilesAmount(this.beforeCutOffMilesEarnedView, viewModelOldMilesAmountInt0);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView1.setVisibility(viewModelIsLoadingViewModelIsLoadingBoolean0ViewGoneViewVisible);
            this.mboundView12.setVisibility(viewModelIsLoadingViewModelIsLoadingBoolean0ViewVisibleViewGone);
            // Animation follows the same boolean as visibility, so the indicator animates only
            // while it is shown.
            LoadingIndicator.setAnimate(this.mboundView12, viewModelIsLoadingBoolean0);
        }
        // Click callbacks are attached only on a full refresh (0x4000), which is the pass after
        // construction or invalidateAll. They need no re-attaching when the view model or listener
        // changes, because onClick reads both at click time.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // The total is set with animation enabled. With a null view model or an unset value,
            // it goes to 0.
            MilesAmountTextView.setMilesAmountWithAnimation(this.mboundView2, viewModelTotalMilesAmountInt0, true);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelExpiryDetailsTitle);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNewMilesExpiryDescription);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.timelineView.setNodeCount(viewModelDetailsItemsCountInt0);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpirySoonMiles, viewModelExpirySoonMiles);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.tvLearnMore, viewModelLearnMoreText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit rather than OR-ing it in, then
            // schedules executeBindings.
            this.dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public void setListener(BackClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // 0x1000 lies outside every mask in executeBindings, so the rebind does no view work.
            // The new listener is used on the next back click.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.am.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setOnShowReumeComponentFromClaimMissingMiles(View.OnClickListener onShowReumeComponentFromClaimMissingMiles) {
        this.mOnShowReumeComponentFromClaimMissingMiles = onShowReumeComponentFromClaimMissingMiles;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are compared with BR constants. Any other id returns false and leaves every field
        // unchanged.
        if (com.am.BR.onShowReumeComponentFromClaimMissingMiles == variableId) {
            setOnShowReumeComponentFromClaimMissingMiles((View.OnClickListener) variable);
        } else if (com.am.BR.listener == variableId) {
            setListener((BackClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((ExpiryPolicyDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExpiryPolicyDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2000 is in every slot mask, so the next pass re-reads all eleven LiveData fields
            // and re-registers each slot against the new view model.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each ClickCallback in the constructor: 1 is the
        // learn-more row and 2 is the back button. A null view model or listener turns that click
        // into a no-op.
        switch (sourceId) {
                    case 1: {
                        com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel viewModel = this.mViewModel;
                        boolean viewModelJavaLangObjectNull = (viewModel) != null;
                        if (viewModelJavaLangObjectNull) {

                            viewModel.onLearnMoreClicked();
                        }
                        break;
                    }
                    case 2: {
                        com.am.amlmobile.profile.expirypolicydetails.BackClickListener listener = this.mListener;
                        boolean listenerJavaLangObjectNull = (listener) != null;
                        if (listenerJavaLangObjectNull) {

                            listener.onBackClicked(callbackArg_0);
                        }
                        break;
                    }
                }
    }


}
