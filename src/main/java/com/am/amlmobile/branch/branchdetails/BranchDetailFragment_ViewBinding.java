/*
 * Wires click listeners on a BranchDetailFragment's back button and call-to-action row to its
 * onBtnBackPressed and onRlCallToActionClicked handlers, and removes them in unbind.
 * DebouncingOnClickListener drops a second tap that arrives before the first has been handled, so
 * a quick double tap reaches the handler once.
 */
package com.am.amlmobile.branch.branchdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class BranchDetailFragment_ViewBinding implements Unbinder {
    private BranchDetailFragment target;

    private View backButtonView;
    private View callToActionView;

    public BranchDetailFragment_ViewBinding(final BranchDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this ID; the text names the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_to_action, "method 'onRlCallToActionClicked'");
        callToActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlCallToActionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        callToActionView.setOnClickListener(null);
        callToActionView = null;
    }
}
