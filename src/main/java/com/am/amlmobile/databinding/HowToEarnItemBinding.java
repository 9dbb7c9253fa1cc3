/*
 * Binds one how-to-earn item layout to a HowToEarnItemModel and a QR-code click listener. Each
 * setter, and each change to one of the model's seven observables, sets its own bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock. It then
 * re-reads only the observables whose bit, or the view-model or full-invalidate bit, is set, and
 * writes the results into the six bound views and the inherited link-text view. Observable slots 0
 * to 6 are the local field ids that route change callbacks back through onFieldChange.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public class HowToEarnItemBinding extends LayoutCommonPillarProductDetailsHowToEarnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings resolves only the seven tagged views at indexes 0 to 6, with
     * no included layouts and no id-only views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final CardView mboundView5;
    private final TextView mboundView6;
    /**
     * One bit per pending change: 0x1 hasIcon, 0x2 imageUrl, 0x4 content, 0x8 hasBottomButton,
     * 0x10 itemBackground, 0x20 hasCardBackground, 0x40 index, 0x80 QR listener, 0x100 view model,
     * 0x200 full invalidate. It starts at -1, all bits set, and the constructor's invalidateAll
     * narrows it to 0x200 alone, which every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;

    public HowToEarnItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HowToEarnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 matches observable slots 0 to 6. bindings[4], the only
        // AmIconTextView, goes to the superclass instead of a field here and is reached below as
        // tvHowToEarnItem.
        super(bindingComponent, root, 7
                , (AmIconTextView) bindings[4]
                );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvHowToEarnItem.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether from a setter, an observable change or invalidateAll, means
        // executeBindings still has work. The read holds the same lock the writers use.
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
                // This assigns rather than ORs, because 0x200 alone already selects every update
                // block and the individual bits add nothing.
                dirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Field id 0 means the whole observable changed. Only then is the slot's bit set and true
     * returned, so a rebind follows. Any other field id is ignored. The six methods below follow
     * the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelHasIcon(ObservableField<Boolean> ViewModelHasIcon, int fieldId) {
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
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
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
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasBottomButton(ObservableField<Boolean> ViewModelHasBottomButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemBackground(ObservableField<Integer> ViewModelItemBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * ObservableBoolean passes the same field-id-0 test, and its get() returns a primitive, so
     * executeBindings needs no unboxing for it.
     */
    private boolean onChangeViewModelHasCardBackground(ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIndex(ObservableField<String> ViewModelIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasIcon((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasBottomButton((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItemBackground((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIndex((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setOnQRCodeClickListener(View.OnClickListener OnQRCodeClickListener) {
        this.mOnQRCodeClickListener = OnQRCodeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // variable id 1 is the QR code click listener, 28 the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave handled false, telling the caller that the variable does not belong to
        // this layout.
        boolean handled = true;
        if (1 == variableId) {
            setOnQRCodeClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((HowToEarnItemModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(HowToEarnItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the rest works from the copy. A
        // change that arrives mid-pass therefore sets fresh bits for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelIndexGet = null;
        int viewModelHasIconVisibility = 0;
        int viewModelHasBottomButtonVisibility = 0;
        int javaLangObjectNullItemBackgroundGet1 = 0;
        java.lang.String viewModelContentGet = null;
        android.view.View.OnClickListener onQRCodeClickListener = this.mOnQRCodeClickListener;
        HowToEarnItemModel ViewModel = this.mViewModel;
        boolean javaLangObjectNullIsHasIconGet = false;
        ClickDelegate javaLangObjectNullViewViewOnClickListenerNull = null;
        boolean viewModelHasCardBackground = false;
        boolean viewModelHasBottomButton = false;
        ObservableField<Boolean> ViewModelHasIcon = null;
        ObservableField<String> ViewModelImageUrl = null;
        ObservableField<String> ViewModelContent = null;
        ObservableField<Boolean> ViewModelHasBottomButton = null;
        ObservableField<Integer> ViewModelItemBackground = null;
        ObservableBoolean ViewModelHasCardBackground = null;
        ObservableField<String> ViewModelIndex = null;
        java.lang.String viewModelCardElevation = null;
        java.lang.String viewModelHasCardBackgroundLayoutMargin = null;
        int viewModelItemBackground = 0;

        // 0x280 means a new listener or a full invalidate. The single ClickDelegate is created
        // once and then retargeted. With a null listener the local stays null, and the click
        // listener is cleared below.
        if ((dirtyFlags & 0x280L)  != 0) {
            if (onQRCodeClickListener != null) {
                // is onQRCodeClickListener != null
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickDelegate();
                }
                javaLangObjectNullViewViewOnClickListenerNull = this.clickHandler.withListener(onQRCodeClickListener);
            }
        }
        // 0x37f covers every model bit, the view-model bit and the full-invalidate bit, but not
        // the listener bit, so a listener-only change skips every model read.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Example: a content change alone gives flags 0x4. 0x301 & 0x4 is 0 and 0x304 & 0x4 is
            // 4, so only the content block runs, and below only setOpenLinkText is called.
            if ((dirtyFlags & 0x301L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelHasIcon = ViewModel.getHasIcon();
                }
                // Registering slot 0, even with null, routes later hasIcon changes to
                // onFieldChange case 0. With a new model the slot follows the new observable.
                updateRegistration(0, ViewModelHasIcon);

                if (ViewModelHasIcon != null) {
                    // is viewModel.hasIcon != null
                    javaLangObjectNullIsHasIconGet = ViewDataBinding.safeUnbox(ViewModelHasIcon.get());
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (javaLangObjectNullIsHasIconGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelImageUrl = ViewModel.getImageUrl();
                }
                updateRegistration(1, ViewModelImageUrl);

                if (ViewModelImageUrl != null) {
                    // is viewModel.imageUrl != null
                    viewModelImageUrlGet = ViewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelContent = ViewModel.getContent();
                }
                updateRegistration(2, ViewModelContent);

                if (ViewModelContent != null) {
                    // is viewModel.content != null
                    viewModelContentGet = ViewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelHasBottomButton = ViewModel.getHasBottomButton();
                }
                updateRegistration(3, ViewModelHasBottomButton);

                if (ViewModelHasBottomButton != null) {
                    // is viewModel.hasBottomButton != null
                    viewModelHasBottomButton = ViewDataBinding.safeUnbox(ViewModelHasBottomButton.get());
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelHasBottomButton) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelItemBackground = ViewModel.getItemBackground();
                }
                updateRegistration(4, ViewModelItemBackground);

                // A null itemBackground unboxes to 0, and that 0 is still passed to setBackground
                // below.
                if (ViewModelItemBackground != null) {
                    // is viewModel.itemBackground != null
                    viewModelItemBackground = ViewDataBinding.safeUnbox(ViewModelItemBackground.get());
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelHasCardBackground = ViewModel.getHasCardBackground();
                }
                updateRegistration(5, ViewModelHasCardBackground);

                if (ViewModelHasCardBackground != null) {
                    // is viewModel.hasCardBackground != null
                    viewModelHasCardBackground = ViewModelHasCardBackground.get();
                }
            }
            if ((dirtyFlags & 0x320L)  != 0) {
                if (viewModelHasCardBackground) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // With a card background the card gets 10dp side margins and 2dp elevation;
                // without one both are 0dp. The values reach ViewLayoutUtils as strings.
                viewModelHasCardBackgroundLayoutMargin = viewModelHasCardBackground ? "10dp" : "0dp";
                viewModelCardElevation = viewModelHasCardBackground ? "2dp" : "0dp";
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (ViewModel != null) {
                    // is viewModel != null
                    ViewModelIndex = ViewModel.getIndex();
                }
                updateRegistration(6, ViewModelIndex);

                if (ViewModelIndex != null) {
                    // is viewModel.index != null
                    viewModelIndexGet = ViewModelIndex.get();
                }
            }
        }
        // Visibility is derived from the unboxed flag and is guarded by the same 0x301 mask as the
        // read, so the two always run together.
        if ((dirtyFlags & 0x301L) != 0) {
            viewModelHasIconVisibility = ((javaLangObjectNullIsHasIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            viewModelHasBottomButtonVisibility = ((viewModelHasBottomButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            javaLangObjectNullItemBackgroundGet1 = viewModelItemBackground;
        }

        // Each view write below uses the same mask as the read that produced its value, so a view
        // is touched only when its input may have changed.
        if ((dirtyFlags & 0x320L) != 0) {
            com.am.amlmobile.util.ViewLayoutUtils.setCardElevation(this.mboundView0, viewModelCardElevation);
            com.am.amlmobile.util.ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, viewModelHasCardBackgroundLayoutMargin);
            com.am.amlmobile.util.ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, viewModelHasCardBackgroundLayoutMargin);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.am.amlmobile.util.ViewLayoutUtils.setBackground(this.mboundView1, javaLangObjectNullItemBackgroundGet1);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIndexGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView3.setVisibility(viewModelHasIconVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.mboundView3, viewModelImageUrlGet, ImageView.ScaleType.FIT_CENTER);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView5.setVisibility(viewModelHasBottomButtonVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Receives the ClickDelegate, or null when no listener is set.
            this.mboundView6.setOnClickListener(javaLangObjectNullViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Content goes through the AmIconTextView's setOpenLinkText rather than plain setText.
            this.tvHowToEarnItem.setOpenLinkText(viewModelContentGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        private View.OnClickListener delegate;

        public ClickDelegate withListener(View.OnClickListener value) {
            this.delegate = value;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The view holds this object only after withListener received a non-null listener, so
            // delegate is set by the time onClick runs.
            this.delegate.onClick(arg0); 
        }
    }
    private  ClickDelegate clickHandler;
}
