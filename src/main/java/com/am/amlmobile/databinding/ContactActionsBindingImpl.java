/*
 * Binds a contact-actions layout to a ProductContactViewModel: four ImageButtons and a bottom
 * TextView, with the navigation bar and view pager mapped by id only. Setting a variable, or a
 * change in one of the model's five LiveData values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads only the affected LiveData,
 * re-registers observers, and updates text, visibility and click listeners. Clicks on the website,
 * email, phone and bottom buttons arrive in onClick with ids 1 to 4 and go to the view model if
 * one is set. The first button forwards to a caller-supplied back listener.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.am.R;

public class ContactActionsBindingImpl extends ActivityCommonPillarProductDetailsBinding implements com.am.amlmobile.generated.callback.ClickCallback.ClickCallbackListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array,
     * so mapBindings puts the navigation bar at index 6 and the view pager at index 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigation_bar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These come from indices 1 to 4 of the bindings array; index 1 gets the back listener, and 2
     * to 4 get visibility plus a click callback.
     */
    private final android.widget.ImageButton mboundView1;
    private final android.widget.ImageButton mboundView2;
    private final android.widget.ImageButton mboundView3;
    private final android.widget.ImageButton mboundView4;
    // variables
    private ContactActionsBindingImpl.BackClickListener mOldMOnBackClickListenerAndroidViewViewOnClickListenerMOnBackClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * The four callbacks are created once in the constructor and attached in executeBindings only
     * on a full invalidation; each carries the id that onClick switches on.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public ContactActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the total number of views to collect; mapBindings walks the tree once and returns
        // them in an array indexed by the layout's tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the lookup tags that mapBindings used to find each bound view; setRootTag then
        // ties the root view to this binding.
        this.bottomButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.am.amlmobile.generated.callback.ClickCallback(this, 3);
        mCallback11 = new com.am.amlmobile.generated.callback.ClickCallback(this, 1);
        mCallback14 = new com.am.amlmobile.generated.callback.ClickCallback(this, 4);
        mCallback12 = new com.am.amlmobile.generated.callback.ClickCallback(this, 2);
        // Leaves only the invalidate-all bit 0x80 set. Every mask in executeBindings includes that
        // bit, so the first pass reads every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 on its own already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable, a LiveData value or a full invalidation has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 44 = onBackClickListener, 28 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 28 identify onBackClickListener and viewModel for callers that set variables
        // by id; an unknown id changes nothing and returns false.
        if (44 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            // A value that is neither null nor a ProductContactViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x20 selects only the back-listener block of executeBindings (mask 0xa0), so the
            // model values are not re-read.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new model
            // therefore re-reads all five LiveData values and moves each observer onto the new
            // model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // email, 1 phone, 2 website, 3 bottom button visibility, 4 bottom title. Returning true
        // tells the base class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasEmailButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasPhoneButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasWebsiteButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasBottomButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasEmailButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasEmailButton, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; any other id sets no
        // bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 triggers only the email block (mask 0xc1) and mboundView3's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPhoneButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPhoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 triggers only the phone block (mask 0xc2) and mboundView4's
                    // visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasWebsiteButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasWebsiteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 triggers only the website block (mask 0xc4) and mboundView2's
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBottomButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBottomButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 triggers only the bottom button visibility block (mask 0xc8).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBottomButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 triggers only the title block (mask 0xd0) and the setText call.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // new bits and is bound on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasEmailButtonGet = null;
        int viewModelHasWebsiteButtonViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBottomButtonTitle = null;
        java.lang.Boolean viewModelHasBottomButtonGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEmailButton = null;
        java.lang.Boolean viewModelHasPhoneButtonGet = null;
        int viewModelHasPhoneButtonViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasBottomButton = null;
        java.lang.String viewModelBottomButtonTitleGet = null;
        int viewModelHasEmailButtonViewGONEViewVISIBLE = 0;
        int viewModelHasBottomButtonViewGONEViewVISIBLE = 0;
        // Reads both variables once into locals, so the whole pass works on the same listener and
        // model even if a setter runs meanwhile.
        android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasWebsiteButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasPhoneButton = null;
        com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasWebsiteButtonGet = null;

        ContactActionsBindingImpl.BackClickListener backClickListener = null;
        // Mask 0xa0 is the back-listener bit plus invalidate-all. For example,
        // setOnBackClickListener(null) sets 0x20, this test passes, no wrapper is made, and the
        // click listener is cleared further down.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read mOnBackClickListener != null
                boolean mOnBackClickListenerJavaLangObjectNull = (mOnBackClickListener) != (null);
                // wrap mOnBackClickListener only when it is set
                if (mOnBackClickListenerJavaLangObjectNull) {

                    // One BackClickListener wrapper is created on first need and reused on later
                    // passes; only its target changes.
                    backClickListener = (mOldMOnBackClickListenerAndroidViewViewOnClickListenerMOnBackClickListener == null) ? (mOldMOnBackClickListenerAndroidViewViewOnClickListenerMOnBackClickListener = new ContactActionsBindingImpl.BackClickListener()) : mOldMOnBackClickListenerAndroidViewViewOnClickListenerMOnBackClickListener;

                    // setValue returns the wrapper itself here, because the listener was checked
                    // to be non-null.
                    backClickListener = backClickListener.setValue(mOnBackClickListener);
                }
        }
        // 0xdf is the union of the five model masks below; bit 0x20 is left out because the back
        // listener needs no model data.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                        // With a null model the LiveData stays null, so the registration below
                        // drops the old observer and the button ends up GONE.
                        if (viewModel != null) {
                            // read viewModel.hasEmailButton
                            viewModelHasEmailButton = viewModel.getHasEmailButton();
                        }
                        // Moves slot 0's observer onto this LiveData, or removes it for null, so
                        // later email changes reach onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelHasEmailButton);


                        // A LiveData that was never set returns null here; safeUnbox turns null
                        // into false, so the button is hidden (GONE) rather than throwing.
                        if (viewModelHasEmailButton != null) {
                            // read viewModel.hasEmailButton.getValue()
                            viewModelHasEmailButtonGet = viewModelHasEmailButton.getValue();
                        }


                        // read safeUnbox(viewModel.hasEmailButton.getValue())
                        boolean safeUnboxViewModelHasEmailButtonGet = ViewDataBinding.safeUnbox(viewModelHasEmailButtonGet);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(safeUnboxViewModelHasEmailButtonGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read safeUnbox(viewModel.hasEmailButton.getValue()) ? View.VISIBLE : View.GONE
                        viewModelHasEmailButtonViewGONEViewVISIBLE = ((safeUnboxViewModelHasEmailButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the phone flag: slot 1, mask 0xc2, feeding mboundView4's visibility.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasPhoneButton
                            viewModelHasPhoneButton = viewModel.getHasPhoneButton();
                        }
                        updateLiveDataRegistration(1, viewModelHasPhoneButton);


                        if (viewModelHasPhoneButton != null) {
                            // read viewModel.hasPhoneButton.getValue()
                            viewModelHasPhoneButtonGet = viewModelHasPhoneButton.getValue();
                        }


                        // read safeUnbox(viewModel.hasPhoneButton.getValue())
                        boolean safeUnboxViewModelHasPhoneButtonGet = ViewDataBinding.safeUnbox(viewModelHasPhoneButtonGet);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(safeUnboxViewModelHasPhoneButtonGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read safeUnbox(viewModel.hasPhoneButton.getValue()) ? View.VISIBLE : View.GONE
                        viewModelHasPhoneButtonViewGONEViewVISIBLE = ((safeUnboxViewModelHasPhoneButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the website flag: slot 2, mask 0xc4, feeding mboundView2's
            // visibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasWebsiteButton
                            viewModelHasWebsiteButton = viewModel.getHasWebsiteButton();
                        }
                        updateLiveDataRegistration(2, viewModelHasWebsiteButton);


                        if (viewModelHasWebsiteButton != null) {
                            // read viewModel.hasWebsiteButton.getValue()
                            viewModelHasWebsiteButtonGet = viewModelHasWebsiteButton.getValue();
                        }


                        // read safeUnbox(viewModel.hasWebsiteButton.getValue())
                        boolean safeUnboxViewModelHasWebsiteButtonGet = ViewDataBinding.safeUnbox(viewModelHasWebsiteButtonGet);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(safeUnboxViewModelHasWebsiteButtonGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read safeUnbox(viewModel.hasWebsiteButton.getValue()) ? View.VISIBLE : View.GONE
                        viewModelHasWebsiteButtonViewGONEViewVISIBLE = ((safeUnboxViewModelHasWebsiteButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the bottom button flag: slot 3, mask 0xc8, feeding bottomButton's
            // visibility.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasBottomButton
                            viewModelHasBottomButton = viewModel.getHasBottomButton();
                        }
                        updateLiveDataRegistration(3, viewModelHasBottomButton);


                        if (viewModelHasBottomButton != null) {
                            // read viewModel.hasBottomButton.getValue()
                            viewModelHasBottomButtonGet = viewModelHasBottomButton.getValue();
                        }


                        // read safeUnbox(viewModel.hasBottomButton.getValue())
                        boolean safeUnboxViewModelHasBottomButtonGet = ViewDataBinding.safeUnbox(viewModelHasBottomButtonGet);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(safeUnboxViewModelHasBottomButtonGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read safeUnbox(viewModel.hasBottomButton.getValue()) ? View.VISIBLE : View.GONE
                        viewModelHasBottomButtonViewGONEViewVISIBLE = ((safeUnboxViewModelHasBottomButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Title: slot 4, mask 0xd0. Unlike the boolean blocks, the value is not converted, so
            // a null value or a null LiveData passes null to setText.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bottomButtonTitle
                            viewModelBottomButtonTitle = viewModel.getBottomButtonTitle();
                        }
                        updateLiveDataRegistration(4, viewModelBottomButtonTitle);


                        if (viewModelBottomButtonTitle != null) {
                            // read viewModel.bottomButtonTitle.getValue()
                            viewModelBottomButtonTitleGet = viewModelBottomButtonTitle.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Runs only when mask 0xd0 matches, so a change in one of the boolean values does not
            // rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButton, viewModelBottomButtonTitleGet);
        }
        // The click callbacks never change, so they are attached only on a full invalidation, not
        // on each model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.bottomButton.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.bottomButton.setVisibility(viewModelHasBottomButtonViewGONEViewVISIBLE);
        }
        // Passes null when no back listener is set, which removes any listener attached on an
        // earlier pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView1.setOnClickListener(backClickListener);
        }
        // Each visibility is written only when its own mask matched. Otherwise the local would
        // still hold its default 0, which equals View.VISIBLE, and would wrongly show the button.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(viewModelHasWebsiteButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(viewModelHasEmailButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView4.setVisibility(viewModelHasPhoneButtonViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * The listener clicks are forwarded to. onClick calls it without a null check, so it
         * relies on setValue never returning the wrapper for a null value.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener and
         * clear click handling.
         */
        public BackClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasEmailButton
        flag 1 (0x2L): viewModel.hasPhoneButton
        flag 2 (0x4L): viewModel.hasWebsiteButton
        flag 3 (0x8L): viewModel.hasBottomButton
        flag 4 (0x10L): viewModel.bottomButtonTitle
        flag 5 (0x20L): onBackClickListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): safeUnbox(viewModel.hasEmailButton.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewModel.hasEmailButton.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(viewModel.hasPhoneButton.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(viewModel.hasPhoneButton.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(viewModel.hasWebsiteButton.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(viewModel.hasWebsiteButton.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(viewModel.hasBottomButton.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): safeUnbox(viewModel.hasBottomButton.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor. Each case reads
        // mViewModel at click time, so a model set after binding is used, and a click with no
        // model does nothing.
        switch(sourceId) {
            case 1: {
                com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel viewModel = mViewModel;
                // runtime viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // runtime viewModel != null ? viewModel.onWebsiteClick() : null
                if (viewModelJavaLangObjectNull) {
                    // Website button (mboundView2).
                    viewModel.emitWebsite();
                }
                break;
            }
            case 2: {
                com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel viewModel = mViewModel;
                // runtime viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // runtime viewModel != null ? viewModel.onEmailClick() : null
                if (viewModelJavaLangObjectNull) {
                    // Email button (mboundView3).
                    viewModel.emitEmail();
                }
                break;
            }
            case 3: {
                com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel viewModel = mViewModel;
                // runtime viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // runtime viewModel != null ? viewModel.onPhoneClick() : null
                if (viewModelJavaLangObjectNull) {
                    // Phone button (mboundView4).
                    viewModel.emitPhone();
                }
                break;
            }
            case 4: {
                com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel viewModel = mViewModel;
                // runtime viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // runtime viewModel != null ? viewModel.onBottomButtonClick() : null
                if (viewModelJavaLangObjectNull) {
                    // Bottom button, whose text comes from bottomButtonTitle.
                    viewModel.emitCallToAction();
                }
                break;
            }
        }
    }
}
