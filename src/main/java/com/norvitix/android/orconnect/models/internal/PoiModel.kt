/*
 * Carries one point of interest's ids, scores, photos, categories, district and four service-info
 * slots through Android Parcels. writeToParcel emits the fields in declaration order, and the
 * Parcel constructor reads them back in exactly that order, so the two lists must change together.
 * The framework rebuilds instances through CREATOR.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Every property has a default, so an argument-less instance has poiId -1 and null references. The
 * four info slots are var and can be replaced after construction.
 */
data class PoiModel(
    val poiId: Int = -1,
    val regionId: Int = 0,
    val status: Int = 0,
    val name: String? = null,
    val scoreSmile: Int = 0,
    val scoreCry: Int = 0,
    val themeListingDoorPhoto: PhotoModel? = null,
    val categories: ArrayList<CategoryModel>? = null,
    val district: DistrictModel? = null,
    var takeAwayInfo: TakeAwayInfo? = null,
    var dineInInfo: TakeAwayInfo? = null,
    var deliveryInfo: TakeAwayInfo? = null,
    var emenuInfo: TakeAwayInfo? = null,
    val isVirtualPoi: Int = 0,
    val doorPhoto: PhotoModel? = null
) : Parcelable {
    /**
     * A null nested object comes back as null, because writeParcelable writes a null marker that
     * readParcelable honours. Likewise, a null categories list is restored as null, not as an
     * empty list.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<PhotoModel>(PhotoModel::class.java.classLoader),
        source.createTypedArrayList(CategoryModel.CREATOR),
        source.readParcelable<DistrictModel>(DistrictModel::class.java.classLoader),
        source.readParcelable<TakeAwayInfo>(TakeAwayInfo::class.java.classLoader),
        source.readParcelable<TakeAwayInfo>(TakeAwayInfo::class.java.classLoader),
        source.readParcelable<TakeAwayInfo>(TakeAwayInfo::class.java.classLoader),
        source.readParcelable<TakeAwayInfo>(TakeAwayInfo::class.java.classLoader),
        source.readInt(),
        source.readParcelable<PhotoModel>(PhotoModel::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(poiId)
        writeInt(regionId)
        writeInt(status)
        writeString(name)
        writeInt(scoreSmile)
        writeInt(scoreCry)
        writeParcelable(themeListingDoorPhoto, 0)
        writeTypedList(categories)
        writeParcelable(district, 0)
        // These four slots share the TakeAwayInfo type, so only their position tells them apart.
        // Reordering these writes without reordering the reads would silently swap their contents.
        writeParcelable(takeAwayInfo, 0)
        writeParcelable(dineInInfo, 0)
        writeParcelable(deliveryInfo, 0)
        writeParcelable(emenuInfo, 0)
        writeInt(isVirtualPoi)
        writeParcelable(doorPhoto, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiModel> = object : Parcelable.Creator<PoiModel> {
            override fun createFromParcel(source: Parcel): PoiModel = PoiModel(source)
            override fun newArray(size: Int): Array<PoiModel?> = arrayOfNulls(size)
        }
    }
}
