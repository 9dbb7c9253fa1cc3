package com.am.amlmobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.locale.OnboardingLocaleScreen;
import com.am.amlmobile.models.AirportWithMultiLang;
import com.am.amlmobile.models.Airport;
import com.am.amlmobile.models.RedeemAirline;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.morelanding.models.AMLLocale;
import com.am.amlmobile.morelanding.models.LocaleGroup;
import com.am.amlmobile.pillars.others.model.PillarContent;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.Profile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The older screens' access to the member's language, region, session and cached lists. Most
 * values are AppPreferences' (language, region, region lists, profile, airlines, airports, notes);
 * the older screens' own lists and flags are kept in a preferences file of this helper, and the
 * values those screens keep in their EncryptedPreferences are read from there.
 */
public final class LocaleHelper {

    private static final String PREFERENCES = "LOCALE_HELPER";
    private static final String ORIGINS = "ORIGINS";
    private static final String RECENT_SEARCHES = "RECENT_SEARCHES";
    private static final String NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_REGION = "region";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_AIR_REGULATION_NOTE = "airRegulationNote_";

    private LocaleHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // ---- language ----

    /** The app's language code ("en", "zh", ...). */
    public static String getLanguage(Context context) {
        return AppPreferences.getCurrentLanguage(context).getCode();
    }

    public static String getAppLanguage(Context context) {
        return getLanguage(context);
    }

    /** The language code kept in the screen's encrypted preferences, "en" when none is. */
    public static String getLanguage(EncryptedPreferences preferences) {
        return getSavedLanguage(preferences, "en");
    }

    public static String getSavedLanguage(EncryptedPreferences preferences, String defaultLanguage) {
        return preferences.getString(KEY_LANGUAGE, defaultLanguage);
    }

    public static String getSavedLanguage(EncryptedPreferences preferences) {
        return getSavedLanguage(preferences, "en");
    }

    /**
     * Makes the language with that code the app's language. The app reads its language from the
     * stored locale, so that language's locale in the member's region is stored (where the region
     * has none in it, the first listed).
     */
    public static void setLanguage(Context context, String languageCode) {
        String region = AppPreferences.getCurrentRegion(context).getRequestCode();
        AMLLocale chosen = null;
        for (LocaleGroup group : OnboardingLocaleScreen.INSTANCE.localeGroups(context)) {
            for (AMLLocale locale : group.getItems()) {
                if (locale.getLangCode().equals(languageCode)
                        && (chosen == null || locale.getRegion().getRequestCode().equals(region))) {
                    chosen = locale;
                }
            }
        }
        if (chosen != null) {
            AppPreferences.storeLocale(context, chosen);
        }
    }

    public static Locale getLocale(Context context) {
        return AppPreferences.getCurrentLanguage(context).getLocale();
    }

    public static String getLanguageCode(Locale locale) {
        return locale == null ? "en" : locale.getLanguage();
    }

    public static String toLanguageCode(Locale locale) {
        return getLanguageCode(locale);
    }

