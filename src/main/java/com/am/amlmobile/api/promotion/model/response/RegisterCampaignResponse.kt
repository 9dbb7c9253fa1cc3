/*
 * Gson model for the reply to a campaign registration; both fields stay null when absent from
 * JSON.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterCampaignResponse(
    @SerializedName("registeredTime")
    val registeredTime: Long?,
    @SerializedName("isEnded")
    val isEnded: Boolean?,
) : Parcelable
