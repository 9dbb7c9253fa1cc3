package com.am.amlmobile.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan;
import com.am.amlmobile.theme.ThemeFonts;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

/**
 * Collection of text utility methods
 *
 */
public class TextUtils2 {
    /**
     * finalSeparator goes after the last element, not between the last two, so ["a","b","c"] with
     * ", " and "." gives "a, b, c.". An empty array gives "", and null elements append as "null".
     */
    public static String joinWithSeparator(Object[] arr, String separator, String finalSeparator) {
        // The capacity is only an initial size hint.
        StringBuilder sb = new StringBuilder(arr.length*2);
        for (int i = 0; i < arr.length; i++) {
            sb.append(arr[i]);
            if (i < arr.length-1) {
                sb.append(separator);
            } else if(finalSeparator != null && arr.length > 0){
                sb.append(finalSeparator);
            }
        }
        return sb.toString();
    }

    public static String replaceTrademarkSymbols(String str) {
        if (str == null)
            return null;
        return str
                .replace("{{r}}", "\u00AE")
                .replace("{{c}}", "\u00A9")
                .replace("{{tm}}", "\u2122");
    }

    /**
     * Hashes a string with SHA256 digest algorithm
     * @param input String to be hashed
     * @return The SHA-256 hash
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static String getSHA256Digest(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest MD1;
        MD1 = MessageDigest.getInstance("SHA-256");
        // Hashes the UTF-8 bytes, so the same text gives the same digest on every device.
        MD1.update(input.getBytes("UTF8"));
        byte[] D1 = MD1.digest();
        return CryptoUtils.toHex(D1);
    }

    public static <T> String join(Collection<T> collection, String separator) {
        return join(collection, separator, null);
    }

    public static <T> String join(Collection<T> collection, String separator, String finalSeparator) {
        return joinWithSeparator(collection.toArray(new Object[collection.size()]), separator, finalSeparator);
    }

    /**
     * This function takes an input string and returns a Spannable object with bold spans applied.  Bold is set with the <b>bold</b> tags.
     *
     * @param input The input string using bold tags
     * @return The resulting Spannable
     */
    public static Spannable toBoldSpannable(String input) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int currentTagStartIndex = input.indexOf("<b>");
        int currentTagEndIndex = input.indexOf("</b>");
        CustomTypefaceSpan normal = new CustomTypefaceSpan("", ThemeFonts.fontRegular);

        // Stops once the first close tag does not come after the first open tag, and the rest,
        // tags included, is appended as regular text. "ab<b>cd</b>ef" gives "ab" regular, "cd"
        // bold and "ef" regular.
        while (currentTagStartIndex >= 0 && currentTagEndIndex >= 0 && currentTagEndIndex > currentTagStartIndex) {
            input = input.replaceFirst("<b>","");
            // Taken after "<b>" is removed, so currentTagStartIndex now marks where the bold text
            // starts and this index where it ends.
            int endOfBoldText = input.indexOf("</b>");
            input = input.replaceFirst("</b>", "");

            // A span object can only cover one range, so each segment gets its own span
            String normalStr = input.substring(0,currentTagStartIndex);
            ssb.append(normalStr);
            ssb.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), ssb.length()-normalStr.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            String boldStr = input.substring(currentTagStartIndex, endOfBoldText);
            ssb.append(boldStr);
            ssb.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), ssb.length()-boldStr.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The remainder starts right after the bold text, and the next pass searches only
            // that.
            input = input.substring(endOfBoldText);

            currentTagStartIndex = input.indexOf("<b>");
            currentTagEndIndex = input.indexOf("</b>");
        }

        /* Whatever extra text may be left over after all bold tags are processed */
        if (input.length() != 0) {
            ssb.append(input);
            ssb.setSpan(normal, ssb.length()-input.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }
}
