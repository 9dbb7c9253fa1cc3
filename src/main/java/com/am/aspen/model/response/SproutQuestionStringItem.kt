/*
 * Holds a single string-valued question field together with its enabled and required flags, read
 * from JSON by Gson.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All four properties are nullable, so missing keys parse as null.
 */
@Parcelize
data class SproutQuestionStringItem(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("id")
    val id: String?,
): Parcelable
