/*
 * Describes a brand with its name, type tags, logo, thumbnail, branch list and a new-brand flag,
 * filled from JSON by Gson and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel share one field order, and any new field must be added to both at
 * the same position.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.promotion.details.models.Branch;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Brand implements Parcelable
{
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("brand_name")
    private String brandName;

    @Expose
    @SerializedName("brand_type")
    private List<String> brandType = new ArrayList<>();

    @Expose
    @SerializedName("logo_image")
    private Image logo;

    @Expose
    @SerializedName("image_thumbnail")
    private Image thumbnail;

    @Expose
    @SerializedName("branch_list")
    private List<Branch> branchList = new ArrayList<>();

    @Expose
    @SerializedName("new_brand")
    private boolean isNewBrand;

    /**
     * Reads must follow writeToParcel's order: id, name, flag, types, logo, thumbnail, branches.
     */
    protected Brand(Parcel in)
    {
        id = in.readString();
        brandName = in.readString();
        // Parcel has no boolean slot here, so the flag travels as a byte: 1 for true, 0 for false,
        // and any non-zero value reads back as true.
        isNewBrand = in.readByte() != 0;
        // Pairs with writeStringList in writeToParcel.
        brandType = in.createStringArrayList();
        logo = in.readParcelable(Image.class.getClassLoader());
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        branchList = in.createTypedArrayList(Branch.CREATOR);
    }

    public String getId()
    {
        return id;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to that list show through
     * getBranchList.
     */
    public void setBranchList(List<Branch> branchList)
    {
        this.branchList = branchList;
    }

    public String getBrandName()
    {
        return brandName;
    }

    public boolean isNewBrand()
    {
        return isNewBrand;
    }

    public List<String> getBrandType()
    {
        return brandType;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    public Image getLogo()
    {
        return this.logo;
    }

    public Image getThumbnail()
    {
        return thumbnail;
    }

    public List<Branch> getBranchList()
    {
        return branchList;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(brandName);
        dest.writeByte((byte) (isNewBrand ? 1 : 0));
        dest.writeStringList(brandType);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(thumbnail, flags);
        // Branches are written with writeTypedList and read back through Branch.CREATOR.
        dest.writeTypedList(branchList);
    }

    /**
     * Android locates this creator by its field name, and both overrides delegate to the helper
     * methods.
     */
    public static final Parcelable.Creator<Brand> CREATOR = new Creator<Brand>()
    {
        public Brand readBrand(Parcel inputParcel)
        {
            return new Brand(inputParcel);
        }

        public Brand[] newBrandArray(int size)
        {
            return new Brand[size];
        }

        @Override public Brand createFromParcel(Parcel source)
        {
            return readBrand(source);
        }

        @Override public Brand[] newArray(int size)
        {
            return newBrandArray(size);
        }
    };
}
