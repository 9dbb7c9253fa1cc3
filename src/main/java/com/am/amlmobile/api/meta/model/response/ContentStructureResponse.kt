/*
 * Wraps the JSON items array as a parcelable list of Carousel sections, kept in response order.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentStructureResponse(
    @SerializedName("items")
    val items: List<Carousel>
) : Parcelable
