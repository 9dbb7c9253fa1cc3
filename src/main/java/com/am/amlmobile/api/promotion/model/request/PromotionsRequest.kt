/*
 * Holds the promotion request fields, written by Gson under each SerializedName key and made
 * Parcelable so it can travel in a Bundle.
 */
package com.am.amlmobile.api.promotion.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionsRequest(
    @SerializedName("language")
    val language: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("memberNumber")
    val memberNumber: String,
    @SerializedName("correlationId")
    val correlationId: String
) : Parcelable
