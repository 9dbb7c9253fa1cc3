/*
 * One entry of a content section (an Item) or of a content segment: a titled link with its icon
 * and the flags that say how the link is opened; Gson parses it and Parcelize makes it Parcelable.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.am.amlmobile.api.utils.BooleanStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Component(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("iconName")
    val iconName: String?,
    @SerializedName("trackingName")
    val trackingName: String?,
    @SerializedName("isInApp")
    @JsonAdapter(BooleanStringAdapter::class)
    val isInApp: Boolean?,
    @SerializedName("isLoginRequired")
    @JsonAdapter(BooleanStringAdapter::class)
    val isLoginRequired: Boolean?
) : Parcelable
