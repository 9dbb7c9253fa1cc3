/*
 * Describes one scored health item parsed by Gson from JSON and passed between components as a
 * Parcelable; every field is nullable, so an absent key leaves null.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The age and gender average arrives as a string while companyAverageScore is a number, so the two
 * averages need conversion before comparing.
 */
@Parcelize
data class HealthScoreDataItem(
        @SerializedName("id")
        val id: String?,
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("score")
        val score: Double?,
        @SerializedName("created")
        val created: String?,
        @SerializedName("age_gender_avg")
        val ageGenderAverage: String?,
        @SerializedName("company_avg")
        val companyAverageScore: Double?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("image_url")
        val imageUrl: String?
) : Parcelable
