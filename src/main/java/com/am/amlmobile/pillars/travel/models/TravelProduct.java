package com.am.amlmobile.pillars.travel.models;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Product;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.ContactInfo;
import com.am.amlmobile.pillars.models.EarnCriteria;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.am.amlmobile.util.AndroidUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Represents a travel product object from the travel product feed.
 */
public class TravelProduct extends Product {
    /**
     * This is the image item url.
     */
    @Expose
    @SerializedName("image")
    private Image image;

    @Expose
    @SerializedName("brand_logo")
    private Image partnerLogo;

    @Expose
    @SerializedName("brand_name")
    private String partnerName;

    /**
     * This is the region object
     */
    @Expose
    @SerializedName("region")
    private Region region;

    @Expose
    @SerializedName("is_worldwide")
    private boolean isWorldwide;

    /**
     * spending amount value
     */
    @Expose
    @SerializedName("spending_amount")
    private String spendingAmount;

    /**
     * this is the currency type string value
     */
    @Expose
    @SerializedName("spending_currency")
    private String spendingCurrency;

    /**
     * this is a string notification of spending details
     */
    @Expose
    @SerializedName("spending_text")
    private String spendingText;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * this the how to earn details
     */
    @Expose
    @SerializedName("earn_criteria")
    private ArrayList<EarnCriteria> earnCriteriaList;

    /**
     * text for earning that you get from the product
     */
    @Expose
    @SerializedName("earning_text")
    private String earningText;

    @Expose
    @SerializedName("earning_amount")
    private String earningAmount;

    /**
     * new product flag
     */
    @Expose
    @SerializedName("new_product")
    private boolean isNewProduct;

    @Expose
    @SerializedName("contact_info_type")
    private String contactInfoType;

    @Expose
    @SerializedName("contact_info_list")
    private ArrayList<ContactInfo> contactInfoList;

    /**
     * earn criteria summary
     */
    @Expose
    @SerializedName("earn_criteria_summary")
    private String earnCriteriaSummary;

    /**
     * earn criteria text
     */
    @Expose
    @SerializedName("earn_criteria_text")
    private String earnCriteriaText;

    /**
     * Call to Action properties
     */
    @Expose
    @SerializedName("call_to_action_title")
    private String callToActionTitle;

    @Expose
    @SerializedName("call_to_action_type")
    private String callToActionType;

    @Expose
    @SerializedName("call_to_action_website")
    private String callToActionWebsite;

    @Expose
    @SerializedName("call_to_action_email")
    private String callToActionEmail;

    @Expose
    @SerializedName("call_to_action_phone")
    private String callToActionPhone;

