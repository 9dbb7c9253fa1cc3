/*
 * Looks up the spending-criteria WebView in the row by id and stores it in the holder's field.
 * unbind clears that field and the target, and a second unbind throws because the target is
 * already null.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SpendingCriteriaViewHolder_ViewBinding<T extends SpendingCriteriaViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SpendingCriteriaViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Throws if the id is missing or the view is not a WebView.
        t.mWvSpendingCriteria = Utils.findRequiredViewAsType(view, R.id.wv_spending_criteria, "field 'mWvSpendingCriteria'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mWvSpendingCriteria = null;
        this.target = null;
    }
}
