/*
 * Fills the single AmIconTextView inside a CardView from the ContentTextModel's observable content
 * field. setViewModel marks bit 0x2 and requests a rebind, while value changes in that field come
 * back through onFieldChange and mark bit 0x1. executeBindings takes and clears the flags under
 * the lock, registers an observer on the current content field and writes its value into the text
 * view. Flags are read and written only while holding the instance lock.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.dinepartnerdetail.ContentTextModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public class CardTextBinding extends DiningOnlinePartnerEarnCriteriaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    private final AmIconTextView mboundView1;

    /**
     * Bit 0x1 means the content field changed, 0x2 that the view model was replaced, 0x4 a full
     * invalidation. The initial -1 makes a first pass pending.
     */
    private long dirtyFlags = -1;

    public CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the CardView and 1 is the AmIconTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, which executeBindings uses for the content field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[1];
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 is the id setViewModel notifies with. Any other id returns false so the caller knows
        // this layout lacks that variable, and a value of the wrong type fails the cast.
        if (28 == variableId) {
            setViewModel((ContentTextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContentTextModel ViewModel) {
        // Stored before flagging so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration made, always with an ObservableField of
                // CharSequence, which keeps the unchecked cast consistent.
                return onChangeViewModelContent((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<CharSequence> ViewModelContent, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a set value with field id 0; any other id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence viewModelContentGet = null;
        ContentTextModel viewModel = mViewModel;

        // the content field or the view model itself changed
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<java.lang.CharSequence> viewModelContent = null;

            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            // With a null model this passes null and drops the observer on the previous field, so
            // an old model's changes no longer mark this binding.
            updateRegistration(0, viewModelContent);


            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
    }

}
