/*
 * Keeps one product card in step with a ProductItemViewModel and a click listener. It shows the
 * product image, name and earn text, shows the earn prefix and suffix lines only when they are
 * non-empty, and forwards taps on the card. Setters and observable-field callbacks record what
 * changed as bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads only the view-model fields whose bits are set, re-registers
 * observers on them and pushes the values to the views. Bits 0x1 to 0x10 stand for the five
 * observed fields, 0x20 for the listener, 0x40 for the view model and 0x80 for a full
 * invalidation.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.partnerdetail.ProductItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;

/**
 * Reads and writes mViewModel and mOnClickListener, which are inherited from the superclass, while
 * the dirty bits are kept in this class's own dirtyFlags field.
 */
public class EarnProductItemBinding extends PillarPartnerDetailsProductItemBinding {

    /**
     * Both are null because every view used here is reached through the slots 0 to 6 that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * The card itself, which is the only view that gets the click listener; the views below show
     * the image, name, prefix, earn text and suffix in that order.
     */
    private final CardView mboundView1;
    private final ImageView mboundView2;
    private final AmIconTextView mboundView3;
    private final AmIconTextView mboundView4;
    private final AmIconTextView mboundView5;
    private final AmIconTextView mboundView6;
    // listeners
    private EarnProductItemBinding.ClickListenerWrapper clickWrapper;

