/*
 * Downloads the dining subcategories once per supported language and writes them to preferences as
 * one map keyed by locale code. loadDiningSubcategories starts a background task that resets its
 * map and counter and sends one request per language. Each callback files its result under its
 * locale. Only the callback that completes the set of languages stores the map, and only if at
 * least one request did not fail.
 */
package com.am.amlmobile.content;

import android.content.Context;
import android.os.AsyncTask;

import com.am.amlmobile.pillars.models.Subcategories;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiningSubcategoriesLoader extends BaseLoader {

    public DiningSubcategoriesLoader(Context context) {
        super(context);
    }

    public void loadDiningSubcategories() {
        new SubcategoriesFetchTask().execute();
    }

    private class SubcategoriesFetchTask extends AsyncTask<Void, Void, Void> {

        /**
         * Maps a locale code to its subcategories; failed languages are kept as null entries, and
         * these are stored too.
         */
        private Map<String, Subcategories> diningSubcategoriesMap;
        private int failureCount;

        @Override
        protected Void doInBackground(Void... voids) {
            diningSubcategoriesMap = new HashMap<>();
            failureCount = 0;

            final List<Language> languages = Language.getLanguageList();
            for (final Language language : languages) {
                Callback<Subcategories> aemCallback = new Callback<Subcategories>() {
                    @Override
                    public void onResponse(Call<Subcategories> call, Response<Subcategories> response) {
                        // Unlike the airport loader, a successful status with a null body is
                        // stored as null and is not counted as a failure.
                        if (response.isSuccessful()) {
                            diningSubcategoriesMap.put(language.getLocaleCode(), response.body());
                        } else {
                            failureCount++;
                            diningSubcategoriesMap.put(language.getLocaleCode(), null);
                        }

                        finishIfDone();
                    }

                    @Override
                    public void onFailure(Call<Subcategories> call, Throwable t) {
                        // Transport failures are counted here. A non-successful response is
                        // counted in onResponse.
                        failureCount++;
                        diningSubcategoriesMap.put(language.getLocaleCode(), null);
                        finishIfDone();
                    }

                    // Stores the map once every language has answered and not all requests failed
                    private void finishIfDone() {
                        // Example with two languages and one failure: the size is 2, which equals
                        // 2, and 1 < 2, so the map is stored with a null for the failed locale;
                        // with two failures, nothing is written.
                        if (diningSubcategoriesMap.size() == languages.size() && failureCount < languages.size()) {
                            AppPreferences.storeDiningSubcategoriesMap(context, diningSubcategoriesMap);
                        }
                    }
                };

                // Requests the "dining" category for this locale.
                aemApiClient.getSubcategories(aemCallback, language.getLocaleCode(), "dining");
            }

            return null;
        }
    }
}