    @Expose
    @SerializedName("how_to_earn_groups")
    private List<HowToEarnGroup> howToEarnGroupList = new ArrayList<HowToEarnGroup>();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent's fields first, then these fields in a fixed order. The Parcel constructor must
     * read them in exactly the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(earningAmount);
        dest.writeString(description);
        dest.writeTypedList(earnCriteriaList);
        dest.writeString(earningText);
        // Null images or a null region are written as null and read back as null.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(partnerLogo, flags);
        dest.writeParcelable(region, flags);
        dest.writeString(spendingText);
        dest.writeString(spendingCurrency);
        dest.writeString(spendingAmount);
        // Booleans are written as one byte, 1 or 0, and read back as "non-zero means true".
        dest.writeByte((byte) (isNewProduct ? 1 : 0));
        // A null list is written as -1 and comes back as null, so howToEarnGroupList can be null
        // after unparcelling even though it starts as an empty list.
        dest.writeTypedList(howToEarnGroupList);
        dest.writeByte((byte) (isWorldwide ? 1 : 0));
        dest.writeString(contactInfoType);
        dest.writeTypedList(contactInfoList);
        dest.writeString(earnCriteriaText);
        dest.writeString(callToActionTitle);
        dest.writeString(callToActionType);
        dest.writeString(callToActionWebsite);
        dest.writeString(callToActionEmail);
        dest.writeString(callToActionPhone);
        dest.writeString(earnCriteriaSummary);
        dest.writeString(partnerName);
    }

    public static final Parcelable.Creator<TravelProduct> CREATOR = new Parcelable.Creator<TravelProduct>() {
        @Override
        public TravelProduct createFromParcel(Parcel in) {
            return new TravelProduct(in);
        }

        @Override
        public TravelProduct[] newArray(int size) {
            return new TravelProduct[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote. super(in) must come first.
     */
    protected TravelProduct(Parcel in) {
        super(in);
        earningAmount = in.readString();
        description = in.readString();
        earnCriteriaList = in.createTypedArrayList(EarnCriteria.CREATOR);
        earningText = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        partnerLogo = in.readParcelable(Image.class.getClassLoader());
        region = in.readParcelable(Region.class.getClassLoader());
        spendingText = in.readString();
        spendingCurrency = in.readString();
        spendingAmount = in.readString();
        isNewProduct = in.readByte() != 0;
        howToEarnGroupList = in.createTypedArrayList(HowToEarnGroup.CREATOR);
        isWorldwide = in.readByte() != 0;
        contactInfoType = in.readString();
        contactInfoList = in.createTypedArrayList(ContactInfo.CREATOR);
        earnCriteriaText = in.readString();
        callToActionTitle = in.readString();
        callToActionType = in.readString();
        callToActionWebsite = in.readString();
        callToActionEmail = in.readString();
        callToActionPhone = in.readString();
        earnCriteriaSummary = in.readString();
        partnerName = in.readString();
    }

    public ArrayList<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    public ArrayList<EarnCriteria> getEarnCriteriaList() {
        return earnCriteriaList;
    }

    /**
     * @return the earn information for the travel product.
     */
    public List<HowToEarnGroup> getHowToEarnGroupList() {
        return howToEarnGroupList;
    }

    /**
     * @return Travel Product's Call to Action string to display on user interface
     */
    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    /**
     * @return Travel Product's Call to Action type
     */
    public String getCallToActionType() {
        return callToActionType;
    }

    /**
     * @return Travel Product's Call to Action value as Website URL
     */
    public String getCallToActionWebsite() {
        return callToActionWebsite;
    }

    /**
     * @return Travel Product's Call to Action value as Email Address
     */
    public String getCallToActionEmail() {
        return callToActionEmail;
    }

    /**
     * @return Travel Product's Call to Action value as Phone Number
     */
    public String getCallToActionPhone() {
        return callToActionPhone;
    }

    public String getContactInfoType() {
        return contactInfoType;
    }

    public String getDescription() {
        return description;
    }

    public String getEarnCriteriaSummary() {
        return earnCriteriaSummary;
    }

    public String getEarningAmount() {
        return earningAmount;
    }

    public String getEarningText() {
        return earningText;
    }

    /**
     * formats earning amount for product.
     *
     * @return the earning amount in US number format, or an empty string when there is none
     */
    public String getFormattedEarningAmount() {
        // Formats with US grouping: "12500" becomes "12,500" and "1234.5" becomes "1,234.5". A
        // non-numeric value, such as an empty string or "1,000", gives an empty string.
        try {
            return earningAmount == null ? "" : NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(earningAmount));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * formats spending amount for product.
     *
     * @return the spending amount in US number format, or an empty string when there is none
     */
    public String getFormattedSpendingAmount() {
        // Same format as the earning amount: "3000" becomes "3,000". Non-numeric text throws
        // NumberFormatException.
        return spendingAmount == null ? "" : NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat(spendingAmount));
    }

    public Image getImage() {
        return image;
    }

    public String getImageUrl() {
        return image != null ? image.getRenditionUrl("d_750_750") : "";
    }


    public void setHowToEarnGroupList(List<HowToEarnGroup> howToEarnGroupList) {
        this.howToEarnGroupList = howToEarnGroupList;
    }

    public String getPartnerLogoUrl() {
        return partnerLogo != null ? partnerLogo.getRenditionUrl("d_300_180") : "";
    }

    public String getPartnerName() {
        return partnerName;
    }

    public Region getRegion() {
        return region;
    }

    public String getSpendingAmount() {
        return spendingAmount;
    }

    public String getSpendingCurrency() {
        return spendingCurrency;
    }

    public String getSpendingText() {
        return spendingText;
    }

    public boolean isWorldwide() {
        return isWorldwide;
    }

    /**
     * Format Miles with an image icon
     *
     * @param context context
     * @param spaces  one more than the icon height in dp
     * @return formatted string
     */
    public SpannableString formatMilesWithIcon(final Context context, int spaces) {
        // The miles icon is looked up by its resource name at run time.
        final Drawable image = context.getResources().getDrawable(AndroidUtils.getResourceId(context, "explore_icn_miles", "drawable"));
        // For example, spaces = 17 gives a 16dp icon height.
        final int heightDp = spaces - 1;
        final int heightPx = AndroidUtils.dpToPx(heightDp);
        // Keeps the icon's aspect ratio. The float division avoids integer truncation: intrinsic
        // 40x30 at a height of 48px gives 48 / 30 * 40 = 64px wide.
        final int widthPx = (int) ((float) heightPx / image.getIntrinsicHeight() * image.getIntrinsicWidth());
        image.setBounds(0, 0, widthPx, heightPx);
        // The single leading space is the character the icon replaces; the span covers index 0 to
        // 1.
        final String strPrefix = " ";
        // For example, an earning amount of "2500" gives " 2,500", with the icon drawn over the
        // leading space.
        final String strMiles = strPrefix + getFormattedEarningAmount();
        final SpannableString spannedMiles = new SpannableString(strMiles);

        final int position = 0;
        final ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end,
                             float x, int top, int y, int bottom, Paint paint) {
                Drawable b = getDrawable();
                // Save and restore keep the translate from moving anything drawn after the icon.
                canvas.save();
                // Starts with the icon's bottom on the line's bottom.
                int transY = bottom - b.getBounds().bottom;
                // When the whole spanned text has any letter or digit, the icon moves up by the
                // font descent so it sits on the text baseline. Without one it stays at the line
                // bottom.
                if (mVerticalAlignment == ALIGN_BASELINE) {
                    final int strLen = text.length();
                    for (int i = 0; i < strLen; i++) {
                        final char chr = text.charAt(i);
                        if (Character.isLetterOrDigit(chr)) {
                            transY -= paint.getFontMetricsInt().descent;
                            break;
                        }
                    }
                }
                canvas.translate(x, transY);
                b.draw(canvas);
                canvas.restore();
            }
        };
        // INCLUSIVE_EXCLUSIVE: text inserted at the start grows the span; text appended at its end
        // does not.
        spannedMiles.setSpan(imageSpan, position, position + strPrefix.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannedMiles;
    }

    public void setPartnerLogo(Image partnerLogo) {
        this.partnerLogo = partnerLogo;
    }


    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * @param contactInfoList the contact information list for this travel product.
     */
    public void setContactInfoList(ArrayList<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    /**
     * @param earnCriteriaList the earn criteria list for this travel product
     */
    public void setEarnCriteriaList(ArrayList<EarnCriteria> earnCriteriaList) {
        this.earnCriteriaList = earnCriteriaList;
    }
}
