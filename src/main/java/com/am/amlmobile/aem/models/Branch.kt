/*
 * Holds one branch record that Gson parses from JSON and that Android components pass around as a
 * Parcelable. Each constructor field takes a JSON key through SerializedName: the brand_* keys
 * land in the partner* properties, and brand_type fills partnerSubcategories as a list of strings.
 * The last two fields are var and have no JSON annotations, so callers can fill them in after
 * parsing.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable
import com.am.amlmobile.aem.promotion.home.apimodel.Category
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * and a key missing from the JSON keeps its default: no new_branch key gives newBranch = false,
 * while an explicit null still gives null. Parcelize writes every constructor property into the
 * parcel, including degreeDisplacement and distance.
 */
@Parcelize
data class Branch(

    @Expose @SerializedName("website_display_text") val websiteDisplayText: String? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("region") val region: Region? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("opening_hours") val openingHours: String? = null,
    @Expose @SerializedName("new_branch") val newBranch: Boolean? = false,
    @Expose @SerializedName("image") val image: Image? = null,
    @Expose @SerializedName("website") val website: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("phone_no") val phoneNo: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("call_to_action_title") val callToActionTitle : String? = null,
    @Expose @SerializedName("call_to_action_type") val callToActionType : String? = null,
    @Expose @SerializedName("call_to_action_website") val callToActionWebsite : String? = null,
    @Expose @SerializedName("call_to_action_email") val callToActionEmail : String? = null,
    @Expose @SerializedName("call_to_action_phone") val callToActionPhone : String? = null,
    @Expose @SerializedName("address_level_4") val addressLevel4 : String? = null,
    @Expose @SerializedName("full_address") val fullAddress: String? = null,
    @Expose @SerializedName("brand_id") val partnerId : String? = null,
    @Expose @SerializedName("brand_name") val partnerName : String? = null,
    @Expose @SerializedName("brand_image") val partnerImage: Image? = null,
    @Expose @SerializedName("brand_categories") val partnerCategories : List<Category>? = null,
    @Expose @SerializedName("brand_type") val partnerSubcategories : List<String>? = null,
    @Expose @SerializedName("distance_in_meter") val distanceInMeter: Double? = null,
    @Expose @SerializedName("sub-district") val subdistrict: String? = null,
    @Expose @SerializedName("dining_service_type_partners") val diningServiceTypePartners : List<DiningServicePartners>? = null,

    var degreeDisplacement: Double? = null,
    var distance: String? = null,

): Parcelable
