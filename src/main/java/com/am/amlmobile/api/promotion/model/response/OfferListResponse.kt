/*
 * Wraps a list of offers that may be absent and makes it Parcelable. The parcel starts with a
 * presence flag: 0 means the list was null, and 1 means a count and that many OfferItem records
 * follow. The constructor reads these back in the same order.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferListResponse(
    @SerializedName("items") val items: List<OfferItem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                ArrayList<OfferItem>(size).apply {
                    repeat(size) { add(OfferItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence marker first, then the list itself
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferListResponse> {
        override fun createFromParcel(parcel: Parcel) = OfferListResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OfferListResponse>(size)
    }
}
