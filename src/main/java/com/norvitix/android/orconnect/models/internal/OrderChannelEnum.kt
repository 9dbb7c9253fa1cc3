/*
 * Lists the dining order channels and ties each to the numeric string that Gson uses for it in
 * JSON.
 */
package com.norvitix.android.orconnect.models.internal

import com.google.gson.annotations.SerializedName

enum class OrderChannelEnum {
    /**
     * Gson writes and reads these codes, not the constant names.
     */
    @SerializedName("1")
    DiningOrderChannelTakeaway,
    @SerializedName("2")
    DiningOrderChannelFoodcourtDinein,
    @SerializedName("3")
    DiningOrderChannelFoodcourtTakeaway,
    @SerializedName("4")
    DiningOrderChannelQuickService,
    @SerializedName("5")
    DiningOrderChannelQuickServiceWithTableNo,
    @SerializedName("6")
    DiningOrderChannelFullService,
    @SerializedName("7")
    DiningOrderChannelDelivery
}
