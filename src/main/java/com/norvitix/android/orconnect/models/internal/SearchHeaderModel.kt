/*
 * Parcels a search header made of an integer type and an optional list of CriterionModel items.
 * The constructor reads the int first and then the typed list, which mirrors the write order.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class SearchHeaderModel(
    var type: Int = 0,
    var criteria: List<CriterionModel>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createTypedArrayList(CriterionModel.CREATOR)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // writeTypedList records the item count, or a null marker, ahead of the items, and
        // createTypedArrayList relies on that count to rebuild the list.
        dest.writeTypedList(criteria)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHeaderModel> =
            object : Parcelable.Creator<SearchHeaderModel> {
                override fun createFromParcel(source: Parcel): SearchHeaderModel {
                    return SearchHeaderModel(source)
                }

                override fun newArray(size: Int): Array<SearchHeaderModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
