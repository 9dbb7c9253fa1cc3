/*
 * Builds the airline picker's list from the airline map stored in AppPreferences, sorts it by
 * ClaimAirline's own ordering, labels each row in the current app language and publishes the
 * result as LiveData. The constructor does not load anything, so reload must run before
 * selectAirline. selectAirline then turns a row index into a selection event.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.amlmobile.arch.SingleLiveEvent;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AirlineListViewModel extends AndroidViewModel {

    public final MutableLiveData<List<AirlineItemViewModel>> itemViewModelsLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<AirlineItemViewModel> selectAirlineEven = new SingleLiveEvent<>();

    public AirlineListViewModel(@NonNull Application application) {
        super(application);
        setup();
    }

    private void setup() {

    }

    private void loadAirlines() {
        Map<String, ClaimAirline> airlineMap = AppPreferences.getClaimAirlineMap(getApplication());

        // When no map is stored, an empty list is published instead of null, so observers receive
        // a list in both branches.
        if (airlineMap != null) {
            ArrayList<ClaimAirline> values = new ArrayList<>(airlineMap.values());
            // Sorting requires ClaimAirline to be Comparable, and it fixes the row order that
            // selectAirline's index refers to.
            Collections.sort(values);
            Language language = AppPreferences.getCurrentLanguage(getApplication());
            List<AirlineItemViewModel> list = new ArrayList<>();
            for (ClaimAirline airline : values) {
                AirlineItemViewModel itemViewModel = new AirlineItemViewModel();
                itemViewModel.bind(airline, language.getCode());
                list.add(itemViewModel);
            }
            itemViewModelsLiveData.setValue(list);
        } else {
            itemViewModelsLiveData.setValue(new ArrayList<>());
        }
    }

    public void reload() {
        loadAirlines();
    }

    public void selectAirline(int index) {
        // The index is a position in the list published last, so it must come from the list the
        // adapter is showing.
        selectAirlineEven.setValue(itemViewModelsLiveData.getValue().get(index));
    }

}
