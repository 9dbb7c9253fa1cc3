/*
 * An airline record (ICAO code, English and Chinese names, image) that implements Parcelable so it
 * can travel as an Intent extra, as the selection result does. localizedName chooses a display
 * name from a language code, and the two is-checks compare the code against fixed static lists.
 */
package com.am.amlmobile.airlineselection.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;

import java.util.HashMap;
import java.util.Map;

public class ICAOAirlineWithMultiLang implements Parcelable {
    private String icao;
    private String englishName;
    private String chineseName;
    private Image image;

    private static final String[] multiLangCodes = new String[]{
            "FIN", "BAW", "CPA", "HDA", "QTR", "QFA"
    };

    private static final String[] zhNameCodes = new String[]{
            "CPA", "HDA",
    };

    private static final String[] zhNameCodesAlt = new String[]{
            "CPA", "HDA",
    };

    /**
     * Filled once in the static block below and keyed only by "ticket" and "upgrade", which the
     * two is-checks look up.
     */
    private static final Map<String, String[]> ticketAndUpgradeCodes = new HashMap<String, String[]>();

    static {
        ticketAndUpgradeCodes.put("ticket", new String[] { "FIN", "IBE", "JAL", "JAZ", "JTA", "JEX", "LAN", "LPE", "LNE", "4MM", "RJA", "SBI" });
        ticketAndUpgradeCodes.put("upgrade", new String[] { "AAL", "BAW" });
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so a change to one side needs
     * the matching change to the other.
     */
    protected ICAOAirlineWithMultiLang(Parcel in) {
        icao = in.readString();
        englishName = in.readString();
        chineseName = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public ICAOAirlineWithMultiLang() {
        super();
    }

    public String getIcao() {
        return icao;
    }

    public void setImage(Image image){
        this.image = image;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Only the exact code "zh" selects the Chinese name; "en", "zh-HK" or any other value gets the
     * English name.
     */
    public String localizedName(String language) {
        if (language.equals("zh")) {
            return this.getChineseName();
        }else{
            return this.getEnglishName();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icao);
        dest.writeString(englishName);
        dest.writeString(chineseName);
        dest.writeParcelable(image, flags);
    }

    public static final Parcelable.Creator<ICAOAirlineWithMultiLang> CREATOR = new Parcelable.Creator<ICAOAirlineWithMultiLang>() {
        @Override
        public ICAOAirlineWithMultiLang createFromParcel(Parcel in) {
            return new ICAOAirlineWithMultiLang(in);
        }

        @Override
        public ICAOAirlineWithMultiLang[] newArray(int size) {
            return new ICAOAirlineWithMultiLang[size];
        }
    };

    /**
     * A linear search that uses code.equals(icao), so a null icao simply gives false. For example,
     * "JAL" is a ticket airline, while "BAW" appears only in the upgrade list.
     */
    public boolean isTicketAirline(){
        String[] airlines = ticketAndUpgradeCodes.get("ticket");

        for (String code : airlines) {
            if (code.equals(icao))
                return true;
        }

        return false;
    }

    /**
     * Same search against the upgrade list, which holds only AAL and BAW.
     */
    public boolean isUpgradeAirline(){
        String[] airlines = ticketAndUpgradeCodes.get("upgrade");

        for (String code : airlines) {
            if (code.equals(icao))
                return true;
        }

        return false;
    }
}
