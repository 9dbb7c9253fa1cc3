/*
 * Binds an expiry-policy learn-more screen to an ExpiryPolicyLearnMoreViewModel and a back-click
 * listener: an included back-and-title header, a policy RecyclerView, a clickable image and a
 * loading indicator. Setters and observed changes set bits in privateFlags and request a rebind.
 * executeBindings takes and clears them, updates only the affected views, and finally runs the
 * header's own pending bindings. The header binding is tracked as local field 0, and the title and
 * loading LiveData as 1 and 2. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the header so both bindings stay in step.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreViewModel;

public class ExpiryPolicyLearnMoreBindingImpl extends ExpiryPolicyLearnMoreBinding {
    /**
     * Describes one included layout: inside slot 0, layout_back_title_header is bound into slot 3,
     * and the size 5 matches slots 0 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on first need and then reused, so each rebind with a listener only swaps its target
     * instead of allocating a new one.
     */
    private BackClickListener backClickStub;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final LoadingIndicator mboundView2;
    // Bit set of the bindings that still have to be executed
    private long privateFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_back_title_header"}, new int[]{3},
                new int[]{R.layout.layout_back_title_header});
        // The policy list sits in slot 4; slots 1 and 2 are the image and the loading indicator
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.rv_new_policy, 4);
    }

    public ExpiryPolicyLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Bits in privateFlags: 1 header, 2 title, 4 loading state, 8 back listener, 16 view model, 32
     * everything. Bit 4 makes the next pass recompute the indicator.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeader(BackTitleHeaderBinding Header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.privateFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.privateFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the header keeps its own flags, so work pending only
        // there still counts.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask used by executeBindings, so the next pass rewrites all views;
            // the header is invalidated too because its flags are separate.
            this.privateFlags = 32;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids come from com.am.BR; any other id returns false.
        if (com.am.BR.onBackClickListener == variableId) {
            setOnBackClickListener((View.OnClickListener) value);
            return true;
        } else if (com.am.BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((ExpiryPolicyLearnMoreViewModel) value);
            return true;
        }
    }

    @Override
    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        // Bit 8 is in mask 40, so the next pass hands the listener to both the header and the
        // image.
        this.mOnBackClickListener = onBackClickListener;
        synchronized (this) {
            this.privateFlags |= 8;
        }
        notifyPropertyChanged(com.am.BR.onBackClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExpiryPolicyLearnMoreViewModel viewModel) {
        // Bit 16 sits in masks 50, 52 and 54, so a new view model makes the next pass re-read and
        // re-register the title and the loading state.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.privateFlags |= 16;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included header uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    private ExpiryPolicyLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the header (0) and the two LiveData sources (1 and 2).
        super(bindingComponent, root, 3, (BackTitleHeaderBinding) bindings[3], (RecyclerView) bindings[4]);
        // -1 marks everything dirty until invalidateAll narrows it to 32.
        this.privateFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LoadingIndicator) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeHeader((BackTitleHeaderBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelIsLoading((LiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        String viewModelTitleAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitle;
        LiveData<String> secondLiveData;
        long dirtyFlags;
        int txtProviderCtaVisibility = 0;
        // Snapshot-and-clear under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.privateFlags;
            this.privateFlags = 0;
        }
        View.OnClickListener onBackClickListener = this.mOnBackClickListener;
        ExpiryPolicyLearnMoreViewModel viewModel = this.mViewModel;
        BackClickListener mboundView1AndroidViewViewOnClickListener = null;
        // With a null listener the wrapper is not touched, and the image gets a null click
        // listener below.
        if ((dirtyFlags & 40) != 0 && onBackClickListener != null) {
            if (this.backClickStub == null) {
                this.backClickStub = new BackClickListener();
            }
            mboundView1AndroidViewViewOnClickListener = this.backClickStub.setListener(onBackClickListener);
        }
        boolean boxedInprogressBooleanValue = false;
        if ((dirtyFlags & 54) != 0) {
            if ((dirtyFlags & 50) != 0) {
                // Mask 50 is bits 2, 16 and 32; with no view model the registration is dropped and
                // the title becomes null.
                secondLiveData = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(1, secondLiveData);
                viewModelTitleAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitle = secondLiveData != null ? secondLiveData.getValue() : null;
            } else {
                viewModelTitleAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitle = null;
            }
            if ((dirtyFlags & 52) != 0) {
                // Mask 52 is bits 4, 16 and 32, and safeUnbox maps a null value to false. Example:
                // true keeps visibility 0 and sets the animate flag to true; false or null gives
                // View.GONE and an animate flag of false.
                LiveData<Boolean> liveData = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(2, liveData);
                Boolean boxedInprogress = liveData != null ? liveData.getValue() : null;
                boxedInprogressBooleanValue = ViewDataBinding.safeUnbox(boxedInprogress);
                if ((dirtyFlags & 52) != 0) {
                    if (boxedInprogressBooleanValue) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // While loading the visibility stays 0, View.VISIBLE.
                if (!boxedInprogressBooleanValue) {
                    txtProviderCtaVisibility = View.GONE;
                }
            }
        } else {
            viewModelTitleAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitle = null;
        }
        if ((dirtyFlags & 40) != 0) {
            // The header gets the raw listener, while the image gets the reusable wrapper.
            this.header.setOnBackClickListener(onBackClickListener);
            this.mboundView1.setOnClickListener(mboundView1AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 50) != 0) {
            this.header.setTitle(viewModelTitleAndroidxDatabindingViewDataBindingSafeUnboxViewModelTitle);
        }
        if ((dirtyFlags & 32) != 0) {
            // Only a full refresh turns the back arrow on, and nothing here turns it off.
            this.header.setShowBack(true);
        }
        if ((dirtyFlags & 52) != 0) {
            this.mboundView2.setVisibility(txtProviderCtaVisibility);
            LoadingIndicator.setAnimate(this.mboundView2, boxedInprogressBooleanValue);
        }
        // Runs the header's pending updates in this same pass, so the title and listener changes
        // set above show without waiting for the header's own rebind.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    public static class BackClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the view ends up with no click listener instead of
         * a wrapper with nothing to call.
         */
        public BackClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls through to the current target; executeBindings hands this wrapper to a view
            // only after setting a non-null target.
            this.listener.onClick(view);
        }
    }
}
