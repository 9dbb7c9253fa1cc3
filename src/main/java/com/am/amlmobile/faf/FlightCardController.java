package com.am.amlmobile.faf;

import android.content.Context;
import android.view.ViewGroup;

import com.am.amlmobile.faf.model.Flight;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;

import java.util.ArrayList;
import java.util.List;

/**
 * The form's flight card, kept in the given container: the card the member fills in (origin, then
 * destination, then airline). The chosen flight is what the form submits.
 */
public class FlightCardController {

    private final FlightInfoCardView focusedCard;

    public FlightCardController(Context context, ViewGroup container) {
        focusedCard = new FlightInfoCardView(context, true);
        container.addView(focusedCard.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FlightInfoCardView getFocusedCardView() {
        return focusedCard;
    }

    public void setPortOnClickListener(android.view.View.OnClickListener listener) {
        focusedCard.setOnPortClickListener(listener);
    }

    public void setAirlineOnClickListener(android.view.View.OnClickListener listener) {
        focusedCard.setOnAirlineClickListener(listener);
    }

    public void reset() {
        focusedCard.clear();
    }

    public void setPresetOrigin(LVOAirport airport) {
        focusedCard.applyPresetOrigin(airport);
    }

    /** The origin chosen for the focused card. */
    public void selectFocusedAirport(LVOAirport airport) {
        focusedCard.setOrigin(airport);
    }

    /** The destination chosen for the focused card. */
    public void selectAirport(LVOAirport airport) {
        focusedCard.setDestination(airport);
    }

    public void setAirline(LVOAirline airline) {
        focusedCard.setAirline(airline);
    }

    /** The flight of the card as the form submits it. */
    public List<Flight> getSelectedFlights() {
        List<Flight> flights = new ArrayList<>();
        Flight flight = new Flight();
        flight.setOrigin(focusedCard.getOriginAirport());
        flight.setDestination(focusedCard.getDestinationAirport());
        flight.setAirline(focusedCard.getAirline());
        flights.add(flight);
        return flights;
    }
}
