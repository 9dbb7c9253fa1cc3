/*
 * Holds one question from a JSON payload and is handed between Android components as a Parcelable.
 * Gson fills it through the SerializedName keys. Every field is nullable, so an absent key arrives
 * as null, and callers must null-check before use. Follow-up questions are nested as a list of
 * this same type, so a payload forms a tree of any depth.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so follow-up lists are written
 * recursively. The JSON names live only in the annotation strings, so a property such as
 * optionValue can be renamed without changing the JSON it reads.
 */
@Parcelize
data class SproutQuestionResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_external_hra_question")
    val is_external_hra_question: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("metadata")
    val metadata: String?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("gender")
    val gender: SproutQuestionStringItem?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: SproutQuestionStringItem?,
    @SerializedName("heightInches")
    val heightInches: SproutQuestionNumberItem?,
    @SerializedName("weightLbs")
    val weightLbs: SproutQuestionNumberItem?,
    @SerializedName("waistInches")
    val waistInches: SproutQuestionNumberItem?,
    @SerializedName("userPreferredWeightUnit")
    val userPreferredWeightUnit: SproutQuestionStringItem?,
    @SerializedName("userPreferredHeightUnit")
    val userPreferredHeightUnit: SproutQuestionStringItem?,
    @SerializedName("options")
    val options: List<SproutQuestionOption>?,
    @SerializedName("option_value")
    val optionValue: String?,
    @SerializedName("followup_question")
    val followupQuestion: List<SproutQuestionResponse>?,
):Parcelable
