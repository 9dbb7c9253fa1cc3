/*
 * Holds a region entry that Gson reads from JSON and that Android passes between components as a
 * Parcelable. It also defines fixed place codes and the type strings that compareTo uses to rank
 * continents, countries and cities.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/*
Class to represents Region model.
*/
@Parcelize
data class Region(
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("altTitle") var altTitle: String? = null,
    @Expose @SerializedName("parentContinentTitle") var parentContinentTitle: String? = null,
    @Expose @SerializedName("parentCountryCode") var parentCountryCode: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("parentCountryTitle") var parentCountryTitle: String? = null,
    @Expose @SerializedName("parentContinentCode") var parentContinentCode: String? = null,
    @SerializedName("is_currently_selected") var isCurrentlySelected: Boolean = false,
    @SerializedName("is_last_of_section") var isLastOfSection: Boolean = false,
    @SerializedName("request_code") var reqCode: String? = null,
    @SerializedName("is_regions_lable") var isRegionsLable: Boolean = false
) : Parcelable, Comparable<Region> {
    companion object {
        const val TAIWAN_CODE = "ap.taiwan"
        const val MACAU_CODE = "ap.macau.macau"
        const val HONG_KONG_CODE = "ap.hong-kong.hong-kong"

        /**
         * compareTo matches these against type ignoring case.
         */
        const val TYPE_CONTINENT = "continent"
        const val TYPE_COUNTRY = "country"
        const val TYPE_CITY = "city"
    }

    // Orders continents before countries before cities; null or unrecognised types rank between
    // countries and cities, and entries of the same rank compare equal.
    override fun compareTo(other: Region): Int {
        // Starting at 0 means any pair of the same rank compares equal, including two entries
        // whose types are null or not one of the three constants.
        var result = 0
        // Worked case: continent versus country returns 1 and country versus continent returns -1,
        // so an ascending sort puts cities, then countries, then continents.
        if (type.equals(TYPE_CONTINENT, true)) {
            if (!other.type.equals(TYPE_CONTINENT, true)) {
                result = 1
            }
        } else if (type.equals(TYPE_COUNTRY, true)) {
            if (!other.type.equals(TYPE_CONTINENT, true)) {
                if (!other.type.equals(TYPE_COUNTRY, true)) {
                    result = 1
                }
            } else {
                result = -1
            }
        } else if (type.equals(TYPE_CITY, true)) {
            // A city ranks below every other type, including unrecognised ones, so city versus
            // country gives -1.
            if (!other.type.equals(TYPE_CITY, true)) {
                result = -1
            }
        } else if (other.type.equals(TYPE_CITY, true)) {
            result = 1
        } else if (other.type.equals(TYPE_CONTINENT, true) || other.type.equals(TYPE_COUNTRY, true)) {
            result = -1
        }
        return result
    }
}
