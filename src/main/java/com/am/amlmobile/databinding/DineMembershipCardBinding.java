/*
 * Connects the layout's views to three click-listener variables and wires two of them to the two
 * inner cards. The public constructor finds the views with mapBindings and passes most of them to
 * the superclass. The reload and show-membership setters, and setVariable, store a listener, raise
 * its bit in dirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock and sets only the card listeners whose bits were raised. Listeners reach the cards
 * through wrapper objects that are created once and refilled on each pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class DineMembershipCardBinding extends NoConnectionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 8 of the bindings array. Slots 0 to 2 (the root and the two cards)
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showmembership_card, 3);
        sViewsWithIds.put(R.id.yellow_background_view, 4);
        sViewsWithIds.put(R.id.arc_view, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.iv_reload, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    // reusable click wrappers
    private DineMembershipCardBinding.ShowMembershipClickListener showMembershipListener;
    private DineMembershipCardBinding.ReloadClickListener reloadListener;

    // Forwards clicks to the wrapped listener; setValue returns null when no listener is given.
    public static class ReloadClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returning this only for a non-null listener lets the result go straight to
         * setOnClickListener, where a null result clears the card's listener.
         */
        public ReloadClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a later setValue on the same wrapper changes what an
            // already attached card calls.
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding scheme as ReloadClickListener, used for the card held in mboundView1.
     */
    public static class ShowMembershipClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ShowMembershipClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public DineMembershipCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indexes 0 to 8, which the private constructor casts to the
        // expected view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DineMembershipCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. Slot 0 is the
        // root RelativeLayout.
        super(bindingComponent, root, 0
            , (com.am.amlmobile.dinelanding.views.ArcBackgroundView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Tags are cleared on the root content view and on both cards once the views have been
        // collected.
        this.contentView.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to set both cards' listeners even if no setter is ever called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the initial all-ones value, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 alone is enough because both masks in executeBindings,
            // 0x9 and 0xc, include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing can report a
        // change here.
        return false;
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        // Only stores the listener. Unlike the other two setters, it raises no bit and requests no
        // rebind.
        this.mOnCloseClickListener = OnCloseClickListener;
    }
    @Override
    public void setOnReloadClickListener(@Nullable android.view.View.OnClickListener OnReloadClickListener) {
        this.mOnReloadClickListener = OnReloadClickListener;
        synchronized(this) {
            // Bit 0x1 lies only in the 0x9 mask, so only the reload card is rebound. Example: with
            // dirtyFlags 0x1, 0x1 & 0x9 = 0x1 (rebind) and 0x1 & 0xc = 0 (skip).
            dirtyFlags |= 0x1L;
        }
        // 19 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnShowMembershipClickListener(@Nullable android.view.View.OnClickListener OnShowMembershipClickListener) {
        this.mOnShowMembershipClickListener = OnShowMembershipClickListener;
        synchronized(this) {
            // Bit 0x4 lies only in the 0xc mask, so only the card in mboundView1 is rebound.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. An unknown id changes nothing and returns false, and a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setOnReloadClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setOnShowMembershipClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass raises its bit again for the next pass, so the bit is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are read after the flags are taken, so a listener set just before this point
        // is applied in this pass.
        android.view.View.OnClickListener javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnReloadClickListener = this.mOnReloadClickListener;
        android.view.View.OnClickListener javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnShowMembershipClickListener = this.mOnShowMembershipClickListener;
        DineMembershipCardBinding.ReloadClickListener reloadClickValue = null;
        DineMembershipCardBinding.ShowMembershipClickListener showMembershipClickValue = null;

        // 0x9 is the reload bit 0x1 plus the full-invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null listener, reloadClickValue stays null and the reload card below gets
                // a null click listener.
                if (javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnReloadClickListener != null) {
                    // read javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnReloadClickListener::onClick
                    if (reloadListener == null) {
                        reloadListener = new DineMembershipCardBinding.ReloadClickListener();
                    }
                    reloadClickValue = reloadListener.setValue(javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnReloadClickListener);
                }
        }
        // 0xc is the show-membership bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnShowMembershipClickListener != null) {
                    // read javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnShowMembershipClickListener::onClick
                    if (showMembershipListener == null) {
                        showMembershipListener = new DineMembershipCardBinding.ShowMembershipClickListener();
                    }
                    showMembershipClickValue = showMembershipListener.setValue(javaLangObjectNullComAmAmlmobileViewYellowPopupPresenterOnShowMembershipClickListener);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView1, the card in slot 1, takes the show-membership wrapper.
            this.mboundView1.setOnClickListener(showMembershipClickValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView2, the card in slot 2, takes the reload wrapper.
            this.mboundView2.setOnClickListener(reloadClickValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onReloadClickListener
        flag 1 (0x2L): onCloseClickListener
        flag 2 (0x4L): onShowMembershipClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
