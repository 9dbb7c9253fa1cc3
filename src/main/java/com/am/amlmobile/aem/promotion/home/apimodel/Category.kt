/*
 * Holds one promotion category as Gson reads it from the JSON keys name, title and image. Every
 * field is nullable, so a missing key simply stays null, and @Parcelize lets the object travel
 * between Android components as a Parcel.
 */
package com.am.amlmobile.aem.promotion.home.apimodel

import android.os.Parcelable
import com.am.amlmobile.aem.models.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(

    @SerializedName(
        "name"
    )
    @Expose
    var name: String?,

    @SerializedName(
        "title"
    )
    @Expose
    var title: String?,

    @SerializedName(
        "image"
    )
    @Expose
    var image: Image?
) : Parcelable {

    /**
     * Fixed category keys as lowercase, hyphenated strings; compare against these values, since
     * they differ in form from the constant names.
     */
    companion object {
        const val AIR = "air"
        const val BUSINESS = "business"
        const val CAR_TRANSPORT = "car-transport"
        const val DINING = "dining"
        const val FINANCE = "finance"
        const val HOTEL = "hotel"
        const val TELECOMS = "telecoms"
        const val PROFESSIONAL_SERVICES = "professional-service"
        const val RETAIL = "retail"
        const val ANNOUNCEMENT = "announcement"
        const val TRAVEL_LEISURE = "travel-leisure"
    }
}
