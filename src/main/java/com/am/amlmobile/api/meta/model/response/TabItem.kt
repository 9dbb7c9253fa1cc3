/*
 * Describes one tab, read by Gson from the named JSON keys: label, filled and unfilled images, a
 * circle colour and a url.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * circleColour and url are private, so outside code reads only name, label and images.
 */
@Parcelize
data class TabItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("imageFill")
    val imageFill: String,

    @SerializedName("imageUnfill")
    val imageUnFill: String,

    @SerializedName("circleColour")
    private val circleColour: String,

    @SerializedName("url")
    private val url: String
) : Parcelable
