/*
 * Downloads the airport list once per supported language, merges the answers into one map keyed by
 * airport code, and writes that map to app preferences. loadAirports starts a background task,
 * which resets its response map and failure counter and sends one request per language, each with
 * its own callback. Each callback records a body, or a null, under its language and then checks
 * whether all languages have answered. Only that completing check merges and stores. Localized
 * names are collected per locale code, while the other airport fields come from the first response
 * that lists a code.
 */
package com.am.amlmobile.content;

import android.content.Context;
import android.os.AsyncTask;

import com.am.amlmobile.models.Airport;
import com.am.amlmobile.models.AirportData;
import com.am.amlmobile.models.AirportResponse;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirportLoader extends BaseLoader {

    public AirportLoader(Context context) {
        super(context);
    }

    /**
     * Each call starts a new task with its own response map and counter, so overlapping calls
     * share no state and each may store a map.
     */
    public void loadAirports() {
        new AirportFetchTask().execute();
    }

    private class AirportFetchTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds one entry per language that has answered, with null for a failed one; its size
         * reaching the language count is the completion signal.
         */
        private Map<Language, AirportData> responses;
        /**
         * Counts failed languages; when it equals the language count, nothing is stored.
         */
        private int failureCount;

        @Override
        protected Void doInBackground(Void... voids) {
            responses = new HashMap<>();
            // Reset here because these fields live on the task and are filled only by the
            // callbacks created below.
            failureCount = 0;

            final List<Language> languages = Language.getLanguageList();
            for (final Language language : languages) {
                // A separate callback per language captures that language, so each answer is filed
                // under the language it was requested for.
                Callback<AirportData> aemCallback = new Callback<AirportData>() {
                    @Override
                    public void onResponse(Call<AirportData> call, Response<AirportData> response) {
                        // A successful status with no body is treated as a failure, so a stored
                        // body is never null.
                        if (response.isSuccessful() && response.body() != null) {
                            responses.put(language, response.body());
                        } else {
                            failureCount++;
                            responses.put(language, null);
                        }

                        finishIfDone();
                    }

                    @Override
                    public void onFailure(Call<AirportData> call, Throwable t) {
                        // Transport failures are counted here. An unsuccessful or bodiless
                        // response is counted in onResponse.
                        failureCount++;
                        responses.put(language, null);
                        finishIfDone();
                    }

                    // Merges and stores the airports once every language has answered and not all requests failed
                    private void finishIfDone() {
                        // Example with three languages: two failures and one success give 2 < 3,
                        // so the one answering language's airports are stored; three failures give
                        // 3 < 3, which is false, and the stored map is left as it was.
                        if (responses.size() == languages.size() && failureCount < languages.size()) {
                            Map<String, Airport> airportMap = new HashMap<>();

                            // HashMap defines no order over the languages, so which language
                            // creates an airport entry is not fixed; null entries from failed
                            // languages are skipped.
                            for (Map.Entry<Language, AirportData> responseEntry : responses.entrySet()) {
                                Language language = responseEntry.getKey();
                                AirportData data = responseEntry.getValue();
                                if (data != null) {
                                    for (AirportResponse airportResponse : data.getAirportResponses()) {
                                        String airportCode = airportResponse.getAirportCode();
                                        String airportName = airportResponse.getAirportShortName();
                                        String countryCode = airportResponse.getCountry().getCode();
                                        String cityName = airportResponse.getCity().getName();
                                        String regionCode = airportResponse.getCity().getRegion().getCode();
                                        String timeZone = airportResponse.getCity().getTimeZone().getName();
                                        String terminalName = airportResponse.getCity().getTerminal().getName();

                                        // Merge by airport code: the first language to list a code
                                        // creates the Airport with its non-localized fields, and
                                        // each later language only adds its own airport, country
                                        // and city names under its locale code.
                                        Airport airport = airportMap.get(airportCode);
                                        if (airport != null) {
                                            airport.addAirportName(language.getLocaleCode(), airportName);
                                            airport.addCountryName(language.getLocaleCode(), airportResponse.getCountry().getName());
                                            airport.addCityName(language.getLocaleCode(), cityName);
                                        } else {
                                            airport = new Airport();
                                            airport.setAirportCode(airportCode);
                                            airport.addAirportName(language.getLocaleCode(), airportName);
                                            airport.addCountryName(language.getLocaleCode(), airportResponse.getCountry().getName());
                                            airport.addCityName(language.getLocaleCode(), cityName);
                                            airport.setCountryCode(countryCode);
                                            airport.setCityCode(airportResponse.getCity().getCode());
                                            airport.setRegionCode(regionCode);
                                            airport.setTimeZone(timeZone);
                                            airport.setTerminalName(terminalName);

                                            airportMap.put(airportCode, airport);
                                        }
                                    }
                                }
                            }

                            // Written only when at least one language answered; an airport listed
                            // by only some languages gets names only for those locales.
                            AppPreferences.storeAirportMap(context, airportMap);
                        }
                    }
                };

                // The locale code selects the language of the requested list; results are handled
                // in the callback, not through doInBackground's return value.
                aemApiClient.getAirportList(aemCallback, language.getLocaleCode());
            }

            return null;
        }
    }
}
