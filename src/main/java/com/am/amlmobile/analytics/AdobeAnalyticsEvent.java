/*
 * Builds one analytics hit as a mutable set of page, member, event and flight-search fields, then
 * flattens it into a name and an ordered string map. Callers get an instance from the Companion
 * factories, which fix the event type and build a prefixed page name. They then call
 * prepareCommonParams(context) to fill locale, device, app and member fields from AppPreferences
 * and the stored profile, and set any event-specific fields themselves. getName and getParameters
 * read that state last: the event type picks the name and whether the event keys are emitted, and
 * the flightAwardFinder flag adds the flight keys. Because prepareCommonParams resets errorCode to
 * null, an error code has to be set after that call.
 */
package com.am.amlmobile.analytics;

import android.content.Context;

import com.am.amlmobile.morelanding.models.AMLLocale;
import com.am.amlmobile.profile.models.CustomerRecord;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;
import com.jallenex.cxauthsdk.auth.AuthUtilsKt;

import net.openid.appauth.AuthState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no reference to the Context passed in; the context is only read later in
 * prepareCommonParams, so one instance can be built, filled and flattened without keeping an
 * activity alive.
 */
public final class AdobeAnalyticsEvent {
    /**
     * Pattern for pageTimestampLocal; prepareCommonParams formats it with Locale.US so the digits
     * and separators do not follow the device's display locale.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * Single factory instance shared by the static create methods below; it is built through the
     * marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    private String androidAdvertisingId;
    private String appUuid;
    private String destinationCity;
    private String destinationCityName;
    private String destinationCountry;
    private String destinationCountryName;
    /**
     * Reset to null by prepareCommonParams, so any code set before that call is lost; set it
     * afterwards when reporting an error.
     */
    private Integer errorCode;
    private String eventCategory;
    private String eventComponent;
    private String eventPosition;
    /**
     * Fixed at construction and final; it decides both what getName returns and whether
     * getParameters adds the four event_* keys.
     */
    private final AdobeAnalyticsEvent.EventType eventType;
    private String eventValue;
    // Enables the flight search parameters in getParameters()
    private boolean flightAwardFinder;
    private String flightAirline;
    private Integer flightAirmilesCost;
    private String flightAwardType;
    private String flightCClass;
    private String flightCClassUpgradefrom;
    private String flightDest;
    private String flightOrigin;
    private String flightType;
    private String memberAgeGroup;
    /**
     * Written only by prepareCommonParams, and only when the stored auth state yields a user id;
     * otherwise it keeps its prior value, which is null on a new event.
     */
    private String memberHashId;
    private Integer memberMilesBalance;
    private String memberType;
    /**
     * Left null unless the stored profile has a customer record with a join date, in which case
     * prepareCommonParams fills it with the years from that date to now.
     */
    private Integer membershipYears;
    private String originCity;
    private String originCityName;
    private String originCountry;
    private String originCountryName;
    private String pageCountry;
    private String pageEnvironment;
    private String pageLanguage;
    private String pageLocale;
    /**
     * Set by the factories to the full prefixed form, not the bare name the caller passed, so
     * getName and the page_name key both carry the "am:app:" prefix and the section.
     */
    private String pageName;
    private String pageSection;
    private String pageSubsection;
    /**
     * Captured when prepareCommonParams runs, not at construction or at send time, so calling it
     * late shifts the reported time.
     */
    private String pageTimestampLocal;
    private String pageVersionNum;
    private String searchRoute;

    /**
     * Static entry point for Java callers; it forwards to the Companion overload and yields an
     * ACTION event with no subsection, so page_subsection becomes "null" in the map.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.am.amlmobile.analytics.AdobeAnalyticsEvent createAction(android.content.Context context, java.lang.String eventValue, java.lang.String eventComponent, java.lang.String pageName, java.lang.String pageSection) {
        return Companion.createAction(context, eventValue, eventComponent, pageName, pageSection);
    }

    @org.jetbrains.annotations.NotNull()
    public static final com.am.amlmobile.analytics.AdobeAnalyticsEvent createAction(android.content.Context context, java.lang.String eventValue, java.lang.String eventComponent, java.lang.String pageName, java.lang.String pageSection, java.lang.String pageSubsection) {
        return Companion.createAction(context, eventValue, eventComponent, pageName, pageSection, pageSubsection);
    }

    /**
     * Private static forwarder to the Companion's private builder; every factory path goes through
     * the same builder, so the page-name prefix is applied in one place.
     */
    private static final com.am.amlmobile.analytics.AdobeAnalyticsEvent createEvent(android.content.Context context, java.lang.String pageName, java.lang.String pageSection, java.lang.String pageSubsection, AdobeAnalyticsEvent.EventType eventType) {
        return Companion.createEvent(context, pageName, pageSection, pageSubsection, eventType);
    }

