/*
 * Collects the fields of one missing-miles claim as the user fills them in, with the passenger's
 * names and title prefilled from the stored profile. It turns them into either a form query string
 * or a JSON request body, plus Base64 JPEG strings for the attachment and receipt bitmaps. Setters
 * can be called in any order, but both builders dereference airline, origin and destination
 * without null checks, so those must be set first. toQueryString picks its fare field by whether
 * the airline is preferred, and only for preferred airlines adds the enrolment date and email from
 * the profile.
 */
package com.am.amlmobile.tools.claimmissingmiles.submission;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.profile.models.EmailRecord;
import com.am.amlmobile.profile.models.MemberProfile;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ClaimMissingMilesRequest {

    /**
     * Kept after construction because toQueryString reads the enrolment date and email from it.
     * Stays null when no profile could be read.
     */
    private Profile profile;

    private ClaimAirline claimAirline;
    /**
     * These strings start empty rather than null because toQueryString calls isEmpty on several of
     * them to decide which parameters to send.
     */
    private String departureDate = "";
    private String ticketNumber = "";
    private String flightNumber = "";
    private String familyName = "";
    private String givenName = "";
    private String title = "";
    private LVOAirport origin;
    private LVOAirport dest;
    private CabinClass cabin;
    private String bookingClassCode = "";

    /**
     * Both images stay null until set, and the Base64 getters compress them directly, so they must
     * be set before encoding.
     */
    private Bitmap attachment = null;
    private Bitmap receipt = null;

    /**
     * Any failure reading or applying the profile is swallowed. The names and title are then left
     * at their empty defaults, or only partly filled.
     */
    public ClaimMissingMilesRequest(Context context) {
        try {
            profile = AppPreferences.getProfile(context);
            loadProfile();
        } catch (Exception e) {
            // Ignore
        }
    }

    public Bitmap getAttachment() {
        return attachment;
    }

    public void setAttachment(Bitmap attachment) {
        this.attachment = attachment;
    }

    public Bitmap getReceipt() {
        return receipt;
    }

    public String getReceiptBase64() {
        return encodeBitmap(receipt);
    }

    public void setReceipt(Bitmap receipt) {
        this.receipt = receipt;
    }

    public ClaimAirline getClaimAirline() {
        return claimAirline;
    }

    public void setClaimAirline(ClaimAirline claimAirline) {
        this.claimAirline = claimAirline;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /** Forgets the passenger's names, as when the name step is left by Back. */
    public void clearPassenger() {
        // The title is kept, so the query string can still send the profile title while both names
        // are empty.
        this.familyName = "";
        this.givenName = "";
    }

    public String getTitle() {
        return title;
    }

    public LVOAirport getOrigin() {
        return origin;
    }

    public void setOrigin(LVOAirport origin) {
        this.origin = origin;
    }

    public LVOAirport getDestination() {
        return dest;
    }

    public void setDestination(LVOAirport dest) {
        this.dest = dest;
    }

    public CabinClass getCabinClass() {
        return cabin;
    }

    public void setCabinClass(CabinClass cabin) {
        this.cabin = cabin;
    }

    public String getBookingClassCode() {
        return bookingClassCode;
    }

    public void setBookingClassCode(String bookingClassCode) {
        this.bookingClassCode = bookingClassCode;
    }

    /**
     * Optional parameters are added only when non-empty. For example, a ticket number "160 1234"
     * is sent as "1601234", with all whitespace removed, while an empty one is left out entirely.
     */
    public String toQueryString(Context context) {
        List<NameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("carrierCode", getClaimAirline().getCode()));

        params.add(new BasicNameValuePair("destination", getDestination().getAirportCode()));
        params.add(new BasicNameValuePair("origin", getOrigin().getAirportCode()));

        params.add(new BasicNameValuePair("flightNumber", getFlightNumber()));

        if (!getTicketNumber().isEmpty()) {
            String ticketNumber = getTicketNumber().replaceAll("\\s", "");
            params.add(new BasicNameValuePair("ticketNumber", ticketNumber));
        }

        if (!getFamilyName().isEmpty()) params.add(new BasicNameValuePair("familyName", getFamilyName()));
        if (!getGivenName().isEmpty()) params.add(new BasicNameValuePair("givenName", getGivenName()));
        if (!getTitle().isEmpty()) params.add(new BasicNameValuePair("title", getTitle()));

        // The date is kept as entered and only converted to ISO here, so setDepartureDate must
        // receive a format that reformatToIso accepts.
        String departureDate = DateUtils.reformatToIso(context, getDepartureDate());
        params.add(new BasicNameValuePair("departureDate", departureDate));

        // Non-preferred airlines send the booking class code as ticketSubclass. Preferred ones
        // send the cabin name plus profile data instead, so in this method the cabin is needed
        // only on the preferred path.
        if (!getClaimAirline().isPreferred()) {
            params.add(new BasicNameValuePair("ticketSubclass", getBookingClassCode()));
        } else {
            params.add(new BasicNameValuePair("cabinClass", getCabinClass().getName()));

            // Each profile lookup has its own try block. A missing customer record then drops only
            // that one parameter and does not stop the email from being added.
            try {
                String enrolmentDate = profile.getCustomerRecord().getFirstEnrolmentDate();
                params.add(new BasicNameValuePair("firstEnrolmentDate", enrolmentDate));
            } catch (Exception e) {
                // optional
            }

            try {
                EmailRecord emailRecord = profile.getEmailRecord().get(0);
                // Only the first email record is considered. It is sent only when its invalid
                // indicator is null or empty and the address is non-empty.
                if ((emailRecord.getInvalidIndicator() == null || emailRecord.getInvalidIndicator().equals("")) && !emailRecord.getEmail().equals("")) {
                    params.add(new BasicNameValuePair("email", emailRecord.getEmail()));
                }
            } catch (Exception e) {
                // optional
            }

        }

        return AndroidUtils.serializeQueryString(params);
    }

    /**
     * Sends every field unconditionally, including empty names and an empty booking class, and
     * always sets tnc to true. Unlike the query string, it removes only spaces from the ticket
     * number, and it needs the cabin set for every airline.
     */
    public RequestBody toJsonBody(Context context) {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("cabin", cabin.getCode());
        parameters.addProperty("bookingClassCode", bookingClassCode);
        parameters.addProperty("flightNumber", flightNumber);
        parameters.addProperty("originText", origin.getAirportName());
        parameters.addProperty("destinationText", dest.getAirportName());
        parameters.addProperty("ticketNumber", ticketNumber.replace(" ",""));
        parameters.addProperty("tnc", true);
        parameters.addProperty("flightDate", DateUtils.reformatToIso(context, departureDate));
        parameters.addProperty("airlineDesignator", claimAirline.getCode());
        parameters.addProperty("originAirportCode", origin.getAirportCode());
        parameters.addProperty("destinationAirportCode", dest.getAirportCode());
        parameters.addProperty("ticketSurname", getFamilyName());
        parameters.addProperty("ticketFirstName", getGivenName());
        String jsonParams = parameters.toString();
        return RequestBody.create(MediaType.parse("application/json"), jsonParams);
    }

    public String getAttachmentBase64() {
        return encodeBitmap(attachment);
    }

    /**
     * Compresses to JPEG at quality 80, then Base64-encodes with DEFAULT flags, which insert line
     * breaks into longer output.
     */
    private String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return encoded;
    }

    /**
     * Overwrites the names and title with the profile's values, so calling it after user edits
     * discards them. With no profile, it resets all three to empty.
     */
    public void loadProfile() {
        if (profile != null) {
            MemberProfile memberProfile = profile.getMemberProfile();
            givenName = memberProfile.getName().getGivenName();
            familyName = memberProfile.getName().getFamilyName();
            title = memberProfile.getName().getTitle();
        } else {
            title = "";
            familyName = "";
            givenName = "";
        }
    }

}
