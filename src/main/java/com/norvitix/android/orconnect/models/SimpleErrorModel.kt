/*
 * Carries an integer reason code and an optional message between Android components as a
 * Parcelable.
 */
package com.norvitix.android.orconnect.models

import android.os.Parcel
import android.os.Parcelable

data class SimpleErrorModel(
    val reasonCode: Int,
    val message: String?
) : Parcelable {
    /**
     * Reads the int first and then the string, the same order writeToParcel writes them; swapping
     * either side would misread the Parcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reasonCode)
        dest.writeString(message)
    }

    companion object {
        /**
         * Platform factory that rebuilds the model from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleErrorModel> = object : Parcelable.Creator<SimpleErrorModel> {
            override fun createFromParcel(source: Parcel): SimpleErrorModel = SimpleErrorModel(source)
            override fun newArray(size: Int): Array<SimpleErrorModel?> = arrayOfNulls(size)
        }
    }
}
