package com.am.amlmobile;

import android.graphics.Typeface;

import com.am.amlmobile.theme.ThemeFonts;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Constants of the older award and login screens: fare codes and their cabins, the airlines the
 * award search covers, the login screens' message keys (names of the app's string resources, see
 * LocaleHelper.getLocalizedString), and their fonts and colours.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** The carriers whose award seats the award search lists, one flight each. */
    public static final List<String> AIRLINE_CODES = Collections.unmodifiableList(Arrays.asList("CPA", "HDA"));

    /**
     * Airlines per ticket type for the airline selection; a type without an entry shows every
     * airline. The content names no restriction.
     */
    public static final Map<String, List<String>> TICKET_TYPE_AIRLINES = Collections.emptyMap();

    /** Airlines without a first, business or premium economy cabin; the content names none. */
    public static final Set<String> NO_FIRST_AIRLINES = Collections.emptySet();
    public static final Set<String> NO_BUSINESS_AIRLINES = Collections.emptySet();
    public static final Set<String> NO_PREMIUM_ECONOMY_AIRLINES = Collections.emptySet();

    /** Fare code (one way OW / round trip RT; FC first, BC business, PEC premium economy, EC economy) to cabin class. */
    public static final Map<String, String> REDEEM_CABIN_CLASSES;

    /** Fare code to the language pack's key of the cabin's name. */
    public static final Map<String, String> CABIN_NAME_KEYS;

    static {
        Map<String, String> cabins = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        String[][] fares = {
                {"FC", "F", "general.cabinClass.first"},
                {"BC", "J", "general.cabinClass.business"},
                {"PEC", "W", "general.cabinClass.premiumEconomy"},
                {"EC", "Y", "general.cabinClass.economy"},
        };
        for (String[] fare : fares) {
            for (String trip : new String[]{"OW", "RT"}) {
                cabins.put(trip + fare[0], fare[1]);
                names.put(trip + fare[0], fare[2]);
            }
        }
        REDEEM_CABIN_CLASSES = Collections.unmodifiableMap(cabins);
        CABIN_NAME_KEYS = Collections.unmodifiableMap(names);
    }

    /** The login screens' messages: each constant picks a string resource name in KEYS/MESSAGE_KEYS. */
    public static final class ConstantKeys {

        private ConstantKeys() {
        }

        public static final int RESET_PW_SUCCESS = 1;
        public static final int RESET_PW_ERROR_GENERIC = 2;
        public static final int RESET_PW_ERROR_MPO_480 = 3;
        public static final int RESET_PW_ERROR_CLS_001 = 4;
        public static final int RESET_PW_ERROR_MPO_475 = 5;
        public static final int RESET_PW_ERROR_MPO_045 = 6;
        public static final int FORGOT_ACC_SUCCESS = 7;
        public static final int FORGOT_ACC_ERROR_MPO_040 = 8;
        public static final int FORGOT_ACC_ERROR_MPO_091 = 9;
        public static final int FORGOT_ACC_ERROR_GENERIC = 10;
        public static final int FORGOT_ACC_ERROR_MPO_480 = 11;
        public static final int FORGOT_ACC_ERROR_MPO_130 = 12;
        public static final int RECYCLE_EMAIL_HINT = 13;

        public static final int DOB_HINT = 21;
        public static final int RESET_LINK_SENT = 22;
        public static final int ERROR_CLS_001 = 23;
        public static final int ERROR_MPO_045 = 24;
        public static final int ERROR_MPO_363 = 25;
        public static final int ERROR_MPO_475 = 26;
        public static final int ERROR_MPO_480 = 27;

        public static final int profileError = 31;
        public static final int restrictedUserError = 32;
        public static final int invalidCredentialsError = 33;
        public static final int invalidMembershipError = 34;
        public static final int accountLockedError = 35;

        /** The reset-PIN and forgot-account form's messages. */
        public static final Map<Integer, String> KEYS;
        /** The mass PIN reset's messages. */
        public static final Map<Integer, String> MESSAGE_KEYS;
        /** The login form's errors. */
        public static final Map<Integer, String> errorMessageKeys;

        static {
            Map<Integer, String> keys = new HashMap<>();
            keys.put(RESET_PW_SUCCESS, "legacy_reset_pin_success");
            keys.put(RESET_PW_ERROR_GENERIC, "legacy_reset_pin_error_generic");
            keys.put(RESET_PW_ERROR_MPO_480, "legacy_error_too_many_attempts");
            keys.put(RESET_PW_ERROR_CLS_001, "legacy_error_details_not_matched");
            keys.put(RESET_PW_ERROR_MPO_475, "legacy_error_account_locked");
            keys.put(RESET_PW_ERROR_MPO_045, "legacy_error_no_email");
            keys.put(FORGOT_ACC_SUCCESS, "legacy_forgot_account_success");
            keys.put(FORGOT_ACC_ERROR_MPO_040, "legacy_error_details_not_matched");
            keys.put(FORGOT_ACC_ERROR_MPO_091, "legacy_error_multiple_accounts");
            keys.put(FORGOT_ACC_ERROR_GENERIC, "legacy_forgot_account_error_generic");
            keys.put(FORGOT_ACC_ERROR_MPO_480, "legacy_error_too_many_attempts");
            keys.put(FORGOT_ACC_ERROR_MPO_130, "legacy_error_account_inactive");
            keys.put(RECYCLE_EMAIL_HINT, "legacy_recycle_email_hint");
            KEYS = Collections.unmodifiableMap(keys);

            Map<Integer, String> messages = new HashMap<>();
            messages.put(DOB_HINT, "legacy_dob_hint");
            messages.put(RESET_LINK_SENT, "legacy_reset_link_sent");
            messages.put(ERROR_CLS_001, "legacy_error_details_not_matched");
            messages.put(ERROR_MPO_045, "legacy_error_no_email");
            messages.put(ERROR_MPO_363, "legacy_error_reset_link_unavailable");
            messages.put(ERROR_MPO_475, "legacy_error_account_locked");
            messages.put(ERROR_MPO_480, "legacy_error_too_many_attempts");
            MESSAGE_KEYS = Collections.unmodifiableMap(messages);

            Map<Integer, String> errors = new HashMap<>();
            errors.put(profileError, "legacy_login_error_profile");
            errors.put(restrictedUserError, "legacy_login_error_restricted");
            errors.put(invalidCredentialsError, "legacy_login_error_invalid_credentials");
            errors.put(invalidMembershipError, "legacy_login_error_invalid_membership");
            errors.put(accountLockedError, "legacy_error_account_locked");
            errorMessageKeys = Collections.unmodifiableMap(errors);
        }
    }

    /** The older screens' fonts (the theme's, loaded at start). */
    public static final class FontStyles {

        private FontStyles() {
        }

        public static Typeface REGULAR = ThemeFonts.fontRegular;
        public static Typeface BOLD = ThemeFonts.fontBold;
        public static Typeface CABIN_LABEL = ThemeFonts.fontLight;
        public static Typeface typeface = ThemeFonts.fontRegular;
        public static Typeface linkTypeface = ThemeFonts.fontBold;
    }

    /** The older screens' colours. */
    public static final class ThemeColors {

        private ThemeColors() {
        }

        public static final int PRIMARY = 0xFF333333;
        public static final int TEXT_COLOR = 0xFF7C7F99;
        public static final int HIGHLIGHT = 0xFF005D63;
        public static final int ROW_BACKGROUND = 0xFFFFFFFF;
        public static final int SELECTED_ROW_BACKGROUND = 0xFFF2F2F2;
    }
}
