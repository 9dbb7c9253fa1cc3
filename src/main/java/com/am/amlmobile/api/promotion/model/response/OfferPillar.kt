/*
 * Carries an offer pillar, with its linked tag id and tag name, decoded from JSON by Gson, and
 * makes it Parcelable. Its five nullable strings are written and read by position with no field
 * markers. So writeToParcel and the parcel constructor must keep the same order.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferPillar(
    @SerializedName("id") val id: String?,
    @SerializedName("tagId") val tagId: String?,
    @SerializedName("tagName") val tagName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nameEn") val nameEn: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        tagId = parcel.readString(),
        tagName = parcel.readString(),
        name = parcel.readString(),
        nameEn = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so absent fields come back as
        // null.
        parcel.writeString(id)
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        parcel.writeString(name)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferPillar> {
        override fun createFromParcel(parcel: Parcel) = OfferPillar(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OfferPillar>(size)
    }
}
