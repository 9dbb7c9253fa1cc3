/*
 * Lists order statuses, each tied to a numeric code that Gson reads from and writes to JSON
 * through the @SerializedName strings. The codes are not contiguous: after 11 they jump to 21, 31
 * and 32, and then to the 100 range for full-service dine-in orders.
 */
package com.norvitix.android.orconnect.models.internal

import com.google.gson.annotations.SerializedName

/**
 * value mirrors the serialized code, but it stops matching ordinal once the codes skip.
 */
enum class OrderStatusEnum(val value :Int) {
    @SerializedName("0")
    AutoDeclined(0),
    @SerializedName("1")
    CancelledByBBO(1),
    @SerializedName("2")
    DeclinedByMerchant(2),
    @SerializedName("3")
    CancelledByMerchant(3),
    @SerializedName("4")
    CancelledByUser(4),
    @SerializedName("5")
    PaymentFailed(5),
    @SerializedName("6")
    Pending(6),
    @SerializedName("7")
    Paid(7),
    @SerializedName("8")
    Accepted(8),
    @SerializedName("9")
    ReadyForPickUp(9),
    @SerializedName("10")
    Completed(10),
    @SerializedName("11")
    Submitted(11),
    @SerializedName("21")
    OrderFailed(21),
    @SerializedName("31")
    Delivering(31),
    @SerializedName("32")
    Nearby(32),
    /** Full Service (Dine-in) Order Status **/
    @SerializedName("100")
    FullServiceNoSubmittedOrder(100),
    @SerializedName("101")
    FullServiceSubmitted(101),
    @SerializedName("102")
    FullServicePreparingBill(102)
}
