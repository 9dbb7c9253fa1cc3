/*
 * Holds the inputs of an award search (flights, one-way or round trip, ticket type and cabin) and
 * derives codes from them. The ticket type and round-trip flag map to a product type string, and
 * that string picks the cabin class codes offered in results. buildAwardCode joins the ticket
 * type, the first flight's origin, destination and airline, the trip type and the cabin into one
 * underscore-separated key. The airport, airline and award-code methods read only the first
 * flight. The object moves between screens as a Parcelable, so its write order and read order must
 * match.
 */
package com.am.amlmobile.faf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;

import java.util.ArrayList;
import java.util.List;

public class FAFInputs implements Parcelable {

    /**
     * Starts as an empty list rather than null, so the first-flight getters return null instead of
     * throwing until flights are added. setFlights can replace it with any list, including null.
     */
    private List<Flight> flights;

    private boolean roundTrip;

    /**
     * getProductType matches this ignoring case, but buildAwardCode compares it exactly, so
     * "Standard" yields a product type but no award prefix.
     */
    private String ticketType;

    private String cabinClass;

    public FAFInputs() {
        flights = new ArrayList<>();
    }

    public void setRoundTrip(boolean roundTrip){
        this.roundTrip = roundTrip;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    /**
     * Only the first flight counts here and in getOriginAirport and getAirline; an empty list
     * gives null.
     */
    public LVOAirport getDestinationAirport() {
        if (flights.size() > 0) {
            return flights.get(0).getDestination();
        }
        return null;
    }

    public LVOAirport getOriginAirport() {
        if (flights.size() > 0) {
            return flights.get(0).getOrigin();
        }
        return null;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * Maps ticket type and trip direction to a product type. For example, "upgrade" with roundTrip
     * true gives "round_trip_upgrade", and "companion" ignores the direction. A null or unknown
     * ticket type gives an empty string, because equalsIgnoreCase called on the literal accepts
     * null.
     */
    public String getProductType() {
        String productType;

        if ("standard".equalsIgnoreCase(ticketType)) {
            productType = (roundTrip ?  "round_trip" : "one_way");
        } else if ("upgrade".equalsIgnoreCase(ticketType)) {
            productType = (roundTrip ? "round_trip_upgrade" : "one_way_upgrade");
        } else if ("companion".equalsIgnoreCase(ticketType)) {
            productType = "companion";
        } else if ("priority_tiers_ticket".equalsIgnoreCase(ticketType)) {
            productType = (roundTrip ? "unrestricted" : "unrestricted_ow");
        } else {
            productType = "";
        }

        return productType;
    }

    /**
     * Builds a new list on each call from the product type. An empty product type matches no
     * branch and returns an empty list, so callers can change the result without affecting this
     * object.
     */
    public List<String> getAvailableCabinClassListForFAFResult(){
        List<String> cabinClasses = new ArrayList<>();
        String productType = getProductType();

        if ("companion".equalsIgnoreCase(productType)) {
            cabinClasses.add("BCB");
            cabinClasses.add("FCC");
        } else if ("one_way".equalsIgnoreCase(productType)) {
            cabinClasses.add("OWEC");
            cabinClasses.add("OWPEC");
            cabinClasses.add("OWBC");
            cabinClasses.add("OWFC");
        } else if ("one_way_upgrade".equalsIgnoreCase(productType)) {
            cabinClasses.add("OWUYP");
            cabinClasses.add("OWUC");
            cabinClasses.add("OWUF");
            cabinClasses.add("OWUPC");
        } else if ("round_trip".equalsIgnoreCase(productType)) {
            cabinClasses.add("RTEC");
            cabinClasses.add("RTPEC");
            cabinClasses.add("RTBC");
            cabinClasses.add("RTFC");
        } else if ("round_trip_upgrade".equalsIgnoreCase(productType)) {
            cabinClasses.add("UGYP");
            cabinClasses.add("UGEC");
            cabinClasses.add("UGCF");
            cabinClasses.add("UGPC");
        } else if ("unrestricted".equalsIgnoreCase(productType)) {
            cabinClasses.add("PEC");
        } else if ("unrestricted_ow".equalsIgnoreCase(productType)) {
            cabinClasses.add("OPEC");
        }

        return cabinClasses;

    }

    public List<Flight> getFlights() {
        return flights;
    }

    public String getTripTypeCode() {
        if (roundTrip) {
            return "RT";
        } else {
            return "OW";
        }
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here (ticket type, round-trip byte, flights, cabin) must match the Parcel
     * constructor exactly, because a Parcel is read by position. A new field must go in the same
     * place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketType);
        // The flag is written as byte 1 or 0 and read back as true when the byte is non-zero.
        dest.writeByte(this.roundTrip ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.flights);
        dest.writeString(this.cabinClass);
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public LVOAirline getAirline(){
        if (flights.size() > 0) {
            return flights.get(0).getAirline();
        }
        return null;
    }

    protected FAFInputs(Parcel in) {
        this.ticketType = in.readString();
        this.roundTrip = in.readByte() != 0;
        // Yields a new list of Flight built through Flight.CREATOR, or null if a null list was
        // written.
        this.flights = in.createTypedArrayList(Flight.CREATOR);
        this.cabinClass = in.readString();
    }

    public static final Creator<FAFInputs> CREATOR = new Creator<FAFInputs>() {
        @Override
        public FAFInputs createFromParcel(Parcel source) {
            return new FAFInputs(source);
        }

        @Override
        public FAFInputs[] newArray(int size) {
            return new FAFInputs[size];
        }
    };

    /**
     * Joins the parts with underscores. For example, ticket "upgrade", origin AAA, destination
     * BBB, airline XX, round trip and cabin "J" give "UpgradeAward_AAA_BBB_XX_RoundTrip_J".
     * ticketType must be non-null and the first flight must have an origin, destination and
     * airline, otherwise this throws; for "upgrade", cabinClass must also be non-null.
     */
    public String buildAwardCode(){
        String awardCode ="";

        // Only these three exact ticket types get a prefix. Any other type, such as
        // "priority_tiers_ticket", leaves the prefix empty, so the code starts with "_".
        if (ticketType.equals("standard"))
            awardCode += "TicketAward";
        else if (ticketType.equals("upgrade"))
            awardCode+= "UpgradeAward";
        else if (ticketType.equals("companion"))
            awardCode+= "CompanionAward";

        //adds origin
        awardCode+= "_" + flights.get(0).getOrigin().getAirportCode();
        //adds destination
        awardCode+= "_" + flights.get(0).getDestination().getAirportCode();
        awardCode +="_" + flights.get(0).getAirline().getCode();

        if (roundTrip) {
            awardCode += "_RoundTrip";
        } else {
            awardCode += "_OneWay";
        }

        // The cabin suffix is added only for upgrades and only for Y, W or J; any other cabin adds
        // nothing.
        if (ticketType.equals("upgrade")) {
            if (cabinClass.equals("Y")) {
                awardCode += "_Y";
            } else if (cabinClass.equals("W")) {
                awardCode += "_W";
            } else if (cabinClass.equals("J")) {
                awardCode += "_J";
            }
        }

        return awardCode;
    }



}
