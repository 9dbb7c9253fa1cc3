/*
 * Holds one dining partner entry read from JSON by Gson, where each SerializedName gives the
 * hyphenated JSON key for a property. Every field is private and nullable, so a missing key leaves
 * null rather than failing. Dates stay raw strings, unparsed.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a parsed entry can be passed whole between Android
 * components in a Bundle or Intent.
 */
@Parcelize
data class DiningServicePartners(
    @SerializedName("action-url")
    private val actionUrl: String?,
    @SerializedName("end-date")
    private val endDate: String?,
    @SerializedName("external-partner-id")
    private val poiId: String?,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("logo-image")
    private val logoImage: Image?,
    @SerializedName("start-date")
    private val startDate: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("type")
    private val type: String?,
) : Parcelable
