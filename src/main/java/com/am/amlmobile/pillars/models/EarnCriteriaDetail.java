/*
 * Describes how miles are earned with a partner, loaded by Gson from "earn_type" and its related
 * amount fields, and carried between Android components as a Parcelable. showEarnText picks one of
 * three layouts by earn type and builds a line with a {{amicon}} placeholder from the formatted
 * numbers. It hands that line to ImageTextUtils to insert the miles icon, then lays regular and
 * bold typeface spans at offsets taken from the prefix lengths before setting the result on the
 * given TextView. The format helpers parse the string fields on every call, so those fields need
 * numeric text.
 */
package com.am.amlmobile.pillars.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.am.R;
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.ImageTextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Locale;

public class EarnCriteriaDetail implements Parcelable {

    public static final Creator<EarnCriteriaDetail> CREATOR = new Creator<EarnCriteriaDetail>() {
        @Override
        public EarnCriteriaDetail createFromParcel(Parcel in) {
            return new EarnCriteriaDetail(in);
        }

        @Override
        public EarnCriteriaDetail[] newArray(int size) {
            return new EarnCriteriaDetail[size];
        }
    };
    @SerializedName("earn_type")
    @Expose
    private String earnType;
    @SerializedName("point_point")
    @Expose
    private String point;
    @SerializedName("point_amount")
    @Expose
    private String amountForPoint;
    @SerializedName("point_miles")
    @Expose
    private String milesForPoint;
    @SerializedName("currency_currency")
    @Expose
    private String currency;
    @SerializedName("currency_amount")
    @Expose
    private String amountForCurrency;
    @SerializedName("currency_miles")
    @Expose
    private String milesForCurrency;
    @SerializedName("amount_miles")
    @Expose
    private int milesForAmount;
    @SerializedName("amount_adjunction")
    @Expose
    private String adjunction;
    @SerializedName("earn_text")
    @Expose
    private String earnText;

    public EarnCriteriaDetail() {
    }

