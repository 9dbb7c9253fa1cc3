/*
 * Segment response holding a flat Component list plus structureDesc, parsed by Gson under the
 * SerializedName keys and Parcelable for Bundles.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentSegmentResponse(
    @SerializedName("items")
    val items: List<Component>,
    @SerializedName("structureDesc")
    val structureDesc: String
) : Parcelable
