/*
 * Holds one phone country code entry read by Gson and lets it travel through Android Parcels.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order, or the
 * values shift into the wrong properties. CREATOR rebuilds instances from that stream.
 */
package com.am.amlmobile.login.enrolmentform.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrolmentFormPhoneCode(
    @SerializedName("code") private val code: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("altName") private val altName: String?,
    @SerializedName("phoneCode") private val phoneCode: String?,
    @SerializedName("hasAreaCode") private val hasAreaCode: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(altName)
        parcel.writeString(phoneCode)
        // writeValue is used instead of a primitive boolean write so that a null hasAreaCode
        // survives the round trip.
        parcel.writeValue(hasAreaCode)
    }

    companion object CREATOR : Parcelable.Creator<EnrolmentFormPhoneCode> {
        override fun createFromParcel(parcel: Parcel): EnrolmentFormPhoneCode {
            return EnrolmentFormPhoneCode(parcel)
        }

        override fun newArray(size: Int): Array<EnrolmentFormPhoneCode?> {
            return arrayOfNulls(size)
        }
    }

}
