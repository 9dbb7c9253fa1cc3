/*
 * Fills the four view fields of a ContactMethodViewHolder from its row and clears them on unbind.
 * All four ids must exist in the row layout with the declared types, or the constructor throws.
 * After unbind the holder's fields are null, so its bind must not run again, and a second unbind
 * throws.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

/**
 * Binding for Views in ContactMethodViewHolder
 */

public class ContactMethodViewHolder_ViewBinding<T extends ContactMethodViewHolder>
        implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public ContactMethodViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLlContactMethod = Utils.findRequiredViewAsType(source, R.id.ll_contact_method, "field 'mLlContactMethod'", LinearLayout.class);
        target.mBtnWeb          = Utils.findRequiredViewAsType(source, R.id.btn_web, "field 'mBtnWeb'", ImageButton.class);
        target.mBtnEmail        = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'mBtnEmail'", ImageButton.class);
        target.mBtnPhone        = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'mBtnPhone'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlContactMethod = null;
        target.mBtnWeb          = null;
        target.mBtnEmail        = null;
        target.mBtnPhone        = null;

        this.target = null;
    }
}
