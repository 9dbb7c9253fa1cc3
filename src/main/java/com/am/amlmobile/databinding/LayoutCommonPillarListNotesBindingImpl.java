/*
 * Binds a notes card layout to an HtmlCardViewModel and a click listener. The title observable
 * fills the text view, hasCardBackground switches the card between a raised, inset look and a flat
 * one, and the listener goes on the card itself. Setters and observable changes set bits in
 * dirtyFlags and request a rebind. executeBindings consumes those bits and re-reads only the
 * affected observables.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;

public class LayoutCommonPillarListNotesBindingImpl extends LayoutCommonPillarListNotesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon and arrow image views have ids but no expressions. This map makes mapBindings place
     * them at indexes 2 and 3 so they can be handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_image_view, 2);
        sViewsWithIds.put(R.id.arrow_image_view, 3);
    }

    private final CardView mboundView0;
    private final TextView mboundView1;
    /**
     * Bits: 0x1 title, 0x2 hasCardBackground, 0x4 click listener, 0x8 view model, 0x10 full
     * invalidate.
     */
    private long dirtyFlags = -1;

    public LayoutCommonPillarListNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonPillarListNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches observable slots 0 (title) and 1 (hasCardBackground). The
        // superclass receives index 3, the arrow, before index 2, the icon, which is not the index
        // order.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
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
                // 16 is the full-invalidate bit alone, and every mask in executeBindings includes
                // it.
                dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Only field id 0, the whole-value change, marks the title dirty. The hasCardBackground
     * handler below works the same way with bit 0x2.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelHasCardBackground(ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is title and slot 1 is hasCardBackground, the same numbers passed to
        // updateRegistration. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // Bit 0x4 alone reruns only the listener wiring.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }

    // variable id 20 is the click listener, 28 the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare.
        if (com.am.BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((HtmlCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(HtmlCardViewModel ViewModel) {
        // 0x8 falls in both 0x19 and 0x1a, so a new model re-fetches and re-registers title and
        // hasCardBackground. With a null model the title is cleared and the card goes flat with
        // 0dp margins.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes made during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        java.lang.String viewModelHasCardBackgroundLayoutMargin = null;
        java.lang.String viewModelCardElevation = null;
        java.lang.String viewModelTitle = null;
        HtmlCardViewModel ViewModel = this.mViewModel;
        boolean viewModelHasCardBackground = false;
        ObservableField<String> ViewModelTitle = null;
        ClickDelegate javaLangObjectNullViewViewOnClickListenerNull = null;
        ObservableBoolean ViewModelHasCardBackground = null;

        // 0x14 means the listener was set or everything was invalidated. A null listener leaves
        // the local null and clears the card's click listener.
        if ((dirtyFlags & 0x14L) != 0) {
            if (onClickListener != null) {
                // is onClickListener != null
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickDelegate();
                }
                javaLangObjectNullViewViewOnClickListenerNull = this.clickHandler.withListener(onClickListener);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: a title change alone gives 0x1. 0x1b and 0x19 match it and 0x1a does not,
            // so only the title is re-read and only setText runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelTitle = ViewModel.getTitle();
                }
                updateRegistration(0, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // is viewModel.title != null
                    viewModelTitle = ViewModelTitle.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelHasCardBackground = ViewModel.getHasCardBackground();
                }
                updateRegistration(1, ViewModelHasCardBackground);

                if (ViewModelHasCardBackground != null) {
                    // is viewModel.hasCardBackground != null
                    viewModelHasCardBackground = ViewModelHasCardBackground.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModelHasCardBackground) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // With a card background the card gets 10dp side margins and 2dp elevation;
                // without one both are 0dp.
                viewModelHasCardBackgroundLayoutMargin = viewModelHasCardBackground ? "10dp" : "0dp";
                viewModelCardElevation = viewModelHasCardBackground ? "2dp" : "0dp";
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            com.am.amlmobile.util.ViewLayoutUtils.setCardElevation(this.mboundView0, viewModelCardElevation);
            com.am.amlmobile.util.ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, viewModelHasCardBackgroundLayoutMargin);
            com.am.amlmobile.util.ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, viewModelHasCardBackgroundLayoutMargin);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the root CardView, so the whole card is the tap target.
            this.mboundView0.setOnClickListener(javaLangObjectNullViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        private View.OnClickListener delegate;

        public ClickDelegate withListener(View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0); 
        }
    }
    private  ClickDelegate clickHandler;
}
