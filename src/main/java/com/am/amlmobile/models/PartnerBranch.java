/*
 * Immutable holder for a branch that Gson fills from the keys id, name, isNewBranch and
 * branchAddressLevel4. It has value-based equality and hashing, a copy factory and positional
 * accessors. The constructor and positional order is name, id, isNewBranch, branchAddressLevel4,
 * which differs from the field order, so take care when calling by position.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerBranch {
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("isNewBranch")
    private final Boolean isNewBranch;
    @SerializedName("branchAddressLevel4")
    private final String branchAddressLevel4;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the boxed Boolean, so the result is null when the key was absent or the no-argument
     * constructor was used.
     */
    public final Boolean isNewBranch() {
        return this.isNewBranch;
    }

    public final String getBranchAddressLevel4() {
        return this.branchAddressLevel4;
    }

    public PartnerBranch(String name, String id, Boolean isNewBranch, String branchAddressLevel4) {
        this.name = name;
        this.id = id;
        this.isNewBranch = isNewBranch;
        this.branchAddressLevel4 = branchAddressLevel4;
    }

    /**
     * The component accessors follow constructor order, so component1 is name and component2 is
     * id.
     */
    public final String component1() {
        return this.name;
    }

    public final String component2() {
        return this.id;
    }

    public final Boolean component3() {
        return this.isNewBranch;
    }

    public final String component4() {
        return this.branchAddressLevel4;
    }

    /**
     * Builds a fresh instance only from the four arguments; nothing is taken from this instance.
     */
    public final PartnerBranch copy(String name, String id, Boolean isNewBranch, String branchAddressLevel4) {
        return new PartnerBranch(name, id, isNewBranch, branchAddressLevel4);
    }

    @Override
    public String toString() {
        return "PartnerBranch(name=" + this.name + ", id=" + this.id + ", isNewBranch=" + this.isNewBranch + ", branchAddressLevel4=" + this.branchAddressLevel4 + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as ((h(name)*31 + h(id))*31 + h(isNewBranch))*31 +
        // h(branchAddressLevel4), where a null field counts as 0, so an all-null branch hashes to
        // 0.
        String name = this.name;
        int afterName = (name != null ? name.hashCode() : 0) * 31;
        String id = this.id;
        int afterId = (afterName + (id != null ? id.hashCode() : 0)) * 31;
        Boolean isNewBranch = this.isNewBranch;
        int afterIsNewBranch = (afterId + (isNewBranch != null ? isNewBranch.hashCode() : 0)) * 31;
        String branchAddressLevel4 = this.branchAddressLevel4;
        return afterIsNewBranch + (branchAddressLevel4 != null ? branchAddressLevel4.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PartnerBranch) {
                PartnerBranch partnerBranch = (PartnerBranch) obj;
                // Compares every field with a null-tolerant check, so two all-null branches are
                // equal, and a subclass-free type match is required.
                if (Intrinsics.areEqual((Object) this.name, (Object) partnerBranch.name) && Intrinsics.areEqual((Object) this.id, (Object) partnerBranch.id) && Intrinsics.areEqual(this.isNewBranch, partnerBranch.isNewBranch) && Intrinsics.areEqual((Object) this.branchAddressLevel4, (Object) partnerBranch.branchAddressLevel4)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Bits of mask mark which arguments fall back to null.
    public PartnerBranch(String name, String id, Boolean isNewBranch, String branchAddressLevel4, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls name and isNewBranch but keeps id and
        // branchAddressLevel4.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : isNewBranch, (mask & 8) != 0 ? null : branchAddressLevel4);
    }

    public PartnerBranch() {
        // Mask 15 sets all four bits, so every field starts as null.
        this(null, null, null, null, 15, null);
    }
}
