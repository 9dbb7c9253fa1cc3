/*
 * Keeps one expiry row in step with an item view model: a miles label and a date label inside a
 * linear layout. Setting the model, or a change in either of its two observable string fields,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then reads only the fields whose
 * bits are set, re-registers them and pushes their values to the matching view. Bits 0 and 1 track
 * dateString and milesDisplayText, bit 2 the model and bit 3 a full rebind.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.profile.expirypolicydetails.ExpiryDetailItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public class ExpiryDateBinding extends ExpiryPolicyDetailsItemBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to the full-rebind bit
     * 8.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final AmIconTextView mboundView1;

    private final TextView mboundView2;

    public ExpiryDateBinding(DataBindingComponent bindingComponent, View view) {
        // Collects three views, the root plus two tagged children, into the bindings array; no ids
        // are mapped, so only tagged views are found.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ExpiryDateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local observable slots: 0 for dateString and 1 for milesDisplayText, matching the
        // ids onFieldChange dispatches on.
        super(bindingComponent, view, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (AmIconTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // Runs last, so the first bind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange when the observable registered in slot 0 reports a change;
     * only fieldId 0 sets bit 0 and returns true so a rebind follows, other ids are ignored.
     */
    private boolean onChangeModelDateString(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelMilesDisplayText(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelDateString((ObservableField<String>) obj, fieldId);
            case 1:
                return onChangeModelMilesDisplayText((ObservableField<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            case 15:
                setModel((ExpiryDetailItemViewModel) obj);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setModel(ExpiryDetailItemViewModel expiryDetailItemViewModel) {
        this.mModel = expiryDetailItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Bit 4 is part of both masks in executeBindings, so both fields are re-read from the new
        // model on the next bind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // being updated sets bits again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpiryDetailItemViewModel expiryDetailItemViewModel = this.mModel;
        String milesDisplayTextValue = null;
        String dateStringValue = null;
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 0, 2 and 3: date changed, model changed or full rebind. Example: only
            // dateString changed, flags = 1; 1 & 13 = 1 but 1 & 14 = 0, so only the date view is
            // updated.
            if ((dirtyFlags & 13) != 0) {
                // With a null model both values stay null; re-registering slot 0 with the current
                // observable keeps change callbacks tied to the current model's field rather than
                // a previous one.
                ObservableField<String> dateString = expiryDetailItemViewModel != null ? expiryDetailItemViewModel.dateString : null;
                updateRegistration(0, dateString);
                dateStringValue = dateString != null ? dateString.get() : null;
            }
            // 14 is bits 1, 2 and 3, the miles-text counterpart of the date mask above.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> milesDisplayText = expiryDetailItemViewModel != null ? expiryDetailItemViewModel.milesDisplayText : null;
                updateRegistration(1, milesDisplayText);
                milesDisplayTextValue = milesDisplayText != null ? milesDisplayText.get() : null;
            }
        }
        if ((14 & dirtyFlags) != 0) {
            AmIconTextView.setAmIconText(this.mboundView1, milesDisplayTextValue, 0);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dateStringValue);
        }
    }
}
