package com.am.amlmobile.faf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;

/**
 * One flight of the award finder as a card: origin and destination (code and name), airline and,
 * on the details page, the cabin class. An editable card (the form's) reports taps on its airports
 * and on its airline to the listeners set on it; a read-only card (the details page's) ignores them.
 */
public class FlightInfoCardView {

    private final View view;
    private final boolean editable;
    private final TextView tvOriginCode;
    private final TextView tvOriginName;
    private final TextView tvDestinationCode;
    private final TextView tvDestinationName;
    private final TextView tvAirline;
    private final TextView tvCabinClass;

    private LVOAirport originAirport;
    private LVOAirport destinationAirport;
    private LVOAirline airline;

    public FlightInfoCardView(Context context, boolean editable) {
        this.editable = editable;
        view = LayoutInflater.from(context).inflate(R.layout.view_flight_info_card, null, false);
        tvOriginCode = view.findViewById(R.id.tv_origin_code);
        tvOriginName = view.findViewById(R.id.tv_origin_name);
        tvDestinationCode = view.findViewById(R.id.tv_destination_code);
        tvDestinationName = view.findViewById(R.id.tv_destination_name);
        tvAirline = view.findViewById(R.id.tv_airline);
        tvCabinClass = view.findViewById(R.id.tv_cabin_class);
    }

    public View getView() {
        return view;
    }

    public LVOAirport getOriginAirport() {
        return originAirport;
    }

    public LVOAirport getDestinationAirport() {
        return destinationAirport;
    }

    public LVOAirline getAirline() {
        return airline;
    }

    public void setOrigin(LVOAirport airport) {
        originAirport = airport;
        tvOriginCode.setText(airport == null ? "" : airport.getAirportCode());
        tvOriginName.setText(airport == null ? "" : airport.getAirportShortName());
    }

    public void setDestination(LVOAirport airport) {
        destinationAirport = airport;
        tvDestinationCode.setText(airport == null ? "" : airport.getAirportCode());
        tvDestinationName.setText(airport == null ? "" : airport.getAirportShortName());
    }

    public void setAirline(LVOAirline airline) {
        this.airline = airline;
        tvAirline.setText(airline == null ? "" : airline.getName());
    }

    public void setAirlineAndCabinClass(LVOAirline airline, String cabinClassName) {
        setAirline(airline);
        tvCabinClass.setText(cabinClassName);
    }

    /** Puts the preset origin (the airport nearest the member) in, unless an origin is chosen. */
    public void applyPresetOrigin(LVOAirport airport) {
        if (airport != null && originAirport == null) {
            setOrigin(airport);
        }
    }

    /** Forgets the airports and the airline. */
    public void clear() {
        setOrigin(null);
        setDestination(null);
        setAirline(null);
    }

    public void setOnPortClickListener(View.OnClickListener listener) {
        if (editable) {
            tvOriginCode.setOnClickListener(listener);
            tvOriginName.setOnClickListener(listener);
            tvDestinationCode.setOnClickListener(listener);
            tvDestinationName.setOnClickListener(listener);
        }
    }

    public void setOnAirlineClickListener(View.OnClickListener listener) {
        if (editable) {
            tvAirline.setOnClickListener(listener);
        }
    }
}
