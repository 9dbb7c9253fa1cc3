/*
 * Holds the token and member profile returned by login, filled by Gson from snake_case JSON keys,
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move 21 values in one fixed order, and CREATOR lets the platform rebuild an instance from that
 * stream. The issue time, session id, device id and version carry no JSON key; the last three are
 * set through setters after parsing. From outside, only the access token, expiry, refresh token
 * and tier code can be read.
 */
package com.am.amlmobile.login.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Parcelable {
    /**
     * Type of the token
     */
    @SerializedName("token_type")
    @Expose
    private String tokenType;

    /**
     * Current valid OAuth token.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * Number of seconds the access token lives.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;

    /**
     * Scope of the token
     */
    @SerializedName("scope")
    @Expose
    private String scope;

    /**
     * The Refresh Token
     */
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    @SerializedName("member_id")
    @Expose
    private String memberId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("family_name")
    @Expose
    private String familyName;

    @SerializedName("given_name")
    @Expose
    private String givenName;

    @SerializedName("naming_convention")
    @Expose
    private String namingConvention;

    @SerializedName("tier_code")
    @Expose
    private String tierCode;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("email_preference")
    @Expose
    private String emailPreference;

    @SerializedName("total_miles_available")
    @Expose
    private String totalMilesAvailable;

    @SerializedName("miles_redeemed")
    @Expose
    private String milesRedeemed;

    @SerializedName("prelink_FFP_airline_code")
    @Expose
    private String prelinkFFPAirlineCode;

    private long issuedAt;

    /**
     * Stays 0 unless setVersion or the parcel supplies another value.
     */
    private int version = 0;

    public String getAccessToken() {return accessToken;    }

    public int getExpiresIn() {        return expiresIn;    }

    public String getRefreshToken() {        return refreshToken;    }  

    
    public String getTierCode() {
        return tierCode;
    }

/**
 * Gson and callers build instances through this constructor; each field keeps its Java default
 * until parsing or the setters fill it.
 */
public LoginResponse() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the Parcel constructor must read the same
        // types in the same order, so adding, removing or moving a field means changing both
        // places together, or every later field reads the wrong value.
        dest.writeString(tokenType);
        dest.writeString(accessToken);
        dest.writeInt(expiresIn);
        dest.writeString(scope);
        dest.writeString(refreshToken);
        dest.writeString(memberId);
        dest.writeString(userName);
        dest.writeString(title);
        dest.writeString(familyName);
        dest.writeString(givenName);
        dest.writeString(namingConvention);
        dest.writeString(tierCode);
        dest.writeString(email);
        dest.writeString(emailPreference);
        dest.writeString(totalMilesAvailable);
        dest.writeString(milesRedeemed);
        dest.writeString(prelinkFFPAirlineCode);
        dest.writeLong(issuedAt);
        dest.writeString(sessionId);
        dest.writeString(deviceId);
        dest.writeInt(version);
    }

    /**
     * Android looks up this static field by name to rebuild LoginResponse instances from a parcel;
     * newArray sizes arrays for lists of them.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    /**
     * Not mapped to JSON keys; the setters below fill them and writeToParcel carries them.
     */
    private String sessionId;
    private String deviceId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setVersion(int version) {
    	this.version = version;
    }
    
/**
 * Mirrors writeToParcel read for read; a string written as null comes back as null.
 */
protected LoginResponse(Parcel in) {
        tokenType = in.readString();
        accessToken = in.readString();
        expiresIn = in.readInt();
        scope = in.readString();
        refreshToken = in.readString();
        memberId = in.readString();
        userName = in.readString();
        title = in.readString();
        familyName = in.readString();
        givenName = in.readString();
        namingConvention = in.readString();
        tierCode = in.readString();
        email = in.readString();
        emailPreference = in.readString();
        totalMilesAvailable = in.readString();
        milesRedeemed = in.readString();
        prelinkFFPAirlineCode = in.readString();
        issuedAt = in.readLong();
        sessionId = in.readString();
        deviceId = in.readString();
        version = in.readInt();
    }
}
