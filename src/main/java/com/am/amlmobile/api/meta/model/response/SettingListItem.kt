/*
 * Describes one settings entry that Gson reads from the JSON keys named in each SerializedName
 * annotation, and that Parcelize lets pass through a Parcel.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * nextLevelItems holds child entries of this same type, so one entry can root a tree.
 */
@Parcelize
data class SettingListItem(

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("tagging")
    val tagging: String,

    @SerializedName("next_level_items")
    val nextLevelItems: List<SettingListItem>
) : Parcelable
