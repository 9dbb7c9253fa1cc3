/*
 * Persists app state in two private SharedPreferences files: a device file that
 * clearUserPreferences leaves untouched (cached content maps, locale, tokens, feature toggles,
 * UUID, opt-outs) and a user file that it wipes (profile, auth state, search history, alert and
 * reminder lists). Most values are marshalled with ParcelUtils and stored as Base64 strings. Some
 * are also encrypted through CryptoUtils, either as bytes before encoding or as strings, and a few
 * are kept as Gson JSON. Each getter undoes its store method's steps in reverse order, and when
 * nothing is stored it returns null, an empty collection or an empty string, depending on the
 * getter. The locale is central: getLocale caches an AMLLocale under LOCALE, resolving it once
 * from the stored language and region plus the bundled locales resource, and getCurrentRegion,
 * getCurrentLanguage, getCabinClassNameList and isBlockchainEnabled all read through it.
 */
package com.am.amlmobile.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;

import com.am.R;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.locationselector.models.LocationSelector;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.Airport;
import com.am.amlmobile.models.Branches;
import com.am.amlmobile.models.CabinClassName;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.models.ClaimRejectMessages;
import com.am.amlmobile.models.ExternalLink;
import com.am.amlmobile.models.FinanceTip;
import com.am.amlmobile.models.FinanceTips;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.models.OTAImages;
import com.am.amlmobile.models.OTAMessages;
import com.am.amlmobile.models.OTAURLs;
import com.am.amlmobile.models.PillarSearchCategory;
import com.am.amlmobile.models.QuickLink;
import com.am.amlmobile.models.RedeemAirline;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.models.TRP;
import com.am.amlmobile.morelanding.models.AMLLocale;
import com.am.amlmobile.morelanding.models.LocaleGroup;
import com.am.amlmobile.nearme.models.VisitLocation;
import com.am.amlmobile.pillars.common.models.HowToEarnListItem;
import com.am.amlmobile.pillars.models.Subcategories;
import com.am.amlmobile.pillars.models.Subcategory;
import com.am.amlmobile.profile.models.MissingMilesRequest;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.pushnotification.NotificationType;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.CryptoUtils;
import com.am.amlmobile.util.MediaUtils;
import com.am.amlmobile.util.ParcelUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.openid.appauth.AuthState;

public class AppPreferences {
    /**
     * Each string below is the name a value is persisted under, so changing one makes existing
     * installs lose that value; which file a key lives in is decided by the methods that read and
     * write it.
     */
    private static final String READ_ALERT_ID_LIST = "READ_ALERT_ID_LIST";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String LOCALE = "LOCALE";
    /**
     * The key string differs from the constant name; it holds the Region written by
     * storeCurrentLocation and is read only by resolveLocale.
     */
    private static final String REGION = "current_location";
    private static final String LAST_API_CALL_LOCATION_FROM_SERVICE = "LAST_API_CALL_LOCATION_FROM_SERVICE";
    private static final String LOCATION_SELECTOR = "location_selector";
    private static final String USER_PREFERENCE = "USER_PREFERENCE";
    private static final String SEARCH_KEYWORD = "SEARCH_KEYWORD";
    private static final String PILLAR_SEARCH_CATEGORIES_MAP = "PILLAR_SEARCH_CATEGORIES_MAP";
    private static final String BRANCHES_MAP = "BRANCHES_MAP";
    private static final String EXTERNAL_LINKS_MAP = "EXTERNAL_LINKS_MAP";
    /**
     * Cap applied by addRecentSearchAirportCode; entries beyond this count are dropped from the
     * end of the list.
     */
    private static final int MAXIMUM_RECENT_SEARCH_AIRPORT_CODE = 2;
    private static final String OTA_MESSAGES_MAP = "OTA_MESSAGES_MAP";
    private static final String OTA_IMAGES_MAP = "OTA_IMAGES_MAP";
    private static final String OTA_URLS_MAP = "OTA_URLS_MAP";
    private static final String QUICK_LINKS_MAP = "QUICK_LINKS_MAP";
    private static final String EXPIRY_DATES_REMINDED = "EXPIRY_DATES_REMINDED";
    private static final String PROFILE = "PROFILE";
    private static final String VISIT_LOCATION_LIST = "VISIT_LOCATION_LIST";
    private static final String TRPS_MAP = "TRPS_MAP";
    private static final String DINING_SUBCATEGORIES_MAP = "DINING_SUBCATEGORIES_MAP";
    private static final String TNC_MAP = "TNC_MAP";
    private static final String REGION_LIST_MAP = "REGION_LIST_MAP";
    private static final String MISSING_MILES_REQUESTS = "MISSING_MILES_REQUESTS";
    private static final String SETTINGS_FIR_REGISTRATION_TOKEN_PREFS = "fir_registration_token";
    /**
     * Legacy key that getAirportMap removes on every call; current airport data lives under
     * AIRPORT_MAP_V2.
     */
    private static final String AIRPORT_MAP = "AIRPORT_MAP";
    private static final String AIRPORT_MAP_V2 = "AIRPORT_MAP_V2";
    private static final String FEATURE_TOGGLE = "FEATURE_TOGGLE";
    private static final String REDEEM_AIRLINE_MAP = "REDEEM_AIRLINE_MAP";
    private static final String CLAIM_AIRLINE_MAP = "CLAIM_AIRLINE_MAP";
    private static final String CLAIM_REJECT_MESSAGES_MAP = "CLAIM_REJECT_MESSAGES_MAP";
    private static final String DINING_PARTNER_DETAIL_OFFLINE_HOW_TO_EARN_LIST_MAP = "DINING_PARTNER_DETAIL_OFFLINE_HOW_TO_EARN_LIST_MAP";
    private static final String ALERT_MESSAGE_LIST = "ALERT_MESSAGE_LIST";
    private static final String ADVERTISING_ID = "ADVERTISING_ID";
    private static final String FINANCE_TIPS_MAP = "FINANCE_TIPS_MAP";
    private static final String NUMBERS_OF_TRANSACTION_RECORDS = "NUMBERS_OF_TRANSACTION_RECORDS";
    private static final String AUTH_STATE = "AUTH_STATE";
    private static final String NOTES_MAP = "NOTES_MAP";
    private static final String RECENT_SEARCH_AIRPORT_CODE = "RECENT_SEARCH_AIRPORT_CODE";
    private static final String AKAMAI_TOKEN_AUTH_KEY = "akamai-token-auth-key";
    private static final String SECURE_AES_KEY_IV = "SECURE_AES_KEY_IV";
    private static final String ORIGIN_LIST = "ORIGIN_LIST";
    private static final String UUID = "UUID";
    private static final String KR_CONSENT_USERID = "KR_CONSENT_USERID";
    private static final String CABIN_CLASS_NAMES_MAP = "CABIN_CLASS_NAMES_MAP";
    private static final String FINGERPRINT_AUTHENTICATION = "FINGERPRINT_AUTHENTICATION";
    private static final String NOTIFICATIONS_OPT_OUT = "NOTIFICATIONS_OPT_OUT";
    private static final String IS_RESTARTING = "IS_RESTARTING";
    private static final String DEVICE_PREFERENCE = "DEVICE_PREFERENCE";
    /**
     * Only a prefix: storeNotificationImage and getNotificationImage append a date string to it to
     * form one key per image.
     */
    private static final String NOTIFICATION_IMAGE = "NOTIFICATION_IMAGE";


