package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;

import com.am.amlmobile.faf.FAFAirportSelectionAdapter;
import com.am.amlmobile.models.LVOAirport;

/**
 * The claim's airport list: airports grouped by country with a header each, as the award finder
 * shows them. A tapped airport goes to the selection listener, which may be set after creation.
 */
public class AirportAdapter extends FAFAirportSelectionAdapter {

    private AirportSelectionListener selectionListener;

    public AirportAdapter(Context context) {
        this(context, new Forwarder());
    }

    private AirportAdapter(Context context, Forwarder forwarder) {
        super(context, forwarder);
        forwarder.adapter = this;
    }

    public void setSelectionListener(AirportSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface AirportSelectionListener {
        void onAirportSelected(LVOAirport airport);
    }

    private static class Forwarder implements AirportClickListener {
        AirportAdapter adapter;

        @Override
        public void onAirportClick(LVOAirport airport) {
            if (adapter != null && adapter.selectionListener != null) {
                adapter.selectionListener.onAirportSelected(airport);
            }
        }
    }
}
