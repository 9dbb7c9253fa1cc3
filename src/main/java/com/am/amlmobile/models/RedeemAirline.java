/*
 * Parcelable redemption airline built through setters rather than Gson, holding an airline code,
 * names keyed by locale code, an image and an enabled flag. getName finds a name by
 * case-insensitive language prefix over the locale keys. The name map is parcelled as a count
 * followed by that many key and value pairs, and the Parcel constructor reads them back in the
 * same order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class RedeemAirline implements Parcelable {

    private static final Map<String, String[]> ROUND_TRIP_ONLY = new HashMap<>();

    static {
        ROUND_TRIP_ONLY.put("standard", new String[] {"FIN", "IBE", "JAL", "JAZ", "JTA", "JEX", "LAN", "LPE", "LNE", "4MM", "RJA", "SBI"});
        ROUND_TRIP_ONLY.put("upgrade", new String[] {"AAL", "BAW"});
    }

    private String airlineCode;
    /**
     * Maps a locale code to the airline name; addNameMapping with an existing key replaces that
     * name.
     */
    private Map<String, String> nameMap = new HashMap<>();
    private Image image;
    private boolean enabled;

    public RedeemAirline() {
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airlineCode);
        dest.writeInt(nameMap.size());
        // Each entry writes its key and then its value, the pairing the Parcel constructor expects
        // after it reads the count.
        for (Map.Entry<String, String> item : nameMap.entrySet()) {
            dest.writeString(item.getKey());
            dest.writeString(item.getValue());
        }
        dest.writeParcelable(image, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    /** The name for the first locale code that starts with the language (e.g. "en", "zh"). */
    public String getName(String language) {
        for (Map.Entry<String, String> item : nameMap.entrySet()) {
            // Both sides are lower-cased, so "EN" matches a key "en_US"; language must not be
            // null, and null keys are skipped. HashMap order is unspecified, so when several keys
            // match, which one wins is not fixed. Returns null when none match.
            if (item.getKey() != null && item.getKey().toLowerCase().startsWith(language.toLowerCase())) {
                return item.getValue();
            }
        }
        return null;
    }

    public void addNameMapping(String lang, String value) {
        nameMap.put(lang, value);
    }

    protected RedeemAirline(Parcel in) {
        airlineCode = in.readString();
        int size = in.readInt();
        for(int i = 0; i < size; i++) {
            nameMap.put(in.readString(), in.readString());
        }
        image = in.readParcelable(Image.class.getClassLoader());
        enabled = in.readByte() != 0x00;
    }

    public static final Creator<RedeemAirline> CREATOR = new Creator<RedeemAirline>() {
        @Override
        public RedeemAirline createFromParcel(Parcel in) {
            return new RedeemAirline(in);
        }

        @Override
        public RedeemAirline[] newArray(int size) {
            return new RedeemAirline[size];
        }
    };

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
