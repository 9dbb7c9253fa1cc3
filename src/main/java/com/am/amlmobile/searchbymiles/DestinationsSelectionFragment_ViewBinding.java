/*
 * Connects a DestinationsSelectionFragment to its layout. It fills the fragment's three subtitle
 * TextViews and its destination ListView, and routes back-button taps to onBackPressed. unbind
 * nulls those fields and detaches the listener; it may run only once, because a second call finds
 * target null and throws.
 */
package com.am.amlmobile.searchbymiles;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

/**
 * Binder for {@link DestinationsSelectionFragment}
 * Binds the layout and its content to the java class
 */

public class DestinationsSelectionFragment_ViewBinding<T extends DestinationsSelectionFragment> implements Unbinder {
    protected T target;

    private View btnBackView;

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or holds a view of
     * another type, fails here rather than at first use.
     */
    @UiThread
    public DestinationsSelectionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'mTvSubtitle1'", TextView.class);
        target.mTvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'mTvSubtitle2'", TextView.class);
        target.mTvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle3, "field 'mTvSubtitle3'", TextView.class);
        target.mLvDestination = Utils.findRequiredViewAsType(source, R.id.lv_destination, "field 'mLvDestination'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSubtitle1 = null;
        target.mTvSubtitle2 = null;
        target.mTvSubtitle3 = null;
        target.mLvDestination = null;

        // Detaching the listener stops the back button's anonymous listener from keeping the
        // fragment reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        this.target = null;
    }
}
