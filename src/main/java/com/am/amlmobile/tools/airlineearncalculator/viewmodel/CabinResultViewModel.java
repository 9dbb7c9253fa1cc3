/*
 * Requests earn rates for the airline and airport pair in an AECSubmitData and turns them into
 * cabin rows, each with its own fare class rows. setSubmitData must run first: it stores the data
 * and publishes the header texts. reload then calls LoyaltyService with today's date. The response
 * becomes the cabin list plus the fares of the first cabin, and selectCabinClass later swaps in
 * another cabin's fares. isShowIndicator and requestErrorMessage report the request's progress and
 * failure to the view.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import com.crashlytics.android.Crashlytics;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.models.LVOCalculator;
import com.am.amlmobile.models.LVOCalculatorCabin;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.airlineearncalculator.models.AECCabinClassResult;
import com.am.amlmobile.tools.airlineearncalculator.models.AECSubmitData;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CabinResultViewModel extends AndroidViewModel {

    /**
     * Set by the session component during construction; while it is null, reload does nothing.
     */
    @Inject
    LoyaltyService amsApiClient;

    public final MutableLiveData<String> airlineImageUrl = new MutableLiveData<>();
    public final MutableLiveData<String> airlineName = new MutableLiveData<>();
    public final MutableLiveData<String> originCode = new MutableLiveData<>();
    public final MutableLiveData<String> originName = new MutableLiveData<>();
    public final MutableLiveData<String> destinationCode = new MutableLiveData<>();
    public final MutableLiveData<String> destinationName = new MutableLiveData<>();
    public final MutableLiveData<List<CabinClassItemViewModel>> cabinClassItemViewModels = new MutableLiveData<>();
    public final MutableLiveData<List<FareClassItemViewModel>> fareClassItemViewModels = new MutableLiveData<>();
    /**
     * Starts false, and is true only while a request is outstanding.
     */
    public final MutableLiveData<Boolean> isShowIndicator = new MutableLiveData<>(false);
    /**
     * Starts empty. After a failure it holds the server error string or the exception's formatted
     * message, and a later success does not clear it.
     */
    public final MutableLiveData<String> requestErrorMessage = new MutableLiveData<>("");
    Language language;
    private AECSubmitData submitData;

    public CabinResultViewModel(@NonNull Application application) {
        super(application);
        // Read once, so a later language change does not affect the names this view model
        // publishes.
        language = AppPreferences.getCurrentLanguage(application);
        ((AMLApplication) application).getSessionComponent().injectAirlineEarnCalculatorResult(this);

        // reset data
        airlineImageUrl.setValue(null);
        airlineName.setValue(null);
        originCode.setValue(null);
        originName.setValue(null);
        destinationCode.setValue(null);
        destinationName.setValue(null);
        cabinClassItemViewModels.setValue(null);
        fareClassItemViewModels.setValue(null);
    }

    /**
     * Makes one fare row per record, copying its points. For example, a record with fare classes A
     * and B shows "A, B", while a record with a null or empty list shows its points rate text
     * instead.
     */
    private ArrayList<FareClassItemViewModel> getCabinFareClassItemViewModelList(List<LVOCalculatorCabin> fareClassList) {

        ArrayList<FareClassItemViewModel> list = new ArrayList<>();

        for (int i = 0; i < fareClassList.size(); i++) {
            LVOCalculatorCabin fareClass = fareClassList.get(i);

            FareClassItemViewModel itemViewModel = new FareClassItemViewModel();

            if (fareClass.getFareClasses() != null && fareClass.getFareClasses().size() > 0) {
                itemViewModel.fareClass = TextUtils2.join(fareClass.getFareClasses(), ", ");
            } else {
                itemViewModel.fareClass = fareClass.getPointsRate();
            }

            itemViewModel.points = fareClass.getPoints();
            list.add(itemViewModel);
        }

        return list;
    }

    private void requestAccrualCalculator() {
        // Without an injected client nothing happens, not even the indicator.
        if (amsApiClient == null) return;

        // The indicator is turned on before the call so that the request's callbacks can turn it
        // off.
        isShowIndicator.setValue(true);
        try {
            // Today's date as yyyy-MM-dd, using Latin digits and the device's default time zone.
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));

            // The airline code and both airport codes are read from submitData as arguments here,
            // so setSubmitData with all three set must have run first.
            amsApiClient.getAccrualCalculator(new Callback<AECCabinClassResult>() {
                @Override
                public void onResponse(Call<AECCabinClassResult> call, Response<AECCabinClassResult> response) {
                    // Retrofit gives a null body for unsuccessful responses, and this case is
                    // shown as a server error.
                    if (response.body() != null) {
                        List<LVOCalculator> results = response.body().getResults();

                        // Null results end the request without an error message, and both lists
                        // keep their previous values.
                        if (results == null) {
                            isShowIndicator.setValue(false);
                            return;
                        }

                        ArrayList<CabinClassItemViewModel> cabinClassItemViewModelList = new ArrayList<>();

                        for (int i = 0; i < results.size(); i++) {
                            LVOCalculator cabinClass = results.get(i);

                            CabinClassItemViewModel itemViewModel = new CabinClassItemViewModel();

                            // Maps the cabin code to a name and a seat icon. Any other code keeps
                            // an empty name and icon id 0, but the row is still added with its
                            // fares.
                            if (cabinClass.getCabinClassCode().equals("Y")) {
                                itemViewModel.cabinName = getApplication().getString(R.string.claim_missing_miles_economy);
                                itemViewModel.iconResId = R.drawable.aec_seat_y;
                            } else if (cabinClass.getCabinClassCode().equals("W")) {
                                itemViewModel.cabinName = getApplication().getString(R.string.claim_missing_miles_premium_economy);
                                itemViewModel.iconResId = R.drawable.aec_seat_w;
                            } else if (cabinClass.getCabinClassCode().equals("J")) {
                                itemViewModel.cabinName = getApplication().getString(R.string.claim_missing_miles_business);
                                itemViewModel.iconResId = R.drawable.aec_seat_j;
                            } else if (cabinClass.getCabinClassCode().equals("F")) {
                                itemViewModel.cabinName = getApplication().getString(R.string.claim_missing_miles_first_class);
                                itemViewModel.iconResId = R.drawable.aec_seat_f;
                            }
                            itemViewModel.fareClassList = getCabinFareClassItemViewModelList(cabinClass.getRecords());
                            cabinClassItemViewModelList.add(itemViewModel);
                        }

                        // Publishes the cabins first and then selects the first cabin's fares; an
                        // empty result updates only the cabin list.
                        cabinClassItemViewModels.setValue(cabinClassItemViewModelList);
                        // set fare class of first cabin class
                        if (cabinClassItemViewModelList.size() > 0) {
                            fareClassItemViewModels.setValue(cabinClassItemViewModelList.get(0).fareClassList);
                        }

                    } else {
                        requestErrorMessage.setValue(getApplication().getString(R.string.alert_misc_serverError));
                    }
                    // Turns the indicator off on both the success path and the null-body path; the
                    // null-results path already did so before returning.
                    isShowIndicator.setValue(false);
                }

                @Override
                public void onFailure(Call<AECCabinClassResult> call, Throwable t) {
                    requestErrorMessage.setValue(getApplication().getString(R.string.alert_misc_serverError));
                    isShowIndicator.setValue(false);
                }
            }, submitData.getAirline().getCode(), submitData.getDepartureAirport().getAirportCode(), submitData.getArrivalAirport().getAirportCode(), currentDate);
        } catch (DataPowerException e) {
            // A DataPowerException while building the request is logged to Crashlytics and its
            // formatted message is shown as the error. The indicator raised above is then lowered.
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
            e.printStackTrace();
            requestErrorMessage.setValue(e.getFormattedMessage());
            isShowIndicator.setValue(false);
        }
    }

    public void reload() {
        requestAccrualCalculator();
    }

    public void selectCabinClass(int index) {

        // Indexes past the end are ignored and the current fares stay. The cabin list starts as
        // null, so a response must have set it first.
        if (cabinClassItemViewModels.getValue().size() > index) {
            fareClassItemViewModels.setValue(cabinClassItemViewModels.getValue().get(index).fareClassList);
        }
    }

    /**
     * Stores the data for reload and publishes the header fields at once. The airline and both
     * airports must be set, because each one is dereferenced.
     */
    public void setSubmitData(AECSubmitData submitData) {
        this.submitData = submitData;
        String imageUrl = submitData.getAirline().getLogoUrl();
        // The name uses the language read at construction, not the language at the time of this
        // call.
        String airlineName = submitData.getAirline().getName(language.getCode());
        String originCode = submitData.getDepartureAirport().getAirportCode();
        String originName = submitData.getDepartureAirport().getAirportShortName();
        String destinationCode = submitData.getArrivalAirport().getAirportCode();
        String destinationName = submitData.getArrivalAirport().getAirportShortName();
        this.airlineImageUrl.setValue(imageUrl);
        this.airlineName.setValue(airlineName);
        this.originCode.setValue(originCode);
        this.originName.setValue(originName);
        this.destinationCode.setValue(destinationCode);
        this.destinationName.setValue(destinationName);
    }

}
