/*
 * Immutable Gson model holding the partner list read from the JSON key partners. Its equality,
 * hashing and copy are based on that list.
 */
package com.am.amlmobile.partnerlist;

import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommonPartnerList {

    @SerializedName("partners")
    private final List<CommonPartner> partners;

    public final List<CommonPartner> getPartners() {
        return this.partners;
    }

    /**
     * The unchecked cast only narrows the generic type. The same list object is stored, so later
     * changes made through that list show through getPartners.
     */
    @SuppressWarnings("unchecked")
    public CommonPartnerList(List<? extends CommonPartner> partners) {
        this.partners = (List<CommonPartner>) partners;
    }

    public final List<CommonPartner> component1() {
        return this.partners;
    }

    public final CommonPartnerList copy(List<? extends CommonPartner> partners) {
        return new CommonPartnerList(partners);
    }

    public String toString() {
        return "CommonPartnerList(partners=" + this.partners + ")";
    }

    /**
     * A null list hashes to 0. Otherwise the hash comes from List.hashCode over its partners.
     */
    public int hashCode() {
        List<CommonPartner> list = this.partners;
        return list != null ? list.hashCode() : 0;
    }

    /**
     * Equal when both lists are null or when List.equals finds the same partners in the same
     * order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommonPartnerList) {
                CommonPartnerList commonPartnerList = (CommonPartnerList) obj;
                if (Intrinsics.areEqual(this.partners, commonPartnerList.partners)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
