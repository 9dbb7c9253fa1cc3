/*
 * Holds the award type, trip direction, chosen flights and fare code picked on one screen and
 * carries them to the next as a Parcelable. The award type and round-trip flag together yield an
 * award code, and that code selects the fare class list. The flights feed the comma-joined number,
 * date and cabin strings and the award key. writeToParcel and the Parcel constructor move the four
 * fields in one fixed order. Cabin class and fare code are two names for the same stored field.
 */
package com.am.amlmobile.faf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @class SelectedFlightAwardParams
 * @description A class for passing parameters between screens
 */
public class SelectedFlightAwardParams implements Parcelable {
    /**
     * Compared against "ticket", "upgrade", "companion_ticket" and "priority_tiers_ticket".
     * isUpgrade and getAwardCode ignore case, but getAwardKey does not.
     */
    private String awardType;

    private boolean roundTrip;

    /**
     * Starts as an empty list so the Parcel constructor can fill it in place. setFlights replaces
     * it with the caller's own list, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    private List<Flight> flights = new ArrayList<Flight>();

    /**
     * Written by both setCabinClass and setFareCode, so whichever of the two runs last decides the
     * value.
     */
    private String fareCode;

    /** The cabin class the search by miles chose (F, B, R or E): the fare code its award result reads. */
    public void setCabinClass(String cabinClass) {
        this.fareCode = cabinClass;
    }

