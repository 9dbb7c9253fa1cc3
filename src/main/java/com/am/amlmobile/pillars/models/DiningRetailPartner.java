/*
 * Extends the base partner with the dining and retail details the API sends: flags, categories,
 * images, text blocks and branch lists split into local and other groups. Gson fills the annotated
 * fields from JSON, the no-arg constructor gives the text fields empty defaults, and
 * createLoadingItem builds a flagged placeholder item. The Parcel constructor reads the base
 * fields first through super(in), then this class's fields in the same order that writeToParcel
 * writes them after super.writeToParcel. Any field added to parcelling must go into both methods
 * at the same position.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiningRetailPartner extends Partner{

    @Expose
    @SerializedName("new_brand")
    private boolean isNewPartner;

    @Expose
    @SerializedName("is_dummy")
    private boolean isDummy = false;

    @Expose
    @SerializedName("has_offer")
    private boolean hasOffer = false;

    @Expose
    @SerializedName("is_online_store")
    private boolean isOnlineStore = false;

    @Expose
    @SerializedName("brand_category")
    private List<Category> categoryList = new ArrayList<>();

    @Expose
    @SerializedName("image_thumbnail")
    private Image thumbnail;

    @Expose
    @SerializedName("district")
    private String district;

    @Expose
    @SerializedName("district_for_new_branch")
    private String districtForNewBranch;

    @Expose
    @SerializedName("cuisines")
    private String cuisines;

    @Expose
    @SerializedName("pillar")
    private String pillar;

    @Expose
    @SerializedName("terms_and_conditions_details")
    private String termsAndConditionsDetails;

    @Expose
    @SerializedName("spending_criteria")
    private String spendingCriteria;

    @Expose
    @SerializedName("earning_rate_title")
    private String earningRateTitle;

    @Expose
    @SerializedName("earning_rate_details")
    private String earningRateDetails;

    @Expose
    @SerializedName("pdf_file")
    private String pdfFile;

    @Expose
    @SerializedName("images")
    private List<Image> images;

    @Expose
    @SerializedName("brand_type")
    private List<String> subcategories;

    @Expose
    @SerializedName("branches")
    private List<Branch> branches = new ArrayList<>();

    @Expose
    @SerializedName("local-branches")
    private BranchList localBranches;

    @Expose
    @SerializedName("other-branches")
    private BranchList otherBranches;

    @Expose
    @SerializedName("signature_item")
    private String signatureItem = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("hotline")
    private String hotline = "";

    @Expose
    @SerializedName("how_you_earn")
    private String howToEarn;

    @Expose
    @SerializedName("important_notes")
    private String importantNotes;

    @Expose
    @SerializedName("call_to_action_title")
    private String callToActionTitle;

    @Expose
    @SerializedName("call_to_action")
    private String callToAction;

    /** The placeholder row a partner list shows at its end while the next page loads. */
    public static DiningRetailPartner createLoadingItem() {
        DiningRetailPartner loadingItem = new DiningRetailPartner();
        // Only the dummy flag is set; every other field keeps the no-arg constructor's defaults,
        // so partner data on this item is empty or null.
        loadingItem.isDummy = true;
        return loadingItem;
    }

    public boolean isLoadingItem() {
        // True for items from createLoadingItem, and also for any partner whose JSON sets is_dummy
        // to true.
        return isDummy;
    }

    public Boolean hasOffer() {
        return hasOffer;
    }

    public String getCuisine() {
        return cuisines;
    }

    public String getEarningRateDescription() {
        return earningRateDetails;
    }

    public String getImportantNotes() {
        return importantNotes;
    }

    public String getSignatureItem() {
        return signatureItem;
    }

    /** The card's picture in the partner list: the partner's thumbnail. */
    public Image getBackgroundImage() {
        return thumbnail;
    }

    /** The content code of the partner's first category, which names its promotion template. */
    public String getCategoryCode() {
        // Gives null instead of failing when the category list is empty; only the first category
        // counts, so a partner in several categories is keyed by whichever one the server listed
        // first.
        return categoryList.isEmpty() ? null : categoryList.get(0).getCode();
    }

    public String getSpendingCriteria() {
        return spendingCriteria;
    }

    public String getTermsAndConditionsDetails() {
        return termsAndConditionsDetails;
    }

    public String getThumbnailUrl() {
        // Asks the thumbnail for the same named rendition that getImageUrls uses; with no
        // thumbnail it returns an empty string rather than null.
        return thumbnail != null? thumbnail.getRenditionUrl("d_750_1334"): "";
    }

    public boolean isNewPartner() {
        return isNewPartner;
    }

    public boolean isOnlineStore() {
        return isOnlineStore;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<String> getImageUrls() {

        // A fresh list is built on each call, holding one rendition URL per image in list order; a
        // null images list gives an empty list, so callers can iterate without a null check.
        List<String> imageUrl = new ArrayList<>();

        if (images != null) {
            for (Image image: images) {
                imageUrl.add(image.getRenditionUrl("d_750_1334"));
            }
        }

        return imageUrl;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<String> getSubcategories() {
        return subcategories;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setSubcategories(List<String> subcategories) {
        this.subcategories = subcategories;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getEarningRateTitle () {
        return this.earningRateTitle;
    }

    public String getHowToEarn() {
        return howToEarn;
    }

    public DiningRetailPartner() {
        super();
        // Instances built here, including those Gson creates through this constructor, start these
        // text fields as empty strings and branches as an empty list; JSON values then overwrite
        // them.
        signatureItem = "";
        description = "";
        hotline = "";
        spendingCriteria = "";
        earningRateTitle = "";
        earningRateDetails = "";
        pdfFile="";

        branches = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, so the Parcel constructor's super(in) must read
        // them before any of the reads below.
        super.writeToParcel(dest, flags);
        // Only the fields written here survive parcelling.
        dest.writeTypedList(images);
        dest.writeStringList(subcategories);
        // Booleans go as single bytes, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (isNewPartner ? 1 : 0));
        dest.writeByte((byte) (isOnlineStore ? 1 : 0));
        dest.writeString(signatureItem);
        dest.writeString(description);
        dest.writeString(hotline);
        dest.writeString(spendingCriteria);
        dest.writeString(earningRateTitle);
        dest.writeString(earningRateDetails);
        dest.writeString(pdfFile);

        // Either branch group may be null; writeParcelable records that, and readParcelable
        // returns null for it.
        dest.writeParcelable(localBranches, flags);
        dest.writeParcelable(otherBranches, flags);

        dest.writeTypedList(branches);
        dest.writeString(howToEarn);
        dest.writeString(importantNotes);
        dest.writeString(callToActionTitle);
        dest.writeString(callToAction);
        dest.writeParcelable(thumbnail, flags);
        // writeList stores each category together with its class, so readList can rebuild them
        // with Category's class loader.
        dest.writeList(categoryList);
        dest.writeString(pillar);
        dest.writeString(district);
        dest.writeString(districtForNewBranch);
        dest.writeString(cuisines);
        dest.writeString(termsAndConditionsDetails);
        dest.writeByte((byte) (isDummy ? 1 : 0));
        dest.writeByte((byte) (hasOffer ? 1 : 0));
    }

    public BranchList getLocalBranches() {
        return localBranches;
    }

    public BranchList getOtherBranches() {
        return otherBranches;
    }

    public String getPillar() {
        return pillar;
    }

    protected DiningRetailPartner(Parcel in) {
        super(in);
        // Each read mirrors the write at the same position in writeToParcel; a field inserted on
        // one side only would shift every later value and corrupt the object.
        images = in.createTypedArrayList(Image.CREATOR);
        subcategories = in.createStringArrayList();
        isNewPartner = in.readByte() != 0;
        isOnlineStore = in.readByte() != 0;
        signatureItem = in.readString();
        description = in.readString();
        hotline = in.readString();
        spendingCriteria = in.readString();
        earningRateTitle = in.readString();
        earningRateDetails = in.readString();
        pdfFile = in.readString();

        localBranches = in.readParcelable(BranchList.class.getClassLoader());
        otherBranches = in.readParcelable(BranchList.class.getClassLoader());

        branches = in.createTypedArrayList(Branch.CREATOR);
        howToEarn = in.readString();
        importantNotes = in.readString();
        callToActionTitle = in.readString();
        callToAction = in.readString();
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        // readList appends into the list made by the field initializer, which is still empty here,
        // because initializers run after super(in) and before these lines.
        in.readList(categoryList, Category.class.getClassLoader());
        pillar = in.readString();
        district = in.readString();
        districtForNewBranch = in.readString();
        cuisines = in.readString();
        termsAndConditionsDetails = in.readString();
        isDummy = in.readByte() != 0;
        hasOffer = in.readByte() != 0;
    }

    public static final Creator<DiningRetailPartner> CREATOR = new Creator<DiningRetailPartner>() {
        @Override
        public DiningRetailPartner createFromParcel(Parcel in) {
            return new DiningRetailPartner(in);
        }

        @Override
        public DiningRetailPartner[] newArray(int size) {
            return new DiningRetailPartner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
