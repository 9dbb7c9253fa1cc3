/*
 * Holds the list of carousel items decoded by Gson and makes it Parcelable. Writing stores the
 * item count and then each item in turn. Reading takes that count, presizes a list and rebuilds
 * the same number of items in the same order.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class CampaignCarouselResponse(
    @SerializedName("items") val items: List<CampaignCarouselItem>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CampaignCarouselItem>(size).apply {
                // Items are read back to back with no separators, so each item's reader must
                // consume exactly what its writeToParcel wrote.
                repeat(size) { add(parcelableCreator<CampaignCarouselItem>().createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<CampaignCarouselResponse> {
        override fun createFromParcel(p: Parcel) = CampaignCarouselResponse(p)
        override fun newArray(s: Int) = arrayOfNulls<CampaignCarouselResponse>(s)
    }
}
