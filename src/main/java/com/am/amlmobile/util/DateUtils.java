package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.preferences.AppPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the servers send them (ISO: "yyyy-MM-dd", with or without a time) and as the screens
 * show them, in the app's language: a day as that language's medium date ("12 Apr 2026"), a
 * month as "MMM yyyy" (its own pattern in Chinese).
 */
public final class DateUtils {

    static final String ISO_DATE = "yyyy-MM-dd";
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", ISO_DATE, "yyyyMMdd", "yyyy-MM"};

    private DateUtils() {
    }

    private static Locale locale(Context context) {
        return AppPreferences.getCurrentLanguage(context).getLocale();
    }

    /** The first ISO pattern that reads the whole text, or null. */
    public static Date parseIsoDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : ISO_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            Date date = format.parse(text.trim(), position);
            if (date != null && position.getIndex() == text.trim().length()) {
                return date;
            }
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parseIsoDate(text);
    }

    public static String formatIso(Date date) {
        return date == null ? null : new SimpleDateFormat(ISO_DATE, Locale.ENGLISH).format(date);
    }

    public static String formatDate(Context context, Date date) {
        return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM, locale(context)).format(date);
    }

    public static String formatDate(Context context, String isoDate) {
        return formatDate(context, parseIsoDate(isoDate));
    }

    public static String formatIsoDate(Context context, String isoDate) {
        return formatDate(context, parseIsoDate(isoDate));
    }

    public static String formatMonthYear(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Locale locale = locale(context);
        String pattern = "zh".equals(locale.getLanguage()) ? "yyyy年M月" : "MMM yyyy";
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String formatIsoMonthYear(Context context, String isoDate) {
        return formatMonthYear(context, parseIsoDate(isoDate));
    }

    public static String formatDdMMyyyy(Context context, Date date) {
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", locale(context)).format(date);
    }

    public static String formatDdMMyyyy(Context context, String isoDate) {
        return formatDdMMyyyy(context, parseIsoDate(isoDate));
    }

    /** A date shown on screen (the app's medium date) back to ISO, or the text itself if unreadable. */
    public static String reformatToIso(Context context, String displayDate) {
        if (displayDate == null) {
            return null;
        }
        try {
            return formatIso(DateFormat.getDateInstance(DateFormat.MEDIUM, locale(context)).parse(displayDate));
        } catch (ParseException e) {
            Date iso = parseIsoDate(displayDate);
            return iso != null ? formatIso(iso) : displayDate;
        }
    }

    /** Whole years from one date to the other (the member's years of membership). */
    public static int yearsBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        start.add(Calendar.YEAR, years);
        if (start.after(end)) {
            years--;
        }
        return Math.max(years, 0);
    }

    /**
     * An offer's validity, "start - end" in the app's medium date, from dates in the given pattern;
     * with endOnly just the end. A date that can't be read is left out.
     */
    public static String formatOfferDateRange(Context context, String start, String end, String pattern, boolean endOnly) {
        SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String from = "";
        String to = "";
        try {
            if (start != null) {
                from = formatDate(context, in.parse(start));
            }
        } catch (ParseException ignored) {
            // left out
        }
        try {
            if (end != null) {
                to = formatDate(context, in.parse(end));
            }
        } catch (ParseException ignored) {
            // left out
        }
        if (endOnly || from.isEmpty()) {
            return to;
        }
        return to.isEmpty() ? from : from + " - " + to;
    }
}
