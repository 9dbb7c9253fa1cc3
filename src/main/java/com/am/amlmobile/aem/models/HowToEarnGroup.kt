/*
 * Wraps the list of HowToEarn items that Gson reads from the how_to_earn_group key.
 */
package com.am.amlmobile.aem.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The empty-list default applies when the object is built in code; a JSON null can still set the
 * field to null.
 */
@Parcelize
data class HowToEarnGroup(
    @Expose
    @SerializedName("how_to_earn_group")
    private val howToEarnList: List<HowToEarn> = listOf()
) : Parcelable {
}
