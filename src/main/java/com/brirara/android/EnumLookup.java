/*
 * Finds the constant of a coded enum whose protocol value equals the given text.
 */
package com.brirara.android;

final class EnumLookup {

    private EnumLookup() {
    }

    /**
     * The first constant whose getValue equals the value, or null when none does (or the value is
     * null), so callers can use it as a membership test.
     */
    static <E extends Enum<E> & CodedValue> E findByValue(Class<E> type, String value) {
        if (value == null) {
            return null;
        }
        for (E constant : type.getEnumConstants()) {
            if (value.equals(constant.getValue())) {
                return constant;
            }
        }
        return null;
    }
}
