/*
 * Holds one order's summary fields and lets Android pass them between components as a Parcel.
 * writeToParcel writes the twelve fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The nested BillingModel and PoiModel are
 * parceled by their own implementations.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class OrderModel(
        val orderSearchId: String? = null,
        val typeId: Int = 0,
        val channelId: OrderChannelEnum? = null,
        val orderRefId: String? = null,
        val status: OrderStatusEnum? = null,
        val createTime: String? = null,
        val billing: BillingModel? = null,
        val poi: PoiModel? = null,
        val rating: Int = 0,
        val tableOrderReferenceId: String? = null,
        val tableOrderReferenceIdType: Int = 0,
        val tableName: String? = null
                                        ) :Parcelable{
    /**
     * Each read must match the type and position of the write in writeToParcel, or every later
     * field shifts. A null enum comes back as null because readValue returns null for a written
     * null. Otherwise the stored Int is used as an index into values().
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader)?.let { OrderChannelEnum.values()[it as Int] },
            source.readString(),
            source.readValue(Int::class.java.classLoader)?.let { OrderStatusEnum.values()[it as Int] },
            source.readString(),
            source.readParcelable<BillingModel>(BillingModel::class.java.classLoader),
            source.readParcelable<PoiModel>(PoiModel::class.java.classLoader),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString()
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderSearchId)
        dest.writeInt(typeId)
        dest.writeValue(channelId?.ordinal)
        dest.writeString(orderRefId)
        // This writes the ordinal, not the value property. For example, OrderFailed is stored as
        // 12 rather than 21, so reordering the enum constants changes what parceled statuses read
        // back as.
        dest.writeValue(status?.ordinal)
        dest.writeString(createTime)
        dest.writeParcelable(billing, 0)
        dest.writeParcelable(poi, 0)
        dest.writeInt(rating)
        dest.writeString(tableOrderReferenceId)
        dest.writeInt(tableOrderReferenceIdType)
        dest.writeString(tableName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderModel> = object : Parcelable.Creator<OrderModel> {
            override fun createFromParcel(source: Parcel): OrderModel = OrderModel(
                    source)
            override fun newArray(size: Int): Array<OrderModel?> = arrayOfNulls(size)
        }
    }
}