    public EarnProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of binding slots, one per field view, indexed 0 to 6 in the order
        // the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EarnProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots, which match the localFieldId values 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; every bound view is handled
        // the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AmIconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AmIconTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AmIconTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AmIconTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer of dirtyFlags takes.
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
            // Assigns rather than ORs, but nothing is lost because 0x80 is in every mask that
            // executeBindings tests, so every block runs.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 20 and 28 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this binding does not take it.
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((ProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // 0x20 appears only in the 0xa0 mask, so a new listener re-wires the card's click and
            // leaves every text and image view untouched.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in all five field masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) but not in 0xa0, so a
            // new view model re-reads every field but does not touch the click listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that field; a true result makes
        // the base class schedule a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEarnSuffix((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelProductName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEarnPrefix((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelProductImageUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelEarnText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEarnSuffix(androidx.databinding.ObservableField<String> ViewModelEarnSuffix, int fieldId) {
        // ObservableField reports its own value change with field id 0; any other id is ignored
        // and returns false, so no rebind happens.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductName(androidx.databinding.ObservableField<String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEarnPrefix(androidx.databinding.ObservableField<String> ViewModelEarnPrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductImageUrl(androidx.databinding.ObservableField<String> ViewModelProductImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEarnText(androidx.databinding.ObservableField<String> ViewModelEarnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEarnSuffixGet = null;
        int viewModelEarnSuffixIsEmptyViewGoneViewVisible = 0;
        boolean viewModelEarnSuffixIsEmpty = false;
        java.lang.String viewModelProductNameGet = null;
        java.lang.String viewModelEarnPrefixGet = null;
        int viewModelEarnPrefixIsEmptyViewGoneViewVisible = 0;
        boolean viewModelEarnPrefixIsEmpty = false;
        java.lang.String viewModelProductImageUrlGet = null;
        java.lang.String viewModelEarnTextGet = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.am.amlmobile.pillars.partnerdetail.ProductItemViewModel viewModel = mViewModel;
        ClickListenerWrapper viewModelOnClickViewModel = null;

        // 0xa0 is full invalidation or listener change; when the listener is null the local stays
        // null and the card's click listener is cleared further down.
        if (((dirtyFlags & 0xa0) != 0) && (onClickListener != null)) {


            if (clickWrapper == null) {
                clickWrapper = new ClickListenerWrapper();
            }
            viewModelOnClickViewModel = clickWrapper.wrap(onClickListener);
        }
        // 0xdf is every bit except 0x20, so a listener-only change skips reading the view model
        // entirely.
        if ((dirtyFlags & 0xdf) != 0) {


                // Example: the suffix field changes, onChangeViewModelEarnSuffix sets 0x1, and of
                // the field masks only 0xc1 matches, so only the suffix view is updated below.
                if ((dirtyFlags & 0xc1) != 0) {
                    androidx.databinding.ObservableField<String> viewModelEarnSuffix = null;
                    if (viewModel != null) {
                        viewModelEarnSuffix = viewModel.getEarnSuffix();
                    }
                    // Moves observer slot 0 to the current suffix field; a null view model passes
                    // null, which stops observing the old field.
                    updateRegistration(0, viewModelEarnSuffix);


                    if (viewModelEarnSuffix != null) {
                        viewModelEarnSuffixGet = viewModelEarnSuffix.get();
                    }
                    // A null field, a null value or an empty string all count as empty, giving
                    // View.GONE; any non-empty text gives View.VISIBLE.
                    viewModelEarnSuffixIsEmpty = TextUtils.isEmpty(viewModelEarnSuffixGet);
                    if ((dirtyFlags & 0xc1) != 0) {
                        if (viewModelEarnSuffixIsEmpty) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }

                    viewModelEarnSuffixIsEmptyViewGoneViewVisible = viewModelEarnSuffixIsEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xc2) != 0) {
                    androidx.databinding.ObservableField<String> viewModelProductName = null;
                    if (viewModel != null) {
                        viewModelProductName = viewModel.getProductName();
                    }
                    // The same re-registration as for the suffix, here for slot 1; the other
                    // fields use slots 2 to 4.
                    updateRegistration(1, viewModelProductName);


                    if (viewModelProductName != null) {
                        viewModelProductNameGet = viewModelProductName.get();
                    }
                }
                if ((dirtyFlags & 0xc4) != 0) {
                    androidx.databinding.ObservableField<String> viewModelEarnPrefix = null;
                    if (viewModel != null) {
                        viewModelEarnPrefix = viewModel.getEarnPrefix();
                    }
                    updateRegistration(2, viewModelEarnPrefix);


                    if (viewModelEarnPrefix != null) {
                        viewModelEarnPrefixGet = viewModelEarnPrefix.get();
                    }
                    viewModelEarnPrefixIsEmpty = TextUtils.isEmpty(viewModelEarnPrefixGet);
                    if ((dirtyFlags & 0xc4) != 0) {
                        if (viewModelEarnPrefixIsEmpty) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    viewModelEarnPrefixIsEmptyViewGoneViewVisible = viewModelEarnPrefixIsEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xc8) != 0) {
                    androidx.databinding.ObservableField<String> viewModelProductImageUrl = null;
                    if (viewModel != null) {
                        viewModelProductImageUrl = viewModel.getProductImageUrl();
                    }
                    updateRegistration(3, viewModelProductImageUrl);


                    if (viewModelProductImageUrl != null) {
                        viewModelProductImageUrlGet = viewModelProductImageUrl.get();
                    }
                }
                if ((dirtyFlags & 0xd0) != 0) {
                    androidx.databinding.ObservableField<String> viewModelEarnText = null;
                    if (viewModel != null) {
                        viewModelEarnText = viewModel.getEarnText();
                    }
                    updateRegistration(4, viewModelEarnText);


                    if (viewModelEarnText != null) {
                        viewModelEarnTextGet = viewModelEarnText.get();
                    }
                }
        }


        // The apply phase uses the same masks as the read phase, so each view is written only when
        // the values computed for it above were refreshed.
        if ((dirtyFlags & 0xa0) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnClickViewModel);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            // A null view model leaves the URL null and that null is still passed on.
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.mboundView2, viewModelProductImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView3, viewModelProductNameGet, 0);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // Visibility is set before the text, so an empty prefix hides the view while its text
            // is cleared.
            this.mboundView4.setVisibility(viewModelEarnPrefixIsEmptyViewGoneViewVisible);

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView4, viewModelEarnPrefixGet, 0);
        }
        if ((dirtyFlags & 0xd0) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView5, viewModelEarnTextGet, 0);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // The suffix gets the same hide-when-empty handling as the prefix.
            this.mboundView6.setVisibility(viewModelEarnSuffixIsEmptyViewGoneViewVisible);

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView6, viewModelEarnSuffixGet, 0);
        }
    }
    // Listeners
    public static class ClickListenerWrapper implements View.OnClickListener {

        /**
         * Holds the most recent listener passed to wrap; the view always holds the wrapper, never
         * this listener directly.
         */
        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate so the view's listener is cleared; executeBindings only
         * calls this with a non-null listener.
         */
        public ClickListenerWrapper wrap(View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the current delegate, so swapping the delegate takes effect
            // without re-attaching the wrapper.
            this.delegate.onClick(arg0);
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
