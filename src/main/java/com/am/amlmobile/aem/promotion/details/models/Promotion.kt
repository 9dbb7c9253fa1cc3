/*
 * Maps one promotion record from JSON through Gson field annotations and carries it between
 * Android components as a Parcelable. writeToParcel flattens every field in declaration order, and
 * PromotionCreator.createFromParcel reads the fields back in exactly that order, so the two must
 * always change together. A field added, removed or reordered on only one side shifts every later
 * read onto the wrong bytes. Nullable nested objects are framed by a 0/1 presence int, lists are
 * framed by a count int, and Booleans travel as ints. Region, Image, Category and
 * PromotionPartners records are written by their own writeToParcel and read inline from the same
 * parcel by their own CREATOR.
 */
package com.am.amlmobile.aem.promotion.details.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.am.amlmobile.aem.models.Image
import com.am.amlmobile.aem.models.Region
import com.am.amlmobile.aem.promotion.home.apimodel.Category
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The default empty lists apply only when a Kotlin caller omits those arguments. The parcel path
 * always passes freshly built lists, so regions, offerCategory and both partner lists come back
 * non-null even if they were written empty.
 */
data class Promotion(
    @Expose @SerializedName("id")var id: String?,
    @Expose @SerializedName("type")var type: String?,
    @Expose @SerializedName("title")val title: String?,
    @Expose @SerializedName("start_datetime")val startDateTime: String?,
    @Expose @SerializedName("end_datetime")val endDateTime: String?,
    @Expose @SerializedName("published_datetime")val publishedDateTime: String?,
    @Expose @SerializedName("dateText")val dateText: String?,
    @Expose @SerializedName("weight")val weight: Int,
    @Expose @SerializedName("description")val description:  String?,
    @Expose @SerializedName("page_content")val pageContent:  String?,
    @Expose @SerializedName("tagline")val tagline:  String?,
    @Expose @SerializedName("how_to_earn")val howToEarn:  String?,
    @Expose @SerializedName("terms_and_conditions")val termsAndConditions:  String?,
    @Expose @SerializedName("important_notes") val importantNotes: String?,
    @Expose @SerializedName("is_regional") val isRegional: Boolean,
    @Expose @SerializedName("region_list") val regions: List<Region> = arrayListOf(),
    @Expose @SerializedName("images") val images: List<Image>?,
    @Expose @SerializedName("offer_logo") val offerLogo: Image?,
    @Expose @SerializedName("image_thumbnail") val imageThumbnail: Image?,
    @Expose @SerializedName("offer_category") val offerCategory: List<Category> = arrayListOf(),
    @Expose @SerializedName("local_brands") val localPartnersList: List<PromotionPartners> = arrayListOf(),
    @Expose @SerializedName("other_brands") val otherPartnersList: List<PromotionPartners> = arrayListOf(),
    @Expose @SerializedName("call_to_action_title")val callToActionTitle:  String?,
    @Expose @SerializedName("call_to_action")val callToAction:  String? = "",
    @Expose @SerializedName("sharing_url")val sharingUrl:  String? = "",
    @Expose @SerializedName("featured_image")val featuredImage: Image?,
    @Expose @SerializedName("source")val source:  String?,
    @Expose @SerializedName("external_link")val externalLink: String?,
    @Expose @SerializedName("featured_image_animated")var isFeaturedImageAnimated: Boolean,
):Parcelable {

    // Android looks up a static CREATOR field on a Parcelable class when unparceling it, and
    // @JvmField makes this companion property that static field rather than a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
    }

    class PromotionCreator : Parcelable.Creator<Promotion> {
        /**
         * Arguments are evaluated left to right, which keeps the reads in the same sequence that
         * writeToParcel used. They are positional and follow constructor order, so rearranging the
         * constructor parameters means rearranging both this call and the writer.
         */
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                ArrayList<Region>().apply {
                    // The count int written by writeToParcel decides how many Region records
                    // follow, and a count of 0 reads nothing and yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Region>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) {
                    // A 0 presence flag means images was null when written, so no count or records
                    // follow and the next read belongs to offerLogo.
                    null
                } else {
                    ArrayList<Image>().apply {
                        // The count comes only after a 1 flag. For example, the bytes 1, 3 are
                        // followed by three Image records, while an empty list written as 1, 0
                        // comes back as an empty, non-null list.
                        val targetSize = parcel.readInt()
                        repeat(targetSize) {
                            add(parcelableCreator<Image>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Image>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Image>().createFromParcel(parcel)
                },
                ArrayList<Category>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Category>().createFromParcel(parcel))
                    }
                },
                ArrayList<PromotionPartners>().apply {
                    repeat(parcel.readInt()) {
                        add(PromotionPartners.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<PromotionPartners>().apply {
                    repeat(parcel.readInt()) {
                        add(PromotionPartners.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Image>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this to allocate typed arrays when it reads a Promotion array from a
         * parcel, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            this?.writeString(id)
            this?.writeString(type)
            this?.writeString(title)
            this?.writeString(startDateTime)
            this?.writeString(endDateTime)
            this?.writeString(publishedDateTime)
            this?.writeString(dateText)
            this?.writeInt(weight)
            this?.writeString(description)
            this?.writeString(pageContent)
            this?.writeString(tagline)
            this?.writeString(howToEarn)
            this?.writeString(termsAndConditions)
            this?.writeString(importantNotes)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            this?.writeInt(if (isRegional) { 1 } else { 0 })
            // Non-null lists carry no presence flag, only a size followed by each element, so two
            // regions write 2 and then two Region records.
            this?.writeInt(regions.size)
            regions.forEach {
                it.writeToParcel(this, flags)
            }
            // images is the only nullable list, so it alone gets the 0/1 flag before its size,
            // which keeps null distinct from empty after the round trip.
            if (images == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(images.size)
                images.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            // offerLogo, imageThumbnail and featuredImage all use this same presence-flag framing,
            // matched by the three if/else reads in createFromParcel.
            if (offerLogo == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                offerLogo.writeToParcel(this, flags)
            }

            if (imageThumbnail == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                imageThumbnail.writeToParcel(this, flags)
            }

            this?.writeInt(offerCategory.size)
            offerCategory.forEach {
                it.writeToParcel(this, flags)
            }

            this?.writeInt(localPartnersList.size)
            localPartnersList.forEach {
                it.writeToParcel(this, flags)
            }

            this?.writeInt(otherPartnersList.size)
            otherPartnersList.forEach {
                it.writeToParcel(this, flags)
            }

            // Parcel.writeString accepts null and readString returns it, so the empty-string
            // defaults on callToAction and sharingUrl only matter at construction, not after a
            // round trip.
            this?.writeString(callToActionTitle)
            this?.writeString(callToAction)
            this?.writeString(sharingUrl)

            if (featuredImage == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                featuredImage.writeToParcel(this, flags)
            }

            this?.writeString(source)
            this?.writeString(externalLink)
            // This is the last value in the stream and createFromParcel reads it as the final
            // argument, so any new field must be appended on both sides in matching position.
            this?.writeInt(if (isFeaturedImageAnimated) { 1 } else { 0 })
        }
    }
}
