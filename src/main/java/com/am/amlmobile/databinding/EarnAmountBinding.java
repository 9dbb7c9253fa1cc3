/*
 * Shows one earn entry inside a card: an optional prefix, the amount, an optional suffix, the earn
 * text and an optional description. All five come from ObservableField<String> members of an
 * EarnTextModel. Each field is watched under its own local id from 0 to 4, and a change sets one
 * dirty bit so that executeBindings refreshes only that view. Setting the model (0x20) or calling
 * invalidateAll (0x40) refreshes all five. The prefix, suffix and description views become GONE
 * when their text is null or empty, while the amount and earn-text views are always updated and
 * never hidden.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;

public class EarnAmountBinding extends LayoutCommonPillarProductDetailsEarnCriteriaItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // amount_layout takes index 6 and is only handed to the superclass; nothing is bound to
        // it.
        sViewsWithIds.put(R.id.amount_layout, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView1;
    @NonNull
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView2;
    @NonNull
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView3;
    @NonNull
    private final com.am.amlmobile.profile.view.AmIconTextView mboundView5;

    /**
     * Starts at -1 so the binding counts as pending until invalidateAll sets 0x40.
     */
    private long dirtyFlags = -1;

    public EarnAmountBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots: index 0 is the CardView root, indices 1-5 are the text views, and index 6 is
        // amount_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EarnAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields watched, matching local ids 0-4 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (com.am.amlmobile.profile.view.AmIconTextView) bindings[4]
            );
        this.earnTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask in executeBindings includes 0x40, so this one bit refreshes
                // all five views.
                dirtyFlags = 0x40L;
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
        // Id 28 is the only variable id this binding accepts; any other id returns false.
        if (28 == variableId) {
            setViewModel((com.am.amlmobile.pillars.partnerdetail2.EarnTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.am.amlmobile.pillars.partnerdetail2.EarnTextModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model can hold different field objects, so each mask includes 0x20 to re-read
            // every getter and re-register every listener.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map as 0 prefix, 1 earnDescription, 2 amountText, 3 suffix and 4 earnText;
        // these are the same ids used in the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEarnDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSuffix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEarnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrefix(androidx.databinding.ObservableField<java.lang.String> ViewModelPrefix, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the prefix section, whose mask is 0x61.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelEarnDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the description section, whose mask is 0x62.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only the amount section, whose mask is 0x64.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuffix(androidx.databinding.ObservableField<java.lang.String> ViewModelSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 matches only the suffix section, whose mask is 0x68.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnText(androidx.databinding.ObservableField<java.lang.String> ViewModelEarnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 matches only the earn-text section, whose mask is 0x70.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing together under the lock means a field change that arrives
            // mid-bind sets new bits for a later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPrefixGet = null;
        java.lang.String viewModelEarnDescriptionGet = null;
        java.lang.String viewModelAmountTextGet = null;
        java.lang.String viewModelSuffixGet = null;
        int viewModelEarnDescriptionViewVISIBLEViewGONE = 0;
        boolean viewModelPrefixIS_EMPTY = false;
        com.am.amlmobile.pillars.partnerdetail2.EarnTextModel viewModel = mViewModel;
        int viewModelSuffixViewVISIBLEViewGONE = 0;
        boolean viewModelEarnDescriptionIS_EMPTY = false;
        java.lang.String viewModelEarnTextGet = null;
        int viewModelPrefixViewVISIBLEViewGONE = 0;
        boolean viewModelSuffixIS_EMPTY = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrefix = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEarnDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSuffix = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEarnText = null;

        // 0x7f covers the seven change bits 0x1 to 0x40; when none of them is set, nothing is
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is invalidate (0x40) plus model (0x20) plus prefix (0x1). For example, a
                // prefix change leaves 0x1: 0x1 & 0x61 is nonzero, so the prefix is re-read, while
                // 0x1 & 0x62 is 0, so the description is skipped.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.prefix
                            viewModelPrefix = viewModel.getPrefix();
                        }
                        // Registration runs even when the field is null, so the listener always
                        // follows whatever field the current model holds.
                        updateRegistration(0, viewModelPrefix);


                        // A null field or null value leaves the text null, and TextUtils.isEmpty
                        // treats it as empty, so both "" and null hide the prefix view while
                        // "From" keeps it visible.
                        if (viewModelPrefix != null) {
                            // read ViewModel.prefix.get()
                            viewModelPrefixGet = viewModelPrefix.get();
                        }
                        // read TextUtils.isEmpty(ViewModel.prefix.get())
                        viewModelPrefixIS_EMPTY = android.text.TextUtils.isEmpty(viewModelPrefixGet);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelPrefixIS_EMPTY) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read TextUtils.isEmpty(ViewModel.prefix.get()) ? View.GONE : View.VISIBLE
                        viewModelPrefixViewVISIBLEViewGONE = viewModelPrefixIS_EMPTY ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x62 combines the invalidate bit, the model bit and the description bit 0x2.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.earnDescription
                            viewModelEarnDescription = viewModel.getEarnDescription();
                        }
                        updateRegistration(1, viewModelEarnDescription);


                        // As with the prefix, a null or empty description makes the description
                        // view GONE.
                        if (viewModelEarnDescription != null) {
                            // read ViewModel.earnDescription.get()
                            viewModelEarnDescriptionGet = viewModelEarnDescription.get();
                        }
                        // read TextUtils.isEmpty(ViewModel.earnDescription.get())
                        viewModelEarnDescriptionIS_EMPTY = android.text.TextUtils.isEmpty(viewModelEarnDescriptionGet);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelEarnDescriptionIS_EMPTY) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read TextUtils.isEmpty(ViewModel.earnDescription.get()) ? View.GONE : View.VISIBLE
                        viewModelEarnDescriptionViewVISIBLEViewGONE = viewModelEarnDescriptionIS_EMPTY ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x64 combines the invalidate bit, the model bit and the amount bit 0x4; the
                // amount has no emptiness check, so its view keeps its visibility.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.amountText
                            viewModelAmountText = viewModel.getAmountText();
                        }
                        updateRegistration(2, viewModelAmountText);


                        if (viewModelAmountText != null) {
                            // read ViewModel.amountText.get()
                            viewModelAmountTextGet = viewModelAmountText.get();
                        }
                }
                // 0x68 combines the invalidate bit, the model bit and the suffix bit 0x8.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.suffix
                            viewModelSuffix = viewModel.getSuffix();
                        }
                        updateRegistration(3, viewModelSuffix);


                        // A null or empty suffix makes the suffix view GONE.
                        if (viewModelSuffix != null) {
                            // read ViewModel.suffix.get()
                            viewModelSuffixGet = viewModelSuffix.get();
                        }
                        // read TextUtils.isEmpty(ViewModel.suffix.get())
                        viewModelSuffixIS_EMPTY = android.text.TextUtils.isEmpty(viewModelSuffixGet);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelSuffixIS_EMPTY) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read TextUtils.isEmpty(ViewModel.suffix.get()) ? View.GONE : View.VISIBLE
                        viewModelSuffixViewVISIBLEViewGONE = viewModelSuffixIS_EMPTY ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x70 combines the invalidate bit, the model bit and the earn-text bit 0x10; like
                // the amount, the earn text is never hidden.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.earnText
                            viewModelEarnText = viewModel.getEarnText();
                        }
                        updateRegistration(4, viewModelEarnText);


                        if (viewModelEarnText != null) {
                            // read ViewModel.earnText.get()
                            viewModelEarnTextGet = viewModelEarnText.get();
                        }
                }
        }
        // Each write below uses the same mask as the read above it, so only views whose inputs
        // changed are touched.
        if ((dirtyFlags & 0x70L) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.earnTextView, viewModelEarnTextGet, 0);
        }
        // The prefix view gets its visibility and text in one block, from values computed together
        // under mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setVisibility(viewModelPrefixViewVISIBLEViewGONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView1, viewModelPrefixGet, 0);
        }
        // The amount is written even when it is null.
        if ((dirtyFlags & 0x64L) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView2, viewModelAmountTextGet, 0);
        }
        // The suffix view's visibility and text are written together, both computed under mask
        // 0x68.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView3.setVisibility(viewModelSuffixViewVISIBLEViewGONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView3, viewModelSuffixGet, 0);
        }
        // The description goes to mboundView5 at index 5, after the earn text at index 4.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(viewModelEarnDescriptionViewVISIBLEViewGONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView5, viewModelEarnDescriptionGet, 0);
        }
    }
}
