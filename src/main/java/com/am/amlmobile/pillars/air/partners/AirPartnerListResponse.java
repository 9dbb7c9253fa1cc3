/*
 * Wraps the partner list read from the JSON key "partners" as one response object. The constructor
 * and copy reject a null list, and equals and hashCode defer to the list itself, so two responses
 * are equal when their lists hold equal partners in the same order.
 */
package com.am.amlmobile.pillars.air.partners;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the Air partners list response
 */
public final class AirPartnerListResponse {

    @SerializedName("partners")
    private final List<AirPartner> partners;

    /**
     * The list reference is stored as passed, so later changes made through it show in
     * getPartners.
     */
    public AirPartnerListResponse(List<AirPartner> partners) {
        Intrinsics.checkParameterIsNotNull(partners, "partners");
        this.partners = partners;
    }

    public final List<AirPartner> getPartners() {
        return this.partners;
    }

    public final List<AirPartner> component1() {
        return this.partners;
    }

    public final AirPartnerListResponse copy(List<AirPartner> partners) {
        Intrinsics.checkParameterIsNotNull(partners, "partners");
        return new AirPartnerListResponse(partners);
    }

    @Override
    public String toString() {
        return "AirPartnerListResponse(partners=" + this.partners + ")";
    }

    @Override
    public int hashCode() {
        // The null check covers instances Gson filled without this constructor; a null list hashes
        // to 0.
        List<AirPartner> partners = this.partners;
        return partners != null ? partners.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AirPartnerListResponse) {
                AirPartnerListResponse other = (AirPartnerListResponse) o;
                if ((Intrinsics.areEqual(this.partners, other.partners))) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
