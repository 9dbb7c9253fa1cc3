/*
 * Immutable wrapper around one "xfType" string read by Gson, with value semantics. Two instances
 * are equal when their xfType values match under null-safe comparison, and the hash is the
 * string's hash or 0 when null. copy and component1 follow the single constructor argument.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExperienceFragmentModel {
    @SerializedName("xfType")
    private final String xfType;

    public ExperienceFragmentModel(String xfType) {
        this.xfType = xfType;
    }

    public final String getXfType() {
        return this.xfType;
    }

    public final String component1() {
        return this.xfType;
    }

    public final ExperienceFragmentModel copy(String xfType) {
        return new ExperienceFragmentModel(xfType);
    }

    /**
     * The same reference is equal at once. Any other type, or null, fails instanceof and returns
     * false, and two instances whose xfType are both null compare equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExperienceFragmentModel) || !Intrinsics.areEqual((Object) this.xfType, (Object) ((ExperienceFragmentModel) obj).xfType)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Matches equals: equal xfType strings give equal hashes, and null maps to 0.
     */
    public int hashCode() {
        String xfType = this.xfType;
        if (xfType != null) {
            return xfType.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ExperienceFragmentModel(xfType=" + this.xfType + ")";
    }
}
