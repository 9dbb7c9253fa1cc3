/*
 * Binds FlightDetailsFragment's views from an inflated layout and wires the back button's click to
 * onBackButtonClicked; unbind undoes both. The required-view lookups make the constructor fail at
 * once if any of the four ids is missing from source. Keeping the back button in viewBtnBack lets
 * unbind detach its listener after the target's fields have already been nulled.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class FlightDetailsFragment_ViewBinding implements Unbinder {

    private FlightDetailsFragment target;

    private View viewBtnBack;

    public FlightDetailsFragment_ViewBinding(final FlightDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackButtonClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // The debouncing listener filters rapid repeat clicks, so a burst of taps does not fire
        // several back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackButtonClicked();
            }
        });
        target.wvFlightDetails = Utils.findRequiredViewAsType(source, R.id.wv_flight_details, "field 'wvFlightDetails'", WebView.class);
        target.llFlightsInfo = Utils.findRequiredViewAsType(source, R.id.ll_flights_info, "field 'llFlightsInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FlightDetailsFragment target = this.target;
        // Clearing the target first makes a second unbind throw instead of running twice; the
        // fragment avoids that by nulling its unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnBack = null;
        target.wvFlightDetails = null;
        target.llFlightsInfo = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
