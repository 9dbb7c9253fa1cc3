/*
 * Carries one menu offer's identifiers, texts, discount figures and status as an immutable value,
 * and lets Android pass it between components through a Parcel. writeToParcel flattens the sixteen
 * fields in declaration order, and CREATOR rebuilds an instance through the secondary constructor,
 * which reads them back in that same order. The two sides share nothing but the Parcel's position,
 * so the reads must mirror the writes exactly.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class MenuOfferModel
constructor(
        /* Reference ID of the offer */
        val referenceId: String? = null,
        /* ID of the offer */
        val offerId: Int = 0,
        /* Name of the offer */
        val name: String? = null,
        /* Title of the offer */
        val title: String? = null,
        /* Type of the offer */
        val offerType: Int = 0,
        /* Discount Value of the offer */
        val discountValue: Double = 0.0,
        /* Discount Type of the offer */
        val discountType: Int = 0,
        /* Min Spending amount of the offer */
        val minSpendingAmount: Double = 0.0,
        /* description of offer */
        val desc: String? = null,
        /* tag offer */
        val descTag: String? = null,
        /* link url of the offer */
        val url: String? = null,
        /* redeem Period Text of the offer */
        val redeemPeriodText: String? = null,
        /* status of the offer */
        val status: Int = 0,
        /* tnC of the offer */
        val tnC: String? = null,
        /* text1 of the offer */
        val text1: String? = null,
        /* text2 of the offer */
        val text2: String? = null
)
    : Parcelable {


    // Reads each field by position, so any change to field order or type here must be matched in
    // writeToParcel, or values land in the wrong properties.
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    // writeString keeps null, so a null text comes back as null; Int and Double fields are written
    // as primitives in the same sequence the constructor reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(referenceId)
            writeInt(offerId)
            writeString(name)
            writeString(title)
            writeInt(offerType)
            writeDouble(discountValue)
            writeInt(discountType)
            writeDouble(minSpendingAmount)
            writeString(desc)
            writeString(descTag)
            writeString(url)
            writeString(redeemPeriodText)
            writeInt(status)
            writeString(tnC)
            writeString(text1)
            writeString(text2)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuOfferModel> = object : Parcelable.Creator<MenuOfferModel> {
            override fun createFromParcel(source: Parcel): MenuOfferModel = MenuOfferModel(source)
            override fun newArray(size: Int): Array<MenuOfferModel?> = arrayOfNulls(size)
        }
    }
}
