/*
 * Describes one profile setting: whether it is enabled, required or read-only, plus its current
 * value.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The value is always held as a String, whatever kind of setting it belongs to.
 */
@Parcelize
data class SproutPersonalSettingResponseItem(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("value")
    val value: String? =null,
    @SerializedName("readOnly")
    val readOnly: Boolean?=null
)
    : Parcelable
