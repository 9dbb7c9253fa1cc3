/*
 * Configures the travel documents screen's tagging context: invoking it with a builder sets the
 * member customer type and the page identifier for logged events.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp.model.TaggingContext

/**
 * Tagging supplement for TravelDocumentsViewModel: member customer type and travel documents page.
 */
internal object TravelDocTaggingSupplement : (TaggingContext.TaggingBuilder) -> Unit {
    override fun invoke(supplement: TaggingContext.TaggingBuilder) {
        supplement.setCustomerType("MEMBER")
        supplement.setPage("EDIT_PROFILE/TRAVEL_DOCS")
    }
}
