/*
 * Groups a list of PromotionPartner entries under an optional Region, filled by Gson from JSON and
 * carried through parcels inside Promotion's partner lists. writeToParcel emits a 0/1 region flag,
 * then the region when present, then the partner count and each partner, and createFromParcel
 * reads them in that same order.
 */
package com.am.amlmobile.aem.promotion.details.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.am.amlmobile.aem.models.PromotionPartner
import com.am.amlmobile.aem.models.Region
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionPartners (
    @Expose @SerializedName("region") var region: Region?,
    @Expose @SerializedName("brand_list") var partnerList: List<PromotionPartner> = arrayListOf()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionPartners> = PromotionPartnersCreator()
    }

    class PromotionPartnersCreator: Parcelable.Creator<PromotionPartners> {
        override fun createFromParcel(parcel: Parcel): PromotionPartners {
            return PromotionPartners(
                if (parcel.readInt() == 0) {
                    // A 0 flag means region was null when written, so the next int is the partner
                    // count.
                    null
                } else {
                    parcelableCreator<Region>().createFromParcel(parcel)
                },
                ArrayList<PromotionPartner>().apply {
                    // The count decides how many PromotionPartner records follow, and an empty
                    // list that was written comes back as an empty list, never null.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<PromotionPartner>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionPartners?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Read once so the null check and the write see the same value
            val currentRegion = region
            if (currentRegion ==  null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                currentRegion.writeToParcel(this, flags)
            }
            // The list is captured once for the same reason as region, so the size written always
            // matches the number of elements written.
            val currentPartnerList = partnerList
            this?.writeInt(currentPartnerList.size)
            currentPartnerList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
