/*
 * One campaign as the content gives it: its code, texts and images, the registration window and
 * consent, and the member's registration date once registered. Parcelled field by field (the
 * carousel response reads items through CREATOR); the constructor reads what writeToParcel writes.
 */
package com.am.amlmobile.api.promotion.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is private and nullable, so callers read through the accessor functions below. Gson
 * fills the fields by serialized name, and any key missing from the JSON leaves its field null.
 */
data class CampaignCarouselItem(
    @SerializedName("campaignCode") private val campaignCode: String?,
    @SerializedName("title") private val title: String?,
    @SerializedName("image") private val image: String?,
    @SerializedName("registeredImage") private val registeredImage: String?,
    @SerializedName("callOutText") private val callOutText: String?,
    @SerializedName("offerPillars") private val offerPillars: List<String>?,
    @SerializedName("footerLink") private val footerLink: String?,
    @SerializedName("shareLink") private val shareLink: String?,
    @SerializedName("consentText") private val consentText: String?,
    @SerializedName("isConsentRequired") private val isConsentRequired: Boolean?,
    @SerializedName("isRegisterAllowed") private val isRegisterAllowed: Boolean?,
    @SerializedName("startDate") private val startDate: Long?,
    @SerializedName("endDate") private val endDate: Long?,
    @SerializedName("registeredDate") private val registeredDate: Long?
) : Parcelable {

    /**
     * These accessors add no defaults, so a null from the content reaches the caller as it is.
     */
    fun campaignCode(): String? = campaignCode
    fun title(): String? = title
    fun image(): String? = image
    fun registeredImage(): String? = registeredImage
    fun callOutText(): String? = callOutText
    fun offerPillars(): List<String>? = offerPillars
    fun footerLink(): String? = footerLink
    fun shareLink(): String? = shareLink
    fun consentText(): String? = consentText
    fun isConsentRequired(): Boolean? = isConsentRequired
    fun isRegisterAllowed(): Boolean? = isRegisterAllowed
    fun startDate(): Long? = startDate
    fun endDate(): Long? = endDate
    fun registeredDate(): Long? = registeredDate

    /** The same campaign, registered at the given time (epoch milliseconds). */
    fun registeredAt(time: Long?): CampaignCarouselItem = copy(registeredDate = time)

    /**
     * Reads in exactly the order of writeToParcel. The list comes from createStringArrayList to
     * match writeStringList. The Boolean and Long fields come through readValue so that a null
     * survives, which readByte or readLong could not carry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?
    )

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignCode)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(registeredImage)
        parcel.writeString(callOutText)
        parcel.writeStringList(offerPillars)
        parcel.writeString(footerLink)
        parcel.writeString(shareLink)
        parcel.writeString(consentText)
        // writeValue tags each value with its type, so a null Boolean or Long is written as null
        // rather than as false or 0.
        parcel.writeValue(isConsentRequired)
        parcel.writeValue(isRegisterAllowed)
        parcel.writeValue(startDate)
        parcel.writeValue(endDate)
        parcel.writeValue(registeredDate)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CampaignCarouselItem> {
        override fun createFromParcel(p: Parcel) = CampaignCarouselItem(p)
        override fun newArray(s: Int) = arrayOfNulls<CampaignCarouselItem>(s)
    }
}
