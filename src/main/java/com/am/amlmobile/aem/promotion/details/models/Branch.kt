package com.am.amlmobile.aem.promotion.details.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/*
Class to represents Branch model.
*/
@Parcelize
data class Branch(
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("city") @Expose var city: String? = null,
    @SerializedName("city_code") @Expose var cityCode: String? = null,
    @SerializedName("sub_district") @Expose var subDistrict: String? = null,
    @SerializedName("sub_district_code") @Expose var subDistrictCode: String? = null,
    @SerializedName("new_branch") @Expose var isNewBranch: Boolean = false
) : Parcelable
