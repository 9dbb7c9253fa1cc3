/*
 * Binds a CXDialog's texts and show/hide flags onto a pop-up layout made of a linear root, a title
 * text view, a content view, two buttons and a divider view. Calling setDialog, directly or
 * through setVariable, sets dirty bit 0x1 and requests a rebind. The constructor's invalidateAll
 * sets bit 0x2, so the first pass runs even when no dialog was supplied. executeBindings takes and
 * clears the dirty mask under the object lock, reads the dialog's getters, then pushes texts and
 * VISIBLE/GONE states to the views. No observable fields are watched, so later changes inside the
 * same dialog object appear only after setDialog or invalidateAll is called again.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;

public class CxPopUpDialogBindingImpl extends CxPopUpDialogBinding {
    /**
     * Both lookup tables are null because the layout has no included layouts and no extra id-only
     * views, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the dialog was replaced and bit 0x2 means a
     * full refresh; a rebind happens when either is set.
     */
    private long mDirtyFlags = -1L;

    public CxPopUpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views into an array indexed by tag. Slots 0 and 1
        // become the root and title kept here; slots 2 to 5 go to the base class's view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CxPopUpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 0 means nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
            (androidx.appcompat.widget.AppCompatButton) bindings[3],
            (androidx.appcompat.widget.AppCompatButton) bindings[5],
            (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2],
            (android.view.View) bindings[4]
        );
        // The binding tags were only needed to locate views during mapBindings, so they are
        // cleared once the references are held.
        this.btNegative.setTag(null);
        this.btPositive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.vDivision.setTag(null);
        // Links this binding to its root view, so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending 0x1. Nothing is lost, because
            // executeBindings treats 0x1 and 0x2 the same through its 0x3 test.
            mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock, so the lock is held only while the mask
        // changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setDialog, invalidateAll and executeBindings use to write
        // the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.jallenex.mobile.uicomponent.CXDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.jallenex.mobile.uicomponent.CXDialog Dialog) {
        // The field is written outside the lock and only the dirty bit is set inside it. A rebind
        // already in progress may therefore pick up the new dialog, and the fresh bit still forces
        // another pass.
        this.mDialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, which is itself observable, that the dialog property
        // changed before the views are refreshed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setDialog call that arrives
        // during this pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogNegativeStr = null;
        boolean dialogShowButtonDivider = false;
        java.lang.String dialogTitleStr = null;
        boolean dialogNotShowTitle = false;
        boolean dialogNotShowNegativeStrButton = false;
        int vDialogShowButtonDividerVISIBLEVDialogShowButtonDividerGONE = 0;
        int dialogNotShowPositiveStrButtonVISIBLEDialogNotShowPositiveStrButtonGONE = 0;
        java.lang.String dialogPositiveStr = null;
        int dialogNotShowContentVISIBLEDialogNotShowContentGONE = 0;
        int dialogNotShowNegativeStrButtonVISIBLEDialogNotShowNegativeStrButtonGONE = 0;
        // mDialog is read once into a local, so every value in this pass comes from the same
        // dialog object.
        com.jallenex.mobile.uicomponent.CXDialog dialog = mDialog;
        int dialogNotShowTitleVISIBLEDialogNotShowTitleGONE = 0;
        boolean dialogNotShowContent = false;
        boolean dialogNotShowPositiveStrButton = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog, the booleans stay false and the strings stay null. The
                // title, content and both buttons then end up VISIBLE with empty text, and the
                // divider ends up GONE.
                if (dialog != null) {
                    // read Dialog.NotShowTitle()
                    dialogNotShowTitle = dialog.isNotShowTitle();
                    // read Dialog.ShowButtonDivider()
                    dialogShowButtonDivider = dialog.isShowButtonDivider();
                    // read Dialog.NotShowContent()
                    dialogNotShowContent = dialog.isNotShowContent();
                    // read Dialog.NegativeStr()
                    dialogNegativeStr = dialog.getNegativeStr();
                    // read Dialog.TitleStr()
                    dialogTitleStr = dialog.getTitleStr();
                    // read Dialog.NotShowPositiveStrButton()
                    dialogNotShowPositiveStrButton = dialog.isNotShowPositiveStrButton();
                    // read Dialog.NotShowNegativeStrButton()
                    dialogNotShowNegativeStrButton = dialog.isNotShowNegativeStrButton();
                    // read Dialog.PositiveStr()
                    dialogPositiveStr = dialog.getPositiveStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogNotShowTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogShowButtonDivider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogNotShowContent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogNotShowPositiveStrButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogNotShowNegativeStrButton) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Most flags are negative: isNotShowTitle() true gives GONE and false gives VISIBLE.
            // The same inverted mapping applies to content and to both buttons.
            dialogNotShowTitleVISIBLEDialogNotShowTitleGONE = ((dialogNotShowTitle) ? (View.GONE) : (View.VISIBLE));
            // The divider flag is positive, unlike the others: isShowButtonDivider() true gives
            // VISIBLE.
            vDialogShowButtonDividerVISIBLEVDialogShowButtonDividerGONE = ((dialogShowButtonDivider) ? (View.VISIBLE) : (View.GONE));
            dialogNotShowContentVISIBLEDialogNotShowContentGONE = ((dialogNotShowContent) ? (View.GONE) : (View.VISIBLE));
            dialogNotShowPositiveStrButtonVISIBLEDialogNotShowPositiveStrButtonGONE = ((dialogNotShowPositiveStrButton) ? (View.GONE) : (View.VISIBLE));
            dialogNotShowNegativeStrButtonVISIBLEDialogNotShowNegativeStrButtonGONE = ((dialogNotShowNegativeStrButton) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText only replaces the text when it differs from what the
            // view already shows, so repeated passes do not reset unchanged buttons.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btNegative, dialogNegativeStr);
            this.btNegative.setVisibility(dialogNotShowNegativeStrButtonVISIBLEDialogNotShowNegativeStrButtonGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPositive, dialogPositiveStr);
            this.btPositive.setVisibility(dialogNotShowPositiveStrButtonVISIBLEDialogNotShowPositiveStrButtonGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleStr);
            this.mboundView1.setVisibility(dialogNotShowTitleVISIBLEDialogNotShowTitleGONE);
            // Only the visibility of the content view is bound here; its text is not set by this
            // binding.
            this.tvContent.setVisibility(dialogNotShowContentVISIBLEDialogNotShowContentGONE);
            this.vDivision.setVisibility(vDialogShowButtonDividerVISIBLEVDialogShowButtonDividerGONE);
        }
    }
}
