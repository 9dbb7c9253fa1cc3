/*
 * Holds the parameters carried by a link (target ids, region, POI, coupon, search tags, client,
 * options and payment amounts) and lets them pass between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance by reading the parcel in exactly the order
 * writeToParcel writes it, and CREATOR routes the framework to that constructor. compareTo orders
 * instances by request type, then id, then by the first of POI, options or extra data that this
 * instance has set.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkModel(
    var url: String?,
    val id: Int = 0,
    // identify the country site
    val regionId: Int = 0,
    val requestTypeId: Int = 0,
    val poi: PoiModel? = null,
    val couponId: String? = null,
    val extraData: String? = null,

    val poiSr1Criteria: ArrayList<DeepLinkSearchTag>? = null,
    val shortenUrl: String? = null,
    val isMMS: Boolean? = null,
    val dineInInfo: TakeAwayInfo? = null,
    val lang: String? = null,
    val client: ClientModel? = null,
    val source: String? = null,
    val sourceExpireInMinute: Int? = null,
    val options: DeepLinkOptionsModel? = null,
    val tracking: String? = null,
    val nextDestination: String? = null,
    val asiaMilesEstablishmentCode: String? = null,
    val asiaMilesPartnerCode: String? = null,
    // Payment Gateway related parameters
    val finalPrice: String? = null,
    val totalPrice: String? = null,
    val currency: String? = null,
    val paymentSessionId: String? = null,
) : Comparable<DeepLinkModel?>, Parcelable {

    /**
     * Each read must match writeToParcel in both type and position; adding or moving a field on
     * only one side shifts every later value. The nullable Boolean and Int come back through
     * readValue, so a written null is read back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<PoiModel>(PoiModel::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(DeepLinkSearchTag.CREATOR),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readParcelable<TakeAwayInfo>(TakeAwayInfo::class.java.classLoader),
        source.readString(),
        source.readParcelable<ClientModel>(ClientModel::class.java.classLoader),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable<DeepLinkOptionsModel>(DeepLinkOptionsModel::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(id)
        dest.writeInt(regionId)
        dest.writeInt(requestTypeId)
        dest.writeParcelable(poi, 0)
        dest.writeString(couponId)
        dest.writeString(extraData)
        dest.writeTypedList(poiSr1Criteria)
        dest.writeString(shortenUrl)
        // writeValue keeps a null isMMS distinct from false, which writeInt could not do;
        // sourceExpireInMinute is written the same way for the same reason.
        dest.writeValue(isMMS)
        dest.writeParcelable(dineInInfo, 0)
        dest.writeString(lang)
        dest.writeParcelable(client, 0)
        dest.writeString(source)
        dest.writeValue(sourceExpireInMinute)
        dest.writeParcelable(options, 0)
        dest.writeString(tracking)
        dest.writeString(nextDestination)
        dest.writeString(asiaMilesEstablishmentCode)
        dest.writeString(asiaMilesPartnerCode)
        dest.writeString(finalPrice)
        dest.writeString(totalPrice)
        dest.writeString(currency)
        dest.writeString(paymentSessionId)
    }

    /**
     * A null other counts as smaller, so the result is 1. Otherwise the fields are tried in turn
     * and the first nonzero result wins; for example, requestTypeId 2 against 3 returns a negative
     * value before id is checked.
     */
    override fun compareTo(other: DeepLinkModel?): Int {
        if (other == null) {
            return 1
        }

        val requestTypeComparison = this.requestTypeId.compareTo(other.requestTypeId)
        if (requestTypeComparison != 0) return requestTypeComparison

        val idComparison = this.id.compareTo(other.id)
        if (idComparison != 0) return idComparison

        if (this.poi != null) {
            // If other has no poi, its id counts as Int.MAX_VALUE, so a poi with id 10 sorts
            // before it. This branch returns even on a tie, so options and extraData are never
            // compared here.
            return this.poi.poiId.compareTo(other.poi?.poiId ?: Int.MAX_VALUE)
        }

        if (this.options != null) {
            return this.options.compareTo(other.options)
        }

        // A missing extraData on other compares as the empty string, so any nonempty value here
        // sorts after it. A null extraData here falls through to 0.
        this.extraData?.let {
            val extraDataComparison = it.compareTo(other.extraData ?: "")
            if (extraDataComparison != 0)
                return extraDataComparison
        }

        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkModel> = object : Parcelable.Creator<DeepLinkModel> {
            override fun createFromParcel(source: Parcel): DeepLinkModel = DeepLinkModel(source)

            override fun newArray(size: Int): Array<DeepLinkModel?> = arrayOfNulls(size)
        }
    }
}
