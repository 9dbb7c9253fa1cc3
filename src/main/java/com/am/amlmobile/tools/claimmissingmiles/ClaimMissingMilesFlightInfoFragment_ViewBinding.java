/*
 * Connects the flight-info fragment to its layout. The constructor finds ten views and assigns
 * them to the fragment's fields. It also sets debounced click listeners on Continue, the
 * airline-name row, back and close, which call the fragment's matching handlers. Continue and the
 * airline-name row serve as both a field and a click target, so each is found once, cast for the
 * field and kept for its listener. unbind nulls all ten fields and removes the four listeners, and
 * a second call throws.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.am.R;

public class ClaimMissingMilesFlightInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value means the bindings are cleared.
     */
    private ClaimMissingMilesFlightInfoFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View viewContinue;

    private View viewAirlineName;

    private View viewBack;

    private View viewClose;

    /**
     * If any id is missing or has the wrong class, construction throws, so the layout must match
     * these ten fields and four click targets.
     */
    public ClaimMissingMilesFlightInfoFragment_ViewBinding(final ClaimMissingMilesFlightInfoFragment target, View source) {
        this.target = target;
        target.mTvHeaderSummary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'mTvHeaderSummary'", TextView.class);
        target.mRvAirlineSelection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_airline_selection, "field 'mRvAirlineSelection'", RecyclerView.class);
        target.mTvAirline = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_airline, "field 'mTvAirline'", TextView.class);
        target.mIvIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvAirlineShort = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_airline_short, "field 'mTvAirlineShort'", TextView.class);
        target.mTvFlightPrefix = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_flight_prefix, "field 'mTvFlightPrefix'", TextView.class);
        target.mEtFlightNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_flight_number, "field 'mEtFlightNumber'", EditText.class);
        target.mIvFlightNumberTick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_flight_number_tick, "field 'mIvFlightNumberTick'", ImageView.class);
        View view;
        // Found as a plain View first because it is used for both the field and the listener;
        // castView then checks that it is a Button.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'btnContinureOnClickEvent'");
        target.mBtnContinue = butterknife.internal.Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
        viewContinue = view;
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // stores the claim data and calls showODSelection once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnContinureOnClickEvent();
            }
        });
        // Same pattern as Continue: one lookup, cast to RelativeLayout for the field, and the raw
        // view kept for the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_airline_name, "field 'mRlAirlineName' and method 'rlAirlineNameOnClickEvent'");
        target.mRlAirlineName = butterknife.internal.Utils.castView(view, R.id.rl_airline_name, "field 'mRlAirlineName'", RelativeLayout.class);
        viewAirlineName = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlAirlineNameOnClickEvent();
            }
        });
        // Back and close are not fields on the fragment, so only a plain lookup and a listener are
        // needed.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
        viewBack = view;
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
    }

    @Override
    public void unbind() {
        ClaimMissingMilesFlightInfoFragment target = this.target;
        // A second unbind lands here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call fails at the guard above.
        this.target = null;

        // Once these are null, fragment code that runs later sees null views; this is why the
        // fragment's focus listener checks its unbinder before touching them.
        target.mTvHeaderSummary = null;
        target.mRvAirlineSelection = null;
        target.mTvAirline = null;
        target.mIvIcon = null;
        target.mTvAirlineShort = null;
        target.mTvFlightPrefix = null;
        target.mEtFlightNumber = null;
        target.mIvFlightNumberTick = null;
        target.mBtnContinue = null;
        target.mRlAirlineName = null;

        // Each listener is removed before the view reference is dropped, so the view no longer
        // calls back into the fragment.
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewAirlineName.setOnClickListener(null);
        viewAirlineName = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
