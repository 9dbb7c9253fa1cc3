/*
 * Holds one air partner's detail as read from JSON: Gson fills each field from the key named in
 * its SerializedName annotation, and the getters return the fields unchanged. The rest mirrors a
 * Kotlin data class. The positional componentN accessors and copy follow the constructor's
 * parameter order, while equals, hashCode and toString cover all eleven fields. No field is
 * checked for null, so any key missing from the payload reads back as null, and equals and
 * hashCode treat null as a value of its own.
 */
package com.am.amlmobile.pillars.air.model.response;

import com.am.amlmobile.models.Image;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AirPartnerDetailResponse {
    @SerializedName("allianceLogoImage")
    private final Image allianceLogoImage;

    @SerializedName("bannerImages")
    private final List<Image> bannerImages;

    @SerializedName("description")
    private final String description;

    @SerializedName("earnProducts")
    private final List<EarnProduct> earnProducts;

    @SerializedName("id")
    private final String id;

    /**
     * Boxed rather than primitive, so a payload without the key leaves it null, giving three
     * states: true, false and unknown.
     */
    @SerializedName("isNew")
    private final Boolean isNew;

    @SerializedName("joinDate")
    private final String joinDate;

    @SerializedName("logoImage")
    private final Image logoImage;

    @SerializedName("name")
    private final String name;

    /**
     * Declared before smallImages, but the constructor, copy and the component accessors all take
     * it last, after smallImages.
     */
    @SerializedName("redeemProduct")
    private final RedeemProduct redeemProduct;

    @SerializedName("smallImages")
    private final List<Image> smallImages;

    /**
     * Parameters follow the component order, not the field order: smallImages is tenth and
     * redeemProduct eleventh. The list casts only widen the static type. The caller's list objects
     * are stored as they are, so later changes the caller makes to them show through the getters.
     */
    public AirPartnerDetailResponse(Image allianceLogo, List<? extends Image> bannerImages, String description, List<EarnProduct> earnProducts, String id, Boolean isNew, String joinDate, Image logo, String name, List<? extends Image> smallImages, RedeemProduct redeemProduct) {
        this.allianceLogoImage = allianceLogo;
        this.bannerImages = (List<Image>) bannerImages;
        this.description = description;
        this.earnProducts = earnProducts;
        this.id = id;
        this.isNew = isNew;
        this.joinDate = joinDate;
        this.logoImage = logo;
        this.name = name;
        this.smallImages = (List<Image>) smallImages;
        this.redeemProduct = redeemProduct;
    }

    public final Image getAllianceLogoImage() {
        return this.allianceLogoImage;
    }

    public final List<Image> getBannerImages() {
        return this.bannerImages;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<EarnProduct> getEarnProducts() {
        return this.earnProducts;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJoinDate() {
        return this.joinDate;
    }

    public final Image getLogoImage() {
        return this.logoImage;
    }

    public final String getName() {
        return this.name;
    }

    public final RedeemProduct getRedeemProduct() {
        return this.redeemProduct;
    }

    public final List<Image> getSmallImages() {
        return this.smallImages;
    }

    /**
     * Returns the boxed flag, so a caller unboxing it into a boolean gets a NullPointerException
     * when the key was absent.
     */
    public final Boolean isNew() {
        return this.isNew;
    }

    /**
     * component1 to component11 return the fields in constructor order, so positional
     * destructuring yields allianceLogoImage first and redeemProduct last.
     */
    public final Image component1() {
        return this.allianceLogoImage;
    }

    public final List<Image> component2() {
        return this.bannerImages;
    }

    public final String component3() {
        return this.description;
    }

    public final List<EarnProduct> component4() {
        return this.earnProducts;
    }

    public final String component5() {
        return this.id;
    }

    public final Boolean component6() {
        return this.isNew;
    }

    public final String component7() {
        return this.joinDate;
    }

    public final Image component8() {
        return this.logoImage;
    }

    public final String component9() {
        return this.name;
    }

    public final List<Image> component10() {
        return this.smallImages;
    }

    public final RedeemProduct component11() {
        return this.redeemProduct;
    }

    /**
     * Builds a new instance from the given values. No argument falls back to the current value, so
     * every field must be passed, and the list arguments are shared rather than duplicated.
     */
    public final AirPartnerDetailResponse copy(Image allianceLogoImage, List<? extends Image> bannerImages, String description, List<EarnProduct> earnProducts, String id, Boolean isNew, String joinDate, Image logoImage, String name, List<? extends Image> smallImages, RedeemProduct redeemProduct) {
        return new AirPartnerDetailResponse(allianceLogoImage, bannerImages, description, earnProducts, id, isNew, joinDate, logoImage, name, smallImages, redeemProduct);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-cuts to true. Otherwise the other object must be this final
        // class and match field by field.
        if (this != obj) {
            if (obj instanceof AirPartnerDetailResponse) {
                AirPartnerDetailResponse airPartnerDetailResponse = (AirPartnerDetailResponse) obj;
                // Intrinsics.areEqual is null-safe, so two nulls count as equal; in every other
                // case it defers to equals. As a result, the lists match only when they hold equal
                // elements in the same order.
                if (Intrinsics.areEqual(this.allianceLogoImage, airPartnerDetailResponse.allianceLogoImage) && Intrinsics.areEqual(this.bannerImages, airPartnerDetailResponse.bannerImages) && Intrinsics.areEqual(this.description, airPartnerDetailResponse.description) && Intrinsics.areEqual(this.earnProducts, airPartnerDetailResponse.earnProducts) && Intrinsics.areEqual(this.id, airPartnerDetailResponse.id) && Intrinsics.areEqual(this.isNew, airPartnerDetailResponse.isNew) && Intrinsics.areEqual(this.joinDate, airPartnerDetailResponse.joinDate) && Intrinsics.areEqual(this.logoImage, airPartnerDetailResponse.logoImage) && Intrinsics.areEqual(this.name, airPartnerDetailResponse.name) && Intrinsics.areEqual(this.smallImages, airPartnerDetailResponse.smallImages) && Intrinsics.areEqual(this.redeemProduct, airPartnerDetailResponse.redeemProduct)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each field in constructor order as result = (result + h) * 31, with a null field
     * giving h = 0. The last field, redeemProduct, is added without the final multiply. With every
     * field null the result is 0; with only redeemProduct set and hashing to 7, it is 7. Large
     * values wrap in int arithmetic. Because this uses the same eleven fields as equals, objects
     * that are equal always get equal hashes.
     */
    public int hashCode() {
        Image allianceLogo = this.allianceLogoImage;
        int redeemHash = 0;
        int result = (allianceLogo != null ? allianceLogo.hashCode() : 0) * 31;
        List<Image> banners = this.bannerImages;
        result = (result + (banners != null ? banners.hashCode() : 0)) * 31;
        String descriptionText = this.description;
        result = (result + (descriptionText != null ? descriptionText.hashCode() : 0)) * 31;
        List<EarnProduct> products = this.earnProducts;
        result = (result + (products != null ? products.hashCode() : 0)) * 31;
        String partnerId = this.id;
        result = (result + (partnerId != null ? partnerId.hashCode() : 0)) * 31;
        Boolean newFlag = this.isNew;
        result = (result + (newFlag != null ? newFlag.hashCode() : 0)) * 31;
        String date = this.joinDate;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        Image logo = this.logoImage;
        result = (result + (logo != null ? logo.hashCode() : 0)) * 31;
        String partnerName = this.name;
        result = (result + (partnerName != null ? partnerName.hashCode() : 0)) * 31;
        List<Image> smalls = this.smallImages;
        result = (result + (smalls != null ? smalls.hashCode() : 0)) * 31;
        RedeemProduct product = this.redeemProduct;
        if (product != null) {
            redeemHash = product.hashCode();
        }
        return result + redeemHash;
    }

    /**
     * Lists the fields in constructor order, printing null for absent ones and relying on each
     * nested type's own toString.
     */
    public String toString() {
        return "AirPartnerDetailResponse(allianceLogoImage=" + this.allianceLogoImage + ", bannerImages=" + this.bannerImages + ", description=" + this.description + ", earnProducts=" + this.earnProducts + ", id=" + this.id + ", isNew=" + this.isNew + ", joinDate=" + this.joinDate + ", logoImage=" + this.logoImage + ", name=" + this.name + ", smallImages=" + this.smallImages + ", redeemProduct=" + this.redeemProduct + ")";
    }
}
