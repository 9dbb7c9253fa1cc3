/*
 * Represents one question option, with its display text, id, sort order and isSet flag, as read
 * from JSON.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so callers must handle options that lack an order or isSet.
 */
@Parcelize
data class SproutQuestionOption(
    @SerializedName("text")
        val text: String? = null,
    @SerializedName("id")
        val id: Int? = null,
    @SerializedName("order")
        val order: Int? = null,
    @SerializedName("isSet")
        val isSet: Boolean? = null
)
    : Parcelable
