/*
 * Carries a member's consent record from JSON; a missing active value reads as null, not false.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MemberConsentResponse(
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("active")
    val active: Boolean?
) : Parcelable