    /**
     * The app's text with that resource name in the language (e.g. a localized error message);
     * the key itself when the app has no such text.
     */
    public static String getLocalizedString(Context context, EncryptedPreferences preferences, String key, String language) {
        if (key == null) return "";
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) return key;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language == null ? "en" : language));
        return context.createConfigurationContext(configuration).getResources().getString(id);
    }

    public static String getLocalizedMessage(Context context, EncryptedPreferences preferences, String key, String language) {
        return getLocalizedString(context, preferences, key, language);
    }

    // ---- region ----

    public static Region getRegion(Context context) {
        return AppPreferences.getCurrentRegion(context);
    }

    public static Region getDefaultRegion(Context context) {
        return AppPreferences.getCurrentRegion(context);
    }

    /** The region kept in the screen's encrypted preferences (as JSON); null when none is. */
    public static Region getRegion(EncryptedPreferences preferences) {
        String json = preferences.getString(KEY_REGION, null);
        return json == null ? null : new Gson().fromJson(json, Region.class);
    }

    public static void saveRegion(Context context, Region region) {
        AppPreferences.storeCurrentLocation(context, region);
    }

    public static String getCountryCode(Context context) {
        return getRegion(context).getCountryCode();
    }

    public static RegionList getRegionList(Context context) {
        return AppPreferences.getRegionList(context, getLanguage(context));
    }

    public static void saveRegionList(Context context, RegionList regionList) {
        Map<String, RegionList> map = new HashMap<>();
        map.put(getLanguage(context), regionList);
        AppPreferences.storeRegionListMap(context, map);
    }

    // ---- member ----

    public static String getUserId(EncryptedPreferences preferences) {
        return preferences.getString(KEY_USER_ID, "");
    }

    public static String getUserToken(Context context) {
        return LoginChecker.getInstance(context).getAccessToken();
    }

    public static LoginChecker getLoginInfo(Context context) {
        return LoginChecker.getInstance(context);
    }

    public static LoginChecker getMemberProfile(Context context) {
        return LoginChecker.getInstance(context);
    }

    /** The stored profile; null when there is none or it can't be read. */
    public static Profile getProfile(Context context) {
        try {
            return AppPreferences.getProfile(context);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveProfile(Context context, Profile profile) {
        try {
            AppPreferences.secureStoreProfile(context, profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return preferences(context).getBoolean(NOTIFICATION_ENABLED, true);
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(NOTIFICATION_ENABLED, enabled).apply();
    }

    // ---- content ----

    /** The important notes of the language's content pack. */
    public static String getOfferContent(Context context, String language) {
        return AppPreferences.getNote(context, language);
    }

    /** The terms and conditions of the language's content pack. */
    public static String getRemarksContent(Context context, String language) {
        return AppPreferences.getTnC(context, language);
    }

    /** The air-regulation note kept for the language (as JSON); null when there is none. */
    public static PillarContent getAirRegulationNote(EncryptedPreferences preferences, String language) {
        String json = preferences.getString(KEY_AIR_REGULATION_NOTE + language, null);
        return json == null ? null : new Gson().fromJson(json, PillarContent.class);
    }

    // ---- airlines and airports ----

    /** The content pack's airlines by ICAO code, with their English and Chinese names. */
    public static Map<String, ICAOAirlineWithMultiLang> getAirlineMap(Context context) {
        Map<String, ICAOAirlineWithMultiLang> result = new HashMap<>();
        Map<String, RedeemAirline> airlines = AppPreferences.getRedeemAirlineMap(context);
        if (airlines == null) return result;
        for (Map.Entry<String, RedeemAirline> entry : airlines.entrySet()) {
            RedeemAirline airline = entry.getValue();
            ICAOAirlineWithMultiLang item = new ICAOAirlineWithMultiLang();
            item.setIcao(entry.getKey());
            item.setEnglishName(airline.getName("en"));
            item.setChineseName(airline.getName("zh"));
            item.setImage(airline.getImage());
            result.put(entry.getKey(), item);
        }
        return result;
    }

    public static Map<String, ICAOAirlineWithMultiLang> getAirlines(Context context) {
        return getAirlineMap(context);
    }

    public static Map<String, ICAOAirlineWithMultiLang> getIcaoAirlineMap(Context context) {
        return getAirlineMap(context);
    }

    /** The ICAO codes of the airlines whose awards can be redeemed online. */
    public static List<String> getRedeemOnlineAirlines(Context context) {
        List<String> result = new ArrayList<>();
        Map<String, RedeemAirline> airlines = AppPreferences.getRedeemAirlineMap(context);
        if (airlines == null) return result;
        for (Map.Entry<String, RedeemAirline> entry : airlines.entrySet()) {
            if (entry.getValue().isEnabled()) result.add(entry.getKey());
        }
        return result;
    }

    /** The cached airports by code, with English and local names. */
    public static Map<String, AirportWithMultiLang> getAirportMap(Context context) {
        Map<String, AirportWithMultiLang> result = new HashMap<>();
        for (Map.Entry<String, Airport> entry : AppPreferences.getAirportMap(context).entrySet()) {
            Airport airport = entry.getValue();
            AirportWithMultiLang item = new AirportWithMultiLang();
            item.setCode(entry.getKey());
            item.setNameEn(airport.getAirportName("en"));
            item.setNameLocal(airport.getAirportName("zh"));
            result.put(entry.getKey(), item);
        }
        return result;
    }

    public static List<String> getOrigins(Context context) {
        return readList(context, ORIGINS);
    }

    public static void saveOrigins(Context context, List<String> origins) {
        preferences(context).edit().putString(ORIGINS, new Gson().toJson(origins)).apply();
    }

    public static List<String> getRecentSearches(Context context) {
        return readList(context, RECENT_SEARCHES);
    }

    /** Keeps the recent searches, given as the JSON list of their airport codes. */
    public static void saveRecentSearches(Context context, String recentSearchesJson) {
        preferences(context).edit().putString(RECENT_SEARCHES, recentSearchesJson).apply();
    }

    private static List<String> readList(Context context, String key) {
        String json = preferences(context).getString(key, null);
        if (json == null) return new ArrayList<>();
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
