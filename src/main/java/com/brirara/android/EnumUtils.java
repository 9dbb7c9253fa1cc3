/*
 * Parses a protocol value into its enum constant, rejecting values the SDK does not know.
 */
package com.brirara.android;

import org.emvco.threeds.core.exceptions.InvalidInputException;

final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * Unlike EnumLookup.findByValue, an unknown or missing value is an input error, so a
     * transaction cannot be created for a message version the SDK does not speak.
     */
    static <E extends Enum<E> & CodedValue> E parse(Class<E> type, String value) {
        E constant = EnumLookup.findByValue(type, value);
        if (constant == null) {
            throw new InvalidInputException("Unsupported " + type.getSimpleName() + ": " + value, null);
        }
        return constant;
    }
}
