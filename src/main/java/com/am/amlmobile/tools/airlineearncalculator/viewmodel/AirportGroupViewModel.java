/*
 * Wraps one LVOAirportGroup as a list section. bind builds an AirportItemViewModel for each
 * airport in the group, in the group's order, and uses the group's subregion as the header name.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import androidx.databinding.ObservableField;

import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;

import java.util.ArrayList;
import java.util.List;

public class AirportGroupViewModel {

    public final ObservableField<String> name = new ObservableField<>();
    private LVOAirportGroup airportGroup;
    private List<AirportItemViewModel> mAirportItemViewModelList;

    public void bind(LVOAirportGroup group) {
        airportGroup = group;

        List<AirportItemViewModel> airportItemViewModelList = new ArrayList<>();

        for (LVOAirport airport : airportGroup.getAirportList()) {
            AirportItemViewModel itemViewModel = new AirportItemViewModel();
            itemViewModel.bind(airport);
            airportItemViewModelList.add(itemViewModel);
        }
        // The item list is replaced as a whole on each bind, so the indexes used in
        // AirportSearchViewModel.onAirportSelected follow the airport order of the group bound
        // last.
        mAirportItemViewModelList = airportItemViewModelList;
        name.set(group.getSubregion());
    }

    public List<AirportItemViewModel> getAirportItemViewModelList() {
        return mAirportItemViewModelList;
    }

}
