/*
 * Carries a user id and an optional shortened URL between Android components as a Parcelable.
 */
package com.norvitix.android.orconnect.models

import android.os.Parcel
import android.os.Parcelable

data class UserProfileModel(
    val userId: Int,
    val shortenUrl: String? = null
) : Parcelable {
    /**
     * Reads the int id and then the string, matching the order writeToParcel writes them; changing
     * one side without the other would misread the Parcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(shortenUrl)
    }

    companion object {
        /**
         * Platform factory that rebuilds the profile from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileModel> = object : Parcelable.Creator<UserProfileModel> {
            override fun createFromParcel(source: Parcel): UserProfileModel = UserProfileModel(source)
            override fun newArray(size: Int): Array<UserProfileModel?> = arrayOfNulls(size)
        }
    }
}
