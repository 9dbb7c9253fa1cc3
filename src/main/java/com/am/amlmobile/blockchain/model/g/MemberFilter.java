/*
 * Holds the member ID, mother ID, type and date-type strings that Gson writes and reads under the
 * same JSON keys; each field carries @Expose, so a Gson instance that requires that annotation
 * still includes it.
 */
package com.am.amlmobile.blockchain.model.g;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberFilter {

    @Expose
    @SerializedName("memberID")
    private String memberID;
    @Expose
    @SerializedName("motherID")
    private String motherID;
    /**
     * No setter exists for type, so it stays null unless Gson fills it while reading JSON.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("dateType")
    private String dateType;

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setMotherID(String motherID) {
        this.motherID = motherID;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
