/*
 * Holds the bindable text, image URL and earn-or-redeem icon for a promotion card. One of four
 * source types fills it through the overloaded setModel calls. Each overload overwrites only the
 * fields it touches, so any other field keeps its value from init or from an earlier call.
 */
package com.am.amlmobile.pillars.partnerdetail

import androidx.databinding.ObservableField
import com.am.R
import com.am.amlmobile.models.Offer
import com.am.amlmobile.pillars.air.model.response.EarnProduct
import com.am.amlmobile.pillars.common.models.CommonPromotion
import com.am.amlmobile.promotion.details.models.Promotion

class PromotionCardModel {

    var title: ObservableField<String> = ObservableField()
    var imageUrl: ObservableField<String> = ObservableField()
    var details: ObservableField<String> = ObservableField()
    /**
     * Holds a drawable resource id, left unset by init, so it stays null until a setModel overload
     * other than the EarnProduct one runs.
     */
    var earnCriteriaIcon: ObservableField<Int> = ObservableField()

    init {
        title.set("")
        imageUrl.set("")
        details.set("")
    }

    fun setModel(commonPromotion: CommonPromotion) {
        title.set(commonPromotion.title)
        details.set(commonPromotion.tagline)

        var thumbnail = commonPromotion.largeImage?.getRenditionUrl("d_1280_1280")
        // Check for invalid URL returned by media renditioner
        // if we can't get the large image rendition then let's take the small image instead
        val smallImages = commonPromotion.smallImages
        // Example: with no large image and small images [a, b], the URL becomes a's rendition; if
        // that is null or the sentinel too, image is tried next.
        if ((thumbnail == null || thumbnail == "http://invalid_url") && smallImages != null && smallImages.isNotEmpty())
            thumbnail = smallImages[0].getRenditionUrl("d_1280_1280")
        // last fallback is the regular image
        if (thumbnail == null || thumbnail == "http://invalid_url")
            thumbnail = commonPromotion.image?.getRenditionUrl("d_1280_1280")
        // This can still be null if every source fails.
        imageUrl.set(thumbnail)
        if (commonPromotion.rewardType == "redeem")
            earnCriteriaIcon.set(R.drawable.redeem)
        else
            earnCriteriaIcon.set(R.drawable.earn)
    }

    fun setModel(dinePromotion: Promotion) {
        title.set(dinePromotion.title)
        details.set(dinePromotion.tagline)
        imageUrl.set(dinePromotion.imageThumbnail.getRenditionUrl("d_1280_1280"))
        // Lowercasing makes this match case-insensitive, unlike the exact match in the other
        // overloads.
        if (dinePromotion.type.lowercase() == "redeem")
            earnCriteriaIcon.set(R.drawable.redeem)
        else
            earnCriteriaIcon.set(R.drawable.earn)
    }

    fun setModel(offer: Offer) {
        title.set(offer.title)
        details.set(offer.tagline)
        // Offers use a different rendition key and have no fallback.
        val thumbnail = offer.image.getRenditionUrl("d_319_319")
        imageUrl.set(thumbnail)
        if (offer.rewardType == "redeem")
            earnCriteriaIcon.set(R.drawable.redeem)
        else
            earnCriteriaIcon.set(R.drawable.earn)
    }

    /**
     * The image URL and icon keep their earlier values here.
     */
    fun setModel(airlineProduct: EarnProduct) {
        title.set(airlineProduct.name)
        details.set(airlineProduct.description)
    }
}
