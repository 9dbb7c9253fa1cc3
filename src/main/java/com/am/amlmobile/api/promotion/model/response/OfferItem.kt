/*
 * Carries one promotional offer, whose properties Gson fills from the JSON keys named in each
 * SerializedName annotation, and converts it to and from an Android Parcel so it can be passed
 * between components. writeToParcel writes the 31 properties in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order, so both sides must
 * change together. Nullable booleans, longs and object lists are each preceded by a presence int,
 * 0 for null and 1 otherwise. Elements of the OfferPillar and OfferCategoryTag lists are written
 * and read by those types' own parcel code.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes its values to this constructor by position, so this property order must
 * match the order in which they are read.
 */
data class OfferItem(
    @SerializedName("isExpired") val isExpired: Boolean?,
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("imageAltText") val imageAltText: String?,
    @SerializedName("offerPillar") val offerPillar: List<OfferPillar>?,
    @SerializedName("offerType") val offerType: String?,
    @SerializedName("offerCategory") val offerCategory: List<OfferCategoryTag>?,
    @SerializedName("offerCategoryTags") val offerCategoryTags: List<OfferCategoryTag>?,
    @SerializedName("filteringTags") val filteringTags: List<String>?,
    @SerializedName("startTimestamp") val startTimestamp: Long?,
    @SerializedName("displayUntil") val displayUntil: Long?,
    @SerializedName("endTimestamp") val endTimestamp: Long?,
    @SerializedName("isExclusive") val isExclusive: Boolean?,
    @SerializedName("spCode") val spCode: String?,
    @SerializedName("isCampaign") val isCampaign: Boolean?,
    @SerializedName("campaignCode") val campaignCode: String?,
    @SerializedName("ctaLabel") val ctaLabel: String?,
    @SerializedName("isExternal") val isExternal: Boolean?,
    @SerializedName("hasSSO") val hasSSO: Boolean?,
    @SerializedName("callOutLabel") val callOutLabel: String?,
    @SerializedName("ctaUrl") val ctaUrl: String?,
    @SerializedName("priceRatePrefix") val priceRatePrefix: String?,
    @SerializedName("priceConversionRate") val priceConversionRate: String?,
    @SerializedName("priceRateSuffix") val priceRateSuffix: String?,
    @SerializedName("originalRatePrefix") val originalRatePrefix: String?,
    @SerializedName("discountedPriceRate") val discountedPriceRate: String?,
    @SerializedName("registeredTimestamp") val registeredTimestamp: Long?,
    @SerializedName("modifiedTimestamp") val modifiedTimestamp: Long?,
    @SerializedName("displayEndDate") val displayEndDate: Boolean?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how the Android framework
         * looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferItem> = object : Parcelable.Creator<OfferItem> {
            // Each argument consumes exactly what writeToParcel wrote for that property. For
            // isExpired = true the parcel holds 1 then 1: the first readInt is nonzero, so a
            // second readInt yields true. For null only 0 is stored and nothing more is read. One
            // mismatched read shifts every later value.
            override fun createFromParcel(source: Parcel): OfferItem = OfferItem(
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // The element count follows the presence flag. Each element is then rebuilt by
                    // OfferPillar.CREATOR, which must read exactly the bytes that
                    // OfferPillar.writeToParcel wrote.
                    val valueCount = source.readInt()
                    val valueList = ArrayList<OfferPillar>(valueCount)
                    for (i in 0 until valueCount) valueList.add(OfferPillar.CREATOR.createFromParcel(source))
                    valueList
                },
                source.readString(),
                if (source.readInt() == 0) null else {
                    // This block reads offerCategory, which is written before offerCategoryTags.
                    // Both lists have the same element type and layout, so only their position
                    // tells them apart.
                    val valueCount = source.readInt()
                    val valueList = ArrayList<OfferCategoryTag>(valueCount)
                    for (i in 0 until valueCount) valueList.add(OfferCategoryTag.CREATOR.createFromParcel(source))
                    valueList
                },
                if (source.readInt() == 0) null else {
                    // This block reads offerCategoryTags. It must follow the offerCategory block
                    // to match the write order.
                    val valueCount = source.readInt()
                    val valueList = ArrayList<OfferCategoryTag>(valueCount)
                    for (i in 0 until valueCount) valueList.add(OfferCategoryTag.CREATOR.createFromParcel(source))
                    valueList
                },
                source.createStringArrayList(),
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 }
            )

            // Parcel uses this when it unmarshals an array of OfferItem. Every slot starts as
            // null.
            override fun newArray(size: Int): Array<OfferItem?> = arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // with(dest) scopes the Parcel write calls. The same flags are passed on to each nested list
    // element.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A nullable Boolean takes two ints when present: the presence flag, then 1 for true or 0
        // for false.
        if (isExpired == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isExpired) 1 else 0))
        }
        // writeString records null itself, and readString returns it, so strings need no separate
        // presence flag.
        writeString(cardTitle)
        writeString(description)
        writeString(image)
        writeString(imageAltText)
        if (offerPillar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size follows the flag. For two pillars the parcel holds 1, 2, then each pillar's
            // own payload in list order.
            writeInt(offerPillar.size)
            for (i in offerPillar) {
                i.writeToParcel(dest, flags)
            }
        }
        writeString(offerType)
        if (offerCategory == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(offerCategory.size)
            for (i in offerCategory) {
                i.writeToParcel(dest, flags)
            }
        }
        if (offerCategoryTags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(offerCategoryTags.size)
            for (i in offerCategoryTags) {
                i.writeToParcel(dest, flags)
            }
        }
        // writeStringList stores its own length, with -1 for null, and createStringArrayList turns
        // -1 back into null, so this list has no presence flag.
        writeStringList(filteringTags)
        // A Long is written as the presence flag followed by writeLong. When startTimestamp is
        // null only 0 is written, and the reader skips its readLong.
        if (startTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(startTimestamp)
        }
        if (displayUntil == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(displayUntil)
        }
        if (endTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(endTimestamp)
        }
        if (isExclusive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isExclusive) 1 else 0))
        }
        writeString(spCode)
        if (isCampaign == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isCampaign) 1 else 0))
        }
        writeString(campaignCode)
        writeString(ctaLabel)
        if (isExternal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isExternal) 1 else 0))
        }
        if (hasSSO == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasSSO) 1 else 0))
        }
        writeString(callOutLabel)
        writeString(ctaUrl)
        writeString(priceRatePrefix)
        writeString(priceConversionRate)
        writeString(priceRateSuffix)
        writeString(originalRatePrefix)
        writeString(discountedPriceRate)
        // These two timestamps and displayEndDate below match the last three constructor arguments
        // read in createFromParcel.
        if (registeredTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(registeredTimestamp)
        }
        if (modifiedTimestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(modifiedTimestamp)
        }
        // This is the final value in the parcel. Anything appended after it must also be read
        // after it.
        if (displayEndDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (displayEndDate) 1 else 0)
        }
    }
}
