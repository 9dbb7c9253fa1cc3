/*
 * Concrete binding for the layout of WechatQrDialogBinding that wires two click listeners, one for
 * closing and one for saving. The constructor maps the layout's views into a nine-slot array,
 * passes them to the parent, clears their binding tags and marks everything dirty. Each setter
 * records a listener, sets a dirty bit and requests a rebind. executeBindings then reads and
 * clears the bits under a lock and, for each changed listener, installs a reusable wrapper on the
 * matching view or clears it. invalidateAll, the setters and executeBindings all share one bit
 * layout.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class SaveQrBinding extends WechatQrDialogBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are not listed and are the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_bg, 3);
        sViewsWithIds.put(R.id.yellow_background_view, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_save_qr, 7);
        sViewsWithIds.put(R.id.tv_save_qr, 8);
    }
    /**
     * Root of the layout, slot 0; held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1; executeBindings gives it the close listener.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Created at most once, on the first non-null close listener, then reused for later ones.
     */
    private com.am.amlmobile.databinding.SaveQrBinding.CloseClickWrapper closeClickWrapper;
    private com.am.amlmobile.databinding.SaveQrBinding.SaveClickWrapper saveClickWrapper;

    public SaveQrBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array, slots 0 to 8, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SaveQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes cvSaveQr and slot 3 the other CardView; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.am.amlmobile.morelanding.views.RoundCornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tags the library used to find these views, so they carry no binding marker
        // after setup.
        this.cvSaveQr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes both listeners even while
        // they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit and drops any single-listener bits, since 0x4 alone
                // matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 21: close click listener, 49: save click listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for other ids, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (21 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setOnSaveClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        // Stored before the bit is set, so a rebind triggered by the flag sees the new value.
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5 in executeBindings, so only the close button is rebound:
            // 0x1 & 0x6 is 0, which skips the save view.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property-change callbacks that id 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnSaveClickListener(@Nullable android.view.View.OnClickListener OnSaveClickListener) {
        this.mOnSaveClickListener = OnSaveClickListener;
        synchronized(this) {
            // Bit 0x2 gives 0x2 & 0x6 = 2, so cvSaveQr is rebound, while 0x2 & 0x5 = 0 leaves the
            // close button alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock the setters use means a bit set by a
        // concurrent setter is either seen now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are copied to locals once, so both checks below see the same values.
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        android.view.View.OnClickListener onSaveClickListener = mOnSaveClickListener;
        com.am.amlmobile.databinding.SaveQrBinding.SaveClickWrapper onSaveClickListenerAndroidViewViewOnClickListener = null;
        com.am.amlmobile.databinding.SaveQrBinding.CloseClickWrapper onCloseClickListenerAndroidViewViewOnClickListener = null;

        // 0x5 combines the close bit with the rebind-all bit; after invalidateAll sets 0x4, both
        // this branch and the 0x6 branch run.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener leaves the local null, so the close button's listener is cleared
            // below.
            if (onCloseClickListener != null) {
                onCloseClickListenerAndroidViewViewOnClickListener = (((onCloseClickListener) == null) ? null : ((closeClickWrapper == null) ? (closeClickWrapper = new com.am.amlmobile.databinding.SaveQrBinding.CloseClickWrapper()) : closeClickWrapper).setClickListener(onCloseClickListener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (onSaveClickListener != null) {
                onSaveClickListenerAndroidViewViewOnClickListener = (((onSaveClickListener) == null) ? null : ((saveClickWrapper == null) ? (saveClickWrapper = new com.am.amlmobile.databinding.SaveQrBinding.SaveClickWrapper()) : saveClickWrapper).setClickListener(onSaveClickListener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null here removes any listener set earlier.
            this.cvSaveQr.setOnClickListener(onSaveClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onCloseClickListenerAndroidViewViewOnClickListener);
        }
    }
    // bit 0 (0x1L): close listener, bit 1 (0x2L): save listener, bit 2 (0x4L): rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards clicks to a swappable listener, so one instance can stay on the view while the
     * underlying listener changes.
     */
    public static class CloseClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public CloseClickWrapper setClickListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value lets the caller install null instead of a wrapper
            // with nothing to call.
            return  (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only through an installed wrapper, which executeBindings obtains only by
            // passing a non-null listener to setClickListener.
            this.listener.onClick(view);
        }
    }
    /**
     * Same forwarding as CloseClickWrapper, used for the save view and held in its own field, so
     * each view keeps a separate wrapper.
     */
    public static class SaveClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public SaveClickWrapper setClickListener(android.view.View.OnClickListener value) {
            this.listener = value;
            return  (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
