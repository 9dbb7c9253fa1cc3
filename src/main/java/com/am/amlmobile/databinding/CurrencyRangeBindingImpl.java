/*
 * Keeps a card of spending limits in step with a SpendingCriteriaViewModel. The card has a minimum
 * row (label and currency amount), a divider and a maximum row (label and amount), and its
 * elevation is chosen by a boolean. Setting the view model, or a change in any of its five
 * observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits, re-reads only the affected observables, and re-registers them under local
 * ids 0 to 4 so their later changes reach onFieldChange. Only views whose mask matches are
 * updated. A row is hidden when its label text is empty, and the divider shows only when both
 * label texts are non-empty.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CurrencyRangeBindingImpl extends CommonPillarProductDetailsSpendingRequirementsBinding  {

    /**
     * Both are null, so mapBindings fills the array only from views carrying binding tags, slots 0
     * to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the inflated tree and returns eight views indexed 0 to 7, which the
     * private constructor casts into the final fields.
     */
    public CurrencyRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CurrencyRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each view-model field registered in
        // executeBindings under ids 0 to 4.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // setTag(null) drops each view's binding marker. setRootTag then records this binding on
        // the root, so a later bind on that root finds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first pass even before a view model is set. With a null model the texts
        // become null, both rows and the divider are GONE, and elevation gets "0dp".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the invalidate-all bit, and every block mask in executeBindings contains it, so
        // all views are refreshed. Assigning instead of ORing drops other pending bits, which 0x40
        // covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 28 is accepted. A value of a type other than SpendingCriteriaViewModel throws
        // ClassCastException, and null clears the model.
        boolean variableSet = true;
        // 28 is the id of the viewModel variable
        if (28 == variableId) {
            setViewModel((com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel ViewModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // model. Listeners on the old model's observables stay attached until that pass
        // re-registers slots 0 to 4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every property block's mask, so a new model refreshes all views.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 28 changed, then schedules the pass
        // through the base requestRebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 minCurrencyAmount, 1
        // maxCurrencyAmount, 2 minimumText, 3 hasCardBackground, 4 maximumText. Returning true
        // makes ViewDataBinding request a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinCurrencyAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxCurrencyAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelMinimumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasCardBackground((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMaximumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinCurrencyAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMinCurrencyAmount, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set and ObservableBoolean.set
        // send. Any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxCurrencyAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMaxCurrencyAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinimumText(androidx.databinding.ObservableField<java.lang.String> ViewModelMinimumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCardBackground(androidx.databinding.ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        // Bit 0x8 falls only in mask 0x68, so a hasCardBackground change re-applies just the
        // elevation.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaximumText(androidx.databinding.ObservableField<java.lang.String> ViewModelMaximumText, int fieldId) {
        // Bit 0x10 is in mask 0x74 as well as 0x70, so a maximum-text change also recomputes the
        // divider.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change flagged while the views are being updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMinimumTextIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinimumText = null;
        java.lang.String viewModelMinimumTextGet = null;
        androidx.databinding.ObservableBoolean viewModelHasCardBackground = null;
        boolean viewModelHasCardBackgroundGet = false;
        boolean viewModelMaximumTextIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelMaxCurrencyAmount = null;
        java.lang.CharSequence viewModelMaxCurrencyAmountGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelMinCurrencyAmount = null;
        java.lang.CharSequence viewModelMinCurrencyAmountGet = null;
        boolean viewModelMinimumTextIsEmptyOrMaximumTextIsEmpty = false;
        // Read once, so every block in this pass works from the same model even if setViewModel
        // runs meanwhile.
        com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel viewModel = mViewModel;
        int viewModelMinimumTextGetVisibility = 0;
        java.lang.String viewModelHasCardBackgroundBooleanValueCard = null;
        int viewModelMaximumTextGetIntViewModelMaximumTextGetVisibility = 0;
        int dividerVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaximumText = null;
        java.lang.String viewModelMaximumTextGet = null;

        // 0x7f covers the five observable bits, the model bit 0x20 and the invalidate bit 0x40.
        // When none is set, no observable is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minCurrencyAmount
                        viewModelMinCurrencyAmount = viewModel.getMinCurrencyAmount();
                    }
                    // Runs even when the field is null. It detaches the listener from the
                    // observable previously in slot 0 and attaches one to the current one, so
                    // later changes reach onFieldChange.
                    updateRegistration(0, viewModelMinCurrencyAmount);


                    if (viewModelMinCurrencyAmount != null) {
                        // read viewModel.minCurrencyAmount.get()
                        viewModelMinCurrencyAmountGet = viewModelMinCurrencyAmount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxCurrencyAmount
                        viewModelMaxCurrencyAmount = viewModel.getMaxCurrencyAmount();
                    }
                    updateRegistration(1, viewModelMaxCurrencyAmount);


                    if (viewModelMaxCurrencyAmount != null) {
                        // read viewModel.maxCurrencyAmount.get()
                        viewModelMaxCurrencyAmountGet = viewModelMaxCurrencyAmount.get();
                    }
            }
            // The mask includes the maximum-text bit 0x10 because the divider, computed from this
            // block's result, depends on both texts. A maximum-text change alone therefore also
            // re-reads the minimum text.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minimumText
                        viewModelMinimumText = viewModel.getMinimumText();
                    }
                    updateRegistration(2, viewModelMinimumText);


                    if (viewModelMinimumText != null) {
                        // read viewModel.minimumText.get()
                        viewModelMinimumTextGet = viewModelMinimumText.get();
                    }


                    // read viewModel.minimumText.empty
                    viewModelMinimumTextIsEmpty = android.text.TextUtils.isEmpty(viewModelMinimumTextGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelMinimumTextIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x800 marks a non-empty minimum text; the block further down keyed on it reads
                // the maximum text that the divider then needs. With an empty minimum text the
                // divider is hidden regardless, and the maximum text is not read for it.
                if((dirtyFlags & 0x74L) != 0) {
                    if(viewModelMinimumTextIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Example: a minimumText of "" or null (TextUtils.isEmpty is true for both) gives
                // GONE for the whole minimum row; "A" gives VISIBLE.
                if((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.minimumText.empty ? View.GONE : View.VISIBLE
                        viewModelMinimumTextGetVisibility = ((viewModelMinimumTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The elevation string is "2dp" only when the boolean is true. A null model or a null
            // ObservableBoolean leaves the value false, giving "0dp".
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCardBackground
                        viewModelHasCardBackground = viewModel.getHasCardBackground();
                    }
                    updateRegistration(3, viewModelHasCardBackground);


                    if (viewModelHasCardBackground != null) {
                        // read viewModel.hasCardBackground.get()
                        viewModelHasCardBackgroundGet = viewModelHasCardBackground.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHasCardBackgroundGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.hasCardBackground ? "2dp" : "0dp"
                    viewModelHasCardBackgroundBooleanValueCard = ((viewModelHasCardBackgroundGet) ? ("2dp") : ("0dp"));
            }
            // Entered for a maximum-text change, the model bit or invalidate-all. Its result feeds
            // the maximum row and, further down, the divider.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maximumText
                        viewModelMaximumText = viewModel.getMaximumText();
                    }
                    updateRegistration(4, viewModelMaximumText);


                    if (viewModelMaximumText != null) {
                        // read viewModel.maximumText.get()
                        viewModelMaximumTextGet = viewModelMaximumText.get();
                    }


                    // read viewModel.maximumText.empty
                    viewModelMaximumTextIsEmpty = android.text.TextUtils.isEmpty(viewModelMaximumTextGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelMaximumTextIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.maximumText.empty ? View.GONE : View.VISIBLE
                    viewModelMaximumTextGetIntViewModelMaximumTextGetVisibility = ((viewModelMaximumTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

            // the minimum text is not empty, so the divider also depends on the maximum text
            if ((dirtyFlags & 0x800L) != 0) {

                    // Reached when the minimum text is non-empty, including the case where only it
                    // changed and the 0x70 block was skipped. The maximum text is therefore read
                    // and registered here for the divider. Example: dirty 0x4 with minimumText "A"
                    // sets 0x800, and a null maximumText then makes the divider GONE.
                    if (viewModel != null) {
                        // read viewModel.maximumText
                        viewModelMaximumText = viewModel.getMaximumText();
                    }
                    updateRegistration(4, viewModelMaximumText);


                    if (viewModelMaximumText != null) {
                        // read viewModel.maximumText.get()
                        viewModelMaximumTextGet = viewModelMaximumText.get();
                    }


                    // read viewModel.maximumText.empty
                    viewModelMaximumTextIsEmpty = android.text.TextUtils.isEmpty(viewModelMaximumTextGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelMaximumTextIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        // Example: minimum "A" and maximum "B" give false, so the divider is VISIBLE. If either
        // text is empty or null the result is true, so it is GONE.
        if ((dirtyFlags & 0x74L) != 0) {

                // read viewModel.minimumText.empty ? true : viewModel.maximumText.empty
                viewModelMinimumTextIsEmptyOrMaximumTextIsEmpty = ((viewModelMinimumTextIsEmpty) ? (true) : (viewModelMaximumTextIsEmpty));
                if(viewModelMinimumTextIsEmptyOrMaximumTextIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }


                // read (viewModel.minimumText.empty ? true : viewModel.maximumText.empty) ? View.GONE : View.VISIBLE
                dividerVisibility = ((viewModelMinimumTextIsEmptyOrMaximumTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is updated only under its source's mask. A change of maxCurrencyAmount alone
        // (bit 0x2) passes only mask 0x62 and so touches mboundView7 and nothing else.
        if ((dirtyFlags & 0x68L) != 0) {

            // The card elevation reaches ViewLayoutUtils as the string "2dp" or "0dp".
            com.am.amlmobile.util.ViewLayoutUtils.setCardElevation(this.mboundView0, viewModelHasCardBackgroundBooleanValueCard);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setVisibility(viewModelMinimumTextGetVisibility);
            // With an empty or null minimum text, the text is still set while its row is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMinimumTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMinCurrencyAmountGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Divider visibility is re-applied whenever either label text, the model or
            // invalidate-all is flagged.
            this.mboundView4.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setVisibility(viewModelMaximumTextGetIntViewModelMaximumTextGetVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMaximumTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMaxCurrencyAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.minCurrencyAmount
        flag 1 (0x2L): viewModel.maxCurrencyAmount
        flag 2 (0x4L): viewModel.minimumText
        flag 3 (0x8L): viewModel.hasCardBackground
        flag 4 (0x10L): viewModel.maximumText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.maximumText.empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.maximumText.empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.minimumText.empty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.minimumText.empty ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.minimumText.empty ? true : viewModel.maximumText.empty
        flag 12 (0x1000L): viewModel.minimumText.empty ? true : viewModel.maximumText.empty
        flag 13 (0x2000L): (viewModel.minimumText.empty ? true : viewModel.maximumText.empty) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): (viewModel.minimumText.empty ? true : viewModel.maximumText.empty) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.hasCardBackground ? "2dp" : "0dp"
        flag 16 (0x10000L): viewModel.hasCardBackground ? "2dp" : "0dp"
      flag mapping end*/
}
