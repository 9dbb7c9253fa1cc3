/*
 * Carries an access token, a device id and a co-brand card flag through a Parcel. writeToParcel
 * and the Parcel constructor use the same order: two strings, then one byte.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class DecodeParametersModel(
        val access_token: String? = null,
        val device_id: String? = null,
        val has_cobrand_card: Boolean = false
) : Parcelable {
    /**
     * Any nonzero byte reads back as true, matching the 1 or 0 written for has_cobrand_card.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(device_id)
        parcel.writeByte(if (has_cobrand_card) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DecodeParametersModel> {
        override fun createFromParcel(parcel: Parcel): DecodeParametersModel {
            return DecodeParametersModel(parcel)
        }

        override fun newArray(size: Int): Array<DecodeParametersModel?> {
            return arrayOfNulls(size)
        }
    }
}
