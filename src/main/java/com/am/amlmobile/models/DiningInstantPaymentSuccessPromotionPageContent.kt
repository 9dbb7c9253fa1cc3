/*
 * Five nullable strings for a card image, title, message and call to action, filled from matching
 * JSON keys by Gson; @Parcelize generates the Parcel read and write code.
 */
package com.am.amlmobile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiningInstantPaymentSuccessPromotionPageContent(
    @SerializedName("cardImage") private val cardImage: String?,
    @SerializedName("title") private val title: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("ctaTitle") private val ctaTitle: String?,
    @SerializedName("ctaUrl") private val ctaUrl: String?
): Parcelable
