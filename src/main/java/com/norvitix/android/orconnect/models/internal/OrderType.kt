/*
 * Names the kinds of order, which Gson maps to the JSON strings in each @SerializedName, such as
 * "takeaway/delivery" for Delivery.
 */
package com.norvitix.android.orconnect.models.internal

import com.google.gson.annotations.SerializedName

/**
 * Order Type
 * DineIn and DineInFullService share the same serialized name.
 */
enum class OrderType{
    @SerializedName("takeaway")
    Takeaway,
    @SerializedName("takeaway/delivery")
    Delivery,
    @SerializedName("dinein")
    DineIn,
    @SerializedName("dinein")
    DineInFullService
}
