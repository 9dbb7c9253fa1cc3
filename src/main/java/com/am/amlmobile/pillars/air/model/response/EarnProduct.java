/*
 * Holds one earn product read from a JSON response, with each field bound to a JSON key of the
 * same name through Gson's SerializedName. Fields are final and are only read after construction,
 * through getters, componentN accessors, equals, hashCode and toString. copy builds a fresh
 * instance from a full argument list. equals, hashCode and toString all walk the same 21 fields in
 * constructor order, so the three must be changed together whenever a field is added, removed or
 * reordered. Comparison and hashing tolerate null in every reference field.
 */
package com.am.amlmobile.pillars.air.model.response;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.common.models.CommonPromotion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EarnProduct {
    /**
     * Each SerializedName key here equals its field name, so renaming a Java field leaves the JSON
     * mapping intact, while editing a key string changes which JSON member fills the field.
     */
    @SerializedName("callToActionTitle")
    private final String callToActionTitle;
    @SerializedName("callToActionType")
    private final String callToActionType;
    @SerializedName("callToActionWebsite")
    private final String callToActionWebsite;
    @SerializedName("callToActionEmail")
    private final String callToActionEmail;
    @SerializedName("callToActionPhone")
    private final String callToActionPhone;
    @SerializedName("description")
    private final String description;
    @SerializedName("earnCriteriaCXKA")
    private final EarnCriteriaCXKA earnCriteriaCXKA;
    @SerializedName("earnCriteriaStyle")
    private final String earnCriteriaStyle;
    @SerializedName("email")
    private final String email;
    @SerializedName("howToEarnGroups")
    private final List<HowToEarnGroup> howToEarnGroups;
    @SerializedName("image")
    private final Image image;
    /**
     * Primitive, so unlike the reference fields it can never be null; equals compares it with ==
     * and hashCode folds it in as 1 or 0.
     */
    @SerializedName("isNew")
    private final boolean isNew;
    @SerializedName("name")
    private final String name;
    @SerializedName("note")
    private final String note;
    @SerializedName("noteTitle")
    private final String noteTitle;
    /**
     * The declared element type is exactly CommonPromotion, while the constructor accepts a list
     * of any subtype and narrows it with an unchecked cast.
     */
    @SerializedName("offers")
    private final List<CommonPromotion> offers;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("sharingUrl")
    private final String sharingUrl;
    @SerializedName("termsAndConditions")
    private final String termsAndConditions;
    @SerializedName("termsAndConditionsTitle")
    private final String termsAndConditionsTitle;
    @SerializedName("website")
    private final String website;

    /**
     * Stores each argument as given, with no null checks or defaults, so every field except isNew
     * may be null; the argument order here sets the componentN numbering and the field order used
     * by equals, hashCode and toString.
     */
    public EarnProduct(String callToActionTitle, String callToActionType, String callToActionWebsite, String callToActionEmail, String callToActionPhone, String description, EarnCriteriaCXKA earnCriteriaCXKA, String earnCriteriaStyle, String email, List<HowToEarnGroup> howToEarnGroups, Image image, boolean isNew, String name, String note, String noteTitle, List<? extends CommonPromotion> offers, String phone, String sharingUrl, String termsAndConditions, String termsAndConditionsTitle, String website) {
        this.callToActionTitle = callToActionTitle;
        this.callToActionType = callToActionType;
        this.callToActionWebsite = callToActionWebsite;
        this.callToActionEmail = callToActionEmail;
        this.callToActionPhone = callToActionPhone;
        this.description = description;
        this.earnCriteriaCXKA = earnCriteriaCXKA;
        this.earnCriteriaStyle = earnCriteriaStyle;
        this.email = email;
        this.howToEarnGroups = howToEarnGroups;
        this.image = image;
        this.isNew = isNew;
        this.name = name;
        this.note = note;
        this.noteTitle = noteTitle;
        // The cast changes only the static type; the same list object is stored, so later changes
        // the caller makes to it show through getOffers and alter equals and hashCode.
        this.offers = (List<CommonPromotion>) offers;
        this.phone = phone;
        this.sharingUrl = sharingUrl;
        this.termsAndConditions = termsAndConditions;
        this.termsAndConditionsTitle = termsAndConditionsTitle;
        this.website = website;
    }

    /**
     * Getters hand back the stored references directly; a caller that mutates a returned list
     * changes this object's equality and hash, which matters if the object sits in a HashSet or is
     * a HashMap key.
     */
    public final String getCallToActionEmail() {
        return this.callToActionEmail;
    }

    public final String getCallToActionPhone() {
        return this.callToActionPhone;
    }

    public final String getCallToActionTitle() {
        return this.callToActionTitle;
    }

    public final String getCallToActionType() {
        return this.callToActionType;
    }

    public final String getCallToActionWebsite() {
        return this.callToActionWebsite;
    }

    public final String getDescription() {
        return this.description;
    }

    public final EarnCriteriaCXKA getEarnCriteriaCXKA() {
        return this.earnCriteriaCXKA;
    }

    public final String getEarnCriteriaStyle() {
        return this.earnCriteriaStyle;
    }

    public final String getEmail() {
        return this.email;
    }

    public final List<HowToEarnGroup> getHowToEarnGroups() {
        return this.howToEarnGroups;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getNoteTitle() {
        return this.noteTitle;
    }

    public final List<CommonPromotion> getOffers() {
        return this.offers;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSharingUrl() {
        return this.sharingUrl;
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
     * componentN numbers follow constructor parameter positions, not their order in this file:
     * component1 is callToActionTitle and component21 is website, which is what Kotlin
     * destructuring declarations rely on.
     */
    public final String component1() {
        return this.callToActionTitle;
    }

    public final List<HowToEarnGroup> component10() {
        return this.howToEarnGroups;
    }

    public final Image component11() {
        return this.image;
    }

    public final String component13() {
        return this.name;
    }

    public final String component14() {
        return this.note;
    }

    public final String component15() {
        return this.noteTitle;
    }

    public final List<CommonPromotion> component16() {
        return this.offers;
    }

    public final String component17() {
        return this.phone;
    }

    public final String component18() {
        return this.sharingUrl;
    }

    public final String component19() {
        return this.termsAndConditions;
    }

    public final String component2() {
        return this.callToActionType;
    }

    public final String component20() {
        return this.termsAndConditionsTitle;
    }

    public final String component21() {
        return this.website;
    }

    public final String component3() {
        return this.callToActionWebsite;
    }

    public final String component4() {
        return this.callToActionEmail;
    }

    public final String component5() {
        return this.callToActionPhone;
    }

    public final String component6() {
        return this.description;
    }

    public final EarnCriteriaCXKA component7() {
        return this.earnCriteriaCXKA;
    }

    public final String component8() {
        return this.earnCriteriaStyle;
    }

    public final String component9() {
        return this.email;
    }

    /**
     * Reads nothing from this instance and forwards all 21 arguments to the constructor, so a
     * caller changing one field must pass the current values of the other twenty, typically taken
     * from the getters.
     */
    public final EarnProduct copy(String callToActionTitle, String callToActionType, String callToActionWebsite, String callToActionEmail, String callToActionPhone, String description, EarnCriteriaCXKA earnCriteriaCXKA, String earnCriteriaStyle, String email, List<HowToEarnGroup> howToEarnGroups, Image image, boolean isNew, String name, String note, String noteTitle, List<? extends CommonPromotion> offers, String phone, String sharingUrl, String termsAndConditions, String termsAndConditionsTitle, String website) {
        return new EarnProduct(callToActionTitle, callToActionType, callToActionWebsite, callToActionEmail, callToActionPhone, description, earnCriteriaCXKA, earnCriteriaStyle, email, howToEarnGroups, image, isNew, name, note, noteTitle, offers, phone, sharingUrl, termsAndConditions, termsAndConditionsTitle, website);
    }

    /**
     * The same instance is equal at once; otherwise the other object must be an EarnProduct and
     * match on every field, compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls the first value's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EarnProduct) {
                EarnProduct earnProduct = (EarnProduct) obj;
                // The && chain stops at the first mismatching field; lists compare element by
                // element in order, so the same groups in a different order make two products
                // unequal.
                if (Intrinsics.areEqual((Object) this.callToActionTitle, (Object) earnProduct.callToActionTitle) && Intrinsics.areEqual((Object) this.callToActionType, (Object) earnProduct.callToActionType) && Intrinsics.areEqual((Object) this.callToActionWebsite, (Object)earnProduct.callToActionWebsite) && Intrinsics.areEqual((Object) this.callToActionEmail, (Object) earnProduct.callToActionEmail) && Intrinsics.areEqual((Object) this.callToActionPhone, (Object) earnProduct.callToActionPhone) && Intrinsics.areEqual((Object) this.description, (Object) earnProduct.description) && Intrinsics.areEqual((Object) this.earnCriteriaCXKA, (Object) earnProduct.earnCriteriaCXKA) && Intrinsics.areEqual((Object) this.earnCriteriaStyle, (Object) earnProduct.earnCriteriaStyle) && Intrinsics.areEqual((Object) this.email, (Object) earnProduct.email) && Intrinsics.areEqual((Object) this.howToEarnGroups, (Object) earnProduct.howToEarnGroups) && Intrinsics.areEqual((Object) this.image, (Object) earnProduct.image)) {
                    // The check is split into two blocks, but together they cover all 21 fields;
                    // isNew is compared with == because it is primitive.
                    boolean thisIsNew = this.isNew;
                    if (!((thisIsNew == earnProduct.isNew ? false : true)) && Intrinsics.areEqual((Object) this.name, (Object) earnProduct.name) && Intrinsics.areEqual((Object) this.note, (Object) earnProduct.note) && Intrinsics.areEqual((Object) this.noteTitle, (Object) earnProduct.noteTitle) && Intrinsics.areEqual((Object) this.offers, (Object) earnProduct.offers) && Intrinsics.areEqual((Object) this.phone, (Object) earnProduct.phone) && Intrinsics.areEqual((Object) this.sharingUrl, (Object) earnProduct.sharingUrl) && Intrinsics.areEqual((Object) this.termsAndConditions, (Object) earnProduct.termsAndConditions) && Intrinsics.areEqual((Object) this.termsAndConditionsTitle, (Object) earnProduct.termsAndConditionsTitle) && Intrinsics.areEqual((Object) this.website, (Object) earnProduct.website)) {
                        return true;
                    }
                }
            }
            // Reached for null, for an object that is not an EarnProduct, or for any field
            // mismatch.
            return false;
        }
        return true;
    }

    /**
     * A fold with multiplier 31 over the fields in constructor order, using 0 for each null: each
     * step adds a field's hash and multiplies by 31, and the last field, website, is added without
     * a final multiply; int overflow wraps silently, which does no harm to a hash.
     */
    @Override
    public int hashCode() {
        String callToActionTitle = this.callToActionTitle;
        int websiteHash = 0;
        // Starting from callToActionTitle, the first field ends up multiplied by 31 twenty times
        // in total.
        int result = (callToActionTitle != null ? callToActionTitle.hashCode() : 0) * 31;
        String callToActionType = this.callToActionType;
        result = (result + (callToActionType != null ? callToActionType.hashCode() : 0)) * 31;
        String callToActionWebsite = this.callToActionWebsite;
        result = (result + (callToActionWebsite != null ? callToActionWebsite.hashCode() : 0)) * 31;
        String callToActionEmail = this.callToActionEmail;
        result = (result + (callToActionEmail != null ? callToActionEmail.hashCode() : 0)) * 31;
        String callToActionPhone = this.callToActionPhone;
        result = (result + (callToActionPhone != null ? callToActionPhone.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        EarnCriteriaCXKA earnCriteriaCXKA = this.earnCriteriaCXKA;
        result = (result + (earnCriteriaCXKA != null ? earnCriteriaCXKA.hashCode() : 0)) * 31;
        String earnCriteriaStyle = this.earnCriteriaStyle;
        result = (result + (earnCriteriaStyle != null ? earnCriteriaStyle.hashCode() : 0)) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        List<HowToEarnGroup> howToEarnGroups = this.howToEarnGroups;
        result = (result + (howToEarnGroups != null ? howToEarnGroups.hashCode() : 0)) * 31;
        Image image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        // isNew contributes 1 or 0, and nine multiplications by 31 follow it, so two products that
        // differ only in isNew have hashes that differ by 31^9, taken modulo 2^32.
        boolean isNew = this.isNew;
        if (isNew) {
            isNew = true;
        }
        result = (result + (isNew ? 1 : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String note = this.note;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        String noteTitle = this.noteTitle;
        result = (result + (noteTitle != null ? noteTitle.hashCode() : 0)) * 31;
        List<CommonPromotion> offers = this.offers;
        result = (result + (offers != null ? offers.hashCode() : 0)) * 31;
        String phone = this.phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        String sharingUrl = this.sharingUrl;
        result = (result + (sharingUrl != null ? sharingUrl.hashCode() : 0)) * 31;
        String termsAndConditions = this.termsAndConditions;
        result = (result + (termsAndConditions != null ? termsAndConditions.hashCode() : 0)) * 31;
        String termsAndConditionsTitle = this.termsAndConditionsTitle;
        result = (result + (termsAndConditionsTitle != null ? termsAndConditionsTitle.hashCode() : 0)) * 31;
        String website = this.website;
        if (website != null) {
            websiteHash = website.hashCode();
        }
        // The fields hashed here are the same ones equals compares, so equal products hash equally
        // as long as each field type's own equals and hashCode agree.
        return result + websiteHash;
    }

    /**
     * Lists every field as name=value in constructor order; nested objects and lists print through
     * their own toString, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "EarnProduct(callToActionTitle=" + this.callToActionTitle + ", callToActionType=" + this.callToActionType + ", callToActionWebsite=" + this.callToActionWebsite + ", callToActionEmail=" + this.callToActionEmail + ", callToActionPhone=" + this.callToActionPhone + ", description=" + this.description + ", earnCriteriaCXKA=" + this.earnCriteriaCXKA + ", earnCriteriaStyle=" + this.earnCriteriaStyle + ", email=" + this.email + ", howToEarnGroups=" + this.howToEarnGroups + ", image=" + this.image + ", isNew=" + this.isNew + ", name=" + this.name + ", note=" + this.note + ", noteTitle=" + this.noteTitle + ", offers=" + this.offers + ", phone=" + this.phone + ", sharingUrl=" + this.sharingUrl + ", termsAndConditions=" + this.termsAndConditions + ", termsAndConditionsTitle=" + this.termsAndConditionsTitle + ", website=" + this.website + ")";
    }
}
