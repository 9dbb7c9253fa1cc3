/*
 * Named date and time patterns written in SimpleDateFormat letter syntax, each exposed through
 * format. Several names share an identical string: HH:mm appears three times, and
 * yyyy-MM-dd'T'HH:mm appears twice. Editing one entry therefore leaves its twins unchanged.
 * Characters that are not letters, such as dashes, slashes, asterisks and 月, print literally, and
 * quoted text prints as written.
 */
package com.jallenex.mobile.core.utils

enum class CXDateFormat(val format: String) {
    DATE_FORMAT_WITH_TZ("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),

    DEFAULT_DATE_VALUE_FORMAT("yyyy-MM-dd"),
    DEFAULT_DATE_VALUE_FORMAT_REVERSE("dd MM yyyy"),
    LAST_UPDATE_DATE_OUTPUT("dd MMM"),
    LAST_UPDATE_TIME_OUTPUT("HH:mm"),

    /**
     * Holds only a quoted literal T with no date fields, so formatting with it always yields T.
     */
    DATE_FORMAT_TIME_SYMBOL("'T'"),

    DATE_FORMAT_DAY_MONTH_YEAR("d MMM yyyy"),
    DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT("yyyy-MM-dd HH:mm"),
    DATE_FORMAT_MBP_DATE_TIME_FORMAT("ddMMMyyyy HH:mm"),
    DATE_FORMAT_FLIGHT_STATUS_DATE_VALUE("EEE dd MMM"),
    DATE_FORMAT_DEFAULT_TIME_VALUE("HH:mm"),
    /**
     * Unpadded fields, so 9:05 prints as 9:5.
     */
    DATE_FORMAT_SINGLE_TIME_VALUE("H:m"),

    /**
     * A single unpadded minute field, so five minutes prints as 5.
     */
    DATE_FORMAT_SINGLE_MINUTE("m"),
    DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE("yyyy-MM-dd'T'HH:mm:ssZ"),
    DATE_FORMAT_FULL_DATE_VALUE("yyyy-MM-dd'T'HH:mm:ss"),
    DATE_FORMAT_AIRPORT_FLIGHT_TERMINAL("MM/dd/yyyy"),
    DATE_FORMAT_DAY_OF_WEEK("EEEE (dd MMM)"),
    DATE_FORMAT_DAY_OF_WEEK_MONTH("EEE dd MMM yyyy"),

    DATE_FORMAT_OLCI_TRAVEL_DOCUMENT("dd MMM yyyy"),
    DATE_FORMAT_MMB("yyyy-MM-dd'T'HH:mm"),
    DATE_FORMAT_MESSAGE_HUB("d MMM HH:mm"),
    DATE_FORMAT_TRAVEL_BUBBLE("yyyy-MM-dd'T'HH:mm"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_TIMEZONE("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    /**
     * hh is the 12-hour clock with no am/pm marker, so 01:00 and 13:00 both print hour 01.
     */
    DATE_FORMAT_FULL_DATE_FULL_TIME("yyyy-MM-dd hh:mm:ss"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_SPACE_TIMEZONE("yyyy-MM-dd'T'HH:mm:ss.SSS Z"),
    DATE_FORMAT_JODA_TIME("yyyy-MM-dd'T'HH:mm:ss.SSSZZ"),

    DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT_NO_SPACE("yyyy-MM-ddHH:mm"),
    DATE_FORMAT_DAY_THREE_CHAR_MONTH_TIME("dd MMM HH:mm"),
    DATE_FORMAT_MONTH("MM"),
    DATE_FORMAT_WEEK("EEE"),
    DATE_FORMAT_FULL_NAME_WEEK("EEEE"),
    DATE_FORMAT_TIME("HH:mm"),
    DATE_FORMAT_FULL_TIME("HH:mm:ss"),
    DATE_FORMAT_YEAR("yyyy"),
    DATE_FORMAT_DAY("dd"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND("yyyy-MM-dd HH:mm:ss.SSS"),
    DATE_FORMAT_LONG_MONTH_YEAR("MMM yyyy"),
    /**
     * The asterisks and dashes print literally, so only the month shows, for example ****-05-**.
     */
    DATE_FORMAT_DATE_OF_BIRTH_WITH_MASK("****-MM-**"),
    DATE_FORMAT_FULL_DATE_HOUR_SECONDS("yyyy-MM-dd HH:ss"),
    DATE_FORMAT_HOUR_SECONDS("HH:ss"),
    DATE_FORMAT_FULL_DATE_WITH_FULL_MONTH("dd MMMM yyyy"),
    DATE_FORMAT_SLASH_FULL_DATE("dd/MM/yyyy"),
    /**
     * Twelve two-digit fields plus three millisecond digits, run together into 15 characters with
     * no separators.
     */
    DATE_FORMAT_PACKED_FULL_TIME_FULL_DATE_MILLISECOND("yyMMddHHmmssSSS"),
    DATE_FORMAT_MONTH_CHINESE("MM月"),
    DATE_FORMAT_THREE_CHAR_MONTH("MMM"),
    DATE_FORMAT_FULL_NAME_MONTH("MMMM"),
    DATE_FORMAT_TIME_ZONE("ZZZZZ"),
    /**
     * The quoted parentheses wrap the zone name from z, for example 9:05 followed by (HKT).
     */
    DATE_FORMAT_FULL_DATE_TIME_BRACKET_TZ("d MMM yyyy H:mm '('z')'")
}
