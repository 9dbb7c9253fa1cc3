/*
 * Holds one partner brand's profile as read from JSON by Gson, with contact details, logo images,
 * notes, terms and its list of promotions. Small has-methods tell the UI whether optional sections
 * such as contact info, the note and the terms have usable text. The class is also Parcelable, and
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.promotion.details.models.Promotion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AsiaMilesBrand implements Parcelable,Serializable
{

    @Expose @SerializedName("id")private String id;

    @Expose @SerializedName("name")private String name;
    
    /**
     * Two logo fields come from different JSON keys, and getLogo chooses between them.
     */
    @Expose @SerializedName("logo")private Image logo;

    @Expose @SerializedName("logo_image")private Image logoImage;

    @Expose @SerializedName("image_thumbnail")private Image thumbnail;

    @Expose @SerializedName("website")private String website;

    @Expose @SerializedName("email")private String email;
    
    @Expose @SerializedName("phone")private String phone;
    
    @Expose @SerializedName("terms_and_conditions_title")private String termsAndConditionsTitle;
    
    @Expose @SerializedName("terms_and_conditions")private String termsAndConditions;

    @Expose @SerializedName("note_title")private String noteTitle;

    @Expose @SerializedName("note")private String note;

    /**
     * Starts as an empty list, so a brand whose JSON lacks "offers" still returns a list rather
     * than null, provided Gson builds it through the no-argument constructor.
     */
    @Expose @SerializedName("offers")private ArrayList<Promotion> offers = new ArrayList<Promotion>();

    @Expose @SerializedName("sharing_url")private String sharingUrl;

    protected AsiaMilesBrand(){}

    /**
     * Parcel data is positional, so these reads must mirror writeToParcel exactly. For example,
     * swapping website and email here would silently put each value in the other field.
     */
    protected AsiaMilesBrand(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        logo = in.readParcelable(Image.class.getClassLoader());
        website = in.readString();
        email = in.readString();
        // Pairs with writeTypedList, rebuilding each promotion through Promotion.CREATOR.
        offers = in.createTypedArrayList(Promotion.CREATOR);
        termsAndConditions = in.readString();
        logoImage = in.readParcelable(Image.class.getClassLoader());
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        phone = in.readString();
        termsAndConditionsTitle = in.readString();
        noteTitle = in.readString();
        note = in.readString();
        sharingUrl = in.readString();
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id){
        this.id=id;
    }

    public String getName(){
        return name;
    }

    /**
     * Prefers logo_image over logo. If both are set, logoImage is returned; if only logo is set,
     * logo is returned; if neither is set, the result is null.
     */
    public Image getLogo()
    {
        return this.logoImage != null ? this.logoImage : this.logo;
    }

    public Image getThumbnail(){
        return thumbnail;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public String getWebsite(){
        return website;
    }

    public String getEmail(){
        return email;
    }

    public String getPhone(){
        return phone;
    }

    public String getTermsAndConditionsTitle()
    {
        return termsAndConditionsTitle;
    }

    public String getTermsAndConditions()
    {
        return termsAndConditions;
    }

    public String getNoteTitle()
    {
        return noteTitle;
    }

    public String getNote()
    {
        return note;
    }

    /**
     * Null and the empty string both count as absent; the same rule is used for phone and email.
     */
    public boolean hasWebsite(){
        return website != null && website.length() > 0;
    }

    public boolean hasPhone(){
        return phone != null && phone.length() > 0;
    }

    public boolean hasEmail(){
        return email != null && email.length() > 0;
    }

    /**
     * True when at least one of website, email or phone has text.
     */
    public boolean hasContactInfo(){
        return hasWebsite() || hasEmail() || hasPhone();
    }

    /**
     * A note needs both a title and a body. For example, the title "Note" with an empty body gives
     * false.
     */
    public boolean hasNote()
    {
        return noteTitle != null && noteTitle.length() > 0 && note != null && note.length() > 0;
    }

    public boolean hasTermsAndConditions()
    {
        return termsAndConditionsTitle != null && termsAndConditionsTitle.length() > 0 && termsAndConditions != null && termsAndConditions.length() > 0;
    }

    public ArrayList<Promotion> getOffers()
    {
        return offers;
    }

    public String getSharingUrl()
    {
        return sharingUrl;
    }

    /**
     * Order must match the Parcel constructor: id, name, logo, website, email, offers, terms,
     * logoImage, thumbnail, phone, terms title, note title, note, sharingUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeString(website);
        dest.writeString(email);
        dest.writeTypedList(offers);
        dest.writeString(termsAndConditions);
        dest.writeParcelable(logoImage, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeString(phone);
        dest.writeString(termsAndConditionsTitle);
        dest.writeString(noteTitle);
        dest.writeString(note);
        dest.writeString(sharingUrl);
    }

    /**
     * Android looks this field up by name when unparcelling. The two public helpers only back
     * createFromParcel and newArray.
     */
    public static final Parcelable.Creator<AsiaMilesBrand> CREATOR = new Parcelable.Creator<AsiaMilesBrand>() {
        public AsiaMilesBrand readBrand(Parcel inputParcel) {
            return new AsiaMilesBrand(inputParcel);
        }

        public AsiaMilesBrand[] newBrandArray(int size) {
            return new AsiaMilesBrand[size];
        }

        @Override
        public AsiaMilesBrand createFromParcel(Parcel source) {
            return readBrand(source);
        }

        @Override
        public AsiaMilesBrand[] newArray(int size) {
            return newBrandArray(size);
        }
    };
}
