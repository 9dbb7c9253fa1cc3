/*
 * Drives a two-step airport search for the earn calculator. The first step loads the origin list
 * for the chosen airline; the second loads the destination list for that airline and origin. Both
 * lists come from LoyaltyService and are shown through the one shared airportGroupLiveData.
 * listType decides which cached list the search-text callbacks filter and which airport
 * onAirportSelected writes into the shared AECSubmitData. setSubmitData, with an airline set, must
 * run before any fetch; the constructor passes itself to the session component so amsApiClient is
 * injected.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import com.crashlytics.android.Crashlytics;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.arch.SingleLiveEvent;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.airlineearncalculator.models.AECSubmitData;
import com.am.amlmobile.util.AirportGroupUtils;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AirportSearchViewModel extends AndroidViewModel {

    public final MediatorLiveData<String> originSearchFieldTextLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<String> destinationSearchFieldTextLiveData = new MediatorLiveData<>();
    /**
     * Shared by both lists; whichever list was published last is the one onAirportSelected indexes
     * into.
     */
    public final MediatorLiveData<List<AirportGroupViewModel>> airportGroupLiveData = new MediatorLiveData<>();
    public final SingleLiveEvent<AirportItemViewModel> selectAirportEven = new SingleLiveEvent<>();
    public final MediatorLiveData<String> errorMsgLiveData = new MediatorLiveData<>();

    /**
     * True while a fetch is pending; the subscriber's onCompleted or onError sets it back to
     * false.
     */
    public final MediatorLiveData<Boolean> isLordingLiveData = new MediatorLiveData<>();
    @Inject
    LoyaltyService amsApiClient;
    private Language language;
    private AECSubmitData submitData;
    /**
     * Full origin groups from the last successful fetch; filtering always starts from this list,
     * never from a filtered view.
     */
    private List<LVOAirportGroup> originAirportGroupList = new ArrayList<>();
    /**
     * Full destination groups, replaced on each destination fetch.
     */
    private List<LVOAirportGroup> destinationAirportGroupList = new ArrayList<>();
    /**
     * Null until a show method or setListType runs. While it is null, both search-text callbacks
     * return early.
     */
    private SearchListType listType;

    public AirportSearchViewModel(@NonNull Application application) {
        super(application);
        language = AppPreferences.getCurrentLanguage(application);
        // Loading starts as false, so the first value observers see is false rather than unset.
        resetLoading();
        ((AMLApplication) application).getSessionComponent().injectAirlineEarnCalculator(this);
    }

    /**
     * Each group view model builds its own airport item view models, so every publish produces new
     * objects.
     */
    private List<AirportGroupViewModel> generateGroupViewModel(List<LVOAirportGroup> lvoAirportGroupList) {
        List<AirportGroupViewModel> list = new ArrayList<>();
        for (LVOAirportGroup group : lvoAirportGroupList) {
            AirportGroupViewModel groupViewModel = new AirportGroupViewModel();
            groupViewModel.bind(group);
            list.add(groupViewModel);
        }
        return list;

    }

    /**
     * Clears the field text and the stored arrival airport together, so the two stay consistent.
     */
    private void clearDestinationSearch() {
        destinationSearchFieldTextLiveData.setValue("");
        submitData.setArrivalAirport((LVOAirport) null);
    }

    private void publishDestinationGroups() {
        List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(destinationAirportGroupList);
        airportGroupLiveData.setValue(groupViewModels);
    }

    private void publishOriginGroups() {
        List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(originAirportGroupList);
        airportGroupLiveData.setValue(groupViewModels);
    }

    private void resetLoading() {
        isLordingLiveData.setValue(false);
    }

    public void showDestinationList() {
        setListType(SearchListType.DestinationList);
        publishDestinationGroups();
    }

    public SearchListType getListType() {
        return listType;
    }

    public AECSubmitData getSubmitData() {
        return submitData;
    }

    /**
     * Reuses the cached origin groups without a network call, and also discards any chosen
     * destination.
     */
    public void showOriginAndReset() {
        setListType(SearchListType.OriginList);
        publishOriginGroups();
        clearDestinationSearch();
    }

    /**
     * Unlike showOriginAndReset, this fetches the origin list from the network again.
     */
    public void showOriginList() {
        setListType(SearchListType.OriginList);
        fetchOriginGroups();
    }

    public void fetchDestinationGroups() {
        // With no network connection, only an error message is published; the current list and the
        // loading flag stay unchanged.
        if (!AndroidUtils.isNetworkConnected(getApplication())) {
            errorMsgLiveData.setValue(getApplication().getString(R.string.alert_login_network_error));
            return;
        }

        String airlineCode = submitData.getAirline().getCode();
        String originAirportCode = submitData.getDepartureAirport().getAirportCode();
        // Both codes must be non-empty, otherwise nothing is requested and no message is shown.
        // The airline and the departure airport must be non-null because they are dereferenced
        // here.
        if (airlineCode.length() > 0 && originAirportCode.length() > 0) {
            try {
                rx.Subscriber<List<LVOAirportGroup>> subscriber = new rx.Subscriber<List<LVOAirportGroup>>() {
                    @Override
                    public void onCompleted() {
                        isLordingLiveData.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLordingLiveData.setValue(false);
                        errorMsgLiveData.setValue(getApplication().getString(R.string.claim_missing_miles_error_get_origins_fail));
                    }

                    @Override
                    public void onNext(List<LVOAirportGroup> airportGroups) {
                        // Caches the full groups, so later search text filters the whole
                        // destination list.
                        destinationAirportGroupList = airportGroups;
                        List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(airportGroups);
                        airportGroupLiveData.setValue(groupViewModels);
                    }
                };
                amsApiClient.getAccrualDestinationList(subscriber, language.getCode(), airlineCode, originAirportCode);
                // Loading is set only after the request was handed off without throwing.
                isLordingLiveData.setValue(true);
            } catch (DataPowerException e) {
                errorMsgLiveData.setValue(getApplication().getString(R.string.claim_missing_miles_error_get_origins_fail));
                Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                Crashlytics.logException(e);
            }
        }
    }

    public void fetchOriginGroups() {

        if (!AndroidUtils.isNetworkConnected(getApplication())) {
            errorMsgLiveData.setValue(getApplication().getString(R.string.alert_login_network_error));
            return;
        }

        // Origins need only the airline code; an empty code returns without any message.
        String airlineCode = submitData.getAirline().getCode();

        if (airlineCode.length() <= 0) {
            return;
        }

        try {
            rx.Subscriber<List<LVOAirportGroup>> subscriber = new rx.Subscriber<List<LVOAirportGroup>>() {
                @Override
                public void onCompleted() {
                    isLordingLiveData.setValue(false);

                }

                @Override
                public void onError(Throwable e) {
                    isLordingLiveData.setValue(false);
                    errorMsgLiveData.setValue(getApplication().getString(R.string.claim_missing_miles_error_get_origins_fail));
                }

                @Override
                public void onNext(List<LVOAirportGroup> airportGroups) {
                    // Replaces the origin cache and leaves the destination cache untouched.
                    originAirportGroupList = airportGroups;
                    List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(airportGroups);
                    airportGroupLiveData.setValue(groupViewModels);
                }
            };
            amsApiClient.getAccrualOriginList(subscriber, language.getCode(), airlineCode);
            isLordingLiveData.setValue(true);
        } catch (DataPowerException e) {
            errorMsgLiveData.setValue(getApplication().getString(R.string.claim_missing_miles_error_get_origins_fail));
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
        }


    }

    /**
     * Picks the cache that matches the current listType, narrows it with
     * AirportGroupUtils.filterAirports and publishes the result. With a null listType, an empty
     * list is filtered.
     */
    private void filterGroups(String key) {

        List<LVOAirportGroup> list = new ArrayList<>();

        if (listType == SearchListType.OriginList) {
            list = originAirportGroupList;
        } else if (listType == SearchListType.DestinationList) {
            list = destinationAirportGroupList;
        }

        list = AirportGroupUtils.filterAirports(list, key);
        List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(list);
        // postValue can be called from any thread, and it delivers the value on the main thread
        // afterwards rather than at once.
        airportGroupLiveData.postValue(groupViewModels);

    }

    public void setSubmitData(AECSubmitData submitData) {
        this.submitData = submitData;
    }

    public void onOriginSearchTextChanged(String key) {

        if (listType != SearchListType.OriginList) {
            return;
        }

        // An empty key shows the whole cached origin list again.
        if (key.isEmpty()) {
            List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(originAirportGroupList);
            airportGroupLiveData.postValue(groupViewModels);
        } else {
            // Text equal to the stored departure airport name does not trigger filtering, so the
            // list shown is left as it is.
            if (!key.equals(submitData.getDepartureAirportName())) {
                filterGroups(key);
            }
        }
    }

    public void onAirportSelected(int groupIndex, int airportIndex) {
        // groupIndex and airportIndex are positions in the list currently published, which may be
        // a filtered one; indexes out of range throw.
        AirportItemViewModel itemViewModel = airportGroupLiveData.getValue().get(groupIndex).getAirportItemViewModelList().get(airportIndex);
        if (listType == SearchListType.OriginList) {
            submitData.setDepartureAirport(itemViewModel.getAirport());
            originSearchFieldTextLiveData.setValue(itemViewModel.getAirport().getAirportShortName());

            // A new origin makes any chosen destination invalid, so the destination is cleared
            // before the destination list is fetched for the new origin.
            if (submitData.getArrivalAirport() != null) {
                clearDestinationSearch();
            }

            // listType stays OriginList here. The destination groups this fetch publishes are
            // treated as destinations only after setListType or showDestinationList switches the
            // type.
            fetchDestinationGroups();

        } else if (listType == SearchListType.DestinationList) {

            submitData.setArrivalAirport(itemViewModel.getAirport());
            destinationSearchFieldTextLiveData.setValue(itemViewModel.getAirport().getAirportShortName());

        }
        // The event fires for both list types, after submitData and the field text have been
        // updated.
        selectAirportEven.setValue(itemViewModel);

    }

    public void onDestinationSearchTextChanged(String key) {


        if (listType != SearchListType.DestinationList) {
            return;
        }

        if (key.isEmpty()) {
            List<AirportGroupViewModel> groupViewModels = generateGroupViewModel(destinationAirportGroupList);
            airportGroupLiveData.postValue(groupViewModels);

        } else {
            // Same skip rule as the origin callback, checked against the stored arrival airport
            // name.
            if (!key.equals(submitData.getArrivalAirportName())) {
                filterGroups(key);
            }
        }

    }

    public void setListType(SearchListType listType) {
        this.listType = listType;
    }

    /**
     * Selects which cache and which AECSubmitData airport the search callbacks and selection use.
     */
    public enum SearchListType {
        OriginList,
        DestinationList
    }

}
