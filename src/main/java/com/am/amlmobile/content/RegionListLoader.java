/*
 * Fetches the region list for each supported language and stores the results together once every
 * request has answered. loadRegionLists starts an AsyncTask whose background step only queues one
 * request per language. Each callback records a result or a null, and the callback that completes
 * the map saves it to AppPreferences unless every request failed.
 */
package com.am.amlmobile.content;

import android.content.Context;
import android.os.AsyncTask;

import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionListLoader extends BaseLoader {

    public RegionListLoader(Context context) {
        super(context);
    }

    public void loadRegionLists() {
        new RegionListTask().execute();
    }

    private class RegionListTask extends AsyncTask<Void, Void, Void> {

        private Map<String, RegionList> regionListMap;
        private int failureCount;

        @Override
        protected Void doInBackground(Void... params) {
            // Reset on each run, so results from an earlier run do not count toward this one.
            regionListMap = new HashMap<>();
            failureCount = 0;

            final List<Language> languages = Language.getLanguageList();
            for (final Language language : languages) {
                aemApiClient.getRegionList(new Callback<RegionList>() {
                    @Override
                    public void onResponse(Call<RegionList> call,
                                           Response<RegionList> response) {
                        if (response.isSuccessful()) {
                            regionListMap.put(language.getLocaleCode(), response.body());
                        } else {
                            failureCount++;
                            // A null entry still counts toward the total, so one failed language
                            // does not hold back storing the others.
                            regionListMap.put(language.getLocaleCode(), null);
                        }
                        storeRegionLists();
                    }

                    @Override
                    public void onFailure(Call<RegionList> call, Throwable t) {
                        failureCount++;
                        regionListMap.put(language.getLocaleCode(), null);
                        storeRegionLists();
                    }

                    // With three languages, the third response brings the map to size 3. If two
                    // requests failed, failureCount 2 is below 3, so the map is stored with two
                    // nulls; if all three failed, nothing is stored.
                    private void storeRegionLists() {
                        // Store region lists once every language has responded.
                        if (regionListMap.size() == languages.size()) {
                            // Only store regions if request was successful for any language.
                            if (failureCount < languages.size()) {
                                AppPreferences.storeRegionListMap(context, regionListMap);
                            }
                        }
                    }
                }, language.getLocaleCode());
            }
            // Returns as soon as the requests are queued; storing happens later in the callbacks.
            return null;
        }
    }
}
