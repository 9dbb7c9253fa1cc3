/*
 * Holds the display state of one row in an expandable, selectable card list: title, subtitle,
 * description, card name and two flags. The two static factories build a whole list from brand or
 * earn-option data. Each factory gives the requested flags only to the row at pos and clears them
 * on every other row. The object moves between Android components as a Parcelable, so the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.am.amlmobile.pillars.finance.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CardBasicInfoItem implements Parcelable {
    private String title;
    private String subtitle;
    private String description;
    private boolean selected = false;
    private boolean expanded = false;
    private String cardName;

    /**
     * Package-private; the factories below create items this way and then fill every field through
     * the setters.
     */
    CardBasicInfoItem() {
    }

    protected CardBasicInfoItem(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
        expanded = in.readByte() != 0;
        cardName = in.readString();
    }

    public static final Parcelable.Creator<CardBasicInfoItem> CREATOR = new Creator<CardBasicInfoItem>() {
        @Override
        public CardBasicInfoItem createFromParcel(Parcel in) {
            return new CardBasicInfoItem(in);
        }

        @Override
        public CardBasicInfoItem[] newArray(int size) {
            return new CardBasicInfoItem[size];
        }
    };

    /**
     * Builds one item per brand, in list order. With pos 1 and three brands, items 0 and 2 get
     * expanded and selected false, while item 1 gets isExpanded and isSelected. A pos outside 0 to
     * size minus 1 leaves every item cleared, and an empty brandList gives an empty list.
     */
    public static List<CardBasicInfoItem> createItems(int pos, boolean isExpanded, boolean isSelected, List<BrandInfo> brandList) {

        List<CardBasicInfoItem> listToReturn = new ArrayList<>();

        for (int i = 0; i < brandList.size(); i++) {

            BrandInfo brandInfo = brandList.get(i);

            CardBasicInfoItem item = new CardBasicInfoItem();
            item.setTitle(brandInfo.getTitle());
            item.setSubtitle(brandInfo.getSubtitle());
            String description = brandInfo.getDescription();

            if (i == pos) {
                item.setExpanded(isExpanded);
                item.setSelected(isSelected);
            } else {
                item.setExpanded(false);
                item.setSelected(false);
            }

            item.setCardName(brandInfo.getCardName());
            item.setDescription(description);
            listToReturn.add(item);
        }

        return listToReturn;
    }

    /**
     * Same per-position flag rule as createItems, applied to earn options instead of brands.
     */
    public static List<CardBasicInfoItem> createItemsWithCardName(int pos, boolean isExpanded, boolean isSelected, List<EarnOption> earnOptionList, String cardName) {
        List<CardBasicInfoItem> listToReturn = new ArrayList<>();

        for (int i = 0; i < earnOptionList.size(); i++) {
            CardInfo cardInfo = earnOptionList.get(i);

            CardBasicInfoItem item = new CardBasicInfoItem();
            item.setTitle(cardInfo.getTitle());
            item.setSubtitle(cardInfo.getSubtitle());
            String description = cardInfo.getDescription();

            if (i == pos) {
                item.setExpanded(isExpanded);
                item.setSelected(isSelected);
            } else {
                item.setExpanded(false);
                item.setSelected(false);
            }

            // A missing description overrides the pos rule and forces selected to true, even on
            // rows that are not at pos.
            if (description == null) {
                item.setSelected(true);
            }

            // Every item gets the same cardName argument, not a value taken from the earn option.
            item.setCardName(cardName);
            item.setDescription(description);
            listToReturn.add(item);
        }

        return listToReturn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        // The bytes sit in the same positions the Parcel constructor reads them from; changing
        // this order alone breaks restoring saved items.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeString(cardName);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getCardName() {
        return cardName;
    }
}
