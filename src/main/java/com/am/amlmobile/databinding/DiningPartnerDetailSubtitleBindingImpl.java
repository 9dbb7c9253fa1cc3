/*
 * Binds one TextView inside a LinearLayout to the title ObservableField of a HeaderTitleModel.
 * Setting the model, or a change to its title, sets a dirty bit and requests a rebind.
 * executeBindings then re-reads the title and writes it to the text view. The observer in slot 0
 * is registered again on each pass, so it follows the current model's field.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.pillars.dinepartnerdetail.HeaderTitleModel;

public class DiningPartnerDetailSubtitleBindingImpl extends DiningPartnerDetailSubtitleBinding {

    /**
     * There are no included layouts and no views found by id alone; both views are reached through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;

    public DiningPartnerDetailSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DiningPartnerDetailSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the title ObservableField.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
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
            // Sets the full-rebind bit 0x4; the constructor calls this, so the text is set on the
            // first pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.am.BR.viewModel == variableId) {
            setViewModel((HeaderTitleModel) variable);
        }
        else {
            // Any id other than the view model's is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HeaderTitleModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // An ObservableField value change arrives with fieldId 0, and bit 0x1 forces the text to
        // be read again.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        HeaderTitleModel viewModel = mViewModel;

        java.lang.String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;

        // 0x7 covers every bit (title, model, full rebind), so any pending change re-reads the
        // title. Example: setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2, so the text is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            // Registering slot 0 again moves observation to the current model's field; a null
            // model registers null.
            updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or field passes null text to the adapter.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty bits: 0x1 viewModel.title, 0x2 viewModel, 0x4 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
