/*
 * Binds a tappable title card to a SectionTitleModel. The model's observable title is shown in a
 * TextView, and taps on the card are sent to the given click listener through a reusable wrapper.
 * Setters and the title observer set bits in dirtyFlags (0x1 for the title, 0x2 for the listener,
 * 0x4 for the model, 0x8 for a full invalidation) and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the parts whose bits are set.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.dinepartnerdetail.SectionTitleModel;

public class TitleCardBinding extends DiningPartnerDetailSeeAllItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    /**
     * Shows the title; the card in mboundView0 receives the clicks.
     */
    private final TextView mboundView1;
    // listeners
    private TitleCardBinding.ClickListenerWrapper clickWrapper;

    public TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, slot 0, which is used for the title field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8, which appears in both masks tested by executeBindings, so the title and
            // the click listener are both applied.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses the same ids 20 and 28 as EarnProductItemBinding; any other id returns false.
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((SectionTitleModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // 0x2 is only in the 0xa mask, so a new listener does not re-read the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SectionTitleModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is only in the 0xd mask, so a new model refreshes the title and keeps the
            // current click wiring.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only the whole-value notification with field id 0 marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock so that changes arriving during the pass
        // start a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.am.amlmobile.pillars.dinepartnerdetail.SectionTitleModel viewModel = mViewModel;
        TitleCardBinding.ClickListenerWrapper viewModelOnClickViewModel = null;

        // Example: after only setOnClickListener the flags are 0x2, and 0x2 & 0xa is non-zero
        // while 0x2 & 0xd is zero, so only the card's listener is rewired.
        if (((dirtyFlags & 0xa) != 0) && (onClickListener != null)) {


            if (clickWrapper == null) {
                clickWrapper = new TitleCardBinding.ClickListenerWrapper();
            }
            viewModelOnClickViewModel = clickWrapper.wrap(onClickListener);
        }
        if ((dirtyFlags & 0xd) != 0) {
            androidx.databinding.ObservableField<String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Re-points observer slot 0 at the current model's title; a null model passes null,
            // which stops observing the previous title.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }


        if ((dirtyFlags & 0xa) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnClickViewModel);
        }
        if ((dirtyFlags & 0xd) != 0) {

            // A null model or a null title gives a null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
    }
    // Listeners
    public static class ClickListenerWrapper implements View.OnClickListener {

        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate; executeBindings passes only non-null listeners,
         * because a null listener skips this call.
         */
        public ClickListenerWrapper wrap(View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever listener was stored by the latest wrap.
            this.delegate.onClick(arg0);
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
