/*
 * Collects airlines from per-language JSON into one map keyed by upper-cased ICAO code, then saves
 * the map to AppPreferences. parseAirlines may be called once per language and merges names into
 * existing entries. parseIbeList records the upper-cased codes to enable. storeAirlines must come
 * after parseIbeList: it marks each listed airline as enabled and stores the whole map.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.IcaoOption;
import com.am.amlmobile.models.RedeemAirline;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirlineParser {

    private Context context;
    /**
     * Keyed by upper-cased ICAO code and kept across parseAirlines calls, so each language adds to
     * the same entries.
     */
    private Map<String, RedeemAirline> airlineMap;
    /**
     * Null until parseIbeList runs; each call to it replaces the list.
     */
    private List<String> ibeList;

    public AirlineParser(Context context) {
        this.context = context;
        this.airlineMap = new HashMap<>();
    }

    public void parseAirlines(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                // Each array element is an object whose values are airline objects; the keys
                // themselves are not used.
                Iterator<String> itr = jsonObject.keys();
                while (itr.hasNext()) {
                    String key = itr.next();

                    JSONObject airlineJsonObject = null;
                    try {
                        // An element or value that is not a JSON object is logged and skipped, and
                        // the rest of the array is still read.
                        airlineJsonObject = jsonObject.getJSONObject(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (airlineJsonObject != null) {
                        IcaoOption icaoOption = gson.fromJson(airlineJsonObject.toString(), IcaoOption.class);
                        // Upper-casing merges codes that differ only in case: "abc" in one
                        // language and "ABC" in another become one airline with two name mappings.
                        String airlineCode = icaoOption.getICAOCode().toUpperCase();
                        RedeemAirline airline = airlineMap.get(airlineCode);
                        if (airline != null) {
                            airline.addNameMapping(language.getLocaleCode(), icaoOption.getName());
                        } else {
                            // The code and image are set only when the airline is first seen, so
                            // later languages add a name but keep the first image.
                            airline = new RedeemAirline();
                            airline.setAirlineCode(airlineCode);
                            airline.addNameMapping(language.getLocaleCode(), icaoOption.getName());
                            airline.setImage(icaoOption.getIcon());
                            airlineMap.put(airlineCode, airline);
                        }
                    }
                }
            }
        }
    }

    public void parseIbeList(Language language, JSONArray jsonArray) {
        List<String> ibeList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                Iterator<String> itr = jsonObject.keys();
                while (itr.hasNext()) {
                    String key = itr.next();

                    try {
                        // Entries without a "value" string are skipped, and values are upper-cased
                        // to match the airlineMap keys.
                        String value = jsonObject.getJSONObject(key).getString("value").toUpperCase();
                        ibeList.add(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        this.ibeList = ibeList;
    }

    public boolean hasIbeList() {
        return this.ibeList != null && this.ibeList.size() > 0;
    }

    public void storeAirlines() {
        // Set IBE airlines as enabled.
        for (Map.Entry<String, RedeemAirline> entry : airlineMap.entrySet()) {
            // Needs parseIbeList to have run first; hasIbeList lets callers check for a non-empty
            // list. This loop only sets airlines to enabled and never disables one.
            if (ibeList.contains(entry.getKey())) {
                entry.getValue().setEnabled(true);
            }
        }

        AppPreferences.storeRedeemAirlineMap(context, airlineMap);
    }
}
