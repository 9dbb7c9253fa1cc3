/*
 * Describes one picture by url, timestamp and a map of renditions, parsed by Gson and parcelable.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A plain class with mutable vars rather than a data class, so there is no generated equals or
 * copy.
 */
@Parcelize
class Image(
    @SerializedName("url") private var url: String? = null,
    @SerializedName("timestamp") private var timestamp: String? = null,
    @SerializedName("renditions") private var renditions: MutableMap<String, String> = hashMapOf<String, String>(),
    private var caption: String? = null

) : Parcelable {
    /**
     * Shared string constants kept with the class.
     */
    companion object {
        const val TIMESTAMP_PREFIX = "?t="
        /**
         * Caption has no SerializedName, so Gson reads it from the key caption.
         */
        const val DEFAULT_RENDITION = "d_"
    }
}
