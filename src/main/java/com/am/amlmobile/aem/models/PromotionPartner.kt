/*
 * Holds one promotion partner brand as Gson reads it, with JSON keys that differ from the property
 * names: brand_name fills partnerName, new_brand fills isNewPartner and brand_type fills
 * subcategories. It nests Image objects for logo and thumbnail and a list of Branch records.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable

import com.am.amlmobile.aem.promotion.details.models.Branch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Branch must itself be parcelable so that Parcelize can write branchList; isNewPartner defaults
 * to false when new_brand is absent.
 */
@Parcelize
data class PromotionPartner(
    @Expose @SerializedName("id") private var id: String? = null,
    @Expose @SerializedName("brand_name") private var partnerName: String? = null,
    @Expose @SerializedName("new_brand") private var isNewPartner: Boolean = false,
    @Expose @SerializedName("brand_type") private var subcategories: List<String>? = null,
    @Expose @SerializedName("logo_image") private var logo: Image? = null,
    @Expose @SerializedName("image_thumbnail") private var thumbnail: Image? = null,
    @Expose @SerializedName("branch_list") private var branchList: List<Branch>? = null
) : Parcelable {
}