    public String getCabinClass() {
        return fareCode;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    /**
     * A null award type yields false, because the literal's equalsIgnoreCase is called with the
     * field as its argument.
     */
    public boolean isUpgrade() {
        Logger.d("the current award type: " + this.awardType);

        return "upgrade".equalsIgnoreCase(this.awardType);
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFareCode(String fareCode) {
        this.fareCode = fareCode;
    }

    public String getAwardType() {
        return awardType;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFareCode() {
        return fareCode;
    }

    /**
     * Returns an empty string for a null or unrecognised award type. Example: "TICKET" with
     * roundTrip false matches the first branch, since case is ignored, and gives "one_way".
     * "priority_tiers_ticket" with roundTrip true gives "unrestricted".
     */
    public String getAwardCode() {
        String com = "";
        if ("ticket".equalsIgnoreCase(awardType)) {
            com = roundTrip?"round_trip":"one_way";
        } else if ("upgrade".equalsIgnoreCase(awardType)) {
            com = roundTrip?"round_trip_upgrade":"one_way_upgrade";
        } else if ("companion_ticket".equalsIgnoreCase(awardType)) {
            com = "companion";
        } else if ("priority_tiers_ticket".equalsIgnoreCase(awardType)) {
            com = roundTrip?("unrestricted"):"unrestricted_ow";
        }
        return com;
    }

    /**
     * An empty award code matches no branch and leaves the list empty. Example: a round-trip
     * "ticket" gives the code "round_trip", which yields RTEC, RTPEC, RTBC and RTFC in that order.
     */
    public List<String> getFareClasses() {
        List<String> fareClasses = new ArrayList<String>();

        String ac = getAwardCode();
        if ("companion".equalsIgnoreCase(ac)) {
            fareClasses.add("BCB");
            fareClasses.add("FCC");
        } else if ("one_way".equalsIgnoreCase(ac)) {
            fareClasses.add("OWEC");
            fareClasses.add("OWPEC");
            fareClasses.add("OWBC");
            fareClasses.add("OWFC");
        } else if ("one_way_upgrade".equalsIgnoreCase(ac)) {
            fareClasses.add("OWUYP");
            fareClasses.add("OWUC");
            fareClasses.add("OWUF");
            fareClasses.add("OWUPC");
        } else if ("round_trip".equalsIgnoreCase(ac)) {
            fareClasses.add("RTEC");
            fareClasses.add("RTPEC");
            fareClasses.add("RTBC");
            fareClasses.add("RTFC");
        } else if ("round_trip_upgrade".equalsIgnoreCase(ac)) {
            fareClasses.add("UGYP");
            fareClasses.add("UGEC");
            fareClasses.add("UGCF");
            fareClasses.add("UGPC");
        } else if ("unrestricted".equalsIgnoreCase(ac)) {
            fareClasses.add("PEC");
        } else if ("unrestricted_ow".equalsIgnoreCase(ac)) {
            fareClasses.add("OPEC");
        }
        return fareClasses;
    }

    /**
     * Example: a companion award gives "BCB,FCC", and an empty list joins to an empty string.
     */
    public String getFareClassString() {
        return TextUtils.join(",", getFareClasses());
    }

    /**
     * Needs at least one flight; with an empty list, get(0) throws IndexOutOfBoundsException.
     * getFirstFlightDate below has the same requirement.
     */
    public String getFirstFlightCode() {
        return this.flights.get(0).getFlightNumber();
    }

    public String getFirstFlightDate() {
        return this.flights.get(0).getFlightDate();
    }

    /**
     * The separator goes before every entry but the first, so flights numbered 100 and 200 give
     * "100,200". An empty flight list gives an empty string.
     */
    public String getFlightNumbers() {
        StringBuffer strb = new StringBuffer();
        for (Flight f : flights) {
            if (strb.length() > 0) {
                strb.append(",");
            }
            strb.append(f.getFlightNumber());
        }
        return strb.toString();
    }

    public String getFlightDates() {
        StringBuffer strb = new StringBuffer();
        for (Flight f : flights) {
            if (strb.length() > 0) {
                strb.append(",");
            }
            strb.append(f.getFlightDate());
        }
        return strb.toString();
    }

    /**
     * Calls getCabin().getCode() on each flight, so every flight needs a cabin set.
     */
    public String getFlightCabins() {
        StringBuffer strb = new StringBuffer();
        for (Flight f : flights) {
            if (strb.length() > 0) {
                strb.append(",");
            }
            strb.append(f.getCabin().getCode());
        }
        return strb.toString();
    }

    /**
     * Built from a prefix for the award type, then the first flight's number, date and cabin code,
     * then the trip direction, and for upgrades a suffix taken from the fare code. Example: a
     * one-way "upgrade" with fare code "OWPEC" gives
     * UpgradeAward_<number>_<date>_<cabin>_OneWay_W. Needs a non-null award type and at least one
     * flight. An award type outside the three named ones adds no prefix, so the key begins with
     * "_".
     */
    public String getAwardKey() {
        String regSubRef = "";

        if (this.awardType.equals("ticket")){
            regSubRef += "TicketAward";
        } else if (this.awardType.equals("upgrade")) {
            regSubRef += "UpgradeAward";
        } else if (this.awardType.equals("companion_ticket")) {
            regSubRef += "CompanionAward";
        }

        regSubRef += "_" + this.flights.get(0).getFlightNumber();
        regSubRef += "_" + this.flights.get(0).getFlightDate();
        regSubRef += "_" + this.flights.get(0).getCabin().getCode();

        if (this.roundTrip) {
            regSubRef += "_RoundTrip";
        } else {
            regSubRef += "_OneWay";
        }

        // For upgrades the fare code must be non-null, since equals is called on it. Codes other
        // than the three listed add no suffix.
        if (this.awardType.equals("upgrade")) {
            if (this.fareCode.equals("OWEC")) {
                regSubRef += "_Y";
            } else if (this.fareCode.equals("OWPEC")) {
                regSubRef += "_W";
            } else if (this.fareCode.equals("OWBC")) {
                regSubRef += "_J";
            }
        }

        return regSubRef;
    }

    /**
     * Writes four values in a fixed order. roundTrip travels as a single byte, 1 for true and 0
     * for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awardType);
        dest.writeByte((byte)(roundTrip?1:0));
        dest.writeTypedList(flights);
        dest.writeString(fareCode);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SelectedFlightAwardParams> CREATOR = new Parcelable.Creator<SelectedFlightAwardParams>() {
        @Override
        public SelectedFlightAwardParams createFromParcel(Parcel src) {
            return new SelectedFlightAwardParams(src);
        }

        @Override
        public SelectedFlightAwardParams[] newArray(int size) {
            return new SelectedFlightAwardParams[size];
        }
    };

    public SelectedFlightAwardParams() {
    }

    /**
     * readTypedList appends into the list that the field initializer has already created, because
     * field initializers run before this body.
     */
    protected SelectedFlightAwardParams(Parcel src) {
        awardType = src.readString();
        roundTrip = src.readByte() != 0;
        // must mirror the order used in writeToParcel
        src.readTypedList(flights, Flight.CREATOR);
        fareCode = src.readString();
    }
}
