/*
 * One promotion card's content, call-to-action link and read state, parsed by Gson and Parcelable.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable vars: a missing JSON key leaves one null, and fields such as hasRead
 * can change after parsing.
 */
@Parcelize
data class Promotion(
    @SerializedName("title")
    var title: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("cardTitle")
    var cardTitle: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("ctaLabel")
    var ctaLabel: String?,
    @SerializedName("ctaUrl")
    var ctaUrl: String?,
    @SerializedName("spCode")
    var spCode: String?,
    @SerializedName("hasRead")
    var hasRead: Boolean?,
    @SerializedName("displayUntil")
    var displayUntil: Long?
) : Parcelable
