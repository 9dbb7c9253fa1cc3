/*
 * Carries a minimum and a maximum spending bound, each as text, currency and whole-number amount,
 * read by Gson from the named JSON keys.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is private, so no other code can read them, yet they still count in equals and
 * toString and are written to the Parcel.
 */
@Parcelize
data class SpendingCriteria(

    @SerializedName("minimumSpendingText")
    private val minimumSpendingText: String,

    @SerializedName("minimumSpendingCurrency")
    private val minimumSpendingCurrency: String,

    @SerializedName("minimumSpendingAmount")
    private val minimumSpendingAmount: Int,

    @SerializedName("maximumSpendingText")
    private val maximumSpendingText: String,

    @SerializedName("maximumSpendingCurrency")
    private val maximumSpendingCurrency: String,

    @SerializedName("maximumSpendingAmount")
    private val maximumSpendingAmount: Int
) : Parcelable
