/*
 * Binds a row layout with a clickable root, two text views and an image to a ContactActionItem
 * view model and two click listeners. Setters and observable-field callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, and
 * updates only the views whose mask matches. The view model's actionType and location are
 * ObservableFields registered in slots 0 and 1, so their later changes come back through
 * onFieldChange. Click listeners reach the views through cached delegate objects rather than
 * directly.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.ContactActionItem;

/**
 * The mOnItemClickListener, mOnBackClickListener and mViewModel fields written here are inherited,
 * since they are not declared in this class.
 */
public class ActionItemBinding extends CallToActionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // cached listener delegates
    private ItemClickDelegate mOnItemClickListenerV;
    private BackClickDelegate mOnBackClickListenerV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array, indices 0 to 3, that the private constructor unpacks;
        // sIncludes and sViewsWithIds are both null, so no included layouts or id-only views are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable-field slots this binding uses: slot 0 for actionType and
        // slot 1 for location, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x20, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the catch-all bit, and it falls in every mask tested in executeBindings
                // (0x24, 0x28, 0x31, 0x32), so all four views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller can tell this layout has no such
        // variable; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (40 == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((ContactActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x24, so this change rebinds just the root's click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x8 feeds only mask 0x28, which touches only the image's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContactActionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches masks 0x31 and 0x32 but not the listener masks. For example,
            // swapping the view model re-reads and re-registers both observable fields and updates
            // both texts, and leaves the click listeners untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // actionType and 1 for location; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionType((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLocation((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionType(androidx.databinding.ObservableField<String> ViewModelActionType, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports when it is set, marks
        // the field dirty and returns true so a rebind is scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        // Same rule as for actionType, but this sets bit 0x2, which reaches only the location text
        // view through mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during binding sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnItemClickListenerV = (android.view.View.OnClickListener) mOnItemClickListener;
        android.view.View.OnClickListener OnBackClickListenerV = (android.view.View.OnClickListener) mOnBackClickListener;
        ContactActionItem ViewModel = mViewModel;
        ItemClickDelegate mOnItemClickListenerVDelegate = null;
        BackClickDelegate mOnBackClickListenerVDelegate = null;

        // Mask 0x24 is bit 0x4 (item listener changed) or bit 0x20 (full invalidate).
        if ((dirtyFlags & 0x24L) != 0) {
            // read mOnItemClickListener
            if (OnItemClickListenerV != null) {
                // read mOnItemClickListener != null
                ItemClickDelegate mOnItemClickListenerVmDelegate_ = mOnItemClickListenerV;
                // The delegate is created once and then reused, so later rebinds swap only its
                // inner listener; when the listener is null, the local delegate stays null and the
                // root's click listener is cleared below.
                if (mOnItemClickListenerVmDelegate_ == null) {
                    // no cached delegate yet
                    mOnItemClickListenerVmDelegate_ = new ItemClickDelegate();
                    mOnItemClickListenerV = mOnItemClickListenerVmDelegate_;
                }
                // write listener delegate when mOnItemClickListener != null
                mOnItemClickListenerVDelegate = mOnItemClickListenerVmDelegate_.setDelegate(OnItemClickListenerV);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read mOnBackClickListener
            if (OnBackClickListenerV != null) {
                // read mOnBackClickListener != null
                BackClickDelegate mOnBackClickListenerVmDelegate_ = mOnBackClickListenerV;
                if (mOnBackClickListenerVmDelegate_ == null) {
                    // no cached delegate yet
                    mOnBackClickListenerVmDelegate_ = new BackClickDelegate();
                    mOnBackClickListenerV = mOnBackClickListenerVmDelegate_;
                }
                // write listener delegate when mOnBackClickListener != null
                mOnBackClickListenerVDelegate = mOnBackClickListenerVmDelegate_.setDelegate(OnBackClickListenerV);
            }
        }
        java.lang.String viewmodelActionTypeGet1 = null;
        java.lang.String viewmodelLocationGet1 = null;
        // 0x33 gathers the bits for either field, for the view model and for a full invalidate, so
        // listener-only changes skip reading the view model.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelActionType = null;
                if (ViewModel != null) {
                    // read viewmodel.actionType
                    viewmodelActionType = ViewModel.getActionType();
                }
                // Registration moves this binding's slot-0 listener to the current
                // ObservableField, so the field of a replaced view model stops reporting; with a
                // null view model, null is registered and the text becomes null.
                updateRegistration(0, viewmodelActionType);
                if (viewmodelActionType != null) {
                    viewmodelActionTypeGet1 = viewmodelActionType.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelLocation = null;
                if (ViewModel != null) {
                    // read viewmodel.location
                    viewmodelLocation = ViewModel.getLocation();
                }
                updateRegistration(1, viewmodelLocation);
                if (viewmodelLocation != null) {
                    viewmodelLocationGet1 = viewmodelLocation.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setOnClickListener(mOnItemClickListenerVDelegate);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Location goes to the first text view and actionType to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelLocationGet1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelActionTypeGet1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView3.setOnClickListener(mOnBackClickListenerVDelegate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionType
        flag 1 (0x2L): viewModel.location
        flag 2 (0x4L): OnItemClickListener
        flag 3 (0x8L): OnBackClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public static class ItemClickDelegate implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; it is replaced on each rebind through
         * setDelegate.
         */
        private android.view.View.OnClickListener value;
        public ItemClickDelegate setDelegate( android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings pass the result straight to
            // setOnClickListener and clear the click handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Uses the same forwarding scheme as ItemClickDelegate, kept as a separate type so the back
     * image's listener has its own cached instance.
     */
    public static class BackClickDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public BackClickDelegate setDelegate( android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
