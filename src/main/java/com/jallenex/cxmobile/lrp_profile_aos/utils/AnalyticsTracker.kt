/*
 * Sends the lounge pass pages' analytics through PageTagger under the MEMBER page type: a page
 * view for the detail page and a SERVICE_FAILURE event naming the page and the failure's error
 * type.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.tracking.PageTagger

/** Page views and service failures of the lounge pass pages, sent through the page tagger. */
object AnalyticsTracker {
    private const val PAGE_TYPE = "MEMBER"
    private const val LOUNGE_PASS_PAGE = "APP/MEMBER/LOUNGE_PASS"
    private const val LOUNGE_PASS_DETAIL_PAGE = "APP/MEMBER/LOUNGE_PASS_DETAIL"

    /**
     * The list page's name, for callers that need a page name to report failures under.
     */
    fun getDefaultPageName(): String = LOUNGE_PASS_PAGE

    fun trackLoungePassDetailPage() {
        PageTagger.trackPageView(LOUNGE_PASS_DETAIL_PAGE, PAGE_TYPE, emptyMap())
    }

    fun trackServiceFailure(serviceFailedModel: APIServiceFailedModel, pageName: String) {
        PageTagger.track(
            "SERVICE_FAILURE",
            mapOf("page_name" to pageName, "error_type" to serviceFailedModel.errorType.name),
            PAGE_TYPE
        )
    }
}