    /**
     * Static entry point for a STATE event without a subsection; getName for such an event returns
     * the prefixed page name.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.am.amlmobile.analytics.AdobeAnalyticsEvent createState(android.content.Context context, java.lang.String pageName, java.lang.String pageSection) {
        return Companion.createState(context, pageName, pageSection);
    }

    @org.jetbrains.annotations.NotNull()
    public static final com.am.amlmobile.analytics.AdobeAnalyticsEvent createState(android.content.Context context, java.lang.String pageName, java.lang.String pageSection, java.lang.String pageSubsection) {
        return Companion.createState(context, pageName, pageSection, pageSubsection);
    }

    /**
     * Only stores the type; every other field starts null (flightAwardFinder starts false) until a
     * factory, prepareCommonParams or a setter fills it.
     */
    public AdobeAnalyticsEvent(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    AdobeAnalyticsEvent.EventType eventType) {
        super();
        this.eventType = eventType;
    }

    @org.jetbrains.annotations.NotNull()
    public final AdobeAnalyticsEvent.EventType getEventType() {
        return eventType;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAndroidAdvertisingId() {
        return androidAdvertisingId;
    }

    public final void setAndroidAdvertisingId(@org.jetbrains.annotations.Nullable()
    java.lang.String androidAdvertisingId) {
        this.androidAdvertisingId = androidAdvertisingId;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAppUuid() {
        return appUuid;
    }

    public final void setAppUuid(@org.jetbrains.annotations.Nullable()
    java.lang.String appUuid) {
        this.appUuid = appUuid;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationCity() {
        return destinationCity;
    }

    public final void setDestinationCity(@org.jetbrains.annotations.Nullable()
    java.lang.String destinationCity) {
        this.destinationCity = destinationCity;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationCityName() {
        return destinationCityName;
    }

    public final void setDestinationCityName(@org.jetbrains.annotations.Nullable()
    java.lang.String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationCountry() {
        return destinationCountry;
    }

    public final void setDestinationCountry(@org.jetbrains.annotations.Nullable()
    java.lang.String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDestinationCountryName() {
        return destinationCountryName;
    }

    public final void setDestinationCountryName(@org.jetbrains.annotations.Nullable()
    java.lang.String destinationCountryName) {
        this.destinationCountryName = destinationCountryName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getErrorCode() {
        return errorCode;
    }

    /**
     * Call after prepareCommonParams, which overwrites this field with null.
     */
    public final void setErrorCode(@org.jetbrains.annotations.Nullable()
    java.lang.Integer errorCode) {
        this.errorCode = errorCode;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEventCategory() {
        return eventCategory;
    }

    public final void setEventCategory(@org.jetbrains.annotations.Nullable()
    java.lang.String eventCategory) {
        this.eventCategory = eventCategory;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEventComponent() {
        return eventComponent;
    }

    public final void setEventComponent(@org.jetbrains.annotations.Nullable()
    java.lang.String eventComponent) {
        this.eventComponent = eventComponent;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEventPosition() {
        return eventPosition;
    }

    public final void setEventPosition(@org.jetbrains.annotations.Nullable()
    java.lang.String eventPosition) {
        this.eventPosition = eventPosition;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getEventValue() {
        return eventValue;
    }

    public final void setEventValue(@org.jetbrains.annotations.Nullable()
    java.lang.String eventValue) {
        this.eventValue = eventValue;
    }

    /**
     * Write-only flag with no getter; once true, the next getParameters call appends the seventeen
     * flight and route keys even if those fields are still null.
     */
    public final void setFlightAwardFinder(boolean flightAwardFinder) {
        this.flightAwardFinder = flightAwardFinder;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightAirline() {
        return flightAirline;
    }

    public final void setFlightAirline(@org.jetbrains.annotations.Nullable()
    java.lang.String flightAirline) {
        this.flightAirline = flightAirline;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getFlightAirmilesCost() {
        return flightAirmilesCost;
    }

    public final void setFlightAirmilesCost(@org.jetbrains.annotations.Nullable()
    java.lang.Integer flightAirmilesCost) {
        this.flightAirmilesCost = flightAirmilesCost;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightAwardType() {
        return flightAwardType;
    }

    public final void setFlightAwardType(@org.jetbrains.annotations.Nullable()
    java.lang.String flightAwardType) {
        this.flightAwardType = flightAwardType;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightCClass() {
        return flightCClass;
    }

    public final void setFlightCClass(@org.jetbrains.annotations.Nullable()
    java.lang.String flightCClass) {
        this.flightCClass = flightCClass;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightCClassUpgradefrom() {
        return flightCClassUpgradefrom;
    }

    public final void setFlightCClassUpgradefrom(@org.jetbrains.annotations.Nullable()
    java.lang.String flightCClassUpgradefrom) {
        this.flightCClassUpgradefrom = flightCClassUpgradefrom;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightDest() {
        return flightDest;
    }

    public final void setFlightDest(@org.jetbrains.annotations.Nullable()
    java.lang.String flightDest) {
        this.flightDest = flightDest;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightOrigin() {
        return flightOrigin;
    }

    public final void setFlightOrigin(@org.jetbrains.annotations.Nullable()
    java.lang.String flightOrigin) {
        this.flightOrigin = flightOrigin;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFlightType() {
        return flightType;
    }

    public final void setFlightType(@org.jetbrains.annotations.Nullable()
    java.lang.String flightType) {
        this.flightType = flightType;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMemberAgeGroup() {
        return memberAgeGroup;
    }

    public final void setMemberAgeGroup(@org.jetbrains.annotations.Nullable()
    java.lang.String memberAgeGroup) {
        this.memberAgeGroup = memberAgeGroup;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMemberHashId() {
        return memberHashId;
    }

    public final void setMemberHashId(@org.jetbrains.annotations.Nullable()
    java.lang.String memberHashId) {
        this.memberHashId = memberHashId;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getMemberMilesBalance() {
        return memberMilesBalance;
    }

    public final void setMemberMilesBalance(@org.jetbrains.annotations.Nullable()
    java.lang.Integer memberMilesBalance) {
        this.memberMilesBalance = memberMilesBalance;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMemberType() {
        return memberType;
    }

    public final void setMemberType(@org.jetbrains.annotations.Nullable()
    java.lang.String memberType) {
        this.memberType = memberType;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getMembershipYears() {
        return membershipYears;
    }

    public final void setMembershipYears(@org.jetbrains.annotations.Nullable()
    java.lang.Integer membershipYears) {
        this.membershipYears = membershipYears;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getOriginCity() {
        return originCity;
    }

    public final void setOriginCity(@org.jetbrains.annotations.Nullable()
    java.lang.String originCity) {
        this.originCity = originCity;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getOriginCityName() {
        return originCityName;
    }

    public final void setOriginCityName(@org.jetbrains.annotations.Nullable()
    java.lang.String originCityName) {
        this.originCityName = originCityName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getOriginCountry() {
        return originCountry;
    }

    public final void setOriginCountry(@org.jetbrains.annotations.Nullable()
    java.lang.String originCountry) {
        this.originCountry = originCountry;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getOriginCountryName() {
        return originCountryName;
    }

    public final void setOriginCountryName(@org.jetbrains.annotations.Nullable()
    java.lang.String originCountryName) {
        this.originCountryName = originCountryName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageCountry() {
        return pageCountry;
    }

    public final void setPageCountry(@org.jetbrains.annotations.Nullable()
    java.lang.String pageCountry) {
        this.pageCountry = pageCountry;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageEnvironment() {
        return pageEnvironment;
    }

    public final void setPageEnvironment(@org.jetbrains.annotations.Nullable()
    java.lang.String pageEnvironment) {
        this.pageEnvironment = pageEnvironment;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageLanguage() {
        return pageLanguage;
    }

    public final void setPageLanguage(@org.jetbrains.annotations.Nullable()
    java.lang.String pageLanguage) {
        this.pageLanguage = pageLanguage;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageLocale() {
        return pageLocale;
    }

    public final void setPageLocale(@org.jetbrains.annotations.Nullable()
    java.lang.String pageLocale) {
        this.pageLocale = pageLocale;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageName() {
        return pageName;
    }

    /**
     * Stores the value as given; unlike the factories it adds no "am:app:" prefix, so callers
     * replacing the name must supply the full form themselves.
     */
    public final void setPageName(@org.jetbrains.annotations.Nullable()
    java.lang.String pageName) {
        this.pageName = pageName;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageSection() {
        return pageSection;
    }

    public final void setPageSection(@org.jetbrains.annotations.Nullable()
    java.lang.String pageSection) {
        this.pageSection = pageSection;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageSubsection() {
        return pageSubsection;
    }

    public final void setPageSubsection(@org.jetbrains.annotations.Nullable()
    java.lang.String pageSubsection) {
        this.pageSubsection = pageSubsection;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageTimestampLocal() {
        return pageTimestampLocal;
    }

    public final void setPageTimestampLocal(@org.jetbrains.annotations.Nullable()
    java.lang.String pageTimestampLocal) {
        this.pageTimestampLocal = pageTimestampLocal;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPageVersionNum() {
        return pageVersionNum;
    }

    public final void setPageVersionNum(@org.jetbrains.annotations.Nullable()
    java.lang.String pageVersionNum) {
        this.pageVersionNum = pageVersionNum;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getSearchRoute() {
        return searchRoute;
    }

    public final void setSearchRoute(@org.jetbrains.annotations.Nullable()
    java.lang.String searchRoute) {
        this.searchRoute = searchRoute;
    }

    /**
     * Picks the hit name from the event type: ACTION uses eventValue and STATE uses pageName. For
     * example, createState(ctx, "home", "landing") gives the name "am:app:landing:home", while an
     * ACTION built with eventValue "tap_search" is named "tap_search". An unset field becomes the
     * text "null" through String.valueOf, never a null result.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName() {
        String name;
        // Both enum constants are handled, so the default branch is reached only if EventType
        // gains a constant this switch does not cover.
        switch (eventType) {
            case ACTION:
                name = String.valueOf(eventValue);
                break;
            case STATE:
                name = String.valueOf(pageName);
                break;
            // Turns an unhandled type into an exception instead of returning a name built from the
            // wrong field.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }

    /**
     * Flattens the fields into a map of snake_case keys. A LinkedHashMap keeps insertion order, so
     * keys come out in the order written below. The counts follow the branches: a STATE hit
     * without the finder flag has 17 keys, an ACTION hit adds 4 for 21, and setting
     * flightAwardFinder adds 17 more, so an ACTION with the flag has 38. Every value is a string,
     * and an unset field shows up as the text "null", not as a missing key.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.Map<java.lang.String, java.lang.String> getParameters() {
        // A new map is built on each call, so changing the event afterwards does not change a map
        // already returned.
        Map<String, String> map = new LinkedHashMap<>();
        // These seventeen keys are added for every event type; most of them are filled by
        // prepareCommonParams, so calling it first avoids a map full of "null" values.
        map.put("page_timestamp_local", String.valueOf(pageTimestampLocal));
        map.put("page_name", String.valueOf(pageName));
        map.put("page_section", String.valueOf(pageSection));
        map.put("page_subsection", String.valueOf(pageSubsection));
        map.put("page_country", String.valueOf(pageCountry));
        map.put("page_language", String.valueOf(pageLanguage));
        map.put("page_locale", String.valueOf(pageLocale));
        map.put("android_advertising_id", String.valueOf(androidAdvertisingId));
        map.put("app_uuid", String.valueOf(appUuid));
        map.put("error_code", String.valueOf(errorCode));
        map.put("member_hash_id", String.valueOf(memberHashId));
        map.put("member_type", String.valueOf(memberType));
        map.put("member_miles_balance", String.valueOf(memberMilesBalance));
        map.put("page_environment", String.valueOf(pageEnvironment));
        map.put("page_version_num", String.valueOf(pageVersionNum));
        map.put("member_age_group", String.valueOf(memberAgeGroup));
        map.put("membership_years", String.valueOf(membershipYears));
        // Event keys are added only for ACTION hits; a STATE hit omits them even if eventValue or
        // eventComponent were set through the setters.
        if (eventType == EventType.ACTION) {
            map.put("event_value", String.valueOf(eventValue));
            map.put("event_component", String.valueOf(eventComponent));
            map.put("event_category", String.valueOf(eventCategory));
            map.put("event_position", String.valueOf(eventPosition));
        }
        // Gated only by the flag, not by the event type, so both ACTION and STATE hits can carry
        // the flight-search keys.
        if (flightAwardFinder) {
            map.put("search_route", String.valueOf(searchRoute));
            map.put("flight_cclass", String.valueOf(flightCClass));
            map.put("flight_type", String.valueOf(flightType));
            map.put("flight_award_type", String.valueOf(flightAwardType));
            map.put("flight_airmiles_cost", String.valueOf(flightAirmilesCost));
            map.put("flight_airline", String.valueOf(flightAirline));
            map.put("flight_origin", String.valueOf(flightOrigin));
            map.put("origin_city", String.valueOf(originCity));
            map.put("origin_city_name", String.valueOf(originCityName));
            map.put("origin_country", String.valueOf(originCountry));
            map.put("origin_country_name", String.valueOf(originCountryName));
            map.put("flight_dest", String.valueOf(flightDest));
            map.put("destination_city", String.valueOf(destinationCity));
            map.put("destination_city_name", String.valueOf(destinationCityName));
            map.put("destination_country", String.valueOf(destinationCountry));
            map.put("destination_country_name", String.valueOf(destinationCountryName));
            map.put("flight_cclass_upgradefrom", String.valueOf(flightCClassUpgradefrom));
        }
        // The returned map is mutable; a caller that edits it changes only this copy, not the
        // event's fields.
        return map;
    }

    /**
     * Fills the locale, device, app, timestamp and member fields in place from AppPreferences and
     * the stored profile and auth state. Call it after the factory and before getName or
     * getParameters. It overwrites pageTimestampLocal, the locale fields, both ids and errorCode
     * every time, but leaves memberHashId and membershipYears alone when their sources are absent,
     * so a second call can keep values from the first.
     */
    public final void prepareCommonParams(@org.jetbrains.annotations.NotNull()
    android.content.Context context) throws Exception {
        // A stored locale is expected; it is dereferenced below without a null check, while a
        // missing profile or auth state is handled.
        AMLLocale locale = AppPreferences.getLocale(context);
        Profile profile = AppPreferences.getProfile(context);
        AuthState authState = AppPreferences.getAuthState(context);
        String joinDate = null;
        String userId;
        // With no stored auth state, the user id stays null and the member hash step below is
        // skipped.
        if (authState != null) {
            userId = AuthUtilsKt.getUserId(authState);
        } else {
            userId = null;
        }
        // A fresh formatter is built on each call; SimpleDateFormat instances are not thread-safe,
        // so one is not shared across calls.
        pageTimestampLocal = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
        // The three page locale fields all come from the same stored locale object, read once
        // above.
        pageCountry = locale.getPageCountry();
        pageLanguage = locale.getLangCode();
        pageLocale = locale.getPageLocale();
        androidAdvertisingId = AppPreferences.getAdvertisingId(context);
        appUuid = AppPreferences.getUuid(context);
        // Cleared on every call, so an error code must be set after this method rather than before
        // it.
        errorCode = null;
        // Hashes the user id through TextUtils2.getSHA256Digest into memberHashId; the raw id is
        // not stored in any field of this event.
        if (userId != null) {
            memberHashId = TextUtils2.getSHA256Digest(userId);
        }
        CustomerRecord record;
        String type;
        // A missing profile or a profile with no customer record both give a null member type,
        // which getParameters then emits as "null".
        if (profile != null && (record = profile.getCustomerRecord()) != null) {
            type = record.getTierCode();
        } else {
            type = null;
        }
        memberType = type;
        CustomerRecord balanceRecord;
        Integer balance;
        // The customer record is fetched again rather than reused from the tier lookup; the null
        // handling is the same, so a signed-out user gets a null miles balance.
        if (profile != null && (balanceRecord = profile.getCustomerRecord()) != null) {
            balance = balanceRecord.getTotalMilesAvailable();
        } else {
            balance = null;
        }
        memberMilesBalance = balance;
        // Fixed platform tag for every hit built on this path.
        pageEnvironment = "android";
        pageVersionNum = AndroidUtils.getAppVersionName(context);
        memberAgeGroup = "";
        // The join date is looked up only when both the profile and its customer record are
        // present; otherwise joinDate stays null and membershipYears is not touched.
        if (profile != null) {
            CustomerRecord joinRecord = profile.getCustomerRecord();
            if (joinRecord != null) {
                joinDate = joinRecord.getJoinDate();
            }
        }
        // Parses the stored join date through DateUtils.parseDate and counts the years up to the
        // current time with DateUtils.yearsBetween; a parse failure propagates out of this method,
        // which is declared to throw Exception.
        if (joinDate != null) {
            membershipYears = DateUtils.yearsBetween(DateUtils.parseDate(joinDate), new Date());
        }
    }

    /**
     * Holds the factory logic; the static methods on the outer class forward here, so Java callers
     * can write AdobeAnalyticsEvent.createAction(...) directly.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        /**
         * Public constructor that ignores its marker and defers to the private one; the outer
         * class uses it with null to create its single Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shared builder for every factory: it creates the event with the given type, stores the
         * page name as "am:app:" + section + ":" + name, and keeps the bare section and subsection
         * as separate fields. For example, name "detail" and section "offers" give pageName
         * "am:app:offers:detail" with pageSection "offers". No common parameters are filled here;
         * that is left to prepareCommonParams.
         */
        private final com.am.amlmobile.analytics.AdobeAnalyticsEvent createEvent(android.content.Context context, java.lang.String pageName, java.lang.String pageSection, java.lang.String pageSubsection, AdobeAnalyticsEvent.EventType eventType) {
            AdobeAnalyticsEvent event = new AdobeAnalyticsEvent(context, eventType);
            // A null section or name is concatenated as the text "null", so the prefix is always
            // present even with bad input.
            event.setPageName("am:app:" + pageSection + ":" + pageName);
            event.setPageSection(pageSection);
            event.setPageSubsection(pageSubsection);
            return event;
        }

        @org.jetbrains.annotations.NotNull()
        public final com.am.amlmobile.analytics.AdobeAnalyticsEvent createAction(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String eventValue, @org.jetbrains.annotations.NotNull()
        java.lang.String eventComponent, @org.jetbrains.annotations.NotNull()
        java.lang.String pageName, @org.jetbrains.annotations.NotNull()
        java.lang.String pageSection) {
            // Passes a null subsection, then sets the value and component that getName and the
            // event_value and event_component keys read; event category and position stay null
            // unless set afterwards.
            AdobeAnalyticsEvent event = createEvent(context, pageName, pageSection, null, EventType.ACTION);
            event.setEventValue(eventValue);
            event.setEventComponent(eventComponent);
            return event;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.am.amlmobile.analytics.AdobeAnalyticsEvent createAction(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String eventValue, @org.jetbrains.annotations.NotNull()
        java.lang.String eventComponent, @org.jetbrains.annotations.NotNull()
        java.lang.String pageName, @org.jetbrains.annotations.NotNull()
        java.lang.String pageSection, @org.jetbrains.annotations.NotNull()
        java.lang.String pageSubsection) {
            // Same as the overload above but keeps the caller's subsection, which then appears as
            // page_subsection in getParameters.
            AdobeAnalyticsEvent event = createEvent(context, pageName, pageSection, pageSubsection, EventType.ACTION);
            event.setEventValue(eventValue);
            event.setEventComponent(eventComponent);
            return event;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.am.amlmobile.analytics.AdobeAnalyticsEvent createState(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String pageName, @org.jetbrains.annotations.NotNull()
        java.lang.String pageSection) {
            // A STATE event sets no event fields; its name is the prefixed page name built by
            // createEvent.
            return createEvent(context, pageName, pageSection, null, EventType.STATE);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.am.amlmobile.analytics.AdobeAnalyticsEvent createState(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String pageName, @org.jetbrains.annotations.NotNull()
        java.lang.String pageSection, @org.jetbrains.annotations.Nullable()
        java.lang.String pageSubsection) {
            // The subsection may be null here, unlike in the action overloads, and is stored as
            // given.
            return createEvent(context, pageName, pageSection, pageSubsection, EventType.STATE);
        }
    }
    
    /**
     * Two kinds of hit: ACTION is named by its eventValue and carries the event_* keys, while
     * STATE is named by its page name and leaves those keys out.
     */
    public enum EventType {
        ACTION,
        STATE
    }
}
