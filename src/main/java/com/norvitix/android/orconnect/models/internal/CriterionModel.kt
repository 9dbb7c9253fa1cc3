/*
 * Holds one search criterion and passes it between Android components as a Parcelable.
 * writeToParcel writes the type's ordinal and then five strings, and the Parcel constructor reads
 * them back in that same order, so any field change must update both together.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CriterionModel (
        var type: SearchCriteriaType? = null,
        var name: String? = null,
        var displayName: String? = null,
        var value: String? = null,
        var searchKey: String? = null,
        var extraData: String? = null
) : Parcelable {

    /**
     * Gson maps the SerializedName codes to these constants, but parceling stores the ordinal
     * instead, so reordering the constants changes which type a parceled ordinal decodes to.
     */
    enum class SearchCriteriaType {
        @SerializedName("9") LandmarkId,
        @SerializedName("18") PomotionId
    }

    /**
     * A null type is written as a null value and reads back as null; otherwise the Int ordinal
     * indexes values(), so 1 gives PomotionId.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader)?.let { SearchCriteriaType.values()[it as Int] },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(type?.ordinal)
        writeString(name)
        writeString(displayName)
        writeString(value)
        writeString(searchKey)
        writeString(extraData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CriterionModel> = object : Parcelable.Creator<CriterionModel> {
            override fun createFromParcel(source: Parcel): CriterionModel = CriterionModel(source)
            override fun newArray(size: Int): Array<CriterionModel?> = arrayOfNulls(size)
        }
    }
}
