package com.am.amlmobile.pillars.travel.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.Subcategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Travel Partner is modified Generic Partner. It is made to support Travel Specific properties not found in
 * the other pillars e.g Call To Action.
 */

public class TravelPartner extends Partner {


    /**
     * Branches to display in directory page
     */
    @Expose
    @SerializedName("travel_branches")
    private List<Branch> branches = new ArrayList<Branch>();

    /**
     * Products that belong to this travel partner.
     */
    @Expose
    @SerializedName("travel_products")
    private ArrayList<TravelProduct> travelProducts = new ArrayList<>();

    /**
     * does this category have online services?
     */
    @Expose
    @SerializedName("is_online")
    private boolean isOnline;

    /**
     * does this category have global services?
     */
    @Expose
    @SerializedName("is_global")
    private boolean isGlobal;

    /**
     * does the partner hide its regions on the list? (not parcelled)
     */
    @Expose
    @SerializedName("is_region_hidden")
    private boolean isRegionHidden;

    /**
     * determines if merchant is a new partner send from response
     */
    @Expose
    @SerializedName("new_brand")
    private boolean isNewPartner;

    /**
     * Subcategories of the category
     */
    @Expose
    @SerializedName("brand_type")
    private List<Subcategory> subcategories;

    /**
     * Image of partner
     */
    @Expose
    @SerializedName("brand_image")
    private Image partnerImage;

    /**
     * Regions of travel category
     */
    @Expose
    @SerializedName("regions")
    private List<Region> regions;

    /**
     * Region of travel category
     */
    @Expose
    @SerializedName("region")
    private Region region;

    /**
     * this is a list of image
     */
    @Expose
    @SerializedName("images")
    private List<Image> images;

    /**
     * this is the pdf file url
     */
    @Expose
    @SerializedName("pdf_file")
    private String pdfFile;

    /**
     * Call to Action properties
     * */
    @Expose
    @SerializedName("call_to_action_title")
    private String callToActionTitle;

    @Expose
    @SerializedName("call_to_action_type")
    private String callToActionType;

    @Expose
    @SerializedName("call_to_action_website")
    private String callToActionWebsite;

    @Expose
    @SerializedName("call_to_action_email")
    private String callToActionEmail;

