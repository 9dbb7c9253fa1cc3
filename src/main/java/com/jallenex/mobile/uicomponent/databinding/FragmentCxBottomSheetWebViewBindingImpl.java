/*
 * Keeps the views of the bottom-sheet web layout in step with five LiveData values of a
 * CxBottomSheetViewModel. Setting the view model, or a change in any observed LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the values whose own bit, the view model bit or the rebind-all bit is set, re-registers
 * observers for them, and applies the results. webStatus drives the visibility of the error layout
 * and progress bar, showWebView that of the web view, webProgress the progress value, and the two
 * message values the text of two text views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Concrete binding that the framework builds from a DataBindingComponent and the inflated root
 * view.
 */
public class FragmentCxBottomSheetWebViewBindingImpl extends FragmentCxBottomSheetWebViewBinding {

    /**
     * Both null, so mapBindings works without any included-layout data or a separate table of
     * id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Shows webErrorMsg. It is held here because the base class exposes no field for it.
     */
    @NonNull
    private final CustomTextView mboundView4;

    /**
     * Builds the six-slot view array with mapBindings and passes it to the private constructor.
     */
    public FragmentCxBottomSheetWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCxBottomSheetWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices fix which view goes where: 0 is the RelativeLayout root, 1 the WebView, 2
        // the ProgressBar, 3 the error LinearLayout, 4 the error-message text view and 5 the
        // refresh text view. The count 5 is the number of LiveData slots that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.webkit.WebView) bindings[1]
            );
        // Each mapped view's tag is reset to null now that mapBindings has placed the view in the
        // array.
        this.layError.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvRefresh.setTag(null);
        this.wv.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the rebind-all bit so the first pass reads every value; otherwise the views keep
        // their layout defaults until something changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone lies inside every group mask (0x61,
                // 0x62, 0x64, 0x68 and 0x70), so every group runs anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single observed field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id is left unset and reported as false. A
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every group mask, so the next pass re-reads and re-registers all
            // five LiveData from the new view model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own viewModel property, separately from the rebind
        // request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so cases 0 to 4 must stay in step with those calls. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWebStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWebProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowWebView((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelWebRefreshMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWebErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebErrorMsg, int fieldId) {
        // Only BR._all marks the field dirty. Returning true tells the framework the change
        // matters, so it schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebStatus, int fieldId) {
        // Bit 0x2 covers webStatus, which feeds the visibility of both the error layout and the
        // progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebProgress, int fieldId) {
        // Bit 0x4 reaches only progressBar.setProgress in the apply step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWebView(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowWebView, int fieldId) {
        // Bit 0x8 reaches only the web view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebRefreshMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebRefreshMsg, int fieldId) {
        // Bit 0x10 reaches only tvRefresh's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unread values keep these defaults: 0 for ints, false for booleans, null for strings and
        // LiveData.
        int viewModelWebStatusGetValue = 0;
        int viewModelWebProgressGetValue = 0;
        java.lang.String viewModelWebErrorMsgGetValue = null;
        com.jallenex.mobile.uicomponent.cxBottomSheet.CxBottomSheetViewModel viewModel = mViewModel;
        int ViewModelWebStatusViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue1024ViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue512 = 0;
        java.lang.String viewModelWebRefreshMsgGetValue = null;
        boolean viewModelWebStatusGetValue2 = false;
        boolean viewModelWebStatusGetValue1 = false;
        boolean viewModelShowWebViewGetValue = false;
        int ViewModelShowWebViewViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue4096ViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue2048 = 0;
        int ViewModelWebStatusViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue256ViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue128 = 0;
        androidx.lifecycle.LiveData viewModelWebErrorMsg = null;
        androidx.lifecycle.LiveData viewModelWebStatus = null;
        androidx.lifecycle.LiveData viewModelWebProgress = null;
        androidx.lifecycle.LiveData viewModelShowWebView = null;
        androidx.lifecycle.LiveData viewModelWebRefreshMsg = null;

        // 0x7f spans bits 0 to 6. If none are set there is nothing to read, and each apply mask
        // below also falls within it.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                        // With a null view model the LiveData stays null, the registration below
                        // is given null, and the text ends up null.
                        if (viewModel != null) {
                            // read viewModel.webErrorMsg
                            viewModelWebErrorMsg = viewModel.getWebErrorMsg();
                        }
                        // Registering on every read keeps slot 0 tied to the current view model's
                        // LiveData, so after a swap the old LiveData no longer drives this slot.
                        updateLiveDataRegistration(0, viewModelWebErrorMsg);
                        if (viewModelWebErrorMsg != null) {
                            viewModelWebErrorMsgGetValue = (java.lang.String) viewModelWebErrorMsg.getValue();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.webStatus
                            viewModelWebStatus = viewModel.getWebStatus();
                        }
                        updateLiveDataRegistration(1, viewModelWebStatus);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue())
                        viewModelWebStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebStatus != null ? (java.lang.Integer) viewModelWebStatus.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 2
                        viewModelWebStatusGetValue2 = (viewModelWebStatusGetValue) == (2);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 1
                        viewModelWebStatusGetValue1 = (viewModelWebStatusGetValue) == (1);
                    // Records the chosen branch in the local copy only: 0x400 for status 2 and
                    // 0x200 otherwise, then 0x100 for status 1 and 0x80 otherwise.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelWebStatusGetValue2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelWebStatusGetValue1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 2 ? View.VISIBLE : View.GONE
                        ViewModelWebStatusViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue1024ViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue512 = ((viewModelWebStatusGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webStatus.getValue()) == 1 ? View.VISIBLE : View.GONE
                        ViewModelWebStatusViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue256ViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue128 = ((viewModelWebStatusGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.webProgress
                            viewModelWebProgress = viewModel.getWebProgress();
                        }
                        // Slot 2. A null progress unboxes to 0, so the apply step calls
                        // setProgress(0) instead of keeping the last value.
                        updateLiveDataRegistration(2, viewModelWebProgress);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.webProgress.getValue())
                        viewModelWebProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebProgress != null ? (java.lang.Integer) viewModelWebProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showWebView
                            viewModelShowWebView = viewModel.getShowWebView();
                        }
                        // Slot 3. A showWebView with no value yet unboxes to false, so the web
                        // view is GONE until it holds true.
                        updateLiveDataRegistration(3, viewModelShowWebView);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showWebView.getValue())
                        viewModelShowWebViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWebView != null ? (java.lang.Boolean) viewModelShowWebView.getValue() : null);
                    // 0x1000 records true and 0x800 false, as with the status bits.
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelShowWebViewGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showWebView.getValue()) ? View.VISIBLE : View.GONE
                        ViewModelShowWebViewViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue4096ViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue2048 = ((viewModelShowWebViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.webRefreshMsg
                            viewModelWebRefreshMsg = viewModel.getWebRefreshMsg();
                        }
                        // Slot 4, the last of the five observed LiveData.
                        updateLiveDataRegistration(4, viewModelWebRefreshMsg);
                        if (viewModelWebRefreshMsg != null) {
                            viewModelWebRefreshMsgGetValue = (java.lang.String) viewModelWebRefreshMsg.getValue();
                        }
            }
        }
        // Apply step: each block reuses the mask of its read group, so a view is touched only when
        // its value was re-read. Example: a change to webProgress alone leaves 0x4, which matches
        // 0x64 and no other mask, so only setProgress runs.
        if ((dirtyFlags & 0x62L) != 0) {

            // Worked case: webStatus 2 shows layError and hides progressBar, 1 shows progressBar
            // and hides layError, and 0 or any other value hides both.
            this.layError.setVisibility(ViewModelWebStatusViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue1024ViewLayErrorAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue512);
            this.progressBar.setVisibility(ViewModelWebStatusViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue256ViewProgressBarAndroidxDatabindingViewDataBindingSafeUnboxViewModelWebStatusGetValue128);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The error text is set independently of layError's visibility, so it can change while
            // the error layout stays hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWebErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setProgress(viewModelWebProgressGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefresh, viewModelWebRefreshMsgGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Only showWebView decides this; webStatus does not affect the web view's visibility.
            this.wv.setVisibility(ViewModelShowWebViewViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue4096ViewWvAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowWebViewGetValue2048);
        }
    }
    // bits 0-4: the view model's observed fields, bit 5: the view model, bit 6: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
