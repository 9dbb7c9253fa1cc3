package com.am.amlmobile.aem.promotion.details.models

import android.os.Parcelable
import com.am.amlmobile.aem.models.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/*
Class to represents Partner model.
*/
@Parcelize
open class Partner(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("logo_image") @Expose var partnerLogoImage: Image? = null,
    @SerializedName("logo") @Expose var partnerLogo: Image? = null,
    @SerializedName("terms_and_conditions_title") @Expose var termsAndConditionsTitle: String? = null,
    @SerializedName("terms_and_conditions") @Expose var termsAndConditions: String? = null,
    @SerializedName("phone") @Expose var phone: String? = null,
    @SerializedName("website") @Expose var website: String? = null,
    @SerializedName("email") @Expose var email: String? = null,
    @SerializedName("note_title") @Expose var noteTitle: String? = null,
    @SerializedName("note") @Expose var note: String? = null,
    @SerializedName("offers") @Expose var offers: ArrayList<Promotion> = ArrayList(),
    @SerializedName("sharing_url") @Expose var sharingUrl: String? = null,
    @SerializedName("websiteUrl") @Expose var websiteUrl: String? = null
) : Parcelable
