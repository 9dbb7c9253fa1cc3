/*
 * Holds one redeem product read from JSON, with each field bound by Gson's SerializedName to a key
 * of the same name. Fields are final and set once in the constructor, and copy builds a new
 * instance from a full argument list. equals, hashCode and toString all walk the same 15 fields in
 * constructor order, so adding or reordering a field means updating all three together. Three of
 * the lists are typed only with Object elements, so their contents carry no compile-time shape.
 */
package com.am.amlmobile.pillars.air.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemProduct {
    /**
     * Primitive, so it is never null; equals compares it with == and hashCode turns it into 1 or
     * 0.
     */
    @SerializedName("onlineRedeemable")
    private final boolean onlineRedeemable;
    @SerializedName("redeemCriteriaGroups")
    private final List<Object> redeemCriteriaGroups;
    @SerializedName("redeemCriteriaRemarks")
    private final String redeemCriteriaRemarks;
    /**
     * Boxed Boolean, so it has three states: true, false and null; unboxing it straight into a
     * boolean throws a NullPointerException when it is null.
     */
    @SerializedName("showOneworldChartButton")
    private final Boolean showOneworldChartButton;
    @SerializedName("awardTypeDescription")
    private final String awardTypeDescription;
    @SerializedName("awardTypes")
    private final List<Object> awardTypes;
    @SerializedName("otherAwardTypes")
    private final List<Object> otherAwardTypes;
    @SerializedName("website")
    private final String website;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("noteTitle")
    private final String noteTitle;
    @SerializedName("note")
    private final String note;
    @SerializedName("termsAndConditionsTitle")
    private final String termsAndConditionsTitle;
    @SerializedName("termsAndConditions")
    private final String termsAndConditions;
    @SerializedName("sharingUrl")
    private final String sharingUrl;

    /**
     * Stores every argument unchanged with no validation, keeping lists by reference; the
     * parameter order fixes the componentN numbering and the field order used by equals, hashCode
     * and toString.
     */
    public RedeemProduct(boolean onlineRedeemable, List<Object> redeemCriteriaGroups, String redeemCriteriaRemarks, Boolean showOneworldChartButton, String awardTypeDescription, List<Object> awardTypes, List<Object> otherAwardTypes, String website, String email, String phone, String noteTitle, String note, String termsAndConditionsTitle, String termsAndConditions, String sharingUrl) {
        this.onlineRedeemable = onlineRedeemable;
        this.redeemCriteriaGroups = redeemCriteriaGroups;
        this.redeemCriteriaRemarks = redeemCriteriaRemarks;
        this.showOneworldChartButton = showOneworldChartButton;
        this.awardTypeDescription = awardTypeDescription;
        this.awardTypes = awardTypes;
        this.otherAwardTypes = otherAwardTypes;
        this.website = website;
        this.email = email;
        this.phone = phone;
        this.noteTitle = noteTitle;
        this.note = note;
        this.termsAndConditionsTitle = termsAndConditionsTitle;
        this.termsAndConditions = termsAndConditions;
        this.sharingUrl = sharingUrl;
    }

    public final String getAwardTypeDescription() {
        return this.awardTypeDescription;
    }

    public final List<Object> getAwardTypes() {
        return this.awardTypes;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getNoteTitle() {
        return this.noteTitle;
    }

    public final List<Object> getOtherAwardTypes() {
        return this.otherAwardTypes;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final List<Object> getRedeemCriteriaGroups() {
        return this.redeemCriteriaGroups;
    }

    public final String getRedeemCriteriaRemarks() {
        return this.redeemCriteriaRemarks;
    }

    public final String getSharingUrl() {
        return this.sharingUrl;
    }

    /**
     * Returns the boxed value, possibly null; check with Boolean.TRUE.equals or a null test before
     * treating it as a flag.
     */
    public final Boolean getShowOneworldChartButton() {
        return this.showOneworldChartButton;
    }

    public final String getTermsAndConditions() {
        return this.termsAndConditions;
    }

    public final String getTermsAndConditionsTitle() {
        return this.termsAndConditionsTitle;
    }

    public final String getWebsite() {
        return this.website;
    }

    /**
     * componentN numbers follow constructor positions, so component2 is redeemCriteriaGroups and
     * component15 is sharingUrl, wherever each method appears in the file.
     */
    public final String component10() {
        return this.phone;
    }

    public final String component11() {
        return this.noteTitle;
    }

    public final String component12() {
        return this.note;
    }

    public final String component13() {
        return this.termsAndConditionsTitle;
    }

    public final String component14() {
        return this.termsAndConditions;
    }

    public final String component15() {
        return this.sharingUrl;
    }

    public final List<Object> component2() {
        return this.redeemCriteriaGroups;
    }

    public final String component3() {
        return this.redeemCriteriaRemarks;
    }

    public final Boolean component4() {
        return this.showOneworldChartButton;
    }

    public final String component5() {
        return this.awardTypeDescription;
    }

    public final List<Object> component6() {
        return this.awardTypes;
    }

    public final List<Object> component7() {
        return this.otherAwardTypes;
    }

    public final String component8() {
        return this.website;
    }

    public final String component9() {
        return this.email;
    }

    /**
     * Uses none of this instance's state; every field value, the unchanged ones included, must be
     * passed in.
     */
    public final RedeemProduct copy(boolean onlineRedeemable, List<Object> redeemCriteriaGroups, String redeemCriteriaRemarks, Boolean showOneworldChartButton, String awardTypeDescription, List<Object> awardTypes, List<Object> otherAwardTypes, String website, String email, String phone, String noteTitle, String note, String termsAndConditionsTitle, String termsAndConditions, String sharingUrl) {
        return new RedeemProduct(onlineRedeemable, redeemCriteriaGroups, redeemCriteriaRemarks, showOneworldChartButton, awardTypeDescription, awardTypes, otherAwardTypes, website, email, phone, noteTitle, note, termsAndConditionsTitle, termsAndConditions, sharingUrl);
    }

    /**
     * The same instance is equal at once; otherwise the other object must be a RedeemProduct
     * matching on all 15 fields, with onlineRedeemable compared by == and the rest by
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RedeemProduct) {
                RedeemProduct redeemProduct = (RedeemProduct) obj;
                // Stops at the first mismatch; the Object lists compare element by element in
                // order, using each element's own equals.
                if ((this.onlineRedeemable == redeemProduct.onlineRedeemable) && Intrinsics.areEqual((Object) this.redeemCriteriaGroups, (Object) redeemProduct.redeemCriteriaGroups) && Intrinsics.areEqual((Object) this.redeemCriteriaRemarks, (Object) redeemProduct.redeemCriteriaRemarks) && Intrinsics.areEqual((Object) this.showOneworldChartButton, (Object) redeemProduct.showOneworldChartButton) && Intrinsics.areEqual((Object) this.awardTypeDescription, (Object) redeemProduct.awardTypeDescription) && Intrinsics.areEqual((Object) this.awardTypes, (Object) redeemProduct.awardTypes) && Intrinsics.areEqual((Object) this.otherAwardTypes, (Object) redeemProduct.otherAwardTypes) && Intrinsics.areEqual((Object) this.website, (Object) redeemProduct.website) && Intrinsics.areEqual((Object) this.email, (Object) redeemProduct.email) && Intrinsics.areEqual((Object) this.phone, (Object) redeemProduct.phone) && Intrinsics.areEqual((Object) this.noteTitle, (Object) redeemProduct.noteTitle) && Intrinsics.areEqual((Object) this.note, (Object) redeemProduct.note) && Intrinsics.areEqual((Object) this.termsAndConditionsTitle, (Object) redeemProduct.termsAndConditionsTitle) && Intrinsics.areEqual((Object) this.termsAndConditions, (Object) redeemProduct.termsAndConditions) && Intrinsics.areEqual((Object) this.sharingUrl, (Object) redeemProduct.sharingUrl)) {
                    return true;
                }
            }
            // Reached for null, for another type, or for any differing field.
            return false;
        }
        return true;
    }

    /**
     * A fold with multiplier 31 over the 15 fields in constructor order, with null counting as 0
     * and sharingUrl added last without a trailing multiply. Example: with onlineRedeemable true
     * and every other field null, the 1 is multiplied by 31 fourteen times, giving 31^14 wrapped
     * to int; with it false and everything null, the hash is 0.
     */
    @Override
    public int hashCode() {
        boolean onlineRedeemable = this.onlineRedeemable;
        if (onlineRedeemable) {
            onlineRedeemable = true;
        }
        int result = (onlineRedeemable ? 1 : 0) * 31;
        List<Object> redeemCriteriaGroups = this.redeemCriteriaGroups;
        int sharingUrlHash = 0;
        result = (result + (redeemCriteriaGroups != null ? redeemCriteriaGroups.hashCode() : 0)) * 31;
        String redeemCriteriaRemarks = this.redeemCriteriaRemarks;
        result = (result + (redeemCriteriaRemarks != null ? redeemCriteriaRemarks.hashCode() : 0)) * 31;
        Boolean showOneworldChartButton = this.showOneworldChartButton;
        // A Boolean contributes its standard hash, 1231 for true and 1237 for false, and null
        // contributes 0, so all three states hash differently.
        result = (result + (showOneworldChartButton != null ? showOneworldChartButton.hashCode() : 0)) * 31;
        String awardTypeDescription = this.awardTypeDescription;
        result = (result + (awardTypeDescription != null ? awardTypeDescription.hashCode() : 0)) * 31;
        List<Object> awardTypes = this.awardTypes;
        result = (result + (awardTypes != null ? awardTypes.hashCode() : 0)) * 31;
        List<Object> otherAwardTypes = this.otherAwardTypes;
        result = (result + (otherAwardTypes != null ? otherAwardTypes.hashCode() : 0)) * 31;
        String website = this.website;
        result = (result + (website != null ? website.hashCode() : 0)) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        String phone = this.phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        String noteTitle = this.noteTitle;
        result = (result + (noteTitle != null ? noteTitle.hashCode() : 0)) * 31;
        String note = this.note;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        String termsAndConditionsTitle = this.termsAndConditionsTitle;
        result = (result + (termsAndConditionsTitle != null ? termsAndConditionsTitle.hashCode() : 0)) * 31;
        String termsAndConditions = this.termsAndConditions;
        result = (result + (termsAndConditions != null ? termsAndConditions.hashCode() : 0)) * 31;
        String sharingUrl = this.sharingUrl;
        if (sharingUrl != null) {
            sharingUrlHash = sharingUrl.hashCode();
        }
        // The fields hashed here are the same ones equals compares, so equal products hash equally
        // as long as each field type's equals and hashCode agree.
        return result + sharingUrlHash;
    }

    /**
     * Prints every field as name=value in constructor order; null fields, including a null
     * showOneworldChartButton, print as null.
     */
    @Override
    public String toString() {
        return "RedeemProduct(onlineRedeemable=" + this.onlineRedeemable + ", redeemCriteriaGroups=" + this.redeemCriteriaGroups + ", redeemCriteriaRemarks=" + this.redeemCriteriaRemarks + ", showOneworldChartButton=" + this.showOneworldChartButton + ", awardTypeDescription=" + this.awardTypeDescription + ", awardTypes=" + this.awardTypes + ", otherAwardTypes=" + this.otherAwardTypes + ", website=" + this.website + ", email=" + this.email + ", phone=" + this.phone + ", noteTitle=" + this.noteTitle + ", note=" + this.note + ", termsAndConditionsTitle=" + this.termsAndConditionsTitle + ", termsAndConditions=" + this.termsAndConditions + ", sharingUrl=" + this.sharingUrl + ")";
    }
}
