package com.am.amlmobile.login.login.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits into a membership-number field: any other character typed or pasted is
 * dropped, and the number is cut at ten digits, a membership number's length.
 */
public class MembershipInputFilter implements InputFilter {

    private static final int MAX_LENGTH = 10;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                kept.append(c);
            }
        }
        int room = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        if (kept.length() == end - start) {
            return null;
        }
        return kept.toString();
    }
}