    /**
     * Clears user preference.
     *
     * @param context {@link Context}
     */
    public static void clearUserPreferences(Context context) {
        // Removes every key in the user file in one edit, including profile, auth state, lists and
        // the fingerprint flag; device-file data such as the UUID, locale and cached maps remains.
        // The wellness module is then handed null in place of a profile.
        getUserPreferences(context).edit().clear().apply();
        LoginManager.handToWellness(context, null);
    }

    /**
     * Adds alert ID to read alert ID list.
     *
     * @param context {@link Context}
     * @param alertID Alert ID
     */
    public static void addReadAlertId(Context context, String alertID) {
        // An empty new list comes back when nothing is stored yet, so the first ID is inserted at
        // position 0.
        List<String> list = getReadAlertIdList(context);
        // Insert at the sorted position only if the ID is not present yet.
        int index = Collections.binarySearch(list, alertID);
        if (index < 0) {
            // binarySearch returns -(insertion point) - 1 for a missing ID, and -index - 1
            // recovers that slot: for [a, c] and b it returns -2, giving slot 1 and [a, b, c].
            // This key is written only here, so the stored list stays in the ascending order
            // binarySearch needs; an ID already present leaves the stored value unwritten.
            list.add(-index - 1, alertID);
            byte[] data = ParcelUtils.marshallStringList(list);
            getUserPreferences(context).edit().putString(READ_ALERT_ID_LIST,
                    AndroidUtils.base64Encode(data)).apply();
        }
    }

    /**
     * Read from the cached locale, so the first call on a fresh install may resolve and store a
     * locale through getLocale.
     */
    public static Region getCurrentRegion(Context context) {
        return getLocale(context).getRegion();
    }

    /**
     * Gets footnotes.
     *
     * @param context {@link Context}
     * @param code    Code
     * @return Footnotes
     */
    public static String getNote(Context context, String code) {
        Map<String, String> map = getNotesMap(context);
        if (map != null) {
            String note = map.get(code);
            if (note != null) {
                return note;
            }
        }
        // Falls back to an empty string, never null, whether the notes map is absent or lacks the
        // code.
        return "";
    }

    private static SharedPreferences getDevicePreferences(Context context) {
        // Device file: clearUserPreferences does not touch it, so values here outlive a
        // user-preference clear.
        return context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Gets region list.
     *
     * @param context {@link Context}
     * @param key     Key
     * @return {@link RegionList}
     */
    public static RegionList getRegionList(Context context, String key) {
        Map<String, RegionList> map = getRegionListMap(context);
        if (map != null) {
            // Null both when no region lists are stored and when the key has no entry.
            return map.get(key);
        }
        return null;
    }

    /**
     * Scans every locale of every group in order. Locales of other regions are skipped; the first
     * locale of the target region is kept whatever its language, and a later one of that region
     * replaces it only when its language code matches. The result is the last locale matching both
     * region and language, else the first matching the region, else null. Example: region R listed
     * as [R/en, R/zh] with target zh takes R/en first, then R/zh replaces it.
     */
    private static AMLLocale findTargetLocale(
            String targetRegion,
            String targetLanguage,
            List<LocaleGroup> localeGroups) {

        AMLLocale result = null;

        for (LocaleGroup group : localeGroups) {
            for (AMLLocale locale : group.getItems()) {

                if (!locale.getRegion().getRequestCode().equals(targetRegion)) {
                    continue;
                }

                // The first region match is recorded as a fallback before its language is checked,
                // so a region with no locale in the target language still resolves.
                if (result == null) {
                    result = locale;
                    continue;
                }

                if (!locale.getLanguage().getCode().equals(targetLanguage)) {
                    continue;
                }

                result = locale;
            }
        }
        return result;
    }

    /**
     * Gets current language.
     *
     * @param context {@link Context}
     * @return {@link Language}
     */
    public static Language getCurrentLanguage(Context context) {
        // Like getCurrentRegion, goes through getLocale and may trigger a one-time resolve and
        // store.
        return getLocale(context).getLanguage();
    }

    /**
     * Gets airport map.
     *
     * @param context {@link Context}
     * @return {@link Map<String, Airport>}
     */
    public static Map<String, Airport> getAirportMap(Context context) {
        // Clean old cache
        getDevicePreferences(context).edit().remove(AIRPORT_MAP).apply();

        // Reads the current-format map; an empty map rather than null is returned when nothing is
        // stored, so callers can look up codes directly.
        String encode = getDevicePreferences(context).getString(AIRPORT_MAP_V2, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, Airport.class);
        }
        return new HashMap<>();
    }

    public static String getAkamaiTokenAuthKey(Context context) throws Exception {
        // Stored as an encrypted string by storeAkamaiTokenAuthKey; decryption failures surface as
        // exceptions to the caller.
        String encodedBase64 = getDevicePreferences(context).getString(AKAMAI_TOKEN_AUTH_KEY, null);
        if (encodedBase64 != null) {
            return CryptoUtils.aesDecryptBySecureKey(context, encodedBase64);
        }

        return null;
    }

    public static List<AlertMessage> getAlertMessageList(Context context) {
        // Kept in the user file, so clearUserPreferences drops alert messages too; an empty list
        // is returned when none are stored.
        String encode = getUserPreferences(context).getString(ALERT_MESSAGE_LIST, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallList(byteArray, AlertMessage.class);
        }
        return new ArrayList<>();
    }

    public static AuthState getAuthState(Context context)
            throws Exception {
        String encodedBase64 = getUserPreferences(context).getString(AUTH_STATE, null);

        // Decrypts the string, then rebuilds the AuthState from JSON, reversing storeAuthState;
        // null when nothing is stored, for example after clearAuthState.
        return (encodedBase64 != null) ? AuthState.jsonDeserialize(CryptoUtils.aesDecryptBySecureKey(context, encodedBase64)) : null;
    }

    /**
     * Gets branch list.
     *
     * @param context {@link Context}
     * @param key     Key
     * @return Branch list.
     */
    public static List<Branch> getBranchList(Context context, String key) {
        Map<String, Branches> branchesMap = getBranchesMap(context);
        if (branchesMap != null) {
            // Two lookups: the whole map, then the entry for the key; null comes back if either is
            // missing.
            Branches branches = branchesMap.get(key);
            if (branches != null) {
                return branches.getBranches();
            }
        }
        return null;
    }

