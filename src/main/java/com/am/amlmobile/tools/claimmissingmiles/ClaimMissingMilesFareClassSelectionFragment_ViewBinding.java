/*
 * Connects a ClaimMissingMilesFareClassSelectionFragment to its inflated layout. The constructor
 * finds the fare-class RecyclerView and the header summary TextView in the source view and stores
 * them in the fragment's fields. It also puts debounced click listeners on the back, close and
 * question icons, and each listener forwards to the fragment's matching handler. unbind undoes
 * this by nulling those two fields and removing the three listeners, and it works only once per
 * instance.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.am.R;

public class ClaimMissingMilesFareClassSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment so unbind can reach its fields; set to null by unbind, which marks this
     * binding as cleared.
     */
    private ClaimMissingMilesFareClassSelectionFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBack;

    private View viewClose;

    private View viewQuestion;

    /**
     * The required-view lookups throw if an id is missing from source or the view has the wrong
     * class, so the layout must contain all five ids.
     */
    public ClaimMissingMilesFareClassSelectionFragment_ViewBinding(final ClaimMissingMilesFareClassSelectionFragment target, View source) {
        this.target = target;
        target.mRvFareclassSelection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_fareclass_selection, "field 'mRvFareclassSelection'", RecyclerView.class);
        target.mTvHeaderSummary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'mTvHeaderSummary'", TextView.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
        viewBack = view;
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // calls onBackPressed once, not twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_btn_close, "method 'btnCloseOnClickEvent'");
        viewClose = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseOnClickEvent();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_question, "method 'ivQuestionOnClickEvent'");
        viewQuestion = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivQuestionOnClickEvent();
            }
        });
    }

    @Override
    public void unbind() {
        ClaimMissingMilesFareClassSelectionFragment target = this.target;
        if (target == null) {
            // A second unbind on the same instance lands here, because target was nulled by the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.mRvFareclassSelection = null;
        target.mTvHeaderSummary = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
    }
}
