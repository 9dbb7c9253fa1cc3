/*
 * A full-page promotion's texts, as the page shows them: the promotion's title and description in
 * the details, its card title and call to action in the bottom panel, its image, and the code the
 * member can copy (its promotion code). The page name for tracking is the promotion code, else
 * its card title.
 */
package com.am.amlmobile.promotionPage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.am.amlmobile.api.promotion.model.response.Promotion

class PromotionViewModel : ViewModel() {

    val pageName: MutableState<String?> = mutableStateOf(null)
    val bookingReference: MutableState<String?> = mutableStateOf(null)
    val copyCode: MutableState<String?> = mutableStateOf(null)
    val detailsTitle: MutableState<String?> = mutableStateOf(null)
    val panelTitle: MutableState<String?> = mutableStateOf(null)
    val panelMessage: MutableState<String?> = mutableStateOf(null)
    val fullImage: MutableState<String?> = mutableStateOf(null)

    var detailsMessage: String? = null
        private set
    var promotionText: String? = null
        private set

    fun loadPromotion(promotion: Promotion) {
        pageName.value = promotion.spCode ?: promotion.cardTitle
        copyCode.value = promotion.spCode
        bookingReference.value = promotion.ctaUrl
        detailsTitle.value = promotion.title
        detailsMessage = promotion.description
        panelTitle.value = promotion.cardTitle
        panelMessage.value = promotion.ctaLabel
        promotionText = promotion.description
        fullImage.value = promotion.image
    }
}
