/*
 * Carries a category tag decoded from JSON by Gson and makes it Parcelable. Its three nullable
 * strings are written in a fixed order that the parcel constructor reads back in the same order.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferCategoryTag(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nameEn") val nameEn: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        name = parcel.readString(),
        nameEn = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with the parcel constructor. Swapping two writes would silently
        // swap the fields when the tag is read back.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferCategoryTag> {
        override fun createFromParcel(parcel: Parcel) = OfferCategoryTag(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OfferCategoryTag>(size)
    }
}
