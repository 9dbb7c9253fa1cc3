/*
 * Immutable Gson model pairing a banner image path with a dark theme flag. Equality and hashing
 * use both fields.
 */
package com.am.amlmobile.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MeBannerImage {

    @SerializedName("imagePath")
    private final String imagePath;
    @SerializedName("isDarkTheme")
    private final boolean isDarkTheme;

    public final boolean isDarkTheme() {
        return this.isDarkTheme;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public MeBannerImage(String imagePath, boolean isDarkTheme) {
        this.imagePath = imagePath;
        this.isDarkTheme = isDarkTheme;
    }

    /**
     * Only the image path is exposed through this component accessor. The flag comes from
     * isDarkTheme.
     */
    public final String component1() {
        return this.imagePath;
    }

    public final MeBannerImage copy(String imagePath, boolean isDarkTheme) {
        return new MeBannerImage(imagePath, isDarkTheme);
    }

    public String toString() {
        return "MobileMeBannerImg(imagePath=" + this.imagePath + ", isDarkTheme=" + this.isDarkTheme + ")";
    }

    /**
     * Combines both fields as 31 times the path hash, plus 1 when dark. For example, a null path
     * with the dark flag set hashes to 1, and the same path without the flag hashes to 0.
     */
    public int hashCode() {
        String str = this.imagePath;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        return hashCode + (this.isDarkTheme ? 1 : 0);
    }

    /**
     * Both the path, compared null-safely, and the flag must match for two banners to be equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MeBannerImage) {
                MeBannerImage meBannerImage = (MeBannerImage) obj;
                if (Intrinsics.areEqual((Object) this.imagePath, (Object) meBannerImage.imagePath)
                        && this.isDarkTheme == meBannerImage.isDarkTheme) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
