/*
 * Gson model for a promotions list response, parcelable so it can pass between Android components.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionsResponse(
    @SerializedName("items")
    var items: ArrayList<Promotion> = arrayListOf(),
) : Parcelable
