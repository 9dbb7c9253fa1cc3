/*
 * Binding for a miles progress layout whose views are only looked up by id; it has no variables,
 * no observed fields and no binding expressions. The constructor maps nine slots and hands eight
 * of them to the CampaignProgressViewBinding base. The rebind cycle does nothing but clear the
 * dirty flag.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.profile.view.MilesAmountTextView;

public class MilesProgressBinding extends CampaignProgressViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids fill slots 1 to 8; the constructor reorders them to match
        // the base constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_background_tail_view, 1);
        sViewsWithIds.put(R.id.progress_background_view, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.target_circle_view, 4);
        sViewsWithIds.put(R.id.reward_miles_text_view, 5);
        sViewsWithIds.put(R.id.spending_amount_prefix_text_view, 6);
        sViewsWithIds.put(R.id.next_target_remaining_amount_text_view, 7);
        sViewsWithIds.put(R.id.spending_amount_suffix_text_view, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MilesProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MilesProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange is never given a slot.
        super(bindingComponent, root, 0
                , (MilesAmountTextView) bindings[7]
                , (CardView) bindings[1]
                , (CardView) bindings[2]
                , (CardView) bindings[3]
                , (AmIconTextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (CardView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Sets only the full-rebind bit; no mask reads it, so its only effect is to make
            // hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without storing anything; this class keeps no variable.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so with no observed fields every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, and it ends the pending state that
            // invalidateAll started.
            this.dirtyFlags = 0;
        }
    }
    // dirty bits: 0x1 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
