/*
 * Carries one native content card read by Gson: an image, a title, a description and an optional
 * call to action given as both a URL and an app link. pillarType is a list of strings, and
 * showEarnOrRedeem arrives as a string, not a Boolean.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NativeContentPageResponse(
    @SerializedName("image")
    var image: String?,
    @SerializedName("cardTitle")
    var cardTitle: String,
    @SerializedName("pillarType")
    var pillarType: List<String>?,
    @SerializedName("description")
    var description: String,
    @SerializedName("ctaLabel")
    var ctaLabel: String?,
    @SerializedName("ctaUrl")
    var ctaUrl: String?,
    @SerializedName("ctaApplink")
    var ctaApplink: String?,
    @SerializedName("showEarnOrRedeem")
    var showEarnOrRedeem: String?,
    @SerializedName("spCode")
    var spCode: String?,
) : Parcelable
