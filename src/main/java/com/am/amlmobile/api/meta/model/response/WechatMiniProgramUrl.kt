/*
 * Wraps a single link read from JSON key link, nullable when absent.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WechatMiniProgramUrl(
    @SerializedName("link")
    val link: String?
) : Parcelable
