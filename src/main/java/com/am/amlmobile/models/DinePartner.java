/*
 * Immutable value for one dining partner, holding its images, pillar, links, name, band types,
 * branches and brand images, each read by Gson under the key given on the field. Equality and
 * hashing cover all eleven fields with null-safe comparison, so two instances with equal contents
 * match and can serve as map keys or set members. The positional componentN accessors and copy
 * follow the constructor's argument order, so any new field has to be added to the constructor,
 * copy, equals, hashCode and toString together.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DinePartner {

    @SerializedName("image")
    private final Image image;

    @SerializedName("pillar")
    private final String pillar;

    @SerializedName("logoImage")
    private final Image logoImage;

    @SerializedName("websiteUrl")
    private final String websiteUrl;

    @SerializedName("name")
    private final String name;

    @SerializedName("bandTypes")
    private final List<String> bandTypes;

    @SerializedName("id")
    private final String id;

    @SerializedName("title")
    private final String title;

    @SerializedName("branches")
    private final List<PartnerBranch> branches;

    @SerializedName("url")
    private final String url;

    @SerializedName("brandImages")
    private final List<Image> brandImages;

    /**
     * Stores each argument exactly as given, with no null checks. brandImages accepts a list of
     * any Image subtype and is held as a List<Image>.
     */
    public DinePartner(Image image, String pillar, Image logoImage, String websiteUrl, String name, List<String> bandTypes, String id, String title, List<PartnerBranch> branches, String url, List<? extends Image> brandImages) {
        this.image = image;
        this.pillar = pillar;
        this.logoImage = logoImage;
        this.websiteUrl = websiteUrl;
        this.name = name;
        this.bandTypes = bandTypes;
        this.id = id;
        this.title = title;
        this.branches = branches;
        this.url = url;
        this.brandImages = (List<Image>) brandImages;
    }

    /**
     * Starts with every field null, giving Gson a no-argument route before it assigns the final
     * fields from JSON by reflection.
     */
    public DinePartner() {
        this(null, null, null, null, null, null, null, null, null, null, null);
    }

    public final List<String> getBandTypes() {
        return this.bandTypes;
    }

    public final List<PartnerBranch> getBranches() {
        return this.branches;
    }

    public final List<Image> getBrandImages() {
        return this.brandImages;
    }

    public final String getId() {
        return this.id;
    }

    public final Image getImage() {
        return this.image;
    }

    public final Image getLogoImage() {
        return this.logoImage;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPillar() {
        return this.pillar;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getWebsiteUrl() {
        return this.websiteUrl;
    }

    /**
     * Each componentN returns the Nth constructor argument. component10 and component11 sit before
     * component2 in the source but keep positions 10 (url) and 11 (brandImages).
     */
    public final Image component1() {
        return this.image;
    }

    public final String component10() {
        return this.url;
    }

    public final List<Image> component11() {
        return this.brandImages;
    }

    public final String component2() {
        return this.pillar;
    }

    public final Image component3() {
        return this.logoImage;
    }

    public final String component4() {
        return this.websiteUrl;
    }

    public final String component5() {
        return this.name;
    }

    public final List<String> component6() {
        return this.bandTypes;
    }

    public final String component7() {
        return this.id;
    }

    public final String component8() {
        return this.title;
    }

    public final List<PartnerBranch> component9() {
        return this.branches;
    }

    /**
     * Has no defaults, so a caller who wants to change one field must still pass the other ten
     * values, for example via the getters.
     */
    public final DinePartner copy(Image image, String pillar, Image logoImage, String websiteUrl, String name, List<String> bandTypes, String id, String title, List<PartnerBranch> branches, String url, List<? extends Image> brandImages) {
        return new DinePartner(image, pillar, logoImage, websiteUrl, name, bandTypes, id, title, branches, url, brandImages);
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be a DinePartner,
     * and all eleven fields must match under Intrinsics.areEqual, which treats two nulls as equal
     * and else calls equals. Passing null fails the instanceof test and returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DinePartner) {
                DinePartner dinePartner = (DinePartner) obj;
                if (Intrinsics.areEqual((Object) this.image, (Object) dinePartner.image) && Intrinsics.areEqual((Object) this.pillar, (Object) dinePartner.pillar) && Intrinsics.areEqual((Object) this.logoImage, (Object) dinePartner.logoImage) && Intrinsics.areEqual((Object) this.websiteUrl, (Object) dinePartner.websiteUrl) && Intrinsics.areEqual((Object) this.name, (Object) dinePartner.name) && Intrinsics.areEqual((Object) this.bandTypes, (Object) dinePartner.bandTypes) && Intrinsics.areEqual((Object) this.id, (Object) dinePartner.id) && Intrinsics.areEqual((Object) this.title, (Object) dinePartner.title) && Intrinsics.areEqual((Object) this.branches, (Object) dinePartner.branches) && Intrinsics.areEqual((Object) this.url, (Object) dinePartner.url) && Intrinsics.areEqual((Object) this.brandImages, (Object) dinePartner.brandImages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order as h = (h + fieldHash) * 31, with null counting as 0,
     * then adds brandImages' hash without a final multiply. With every field null the result is 0.
     * With only brandImages set and hashing to 5, the result is 5. Int overflow wraps silently and
     * stays deterministic, so equal objects still get equal hashes.
     */
    public int hashCode() {
        Image image = this.image;
        int brandImagesHash = 0;
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        String pillar = this.pillar;
        hashCode = (hashCode + (pillar != null ? pillar.hashCode() : 0)) * 31;
        Image logoImage = this.logoImage;
        hashCode = (hashCode + (logoImage != null ? logoImage.hashCode() : 0)) * 31;
        String websiteUrl = this.websiteUrl;
        hashCode = (hashCode + (websiteUrl != null ? websiteUrl.hashCode() : 0)) * 31;
        String name = this.name;
        hashCode = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        List<String> bandTypes = this.bandTypes;
        hashCode = (hashCode + (bandTypes != null ? bandTypes.hashCode() : 0)) * 31;
        String id = this.id;
        hashCode = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        String title = this.title;
        hashCode = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        List<PartnerBranch> branches = this.branches;
        hashCode = (hashCode + (branches != null ? branches.hashCode() : 0)) * 31;
        String url = this.url;
        hashCode = (hashCode + (url != null ? url.hashCode() : 0)) * 31;
        List<Image> brandImages = this.brandImages;
        if (brandImages != null) {
            brandImagesHash = brandImages.hashCode();
        }
        return hashCode + brandImagesHash;
    }

    /**
     * Prints every field in constructor order. Nested images and lists use their own toString, and
     * null fields print as "null".
     */
    public String toString() {
        return "DinePartner(image=" + this.image + ", pillar=" + this.pillar + ", logoImage=" + this.logoImage + ", websiteUrl=" + this.websiteUrl + ", name=" + this.name + ", bandTypes=" + this.bandTypes + ", id=" + this.id + ", title=" + this.title + ", branches=" + this.branches + ", url=" + this.url + ", brandImages=" + this.brandImages + ")";
    }
}
