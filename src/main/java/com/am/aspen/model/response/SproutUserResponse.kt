/*
 * Holds the user id and language parsed by Gson, and is Parcelable so it can travel in a Bundle.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SproutUserResponse(
    @SerializedName("userId") val userId: String,
    @SerializedName("language") val language: String
) : Parcelable
