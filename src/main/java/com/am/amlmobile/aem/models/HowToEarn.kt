/*
 * Holds one way-to-earn item, a text body plus an optional picture, filled by Gson and parcelable.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so either JSON key may be absent.
 */
@Parcelize
data class HowToEarn(
    @Expose @SerializedName("content") private val content: String? = null,
    @Expose @SerializedName("image") private val image: Image? = null
) : Parcelable {
}