    /**
     * Parses the string as a float and formats it with US grouping, so "12000" becomes "12,000";
     * null text throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String formatAmountForCurrency() {
        return NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(getAmountForCurrency()));
    }

    private String formatMilesForCurrency() {
        return NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(getMilesForCurrency()));
    }

    /**
     * Same parse-and-group step for the point amount; the point branch of showEarnText calls this
     * three times per render, parsing each time.
     */
    private String formatAmountForPoint() {
        return NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(getAmountForPoint()));
    }

    private String formatMilesForPoint() {
        return NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(getMilesForPoint()));
    }

    public String getAdjunction() {
        return adjunction;
    }

    public String getAmountForCurrency() {
        return amountForCurrency;
    }

    public String getAmountForPoint() {
        return amountForPoint;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEarnText() {
        return earnText;
    }

    public int getMilesForAmount() {
        return milesForAmount;
    }

    /**
     * Formats the int directly, so no parsing can fail here; 2500 becomes "2,500".
     */
    private String formatMilesForAmount() {
        return NumberFormat.getNumberInstance(Locale.US).format(getMilesForAmount());
    }

    public String getMilesForCurrency() {
        return milesForCurrency;
    }

    public String getMilesForPoint() {
        return milesForPoint;
    }

    public String getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int is written last, after the nine strings; the Parcel constructor reads in this same
     * sequence, so adding a field means changing both methods in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.earnType);
        dest.writeString(this.point);
        dest.writeString(this.amountForPoint);
        dest.writeString(this.milesForPoint);
        dest.writeString(this.currency);
        dest.writeString(this.amountForCurrency);
        dest.writeString(this.milesForCurrency);
        dest.writeString(this.adjunction);
        dest.writeString(this.earnText);
        dest.writeInt(this.milesForAmount);
    }

    /**
     * Restores fields in the order writeToParcel wrote them; a mismatch would shift every later
     * value into the wrong field.
     */
    protected EarnCriteriaDetail(Parcel in) {
        this.earnType = in.readString();
        this.point = in.readString();
        this.amountForPoint = in.readString();
        this.milesForPoint = in.readString();
        this.currency = in.readString();
        this.amountForCurrency = in.readString();
        this.milesForCurrency = in.readString();
        this.adjunction = in.readString();
        this.earnText = in.readString();
        this.milesForAmount = in.readInt();
    }

    public void setEarnText(String earnText) {
        this.earnText = earnText;
    }

    /**
     * Renders the earn line into textViewEarnText; earnType is matched ignoring case, and the
     * category "KEY_PARTNER_HOTEL" makes the currency and point layouts bold over their whole
     * length.
     */
    public void showEarnText(Context context, TextView textViewEarnText, String category) {
        Spanned finalText;
        SpannableString stringText;
        Drawable amicon;
        String stringForSpanned;
        final Drawable seperatorIcon;
        String textForSpanned;
        int end;
        // A missing earn type hides the view; the other branches set only the text and leave
        // visibility as it was, and an unrecognised type leaves the view untouched.
        if (earnType == null) {
            textViewEarnText.setVisibility(View.GONE);
        } else if (earnType.equalsIgnoreCase("currency")) {
            // For currency "HKD", amount "100" and miles "8" this yields "HKD 100 : {{amicon}}"
            // then a word joiner and "8"; the word joiner (U+2060) keeps the icon and the miles
            // number from being split across lines.
            textForSpanned = getCurrency() + " " + formatAmountForCurrency() + " : {{amicon}}" + "\u2060" + formatMilesForCurrency();
            // Measured on the raw currency code, so with "HKD" the regular span covers offsets 0
            // to 3 and the bold span starts at 4, skipping the space.
            int endPositionOfCurrency = getCurrency().length();
            amicon = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
            stringForSpanned = textForSpanned;
            // The placeholder text, the miles drawable and the text view's measured text height go
            // to ImageTextUtils, and its result is the text the spans are laid on.
            finalText = ImageTextUtils.insertImageAtPlaceholders(stringForSpanned, amicon, ImageTextUtils.getTextHeight(textViewEarnText));
            stringText = new SpannableString(finalText);
            if ("KEY_PARTNER_HOTEL".equals(category)) {
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), 0, finalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), 0, endPositionOfCurrency, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), endPositionOfCurrency + 1, finalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textViewEarnText.setText(stringText);
        } else if (earnType.equalsIgnoreCase("amount")) {
            // With adjunction "Earn up to" and 1000 miles this yields "Earn up to {{amicon}}" plus
            // a word joiner and "1,000"; the adjunction (length 10) gets the regular span on 0 to
            // 10 and the bold span starts at 11.
            textForSpanned = getAdjunction() + " {{amicon}}" + "\u2060" + formatMilesForAmount();
            int endPositionOfAdjunction = getAdjunction().length();
            amicon = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
            stringForSpanned = textForSpanned;
            finalText = ImageTextUtils.insertImageAtPlaceholders(stringForSpanned, amicon, ImageTextUtils.getTextHeight(textViewEarnText));
            stringText = new SpannableString(finalText);
            stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), 0, endPositionOfAdjunction, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), endPositionOfAdjunction + 1, finalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textViewEarnText.setText(stringText);
        } else if (earnType.equalsIgnoreCase("point")) {
            // With amount "10", point "points" and miles "1" this yields "10 points : {{amicon}}"
            // plus a word joiner and "1"; endPositionOfPoint is the length of "10 points", which
            // is 9.
            textForSpanned = formatAmountForPoint() + " " + getPoint() + " : {{amicon}}" + "\u2060" + formatMilesForPoint();
            int endPositionOfPoint = (formatAmountForPoint() + " " + getPoint()).length();
            seperatorIcon = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
            amicon = seperatorIcon;
            stringForSpanned = textForSpanned;
            finalText = ImageTextUtils.insertImageAtPlaceholders(stringForSpanned, amicon, ImageTextUtils.getTextHeight(textViewEarnText));
            stringText = new SpannableString(finalText);
            if ("KEY_PARTNER_HOTEL".equals(category)) {
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), 0, finalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {

                // end is the formatted amount length, 2 for "10", so the amount is bold on 0 to 2,
                // the point label regular on 2 to 9, and the miles part bold from 10 onward, past
                // the space.
                end = formatAmountForPoint().length();
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), 0, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), end, endPositionOfPoint, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                stringText.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), endPositionOfPoint + 1, finalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textViewEarnText.setText(stringText);
        }
    }
}
