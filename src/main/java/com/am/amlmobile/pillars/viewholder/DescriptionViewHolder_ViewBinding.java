/*
 * Connects a DescriptionViewHolder to its layout. The constructor finds the WebView by id and
 * stores it in the holder's field. unbind clears that field and the target.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class DescriptionViewHolder_ViewBinding<T extends DescriptionViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DescriptionViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a WebView.
        target.mWvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'mWvDescription'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWvDescription = null;

        this.target = null;
    }
}
