package com.am.amlmobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Text helpers of the older screens: empty checks, the languages' own names, and promotion taglines
 * whose miles marks are drawn as the miles icon.
 */
public final class StringUtils {

    private static final char ICON = '\uFFFC';

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A language's name in that language ("English", "繁體中文"); the code itself when unknown. */
    public static String getLanguageName(String languageCode) {
        if (languageCode == null) {
            return "";
        }
        switch (languageCode) {
            case "en":
                return "English";
            case "zh":
            case "zh_TW":
                return "繁體中文";
            default:
                return languageCode;
        }
    }

    /**
     * The tagline's HTML with each of the two miles marks (the currency span and the miles image)
     * shown as the named drawable at the text's height.
     */
    public static CharSequence formatTagline(Context context, String tagline, String currencyMark, String imageMark,
                                             String drawableName, TextView textView) {
        if (tagline == null) {
            return "";
        }
        String marked = tagline.replace(currencyMark, String.valueOf(ICON)).replace(imageMark, String.valueOf(ICON));
        Spanned html = Html.fromHtml(marked, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        int id = DisplayUtils.getResourceId(context, drawableName, "drawable");
        Drawable icon = id == 0 ? null : ContextCompat.getDrawable(context, id);
        if (icon != null) {
            int size = Math.round(textView.getTextSize());
            icon.setBounds(0, 0, size, size);
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == ICON) {
                    text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
