/*
 * One content section in a ContentListResponse, carrying its title, type and optional view-all
 * link together with the Components it lays out; Gson parses it and Parcelize makes it Parcelable.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.am.amlmobile.api.utils.BooleanStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * viewAllLabel is read through BooleanStringAdapter rather than Gson's default Boolean parsing.
 */
@Parcelize
data class Item(
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("viewAllLabel")
    @JsonAdapter(BooleanStringAdapter::class)
    val viewAllLabel: Boolean?,
    @SerializedName("viewAllUrl")
    val viewAllUrl: String?,
    @SerializedName("spCode")
    val spCode: String?,
    @SerializedName("sectionName")
    val sectionName: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("components")
    val components: List<Component>
) : Parcelable
