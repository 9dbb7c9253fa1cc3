/*
 * Binds a filter item made of a single TextView: the root view shows a CategoryViewModel's
 * observable title and forwards clicks to a supplied listener. setOnClickListener, setViewModel
 * and changes to the observed title only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under lock and refreshes the listener, the text
 * or both, according to which bits are set. The title field is watched in local slot 0, so its
 * changes come back through onFieldChange.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LandingOfferFilterItemBindingImpl extends LandingOfferFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are located by id alone; the root TextView is the only bound view.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView0;
    // listeners
    @Nullable
    private LandingOfferFilterItemBindingImpl.ClickListener clickListenerCache;

    public LandingOfferFilterItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, which holds the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LandingOfferFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, used by the title as slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to the invalidateAll bit so the first pass binds both the listener and
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used in executeBindings (0xa and 0xd).
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR constants select the two variables; any other id returns false.
        if (com.am.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.am.BR.viewModel == variableId) {
            setViewModel((com.am.amlmobile.offerlisting.viewmodels.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.am.amlmobile.offerlisting.viewmodels.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title field registered in executeBindings.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
        // title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes made during this pass schedule
            // their own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        // onClickListener
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        com.am.amlmobile.offerlisting.viewmodels.CategoryViewModel viewModel = mViewModel;
        // 0xa is the listener bit 0x2 plus invalidateAll 0x8; a title change alone (0x1) leaves
        // the listener untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                android.view.View.OnClickListener OnClickListenerandroidViewViewOnClickListener2 = null;
                if (OnClickListener != null) {
                    if (clickListenerCache == null) {
                        clickListenerCache = new ClickListener();
                    }
                    // Reuses one cached wrapper across passes; a null listener yields null and
                    // removes click handling.
                    OnClickListenerandroidViewViewOnClickListener2 = clickListenerCache.setListener(OnClickListener);
                }
                this.mboundView0.setOnClickListener(OnClickListenerandroidViewViewOnClickListener2);
        }
        // 0xd is 0x1 | 0x4 | 0x8. For example, a title change leaves flags at 0x1, and 0x1 & 0xd
        // is nonzero, so only the text is rebound.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves slot 0 to the current title field; a null view model registers null, and
                // the text becomes null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same root TextView carries both this text and the click listener set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
                // Null in means null out, so the caller can clear the view's listener.
                return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click to the listener last passed to setListener.
                this.value.onClick(arg0);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): OnClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
