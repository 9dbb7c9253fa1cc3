/*
 * Builds a map of claimable airlines keyed by upper-cased IATA code from several JSON lists,
 * giving each airline localized names and a cabin class list per locale, then writes the whole map
 * to preferences. Airlines must be parsed first, because the cabin class methods only update
 * airlines already in the map. parseClaimCabinClasses passes one list to every preferred airline.
 * parseDefaultCabinClasses assigns lists per airline code, plus a default list for the remaining
 * non-preferred airlines. An airline's preferred flag and logo are set by the first parse call
 * that sees its code.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.models.IataOption;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimAirlineLoader {
    private Context context;
    /**
     * Maps an upper-cased IATA code to its airline and accumulates across every parse call until
     * saved.
     */
    private Map<String, ClaimAirline> airlineMap;

    public ClaimAirlineLoader(Context context) {
        this.context = context;
        airlineMap = new HashMap<>();
    }

    /**
     * Each array element is an object whose values are airline option objects; the keys themselves
     * are not used, and the code comes from the option.
     */
    public void parseClaimAirlines(Language language, JSONArray jsonArray, boolean isPreferred) {
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = null;
            try {
                object = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (object != null) {
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    JSONObject iataObject = null;
                    String key = keys.next();
                    try {
                        iataObject = object.getJSONObject(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (iataObject != null) {
                        IataOption iataOption = gson.fromJson(iataObject.toString(), IataOption.class);
                        // Upper-casing here and at the code lookup in parseDefaultCabinClasses
                        // makes code matching case-insensitive.
                        String iataCode = iataOption.getIataCode().toUpperCase();
                        String airlineName = stripParenthetical(iataOption.getName());

                        // Example: if the preferred list is parsed before the non-preferred one,
                        // an airline in both only gains a name the second time, so it stays
                        // preferred and keeps its first logo.
                        ClaimAirline airline = airlineMap.get(iataCode);
                        if (airline != null) {
                            airline.addName(language.getLocaleCode(), airlineName);
                        } else {
                            airline = new ClaimAirline();
                            airline.setCode(iataCode);
                            airline.addName(language.getLocaleCode(), airlineName);
                            airline.setLogo(iataOption.getIcon());
                            airline.setPreferred(isPreferred);

                            airlineMap.put(iataCode, airline);
                        }
                    }
                }
            }
        }
    }

    public void parseClaimCabinClasses(Language language, JSONArray cabinArray) {
        Gson gson = new Gson();

        // One list per call, passed to every preferred airline for this locale.
        List<CabinClass> cabinClasses = new ArrayList<>();

        for (int i = 0; i < cabinArray.length(); i++) {
            JSONObject cabinObject = null;

            try {
                cabinObject = cabinArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (cabinObject != null) {
                Iterator<String> keys = cabinObject.keys();
                while (keys.hasNext()) {
                    JSONObject classObject = null;
                    String key = keys.next();
                    try {
                        classObject = cabinObject.getJSONObject(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (classObject != null) {
                        CabinClass cabinClass = gson.fromJson(classObject.toString(), CabinClass.class);
                        // The object key is recorded as the cabin type.
                        cabinClass.setCabinType(key);
                        cabinClasses.add(cabinClass);
                    }
                }
            }
        }

        // Reverses the parsed order, so cabins read as A, B, C are assigned as C, B, A;
        // parseDefaultCabinClasses does not reverse its lists.
        Collections.reverse(cabinClasses);

        // Apply to preferred airlines
        for (ClaimAirline airline : airlineMap.values()) {
            // Only airlines already in the map are affected; airlines added by a later
            // parseClaimAirlines call get nothing from this list.
            if (airline.isPreferred()) {
                airline.setCabinClassList(language.getLocaleCode(), cabinClasses);
            }
        }
    }

    /**
     * Cuts the name at the first '(' and keeps everything before it, spaces included: "Name (X)"
     * gives "Name ", and "(X) Name" gives an empty string; null and names without '(' come back
     * unchanged.
     */
    private String stripParenthetical(String name) {
        String strippedName = name;

        if (strippedName != null) {
            int openIndex = strippedName.indexOf("(");
            if (openIndex >= 0) {
                strippedName = strippedName.substring(0, openIndex);
            }
        }

        return strippedName;
    }

    /**
     * Each element maps keys to arrays of cabin objects; a key is either "default" or an airline
     * code.
     */
    public void parseDefaultCabinClasses(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject airlineObject = null;
            try {
                airlineObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (airlineObject != null) {
                Iterator<String> keys = airlineObject.keys();

                while (keys.hasNext()) {
                    // A fresh list is made for every key, so airlines under different keys never
                    // receive the same list.
                    List<CabinClass> cabinClasses = new ArrayList<>();
                    JSONArray cabinArray = null;

                    String key = keys.next();
                    try {
                        cabinArray = airlineObject.getJSONArray(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (cabinArray != null) {
                        for (int j = 0; j < cabinArray.length(); j++) {
                            JSONObject cabinObject = null;
                            try {
                                cabinObject = cabinArray.getJSONObject(j);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (cabinObject != null) {
                                Iterator<String> cabinKeys = cabinObject.keys();
                                while (cabinKeys.hasNext()) {
                                    JSONObject classObject = null;
                                    String classKey = cabinKeys.next();
                                    try {
                                        classObject = cabinObject.getJSONObject(classKey);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (classObject != null) {
                                        CabinClass cabinClass = gson.fromJson(classObject.toString(), CabinClass.class);
                                        cabinClass.setCabinType(classKey);
                                        cabinClasses.add(cabinClass);
                                    }
                                }
                            }
                        }
                    }

                    // A specific code always overwrites the list that airline has for the locale,
                    // even for a preferred airline; the default list only fills non-preferred
                    // airlines that have no entry for the locale.
                    if (key.equals("default")) {
                        for (ClaimAirline airline : airlineMap.values()) {
                            // Apply the default list to non-preferred airlines that have no cabin classes for this language yet
                            if (!airline.isPreferred() && !airline.getCabinClassListMap().containsKey(language.getLocaleCode())) {
                                airline.setCabinClassList(language.getLocaleCode(), cabinClasses);
                            }
                        }
                    } else {
                        // Codes not present in the map are ignored.
                        ClaimAirline airline = airlineMap.get(key.toUpperCase());
                        if (airline != null) {
                            airline.setCabinClassList(language.getLocaleCode(), cabinClasses);
                        }
                    }
                }
            }
        }
    }

    /**
     * Persists the whole map, so the parse calls for every language must already have run.
     */
    public void saveClaimAirlines() {
        AppPreferences.storeClaimAirlineMap(context, airlineMap);
    }
}
