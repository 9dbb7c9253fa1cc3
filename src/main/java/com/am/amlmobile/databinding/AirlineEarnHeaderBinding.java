/*
 * Binds the airline-earn header layout. The constructor maps the inflated views into an array,
 * hands them to the superclass fields and creates one click callback. executeBindings attaches
 * that callback to the close button on a full refresh. A click passes through ClickCallback to
 * onClick, which forwards it to whatever listener is set at that moment, so changing the listener
 * needs no rebinding. No observable fields are tracked.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.NavigationClickListener;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class AirlineEarnHeaderBinding
        extends AirlineSelectionBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 0x1 marks a listener change and 0x4 is the full-refresh bit. The field
     * starts with every bit set, and invalidateAll in the constructor replaces that value.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener mCallback5;

    static {
        // Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them as the root CoordinatorLayout and the close button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_app_bar, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.rv_airlines, 7);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The listener is read at click time, so a listener set after binding still receives
        // clicks. With no listener set, the click is dropped. sourceId is ignored because only one
        // callback exists.
        NavigationClickListener listener = this.mListener;
        boolean listenerJavaLangObjectNull = (listener) != null;
        if (listenerJavaLangObjectNull) {
            listener.onCloseClicked(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a bit set by a concurrent setter is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the full-refresh bit attaches the click callback. A listener change (0x1) needs
        // nothing here because onClick reads mListener directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit rather than OR-ing it in, then
            // schedules executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setListener(NavigationClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 7 or 28 returns false, so the caller can tell the variable was not
        // taken.
        if (7 == variableId) {
            setListener((NavigationClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((AirlineListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so nothing registers for change reports and
        // every report is declined.
        return false;
    }

    @Override
    public void setViewModel(AirlineListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    private AirlineEarnHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds, plus slot 0 as the root
        // CoordinatorLayout and slot 1 as the close button.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ImageButton) bindings[1],
                (CoordinatorLayout) bindings[0], (ImageView) bindings[4], (RelativeLayout) bindings[3],
                (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        btnClose.setTag(null);
        clHeader.setTag(null);
        setRootTag(root);
        // Source id 1 is what reaches onClick, which does not branch on it.
        mCallback5 = new ClickCallback(this, 1);
        // Sets the full-refresh bit so the first executeBindings pass attaches the click callback
        // to the close button.
        invalidateAll();
    }

    public AirlineEarnHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots (0–7) from the views under root before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
}
