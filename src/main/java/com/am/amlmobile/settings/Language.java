/*
 * Turns a locale-style string into one of three app language codes (zh, sc or en) and keeps the
 * matching Locale next to it. The public constructor normalises and then falls back to a supported
 * code, getLanguageList builds one entry per supported code without normalising, and the Parcel
 * path stores only the code and rebuilds the Locale from it.
 */
package com.am.amlmobile.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.Languages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Language implements Parcelable {

    private String code;
    private Locale locale;

    private Language() {
    }

    /**
     * The argument must be non-null. Checks run in order on the lower-cased string, so a script
     * tag wins over the region: zh_HK_#Hant gives zh, zh_CN gives sc, a bare zh gives zh, and
     * anything else (e.g. fr_FR) gives en.
     */
    public Language(String code) {
        String normalizedCode = code.toLowerCase();

        if (normalizedCode.contains("#hant")) {
            code = "zh";
        } else if (normalizedCode.contains("#hans")) {
            code = "sc";
        } else if (normalizedCode.startsWith("zh_hk") || normalizedCode.startsWith("zh_tw") || normalizedCode.startsWith("zh_mo")) {
            code = "zh";
        } else if (normalizedCode.startsWith("zh_cn") || normalizedCode.startsWith("zh_sg")) {
            code = "sc";
        } else if (normalizedCode.startsWith("zh")) {
            code = "zh";
        } else {
            code = "en";
        }

        // Fallback: an unsupported sc drops to zh, and an unsupported zh drops to en; en is kept
        // even when it is not in the list.
        if (!isSupported(code)) {
            if (code.equals("sc")) {
                code = "zh";
            } else {
                code = "en";
            }
        }

        setCode(code);
    }

    private boolean isSupported(String code) {
        return Arrays.asList(Languages.SUPPORTED_LANGUAGES).contains(code);
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Only zh changes, to zh_TW; sc and en are returned as they are.
     */
    public String getLocaleCode() {
        return "zh".equals(code) ? "zh_TW" : code;
    }

    @Override
    public boolean equals(Object object) {
        // Two languages are equal when their codes match; the Locale is not compared, since
        // setCode derives it from the code.
        return (object instanceof Language) && (((Language) object).getCode().equals(this.getCode()));
    }

    private void setCode(String code) {
        this.code = code;

        if (code.equals("zh")) {
            locale = Locale.CHINESE;
        } else if (code.equals("sc")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            locale = Locale.ENGLISH;
        }
    }

    public Locale getLocale() {
        return locale;
    }


    /**
     * Goes through the private constructor and setCode, skipping the normalisation and fallback,
     * so each entry carries exactly a code from SUPPORTED_LANGUAGES, in the array's order.
     */
    public static List<Language> getLanguageList() {
        List<Language> languageList = new ArrayList<>();

        for (String languageCode : Languages.SUPPORTED_LANGUAGES) {
            Language item = new Language();
            item.setCode(languageCode);
            languageList.add(item);
        }

        return languageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    /**
     * Only the code is parcelled; setCode rebuilds the Locale from it, so both fields match again
     * after unparcelling.
     */
    protected Language(Parcel in) {
        this.code = in.readString();
        setCode(code);
    }

    public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel source) {
            return new Language(source);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
}