    @Expose
    @SerializedName("call_to_action_phone")
    private String callToActionPhone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The parent's fields come first, then this class's fields in a fixed order. The Parcel
        // constructor reads them back in exactly this order, so any field added, removed or moved
        // here must change there at the same position.
        super.writeToParcel(dest, flags);
        // Booleans travel as one byte each, 1 or 0, and are read back as "non-zero means true".
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeByte((byte) (isGlobal ? 1 : 0));
        dest.writeByte((byte) (isNewPartner ? 1 : 0));
        // A null list is written as a -1 count and comes back from createTypedArrayList as null,
        // not as an empty list.
        dest.writeTypedList(subcategories);
        dest.writeParcelable(partnerImage, flags);
        dest.writeTypedList(regions);
        dest.writeParcelable(region, flags);
        dest.writeTypedList(branches);
        dest.writeTypedList(images);
        dest.writeString(pdfFile);
        dest.writeString(callToActionTitle);
        dest.writeString(callToActionType);
        dest.writeString(callToActionWebsite);
        dest.writeString(callToActionEmail);
        dest.writeString(callToActionPhone);
        // Travel products are the last field; the constructor must read them last too.
        dest.writeTypedList(travelProducts);
    }

    /**
     * Parcelable requires this CREATOR; createTypedArrayList uses it to rebuild lists of travel
     * partners.
     */
    public static final Parcelable.Creator<TravelPartner> CREATOR = new Parcelable.Creator<TravelPartner>() {
        @Override
        public TravelPartner createFromParcel(Parcel in) {
            return new TravelPartner(in);
        }

        @Override
        public TravelPartner[] newArray(int size) {
            return new TravelPartner[size];
        }
    };


    /**
     * Mirrors writeToParcel field by field. super(in) must run first because the parent's fields
     * sit at the front of the parcel.
     */
    protected TravelPartner(Parcel in) {
        super(in);
        isOnline = in.readByte() != 0;
        isGlobal = in.readByte() != 0;
        isNewPartner = in.readByte() != 0;
        subcategories = in.createTypedArrayList(Subcategory.CREATOR);
        // readParcelable returns null when writeParcelable was given null, so the partner image
        // may be null after unparcelling.
        partnerImage = in.readParcelable(Image.class.getClassLoader());
        regions = in.createTypedArrayList(Region.CREATOR);
        region = in.readParcelable(Region.class.getClassLoader());
        branches = in.createTypedArrayList(Branch.CREATOR);
        images = in.createTypedArrayList(Image.CREATOR);
        pdfFile = in.readString();
        callToActionTitle = in.readString();
        callToActionType = in.readString();
        callToActionWebsite = in.readString();
        callToActionEmail = in.readString();
        callToActionPhone = in.readString();
        travelProducts = in.createTypedArrayList(TravelProduct.CREATOR);
    }

    /**
     * @return the partner image rendition url, or an empty string when there is no image
     */
    public String getPartnerImageUrl() {
        return partnerImage != null ? partnerImage.getRenditionUrl("d_750_750") : "";
    }


    public String getPdfFile() {
        return pdfFile;
    }


    /**
     * An online partner always returns false, even with branches. An offline partner returns true
     * when it has at least one branch or a non-empty PDF.
     */
    public boolean hasBranchesOrPdf() {
        return !isOnline() && ((getBranches() != null && getBranches().size() > 0)
                || hasPdfFile());
    }

    /**
     * Both the title and the value picked by the call-to-action type must be non-empty. An unknown
     * type resolves to null and gives false. A missing type also resolves to null and gives false.
     */
    public boolean hasCallToAction(){
        return getCallToActionTitle() != null && getCallToActionTitle().length() > 0
                && getCallToActionValue() != null && getCallToActionValue().length() > 0;
    }

    /**
     * Online partners never report a PDF, even when a PDF file URL is set.
     */
    public boolean hasPdfFile() {
        return !isOnline() && (getPdfFile() != null && getPdfFile().length() > 0);
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public boolean isRegionHidden() {
        return isRegionHidden;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    /**
     * Builds a new list on each call, in the same order as the images. A null image list gives an
     * empty list.
     */
    public List<String> getImageUrls() {
        final List<String> images = new ArrayList<String>();
        if (this.images != null) {
            for (final Image image : this.images) {
                images.add(image.getRenditionUrl("d_750_750"));
            }
        }
        return images;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * Collects the region titles of all branches.
     *
     * @return list of regions for this partner.
     */
    public HashSet<String> getPartnerRegions() {
        // The set drops repeats, and titles are trimmed first, so "Asia " and "Asia" count as one
        // region. Iteration order is not defined. Every branch needs a non-null region with a
        // non-null title.
        final HashSet<String> partnerRegion = new HashSet<String>();
        if (branches != null) {
            for (Branch branch : branches) {
                partnerRegion.add(branch.getRegion().getTitle().trim());
            }
        }
        return partnerRegion;
    }


    /**
     * The logo comes from the parent class and uses the 300x180 rendition. With no logo this
     * returns an empty string.
     */
    public String getPartnerLogoUrl() {
        Image partnerLogo = getLogoImage();
        return partnerLogo != null ?
                partnerLogo.getUrl("d_300_180") : "";
    }

    public List<Region> getRegions() {
        return regions;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public Image getPartnerImage() {
        return partnerImage;
    }

    public ArrayList<TravelProduct> getTravelProducts() {
        return travelProducts;
    }

    /**
     * @return the call to action value matching the call to action type, or null for an unknown type
     */
    public String getCallToActionValue() {
        // Matching ignores case, so "PHONE" and "Phone" both select the phone value. Any other
        // type returns null.
        String type = getCallToActionType();
        return type == null ? null : type.equalsIgnoreCase("phone") ? getCallToActionPhone() :
                type.equalsIgnoreCase("email") ? getCallToActionEmail() :
                        type.equalsIgnoreCase("website") ? getCallToActionWebsite() : null;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    public void setTravelProducts(ArrayList<TravelProduct> travelProducts) {
        this.travelProducts = travelProducts;
    }

    /**
     * @return Travel Partner's Call to Action value as Email Address
     */
    public String getCallToActionEmail() {
        return callToActionEmail;
    }

    /**
     * @return Travel Partner's Call to Action value as Phone Number
     */
    public String getCallToActionPhone() {
        return callToActionPhone;
    }

    /**
     * @return Travel Partner's Call to Action string to display on user interface
     */
    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    /**
     * @return Travel Partner's Call to Action type
     */
    public String getCallToActionType() {
        return callToActionType;
    }

    /**
     * @return Travel Partner's Call to Action value as Website URL
     */
    public String getCallToActionWebsite() {
        return callToActionWebsite;
    }
}
