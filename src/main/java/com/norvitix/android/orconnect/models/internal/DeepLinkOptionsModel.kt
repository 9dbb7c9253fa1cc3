/*
 * Holds three service-mode flags (take-away, dine-in and delivery), each defaulting to true, which
 * Gson fills from JSON through the serialized names. The model travels between Android components
 * as a Parcel and can be sorted. writeToParcel and the Parcel constructor must keep the same field
 * order, because each boolean travels as a bare int.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeepLinkOptionsModel(
        @SerializedName("takeAway") val isTakeAway: Boolean = true,
        @SerializedName("dineIn") val isDineIn: Boolean = true,
        @SerializedName("delivery") val isDelivery: Boolean = true) : Parcelable, Comparable<DeepLinkOptionsModel?> {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each flag is written as 1 or 0, and the constructor reads it back as true only when it
        // equals 1.
        writeInt((if (isTakeAway) 1 else 0))
        writeInt((if (isDineIn) 1 else 0))
        writeInt((if (isDelivery) 1 else 0))
    }

    constructor(source: Parcel) : this(
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt()
    )

    // Ordered by take-away first, then delivery, then dine-in; null sorts before any model.
    override fun compareTo(other: DeepLinkOptionsModel?): Int {
        if (other == null) {
            return 1
        }
        // Boolean comparison puts false before true, so a model without take-away sorts ahead of
        // one that has it.
        val result = isTakeAway.compareTo(other.isTakeAway)
        if (result != 0) {
            return result
        }
        val result1 = isDelivery.compareTo(other.isDelivery)
        return if (result1 != 0) result1 else isDineIn.compareTo(other.isDineIn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkOptionsModel?> = object : Parcelable.Creator<DeepLinkOptionsModel?> {
            override fun createFromParcel(source: Parcel): DeepLinkOptionsModel? = DeepLinkOptionsModel(source)
            override fun newArray(size: Int): Array<DeepLinkOptionsModel?> = arrayOfNulls(size)
        }
    }
}
