/*
 * Binds the row's title text, item text and separator views from the inflated row into the
 * holder's fields, and clears them again on unbind. The constructor fills the fields, and unbind
 * must follow it exactly once, because a second call finds the target null and throws.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SignatureitemViewHolder_ViewBinding<T extends SignatureitemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SignatureitemViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted field name appears in that error.
        t.mSignatureitemTitle = Utils.findRequiredViewAsType(view, R.id.tv_signatureitem_title, "field 'mSignatureitemTitle'", TextView.class);
        t.mSignatureitem = Utils.findRequiredViewAsType(view, R.id.tv_signatureitem, "field 'mSignatureitem'", TextView.class);
        t.mRowSeparator = Utils.findRequiredView(view, R.id.row_separator, "field 'mRowSeparator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mSignatureitemTitle = null;
        t.mSignatureitem = null;
        t.mRowSeparator = null;
        this.target = null;
    }
}
