/*
 * Connects the branches PDF row to its holder. The constructor finds rl_branches_pdf and sets a
 * debouncing click listener that calls branchesPDFOnclickEvent, and unbind removes that listener
 * and drops both references.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

/**
 * View binding for BranchesPDFViewHolder
 */

public class BranchesPDFViewHolder_ViewBinding<T extends BranchesPDFViewHolder>
            implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View pdfView;

    @UiThread
    public BranchesPDFViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_branches_pdf, "method 'branchesPDFOnclickEvent'");
        pdfView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.branchesPDFOnclickEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        pdfView.setOnClickListener(null);
        pdfView = null;

        this.target = null;
    }
}
