/*
 * Adapts one LVOAirport for a list row. It keeps the airport so it can be returned when the row is
 * selected, and shows the airport's short name in bold followed by its code in parentheses.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import android.text.Spannable;

import androidx.databinding.ObservableField;

import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.util.TextUtils2;

public class AirportItemViewModel {

    public final ObservableField<Spannable> name = new ObservableField<>();
    private LVOAirport airport;

    public LVOAirport getAirport() {
        return airport;
    }

    public void bind(LVOAirport airport) {
        this.airport = airport;
        String str = "<b>" + airport.getAirportShortName() + "</b> (" + airport.getAirportCode() + ")";
        this.name.set(TextUtils2.toBoldSpannable(str));
    }

}