    private static Map<String, Branches> getBranchesMap(Context context) {
        // Common read path for the cached maps: Base64 string to bytes, then ParcelUtils
        // unmarshals the Branches values; null when the key was never written.
        String encode = getDevicePreferences(context).getString(BRANCHES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, Branches.class);
        }
        return null;
    }

    /**
     * Gets cabin class name list.
     *
     * @param context {@link Context}
     * @return Cabin class name list.
     */
    public static List<CabinClassName> getCabinClassNameList(Context context) {
        String encode = getDevicePreferences(context).getString(CABIN_CLASS_NAMES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            Map<String, List<CabinClassName>> map = ParcelUtils.unmarshallParcelableListMap(byteArray, CabinClassName.class);
            // The stored map is keyed by language code, so only the list for the current locale's
            // language is returned, or null if that language has no entry; this call may resolve
            // the locale first.
            return map.get(getCurrentLanguage(context).getCode());
        }
        return null;
    }

    /**
     * Gets claim airline map.
     *
     * @param context {@link Context}
     * @return Claim airline map.
     */
    public static Map<String, ClaimAirline> getClaimAirlineMap(Context context) {
        String encode = getDevicePreferences(context).getString(CLAIM_AIRLINE_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, ClaimAirline.class);
        }
        return null;
    }

    /**
     * Gets claim reject message map.
     *
     * @param context {@link Context}
     * @return Claim reject message map.
     */
    public static Map<String, ClaimRejectMessages> getClaimRejectMessageMap(Context context) {
        String encode = getDevicePreferences(context).getString(CLAIM_REJECT_MESSAGES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, ClaimRejectMessages.class);
        }
        return null;
    }

    /**
     * Gets dining partner detail how-to-earn list.
     *
     * @param context {@link Context}
     * @param key     Key
     */
    public static List<HowToEarnListItem> getDiningPartnerDetailHowToEarList(Context context, String key) {
        Map<String, List<HowToEarnListItem>> diningPartnerDetailHowToEarListMap = getDiningPartnerDetailHowToEarListMap(context);
        if (diningPartnerDetailHowToEarListMap != null) {
            // Null both when nothing is stored and when the key has no entry.
            return diningPartnerDetailHowToEarListMap.get(key);
        }
        return null;
    }

    private static Map<String, List<HowToEarnListItem>> getDiningPartnerDetailHowToEarListMap(Context context) {
        String encode = getDevicePreferences(context).getString(DINING_PARTNER_DETAIL_OFFLINE_HOW_TO_EARN_LIST_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableListMap(byteArray, HowToEarnListItem.class);
        }
        return null;
    }

    /**
     * Gets dining subcategory map.
     *
     * @param context {@link Context}
     * @return Dining subcategory map.
     */
    private static Map<String, Subcategories> getDiningSubcategoriesMap(Context context) {
        String encode = getDevicePreferences(context).getString(DINING_SUBCATEGORIES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, Subcategories.class);
        }
        return null;
    }

    /**
     * Gets dining subcategory list.
     *
     * @param context {@link Context}
     * @param key     Key
     * @return Dining subcategory list.
     */
    public static List<Subcategory> getDiningSubcategoryList(Context context, String key) {
        Map<String, Subcategories> map = getDiningSubcategoriesMap(context);
        if (map != null) {
            Subcategories subcategories = map.get(key);
            if (subcategories != null) {
                // Null when the map or the key is missing; otherwise the list held by that
                // Subcategories entry.
                return subcategories.getSubcategoryList();
            }
        }
        return null;
    }

    /**
     * Gets expiry dates reminded.
     *
     * @param context {@link Context}
     * @return Expiry dates reminded.
     */
    public static List<String> getExpiryDatesReminded(Context context) {
        String encode = getUserPreferences(context).getString(EXPIRY_DATES_REMINDED, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            // Returns null, not an empty list, when nothing is stored; hasExpiryDateReminded and
            // addExpiryDateReminded both handle that case.
            return ParcelUtils.unmarshallStringList(byteArray);
        }
        return null;
    }

    /**
     * Gets external links.
     *
     * @param context {@link Context}
     * @param key     Key
     * @return External links.
     */
    public static List<ExternalLink> getExternalLinks(Context context, String key) {
        Map<String, List<ExternalLink>> map = getExternalLinksMap(context);
        if (map != null) {
            // Null both when no links are stored and when the key is absent.
            return map.get(key);
        }
        return null;
    }

    private static Map<String, List<ExternalLink>> getExternalLinksMap(Context context) {
        String encode = getDevicePreferences(context).getString(EXTERNAL_LINKS_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableListMap(byteArray, ExternalLink.class);
        }
        return null;
    }

    public static String getFIRRegistrationTokenFromPrefs(Context context) throws Exception {
        // Same encrypted-string form as the Akamai key, written by
        // storeFIRRegistrationTokenFromPrefs.
        String encodedBase64 = getDevicePreferences(context).getString(SETTINGS_FIR_REGISTRATION_TOKEN_PREFS, null);
        if (encodedBase64 != null) {
            return CryptoUtils.aesDecryptBySecureKey(context, encodedBase64);
        }
        return null;
    }

    /**
     * Gets feature toggle map.
     *
     * @param context {@link Context}
     * @return Feature toggle map.
     */
    public static Map<String, Boolean> getFeatureToggleMap(Context context) {
        String encode = getDevicePreferences(context).getString(FEATURE_TOGGLE, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallBooleanMap(byteArray);
        }
        // An empty map when nothing is stored lets isFeatureEnabled call get without a null check.
        return new HashMap<>();
    }

    private static Map<String, FinanceTips> getFinanceTipsMap(Context context) {
        String encode = getDevicePreferences(context).getString(FINANCE_TIPS_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            // Read only through getFinanceTip, which looks up a category and then an ID inside it.
            return ParcelUtils.unmarshallParcelableMap(byteArray, FinanceTips.class);
        }
        return null;
    }

    public static List<String> getKRConsentUserIds(Context context) throws Exception {
        String ids = null;
        String encodedBase64 = getDevicePreferences(context).getString(KR_CONSENT_USERID, null);
        if (encodedBase64 != null) {
            ids = CryptoUtils.aesDecryptBySecureKey(context, encodedBase64);
        }
        // Stored as one encrypted comma-joined string by storeKRConsentUserIds, so decrypting
        // "u1,u2" gives [u1, u2]. The split is copied into an ArrayList because Arrays.asList is
        // fixed-size and storeKRConsentUserId adds to the returned list.
        return ids == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    /**
     * Gets last nearby {@link android.location.Location}.
     *
     * @param context {@link Context}
     * @return {@link Location}
     */
    public static Location getLastNearbyCallLocationFromService(Context context) throws Exception {
        String encode = getUserPreferences(context).getString(LAST_API_CALL_LOCATION_FROM_SERVICE, null);
        if (encode != null) {
            // Order matters: Base64 decode first, then decrypt the bytes, then unmarshal, the
            // exact reverse of storeLastNearbyCallLocationFromService.
            byte[] byteArray = CryptoUtils.aesDecryptBySecureKey(context, AndroidUtils.base64Decode(encode));
            return ParcelUtils.unmarshall(byteArray, Location.CREATOR);
        }
        return null;
    }

    /**
     * Region selector List
     **/
    @Deprecated
    public static LocationSelector getLocationSelector(Context context) {
        String encode = getDevicePreferences(context).getString(LOCATION_SELECTOR, null);
        // Plain Gson JSON, not Base64 or Parcel bytes, as written by storeLocationSelector.
        return encode == null ? null : new Gson().fromJson(encode, LocationSelector.class);
    }

    private static Map<String, String> getNotesMap(Context context) {
        String encode = getDevicePreferences(context).getString(NOTES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallStringMap(byteArray);
        }
        return null;
    }

    public static Map<String, Boolean> getNotificationsOptOut(Context context) {
        String encodedBase64 = getDevicePreferences(context).getString(NOTIFICATIONS_OPT_OUT, null);

        // The stored value is plain JSON written by setNotificationOptOut; a new HashMap is
        // returned when none exists, so callers can put into either result.
        return encodedBase64 == null ? new HashMap<String, Boolean>() : new Gson().fromJson(encodedBase64, new TypeToken<Map<String, Boolean>>() {
        }.getType());
    }


    public static Map<String, Integer> getNumbersOfTransactionRecords(Context context) {
        String encodeBase64 = getUserPreferences(context).getString(NUMBERS_OF_TRANSACTION_RECORDS, null);

        // Gson returns null for a null string, so this yields null when no counts are stored or
        // after clearNumbersOfTransactionRecords.
        return new Gson().fromJson(encodeBase64, new TypeToken<Map<String, Integer>>() {
        }.getType());
    }

    /**
     * Gets OTA images map.
     *
     * @param context {@link Context}
     * @return OTA images map.
     */
    public static Map<String, OTAImages> getOTAImagesMap(Context context) {
        String encode = getDevicePreferences(context).getString(OTA_IMAGES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, OTAImages.class);
        }
        return null;
    }

    /**
     * Gets OTA messages map.
     *
     * @param context {@link Context}
     * @return OTA messages map.
     */
    public static Map<String, OTAMessages> getOTAMessagesMap(Context context) {
        String encode = getDevicePreferences(context).getString(OTA_MESSAGES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, OTAMessages.class);
        }
        return null;
    }

    /**
     * Gets OTA URLs map.
     *
     * @param context {@link Context}
     * @return OTA URLs map.
     */
    public static Map<String, OTAURLs> getOTAURLsMap(Context context) {
        String encode = getDevicePreferences(context).getString(OTA_URLS_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, OTAURLs.class);
        }
        return null;
    }

    private static Map<String, Map<String, List<PillarSearchCategory>>> getPillarSearchCategoriesMap(Context context) {
        String encode = getDevicePreferences(context).getString(PILLAR_SEARCH_CATEGORIES_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallMapOfMap(byteArray, PillarSearchCategory.class);
        }
        // An empty map rather than null lets getPillarSearchCategoryList chain get(key) directly.
        return new HashMap<>();
    }

    /**
     * Gets pillar search category list.
     *
     * @param context  {@link Context}
     * @param pillarId Pillar ID
     * @param key      Key
     * @return Pillar search category list.
     */
    public static List<PillarSearchCategory> getPillarSearchCategoryList(Context context, String pillarId, String key) {
        // The outer key is the given key and the inner key the pillar ID. A missing outer key
        // yields an empty list, but a missing pillar ID yields null from map.get.
        Map<String, List<PillarSearchCategory>> map = getPillarSearchCategoriesMap(context).get(key);
        if (map != null) {
            return map.get(pillarId);
        }
        return new ArrayList<>();
    }

    public static Profile getProfile(Context context) throws Exception {
        String encodedBase64 = getUserPreferences(context).getString(PROFILE, null);
        if (encodedBase64 != null) {
            // Base64 decode, decrypt, then unmarshal with Profile.CREATOR, reversing the
            // encrypt-then-encode order of secureStoreProfile.
            byte[] byteArray = CryptoUtils.aesDecryptBySecureKey(context, AndroidUtils.base64Decode(encodedBase64));
            return ParcelUtils.unmarshall(byteArray, Profile.CREATOR);
        }
        return null;
    }

    /**
     * Gets quick links.
     *
     * @param context {@link Context}
     * @param key     Key
     * @return Quick links.
     */
    public static List<QuickLink> getQuickLinks(Context context, String key) {
        Map<String, List<QuickLink>> map = getQuickLinksMap(context);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    private static Map<String, List<QuickLink>> getQuickLinksMap(Context context) {
        String encode = getDevicePreferences(context).getString(QUICK_LINKS_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableListMap(byteArray, QuickLink.class);
        }
        return null;
    }

    /**
     * Gets read alert ID list.
     *
     * @param context {@link Context}
     * @return Read alert ID list.
     */
    public static List<String> getReadAlertIdList(Context context) {
        String encode = getUserPreferences(context).getString(READ_ALERT_ID_LIST, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallStringList(byteArray);
        }
        // An empty list when nothing is stored, so addReadAlertId can search and insert without a
        // null check.
        return new ArrayList<>();
    }

    /**
     * Gets recent search airport code list.
     *
     * @param context {@link Context}
     * @return Recent search airport code list.
     */
    public static List<String> getRecentSearchAirportCodeList(Context context) {
        String encode = getUserPreferences(context).getString(RECENT_SEARCH_AIRPORT_CODE, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallStringList(byteArray);
        }
        // An empty list when none are stored, which addRecentSearchAirportCode relies on before
        // calling remove and add.
        return new ArrayList<>();
    }

    public static Map<String, RedeemAirline> getRedeemAirlineMap(Context context) {
        String encode = getDevicePreferences(context).getString(REDEEM_AIRLINE_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, RedeemAirline.class);
        }
        return null;
    }

    public static List<LVOAirportGroup> getRedemptionOriginList(Context context) {
        // Null when nothing is stored, unlike getAlertMessageList, which returns an empty list.
        List<LVOAirportGroup> list = null;
        String encodeBase64 = getDevicePreferences(context).getString(ORIGIN_LIST, null);

        if (encodeBase64 != null) {
            byte[] data = AndroidUtils.base64Decode(encodeBase64);
            list = ParcelUtils.unmarshallList(data, LVOAirportGroup.class);
        }

        return list;
    }

    private static Map<String, RegionList> getRegionListMap(Context context) {
        String encode = getDevicePreferences(context).getString(REGION_LIST_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableMap(byteArray, RegionList.class);
        }
        return null;
    }

    /**
     * Gets search keyword list.
     *
     * @param context {@link Context}
     * @return Search keyword list.
     */
    public static List<String> getSearchKeywordList(Context context) {
        String encode = getUserPreferences(context).getString(SEARCH_KEYWORD, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallStringList(byteArray);
        }
        // Null when no keyword has been stored yet; addSearchKeyword builds a new list in that
        // case.
        return null;
    }

    public static List<TRP> getTRPs(Context context, String id) {
        Map<String, List<TRP>> map = getTRPsMap(context);
        if (map != null) {
            // Null when no TRPs are stored or the ID has no entry.
            return map.get(id);
        }
        return null;
    }

    private static Map<String, List<TRP>> getTRPsMap(Context context) {
        String encode = getDevicePreferences(context).getString(TRPS_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallParcelableListMap(byteArray, TRP.class);
        }
        return null;
    }

    private static Map<String, String> getTnCMap(Context context) {
        String encode = getDevicePreferences(context).getString(TNC_MAP, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            return ParcelUtils.unmarshallStringMap(byteArray);
        }
        return null;
    }

    /**
     * Gets visit location list.
     *
     * @param context {@link Context}
     * @return Visit location list.
     */
    public static List<VisitLocation> getVisitLocationList(Context context) throws Exception {
        String encode = getUserPreferences(context).getString(VISIT_LOCATION_LIST, null);
        if (encode != null) {
            // Decode, decrypt, then unmarshal, reversing storeVisitLocationList.
            byte[] byteArray = CryptoUtils.aesDecryptBySecureKey(context, AndroidUtils.base64Decode(encode));
            return ParcelUtils.unmarshallList(byteArray, VisitLocation.class);
        }
        return null;
    }

    /**
     * Has expiry date reminded.
     *
     * @param context {@link Context}
     * @return True if has, False if not.
     */
    public static boolean hasExpiryDateReminded(Context context, String expiryDate) {
        List<String> expiryDateList = getExpiryDatesReminded(context);
        // A missing list counts as not reminded.
        return expiryDateList != null && expiryDateList.contains(expiryDate);
    }

    public static String getUuid(Context context) {
        String uuid = getDevicePreferences(context).getString(UUID, null);

        if (uuid == null) {
            // Created once and kept in the device file, so the same value is returned on later
            // calls and clearUserPreferences does not reset it. The random UUID's 36 characters
            // lose their four hyphens and are upper-cased, giving 32 characters: 123e4567-e89b-...
            // becomes 123E4567E89B....
            uuid = java.util.UUID.randomUUID().toString()
                    .toUpperCase().replace("-", "");
            getDevicePreferences(context).edit().putString(UUID, uuid).apply();
        }

        return uuid;
    }

    private static SharedPreferences getUserPreferences(Context context) {
        // User file: emptied wholesale by clearUserPreferences.
        return context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static boolean hasNotificationsOptOut(Context context) {
        String encodedBase64 = getDevicePreferences(context).getString(NOTIFICATIONS_OPT_OUT, null);

        // True once setNotificationOptOut has written any entry, whatever the stored values are.
        return encodedBase64 != null;
    }

    /**
     * Adds search keyword.
     *
     * @param context {@link Context}
     * @param keyword Search keyword
     */
    public static void addSearchKeyword(Context context, String keyword) {
        List<String> keywordList = getSearchKeywordList(context);
        if (keywordList != null) {
            // Removing first means a repeated keyword moves to the front instead of appearing
            // twice; no length cap is applied to this list.
            keywordList.remove(keyword);
            keywordList.add(0, keyword);
        } else {
            keywordList = new ArrayList<>();
            keywordList.add(keyword);
        }

        byte[] data = ParcelUtils.marshallStringList(keywordList);
        getUserPreferences(context).edit().putString(SEARCH_KEYWORD, AndroidUtils.base64Encode(data)).apply();
    }

    public static boolean hasFingerprintAuthenticationSet(Context context) {
        // Reports whether the flag was ever set, unlike isFingerprintAuthentication: a stored
        // false still counts as set here.
        return getUserPreferences(context).contains(FINGERPRINT_AUTHENTICATION);
    }

    public static boolean isRestarting(Context context) {
        // False when never set.
        return getDevicePreferences(context).getBoolean(IS_RESTARTING, false);
    }

    /**
     * Checks whether blockchain is enabled for the Hong Kong region.
     */
    public static boolean isBlockchainEnabled(Context context) {
        // Both must hold: the current region code equals "hong-kong" ignoring case, and the
        // "blockchain" toggle is true; a missing toggle counts as off.
        return getCurrentRegion(context).getCode().equalsIgnoreCase("hong-kong")
                && AppPreferences.isFeatureEnabled(context, "blockchain");
    }

    /**
     * Removes search keywords.
     */
    public static void clearSearchKeywords(Context context) {
        getUserPreferences(context).edit().remove(SEARCH_KEYWORD).apply();
    }

    public static void clearAuthState(Context context) {
        // Removing the key makes getAuthState return null; storeAuthState cannot do this because
        // it ignores null.
        getUserPreferences(context).edit().remove(AUTH_STATE).apply();
    }

    public static void clearNumbersOfTransactionRecords(Context context) {
        // After this getNumbersOfTransactionRecords returns null; setNotificationOptOut calls it
        // when transaction notifications are opted out.
        getUserPreferences(context).edit().remove(NUMBERS_OF_TRANSACTION_RECORDS).apply();
    }

    public static List<MissingMilesRequest> secureGetMissingMilesRequests(Context context) throws Exception {
        List<MissingMilesRequest> requests = new ArrayList<>();
        String encodedBase64 = getUserPreferences(context).getString(MISSING_MILES_REQUESTS, null);

        if (encodedBase64 != null) {
            // The whole list is one encrypted JSON string; with nothing stored the empty list
            // created above is returned.
            String requestsJson = CryptoUtils.aesDecryptBySecureKey(context, encodedBase64);
            requests = new Gson().fromJson(requestsJson, new TypeToken<ArrayList<MissingMilesRequest>>() {
            }.getType());
        }

        return requests;
    }

    public static void secureStoreMissingMilesRequest(
            Context context,
            MissingMilesRequest request) throws Exception {

        // Read-modify-write: the full list is decrypted, appended to and re-encrypted; no
        // duplicate check is made, so a request stored twice appears twice.
        List<MissingMilesRequest> requests = secureGetMissingMilesRequests(context);
        requests.add(request);

        String requestsJson = new Gson().toJson(requests);
        String encodedBase64 = CryptoUtils.aesEncryptBySecureKey(context, requestsJson);

        getUserPreferences(context).edit().putString(MISSING_MILES_REQUESTS, encodedBase64).apply();
    }

    /**
     * A null profile is ignored and leaves any previously stored profile in place. The copy is
     * marshalled instead of the caller's object. Encrypting the bytes before Base64 must match the
     * order used in getProfile. The whole profile (the copy leaves out the address record, which
     * holds the phone numbers) goes on to the wellness module as its member.
     */
    public static void secureStoreProfile(Context context, Profile profile) throws Exception {
        if (profile != null) {
            byte[] byteArray = ParcelUtils.marshallParcelable(profile.copy());
            byteArray = CryptoUtils.aesEncryptBySecureKey(context, byteArray);
            String encode = AndroidUtils.base64Encode(byteArray);
            getUserPreferences(context).edit().putString(PROFILE, encode).apply();
            LoginManager.handToWellness(context, profile);
        }
    }

    /**
     * Stores airport map.
     *
     * @param context    {@link Context}
     * @param airportMap Airport map
     */
    public static void storeAirportMap(Context context, Map<String, Airport> airportMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(airportMap);
        // Writes the V2 key that getAirportMap reads; the legacy key is only ever removed.
        getDevicePreferences(context).edit().putString(AIRPORT_MAP_V2, AndroidUtils.base64Encode(data)).apply();
    }

    public static void storeAkamaiTokenAuthKey(
            Context context, String akamaiTokenAuthKey)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {

        // String-form encryption, matching the string-form decrypt in getAkamaiTokenAuthKey.
        String encodedBase64 = CryptoUtils.aesEncryptBySecureKey(context, akamaiTokenAuthKey);

        getDevicePreferences(context).edit().putString(AKAMAI_TOKEN_AUTH_KEY, encodedBase64).apply();
    }

    public static void storeAlertMessageList(Context context, List<AlertMessage> alertMessageList) {
        // Unlike most stores here this uses the user file, so the alerts are lost on
        // clearUserPreferences.
        byte[] data = ParcelUtils.marshall(alertMessageList);
        getUserPreferences(context).edit().putString(ALERT_MESSAGE_LIST, AndroidUtils.base64Encode(data)).apply();
    }

    public static void storeAuthState(Context context, AuthState authState)
            throws Exception {

        // A null AuthState leaves the stored one unchanged; clearAuthState is the way to remove
        // it.
        if (authState != null) {
            String encodedBase64 = CryptoUtils.aesEncryptBySecureKey(context, authState.jsonSerializeString());
            getUserPreferences(context).edit().putString(AUTH_STATE, encodedBase64).apply();
        }
    }

    /**
     * Stores branches map.
     *
     * @param context     {@link Context}
     * @param branchesMap Branches map
     */
    public static void storeBranchesMap(Context context, Map<String, Branches> branchesMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(branchesMap);
        getDevicePreferences(context).edit().putString(BRANCHES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores cabin class name list map.
     *
     * @param context                 {@link Context}
     * @param cabinClassNameListMap Cabin class name map
     */
    public static void storeCabinClassNamesMap(Context context, Map<String, List<CabinClassName>> cabinClassNameListMap) {
        // The map keys are language codes, matching the lookup in getCabinClassNameList.
        byte[] data = ParcelUtils.marshallParcelableListMap(cabinClassNameListMap);
        getDevicePreferences(context).edit().putString(CABIN_CLASS_NAMES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores claim airline map.
     *
     * @param context         {@link Context}
     * @param claimAirlineMap Claim airline map
     */
    public static void storeClaimAirlineMap(Context context, Map<String, ClaimAirline> claimAirlineMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(claimAirlineMap);
        getDevicePreferences(context).edit().putString(CLAIM_AIRLINE_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores claim reject message map.
     *
     * @param context                    {@link Context}
     * @param claimRejectMessagesMap Claim reject message map
     */
    public static void storeClaimRejectMessagesMap(Context context, Map<String, ClaimRejectMessages> claimRejectMessagesMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(claimRejectMessagesMap);
        getDevicePreferences(context).edit().putString(CLAIM_REJECT_MESSAGES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores current location.
     *
     * @param context {@link Context}
     * @param region  Region to store as current location
     */
    @Deprecated
    public static void storeCurrentLocation(Context context, Region region) {
        // Writes the REGION key read by resolveLocale; since getLocale resolves only when no
        // LOCALE is stored, this does not change a locale that is already cached.
        String encode = AndroidUtils.base64Encode(ParcelUtils.marshallParcelable(region));
        getDevicePreferences(context).edit().putString(REGION, encode).apply();
    }

    /**
     * Stores dining partner detail how-to-earn list map.
     *
     * @param context                                               {@link Context}
     * @param diningPartnerDetailOfflineHowToEarListMap Dining partner detail how-to-earn list map
     */
    public static void storeDiningPartnerDetailHowToEarListMap(Context context, Map<String, List<HowToEarnListItem>> diningPartnerDetailOfflineHowToEarListMap) {
        byte[] data = ParcelUtils.marshallParcelableListMap(diningPartnerDetailOfflineHowToEarListMap);
        getDevicePreferences(context).edit().putString(DINING_PARTNER_DETAIL_OFFLINE_HOW_TO_EARN_LIST_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores dining subcategory map.
     *
     * @param context                {@link Context}
     * @param diningSubcategoriesMap Dining subcategory map
     */
    public static void storeDiningSubcategoriesMap(Context context, Map<String, Subcategories> diningSubcategoriesMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(diningSubcategoriesMap);
        getDevicePreferences(context).edit().putString(DINING_SUBCATEGORIES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores external links map.
     *
     * @param context           {@link Context}
     * @param externalLinksMap External links map
     */
    public static void storeExternalLinksMap(Context context, Map<String, List<ExternalLink>> externalLinksMap) {
        byte[] data = ParcelUtils.marshallParcelableListMap(externalLinksMap);
        getDevicePreferences(context).edit().putString(EXTERNAL_LINKS_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    public static void storeFIRRegistrationTokenFromPrefs(Context context, String firRegistrationToken)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {

        // Encrypted as a string so getFIRRegistrationTokenFromPrefs can decrypt it the same way.
        String encodedBase64 = CryptoUtils.aesEncryptBySecureKey(context, firRegistrationToken);

        getDevicePreferences(context).edit().putString(SETTINGS_FIR_REGISTRATION_TOKEN_PREFS, encodedBase64).apply();
    }

    /**
     * Stores feature toggle map.
     *
     * @param context          {@link Context}
     * @param featureToggleMap Feature toggle map
     */
    public static void storeFeatureToggleMap(Context context, Map<String, Boolean> featureToggleMap) {
        byte[] data = ParcelUtils.marshallBooleanMap(featureToggleMap);
        // Replaces the whole toggle map, so a code left out of the new map reads as disabled in
        // isFeatureEnabled.
        getDevicePreferences(context).edit().putString(FEATURE_TOGGLE, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores finance tips map.
     *
     * @param context        {@link Context}
     * @param financeTipsMap Finance tips map
     */
    public static void storeFinanceTipsMap(Context context, Map<String, FinanceTips> financeTipsMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(financeTipsMap);
        getDevicePreferences(context).edit().putString(FINANCE_TIPS_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    public static void storeKRConsentUserId(Context context, String userId)
            throws Exception {

        // Appends the ID only when it is absent, then rewrites the whole list: stored [u1] plus u2
        // is saved as the encrypted string "u1,u2", and adding u1 again leaves it unchanged.
        List<String> ids = getKRConsentUserIds(context);
        if (!ids.contains(userId)) {
            ids.add(userId);
        }
        storeKRConsentUserIds(context, ids);
    }

    private static void storeKRConsentUserIds(Context context, List<String> ids)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {

        // Joined with commas before encryption; getKRConsentUserIds splits on the same comma.
        String encodedBase64 = CryptoUtils.aesEncryptBySecureKey(context, TextUtils.join(",", ids));

        getDevicePreferences(context).edit().putString(KR_CONSENT_USERID, encodedBase64).apply();
    }

    /**
     * Stores language.
     *
     * @param context  {@link Context}
     * @param language {@link Language}
     */
    @Deprecated
    public static void storeLanguage(Context context, Language language) {
        byte[] data = ParcelUtils.marshallParcelable(language);
        // LANGUAGE is read only by resolveLocale, so it affects the locale only while no LOCALE is
        // cached.
        getDevicePreferences(context).edit().putString(LANGUAGE, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores last nearby {@link Location}.
     *
     * @param context  {@link Context}
     * @param location {@link Location}
     */
    public static void storeLastNearbyCallLocationFromService(Context context, Location location) throws NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // Marshal, then encrypt, then Base64; the getter undoes these in reverse order.
        byte[] data = CryptoUtils.aesEncryptBySecureKey(context, ParcelUtils.marshallParcelable(location));
        getUserPreferences(context).edit().putString(LAST_API_CALL_LOCATION_FROM_SERVICE, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Region selector List
     *
     * @param regionList
     */
    @Deprecated
    public static void storeLocationSelector(Context context, LocationSelector regionList) {
        String locationSelectorJson = new Gson().toJson(regionList);
        // Stored as raw JSON without Base64.
        getDevicePreferences(context).edit().putString(LOCATION_SELECTOR, locationSelectorJson).apply();

        // Re-store the current region using the matching entry from top regions, then all regions
        Region region_current_location = getCurrentRegion(context);
        // getCurrentRegion reads the cached locale, not the REGION key, so the code compared comes
        // from the locale.
        if (region_current_location != null) {
            for (int i = 0; i < regionList.getTopRegions().size(); i++) {
                Region region_top_region = regionList.getTopRegions().get(i);
                // Codes are compared ignoring case; the first match is written through
                // storeCurrentLocation and the method returns, so the full region list is searched
                // only when no top region matches. With no match in either list nothing more is
                // stored.
                if (region_top_region.getCode().equalsIgnoreCase(region_current_location.getCode())) {
                    storeCurrentLocation(context, region_top_region);
                    return;
                }
            }
            for (int i = 0; i < regionList.getRegions().size(); i++) {
                Region region_region = regionList.getRegions().get(i);
                if (region_region.getCode().equalsIgnoreCase(region_current_location.getCode())) {
                    storeCurrentLocation(context, region_region);
                    return;
                }
            }
        }
    }

    /**
     * Stores notes list.
     *
     * @param context {@link Context}
     * @param notes   Footnotes
     */
    public static void storeNotesMap(Context context, Map<String, String> notes) {
        byte[] data = ParcelUtils.marshallStringMap(notes);
        // Replaces every stored note; getNote returns an empty string for codes not in the new
        // map.
        getDevicePreferences(context).edit().putString(NOTES_MAP, AndroidUtils.base64Encode(data)).apply();
    }


    /**
     * Updates numbers of transaction records
     *
     * @param context
     * @param map
     */
    public static void storeNumbersOfTransactionRecords(
            Context context,
            Map<String, Integer> map) {

        String insightsJson = new Gson().toJson(map);

        // Plain JSON in the user file; getNumbersOfTransactionRecords parses it back with Gson.
        getUserPreferences(context).edit().putString(NUMBERS_OF_TRANSACTION_RECORDS, insightsJson).apply();
    }

    /**
     * Stores OTA images map.
     *
     * @param context       {@link Context}
     * @param OTAImagesMap OTA images map
     */
    public static void storeOTAImagesMap(Context context, Map<String, OTAImages> OTAImagesMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(OTAImagesMap);
        // Replaces the whole map; getOTAImagesMap reads it back with the same Parcel format.
        getDevicePreferences(context).edit().putString(AppPreferences.OTA_IMAGES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores OTA messages map.
     *
     * @param context          {@link Context}
     * @param OTAMessagesMap OTA messages map
     */
    public static void storeOTAMessagesMap(Context context, Map<String, OTAMessages> OTAMessagesMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(OTAMessagesMap);
        getDevicePreferences(context).edit().putString(AppPreferences.OTA_MESSAGES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores OTA URLs map.
     *
     * @param context       {@link Context}
     * @param OTAURLsMap OTA URLs map
     */
    public static void storeOTAURLsMap(Context context, Map<String, OTAURLs> OTAURLsMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(OTAURLsMap);
        getDevicePreferences(context).edit().putString(AppPreferences.OTA_URLS_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores pillar search category map.
     *
     * @param context                {@link Context}
     * @param pillarSearchCategoriesMap Pillar search category map
     */
    public static void storePillarSearchCategoriesMap(Context context,
                                                      Map<String, Map<String, List<PillarSearchCategory>>> pillarSearchCategoriesMap) {

        // Nested map, outer key then pillar ID, read back by getPillarSearchCategoryList.
        byte[] data = ParcelUtils.marshallMapOfMap(pillarSearchCategoriesMap);
        getDevicePreferences(context).edit().putString(AppPreferences.PILLAR_SEARCH_CATEGORIES_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores quick links map.
     *
     * @param context       {@link Context}
     * @param quickLinksMap Quick links map
     */
    public static void storeQuickLinksMap(Context context, Map<String, List<QuickLink>> quickLinksMap) {
        byte[] data = ParcelUtils.marshallParcelableListMap(quickLinksMap);
        // Keys here are the ones getQuickLinks looks up; the whole map is replaced on each call.
        getDevicePreferences(context).edit().putString(AppPreferences.QUICK_LINKS_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores redeem airline map.
     *
     * @param context            {@link Context}
     * @param redeemAirlineMap Redeem airline map
     */
    public static void storeRedeemAirlineMap(Context context, Map<String, RedeemAirline> redeemAirlineMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(redeemAirlineMap);
        getDevicePreferences(context).edit().putString(AppPreferences.REDEEM_AIRLINE_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    public static void storeRedemptionOriginList(Context context, List<LVOAirportGroup> originList) {
        // Device file, so the origin list outlives clearUserPreferences, unlike the alert list.
        byte[] data = ParcelUtils.marshall(originList);
        getDevicePreferences(context).edit().putString(ORIGIN_LIST, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores region list map.
     *
     * @param context       {@link Context}
     * @param regionListMap Region list map
     */
    public static void storeRegionListMap(Context context, Map<String, RegionList> regionListMap) {
        byte[] data = ParcelUtils.marshallParcelableMap(regionListMap);
        // Replaces every region list; getRegionList returns null for keys not in the new map.
        getDevicePreferences(context).edit().putString(AppPreferences.REGION_LIST_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores TRPs map.
     *
     * @param context {@link Context}
     * @param trpsMap TRPs map
     */
    public static void storeTRPsMap(Context context, Map<String, List<TRP>> trpsMap) {
        byte[] data = ParcelUtils.marshallParcelableListMap(trpsMap);
        getDevicePreferences(context).edit().putString(AppPreferences.TRPS_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores terms and conditions map.
     *
     * @param context {@link Context}
     * @param tncMap  Terms and conditions map
     */
    public static void storeTnCMap(Context context, Map<String, String> tncMap) {
        byte[] data = ParcelUtils.marshallStringMap(tncMap);
        getDevicePreferences(context).edit().putString(AppPreferences.TNC_MAP, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores visit location list.
     *
     * @param context           {@link Context}
     * @param visitLocationList Visit location list
     */
    public static void storeVisitLocationList(Context context, List<VisitLocation> visitLocationList)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {

        byte[] data = ParcelUtils.marshall(visitLocationList);
        // The marshalled bytes are encrypted before Base64, the order getVisitLocationList
        // reverses.
        data = CryptoUtils.aesEncryptBySecureKey(context, data);
        getUserPreferences(context).edit().putString(AppPreferences.VISIT_LOCATION_LIST, AndroidUtils.base64Encode(data)).apply();
    }

    public static FinanceTip getFinanceTip(Context context, String category, String id) {
        Map<String, FinanceTips> financeTipsMap = getFinanceTipsMap(context);
        if (financeTipsMap != null) {
            // Category first, then the ID inside it; null when the tips map or the category is
            // missing, otherwise whatever FinanceTips returns for the ID.
            FinanceTips financeTips = financeTipsMap.get(category);
            if (financeTips != null) {
                return financeTips.getFinanceTip(id);
            }
        }
        return null;
    }

    /**
     * Adds recent search airport code.
     *
     * @param context     {@link Context}
     * @param airportCode Airport code
     */
    public static void addRecentSearchAirportCode(Context context, String airportCode) {
        List<String> airportCodeList = getRecentSearchAirportCodeList(context);
        // Move-to-front with a cap: with [A, B] stored, adding C gives [C, A, B] and the loop
        // trims it to [C, A]; adding A again to [C, A] removes it first, giving [A, C].
        airportCodeList.remove(airportCode);
        airportCodeList.add(0, airportCode);
        while (airportCodeList.size() > MAXIMUM_RECENT_SEARCH_AIRPORT_CODE) {
            airportCodeList.remove(airportCodeList.size() - 1);
        }
        byte[] data = ParcelUtils.marshallStringList(airportCodeList);
        getUserPreferences(context).edit().putString(RECENT_SEARCH_AIRPORT_CODE, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Gets a stored notification image and removes it from the preferences.
     */
    public static Bitmap getNotificationImage(final Context context, final String date) {
        // The key is the NOTIFICATION_IMAGE prefix followed by the date string, so the date must
        // match the one used in storeNotificationImage exactly.
        String key = NOTIFICATION_IMAGE + date;
        String image = getDevicePreferences(context).getString(key, null);
        if (image == null) {
            return null;
        } else {
            // One-shot read: the entry is removed before decoding, so a second call with the same
            // date returns null. apply updates the in-memory preferences at once even though the
            // disk write is asynchronous.
            getDevicePreferences(context).edit().remove(key).apply();
            byte[] data = AndroidUtils.base64Decode(image);
            // Decodes the PNG bytes written by storeNotificationImage.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }

    /**
     * Gets terms and conditions.
     *
     * @param context {@link Context}
     * @param code    Code
     * @return Terms and conditions
     */
    public static String getTnC(Context context, String code) {
        Map<String, String> map = getTnCMap(context);
        if (map != null) {
            String tnc = map.get(code);

            if (tnc != null) {
                return tnc;
            }
        }
        // Empty string, never null, when the map or the code is missing.
        return "";
    }

    /**
     * Sets advertising ID.
     */
    public static void setAdvertisingId(Context context, String _advertisingId) {
        // Stored as a plain string, without encryption or encoding.
        getDevicePreferences(context).edit().putString(ADVERTISING_ID, _advertisingId).apply();
    }

    /**
     * Sets secure AES key and IV.
     */
    public static void setSecureAesKeyIv(Context context, String _secureAesKeyIv) {
        // Kept exactly as given, without encryption or encoding.
        getDevicePreferences(context).edit().putString(SECURE_AES_KEY_IV, _secureAesKeyIv).apply();
    }

    /**
     * Resolves the locale from the stored language and region, falling back to Hong Kong.
     */
    private static AMLLocale resolveLocale(Context context) {

        // Called only from getLocale when no LOCALE is cached.
        Language language = null;
        Region region = null;
        {
            String encode;

            // LANGUAGE and REGION are written only by the deprecated storeLanguage and
            // storeCurrentLocation; either may be absent.
            encode = getDevicePreferences(context).getString(LANGUAGE, null);
            if (encode != null) {
                byte[] byteArray = AndroidUtils.base64Decode(encode);
                language = ParcelUtils.unmarshall(byteArray, Language.CREATOR);
            }

            encode = getDevicePreferences(context).getString(REGION, null);
            if (encode != null) {
                byte[] byteArray = AndroidUtils.base64Decode(encode);
                region = ParcelUtils.unmarshall(byteArray, Region.CREATOR);
            }

        }

        if (language == null) {
            // Without a stored language, the device default locale string, such as en_US, is
            // handed to the Language constructor.
            String l10n = Locale.getDefault().toString();
            language = new Language(l10n);
        }

        // Without a stored region, the Hong Kong request code is the target.
        String targetRegion = (region != null) ? region.getRequestCode() : "ap.hong-kong.hong-kong";

        String targetLanguage = language.getCode();

        Gson g = new Gson();

        // Parses the bundled locales resource; getLocale stores the result so this runs only while
        // LOCALE is absent.
        List<LocaleGroup> localeGroups =
                g.fromJson(MediaUtils.readRawResource(context, R.raw.locales), new TypeToken<List<LocaleGroup>>() {
                }.getType());

        AMLLocale result = findTargetLocale(targetRegion, targetLanguage, localeGroups);
        // When the target region has no locale, retries with the Hong Kong request code while
        // keeping the target language; null if that also finds nothing.
        if (result == null) {
            result = findTargetLocale("ap.hong-kong.hong-kong", targetLanguage, localeGroups);
        }

        return result;
    }

    /**
     * Gets secure AES key and IV.
     */
    public static String getSecureAesKeyIv(Context context) {
        // Null when never set.
        return getDevicePreferences(context).getString(SECURE_AES_KEY_IV, null);
    }

    public static AMLLocale getLocale(Context context) {
        AMLLocale locale = null;

        String encode = getDevicePreferences(context).getString(LOCALE, null);
        if (encode != null) {
            byte[] byteArray = AndroidUtils.base64Decode(encode);
            // A stored locale wins, so later changes to LANGUAGE or REGION have no effect until
            // LOCALE is replaced through storeLocale.
            locale = ParcelUtils.unmarshall(byteArray, AMLLocale.CREATOR);
        }

        if (locale == null) {
            // Resolved and stored at once, so later calls skip resolveLocale and its resource
            // parsing.
            locale = resolveLocale(context);
            storeLocale(context, locale);
        }

        return locale;
    }

    public static boolean isFeatureEnabled(Context context,
                                           String code) {
        boolean result = false;

        // A missing code and an empty toggle map both give false.
        Boolean value = getFeatureToggleMap(context).get(code);
        if (value != null) {
            result = value;
        }

        return result;
    }

    /**
     * Stores notification image.
     */
    public static void storeNotificationImage(final Context context, final Bitmap bitmap, final String date) {
        // sanity check.
        if (null == bitmap) {
            // Nothing is stored for a null bitmap, so a later getNotificationImage for that date
            // returns null.
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        getDevicePreferences(context).edit().putString(NOTIFICATION_IMAGE + date, AndroidUtils.base64Encode(data)).apply();
    }

    public static void setRestarting(Context context, boolean value) {
        // isRestarting reads this flag with false as the default.
        getDevicePreferences(context).edit().putBoolean(IS_RESTARTING, value).apply();
    }

    /**
     * Gets advertising ID.
     */
    public static String getAdvertisingId(Context context) {
        // Null until setAdvertisingId has stored a value.
        return getDevicePreferences(context).getString(ADVERTISING_ID, null);
    }

    public static void setNotificationOptOut(Context context,
                                             NotificationType notificationType, boolean value) {
        // Analytics is tracked only when an opt-out map already exists and the key is new or its
        // value changes, so the very first opt-out write sends no event.
        if (AppPreferences.hasNotificationsOptOut(context)) {
            Map<String, Boolean> optOutMap = AppPreferences.getNotificationsOptOut(context);

            if (optOutMap.containsKey(notificationType.getKey()) &&
                    optOutMap.get(notificationType.getKey()) == value) {

            } else {
                AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(context);
                builder.setEventCategory("Settings");
                // A true value means opted out, tracked as "Disable Notification"; false is
                // tracked as "Enable Notification".
                if (value) {
                    builder.setEventAction("Disable Notification");
                } else {
                    builder.setEventAction("Enable Notification");
                }
                builder.setEventLabel(notificationType.getKey());
                AnalyticsTracker.getInstance().trackEvent(builder);
            }
        }

        // Opting out of the transaction type also clears the stored transaction record counts.
        if (value) {
            // Clear if disabled transaction notification.
            if (notificationType.getKey().equals(NotificationType.getTransactionNotificationType(context).getKey()))
                AppPreferences.clearNumbersOfTransactionRecords(context);
        }

        // Re-read after the analytics step; put overwrites any earlier value for this key, and the
        // whole map is written back as plain JSON.
        Map<String, Boolean> optOutMap = AppPreferences.getNotificationsOptOut(context);

        optOutMap.put(notificationType.getKey(), value);

        String encodeBase64 = new Gson().toJson(optOutMap);

        getDevicePreferences(context).edit().putString(NOTIFICATIONS_OPT_OUT, encodeBase64).apply();
    }

    /**
     * Checks fingerprint authentication.
     *
     * @param context {@link Context}
     * @return {@code true} if user set fingerprint authentication, {@code false} otherwise.
     */
    public static boolean isFingerprintAuthentication(Context context) {
        // False when never set; hasFingerprintAuthenticationSet tells unset apart from a stored
        // false.
        return getUserPreferences(context).getBoolean(FINGERPRINT_AUTHENTICATION, false);
    }

    /**
     * Sets fingerprint authentication.
     *
     * @param context        {@link Context}
     * @param isFingerprint
     */
    public static void setFingerprintAuthentication(Context context, boolean isFingerprint) {
        getUserPreferences(context).edit().putBoolean(FINGERPRINT_AUTHENTICATION, isFingerprint).apply();
    }

    /**
     * Adds expiry date reminded.
     *
     * @param context    {@link Context}
     * @param expiryDate Expiry date
     */
    public static void addExpiryDateReminded(Context context, String expiryDate) {
        List<String> expiryDateList = getExpiryDatesReminded(context);
        // A missing list becomes a new empty one so the first date can be added.
        if (expiryDateList == null) {
            expiryDateList = new ArrayList<>();
        }
        // No duplicate check: adding the same date twice stores it twice; hasExpiryDateReminded
        // only needs contains.
        expiryDateList.add(expiryDate);
        byte[] data = ParcelUtils.marshallStringList(expiryDateList);
        getUserPreferences(context).edit().putString(EXPIRY_DATES_REMINDED, AndroidUtils.base64Encode(data)).apply();
    }

    /**
     * Stores locale.
     */
    public static void storeLocale(Context context, AMLLocale locale) {
        // Overwrites the cached locale that getLocale returns, so getCurrentRegion and
        // getCurrentLanguage follow it on their next call.
        byte[] data = ParcelUtils.marshallParcelable(locale);
        getDevicePreferences(context).edit().putString(LOCALE, AndroidUtils.base64Encode(data)).apply();
    }
}
