/*
 * Top-level list response: Gson fills items and the optional hasWellnessBanner flag, which stays
 * null when the key is absent.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentListResponse(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("hasWellnessBanner")
    val hasWellnessBanner: Boolean?
) : Parcelable
