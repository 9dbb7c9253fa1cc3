/*
 * Binds a layout holding a back ImageButton and a TextView to a ToolTipViewModel and a click
 * listener. The setters and the field-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the values
 * whose bits are set, and pushes them onto the views. The view model's content ObservableField is
 * registered as local field 0, so each change to its value comes back through onFieldChange, sets
 * bit 0x1 and leads to another pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.profile.tooltip.ToolTipViewModel;

public class BackButtonBinding extends ToolTipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    public BackButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 3-slot array by binding index: slot 0 is the root
        // RelativeLayout, slot 1 the back button, slot 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; only the view model's content field is
        // registered, as id 0.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]);
        // Tags were used by mapBindings to find the views; clearing them leaves the views' tags
        // free once they are bound.
        this.btnBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting fully invalid makes the first executeBindings write both the click listener and
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; both masks in executeBindings (0xa and 0xd) contain it,
            // so one bit refreshes every view.
            dirtyFlags = 0x8L;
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
        // An id that matches neither case returns false, so the caller can tell the variable does
        // not belong to this layout.
        switch (variableId) {
            case 44:
                setOnBackClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 28:
                setViewModel((ToolTipViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings fills through updateRegistration(0, ...)
        // with the content field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // Only fieldId 0 counts as a change to the field's value; any other id returns false and
        // schedules no rebind.
        switch (fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        String viewModelContentGet = null;
        BackClickWrapper onBackClickListenerAndroidViewViewOnClickListener = null;
        ToolTipViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContent = null;

        // 0xa is the listener bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (onBackClickListener != null) {
                // read onBackClickListener == null ? null : (v) -> {     onBackClickListener.onClick(v); }
                onBackClickListenerAndroidViewViewOnClickListener = (clickWrapper == null) ? (clickWrapper = new BackClickWrapper()) : clickWrapper;
                // A single wrapper instance is reused across passes; wrap swaps in the current
                // listener.
                onBackClickListenerAndroidViewViewOnClickListener = onBackClickListenerAndroidViewViewOnClickListener.wrap(onBackClickListener);
            }
        }
        // 0xd covers content 0x1, view model 0x4 and full refresh 0x8. For example, setViewModel
        // sets 0x4, and 0x4 & 0xd is 4, so the text is refreshed; 0x4 & 0xa is 0, so the listener
        // is left alone.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            // This runs even when the field is null, so the observer is moved off a previous view
            // model's field.
            updateRegistration(0, viewModelContent);


            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no listener the wrapper stays null, and passing null removes the button's click
            // handling.
            this.btnBack.setOnClickListener(onBackClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text becomes null when the view model or its content field is null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelContentGet);
        }
    }

    public static class BackClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public BackClickWrapper wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller install nothing, so onClick only
            // runs with a listener set.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    @Override
    public void setViewModel(ToolTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 28 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): onBackClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    private BackClickWrapper clickWrapper;
}
