/*
 * Defines a "what's new" card item that Gson builds from JSON and that can be passed through an
 * Android Parcel. The boolean flags arrive as strings or booleans and are turned into Boolean by
 * BooleanStringAdapter. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. Each nullable Long or Boolean is stored as an int presence marker followed by
 * the value only when one exists.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcel
import android.os.Parcelable
import com.am.amlmobile.api.utils.BooleanStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class WhatsNewItem(
    @SerializedName("image")
    val image : String?,
    @SerializedName("animationFile")
    val animationFile: String?,
    @SerializedName("imageAltText")
    private val imageAltText : String?,
    @SerializedName("callOutLabel")
    val callOutLabel : String?,
    @SerializedName("cardTitle")
    val cardTitle : String?,
    @SerializedName("description")
    val description : String?,
    @SerializedName("spCode")
    private val spCode : String?,
    @SerializedName("displayWhen")
    private val displayWhen : Long?,
    @SerializedName("displayUntil")
    private val displayUntil : Long?,
    @SerializedName("displayOfferEndDate")
    private val displayOfferEndDate : String?,
    @SerializedName("title")
    val title :String?,
    @SerializedName("isCampaign")
    @JsonAdapter(BooleanStringAdapter::class)
    private val isCampaign : Boolean?,
    @SerializedName("hasSSO")
    @JsonAdapter(BooleanStringAdapter::class)
    private val hasSSO : Boolean?,
    @SerializedName("isExternal")
    @JsonAdapter(BooleanStringAdapter::class)
    private val isExternal : Boolean?
): Parcelable {
    /**
     * Rebuilds the item through CREATOR, reading values in the same sequence writeToParcel writes
     * them; reordering either side would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(animationFile)
        parcel.writeString(imageAltText)
        parcel.writeString(callOutLabel)
        parcel.writeString(cardTitle)
        parcel.writeString(description)
        parcel.writeString(spCode)
        // A marker of 0 means null and no long follows. For example, displayWhen = null writes
        // just 0, and the constructor reads 0 and skips readLong.
        if (displayWhen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(displayWhen)
        }
        if (displayUntil == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(displayUntil)
        }
        parcel.writeString(displayOfferEndDate)
        parcel.writeString(title)
        // A Boolean takes two ints when present. For example, isCampaign = false writes 1 then 0,
        // and the constructor reads it back as 0 != 0, which is false.
        if (isCampaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCampaign) 1 else 0)
        }
        if (hasSSO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSSO) 1 else 0)
        }
        if (isExternal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExternal) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatsNewItem> {
            override fun createFromParcel(parcel: Parcel): WhatsNewItem {
                return WhatsNewItem(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<WhatsNewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
