/*
 * Holds a numbered question's enabled and required flags and its value as parsed from JSON.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The id is typed Float while value stays a String, and every field defaults to null.
 */
@Parcelize
data class SproutQuestionNumberItem(
    @SerializedName("enabled")
        val enabled: Boolean? = null,
    @SerializedName("required")
        val required: Boolean? = null,
    @SerializedName("value")
        val value: String? =null,
    @SerializedName("id")
        val id: Float?=null
)
    : Parcelable
