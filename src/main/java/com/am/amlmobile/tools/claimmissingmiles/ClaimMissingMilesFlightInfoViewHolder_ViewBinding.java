/*
 * Binds the airline row holder's name, code and icon views from the item view. It wires a
 * debounced click on ll_airline_info that calls airlineInfoOnClickEvent. unbind nulls the three
 * fields, removes that listener and can run only once.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.am.R;

public class ClaimMissingMilesFlightInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the view holder until unbind; a null value means the bindings are cleared.
     */
    private ClaimMissingMilesFlightInfoViewHolder target;

    /**
     * Kept only so unbind can remove the click listener from the info area.
     */
    private View viewAirlineInfo;

    /**
     * Throws if any of the four ids is missing from the row layout or the found view has the wrong
     * class.
     */
    public ClaimMissingMilesFlightInfoViewHolder_ViewBinding(final ClaimMissingMilesFlightInfoViewHolder target, View source) {
        this.target = target;

        target.mTvAirlineName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_airline_name, "field 'mTvAirlineName'", TextView.class);
        target.mTvAirlineCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_airline_code, "field 'mTvAirlineCode'", TextView.class);
        target.mIvIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        View view;
        // The click target is the info area, not the whole item view, so taps outside it do not
        // select the airline.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_airline_info, "method 'airlineInfoOnClickEvent'");
        viewAirlineInfo = view;
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // posts one AirlineSelectedEvent.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.airlineInfoOnClickEvent();
            }
        });
    }

    @Override
    public void unbind() {
        ClaimMissingMilesFlightInfoViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind on the same instance throws here because target was nulled by the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvAirlineName = null;
        target.mTvAirlineCode = null;
        target.mIvIcon = null;

        // The listener is removed before the reference is dropped, so taps on a recycled view can
        // no longer post events for this holder.
        viewAirlineInfo.setOnClickListener(null);
        viewAirlineInfo = null;
    }
}
