/*
 * What a landing section needs to load itself: the tab it sits on (category, also the cache tag
 * and the Optimizely category), the analytics source of its taps, and its content entry (section
 * name and, for a remote segment, the carousel naming the segment).
 */
package com.am.amlmobile.compose.landingNavigation

import com.am.amlmobile.api.meta.model.response.Carousel

data class LandingItemData(
    val source: String,
    val category: String?,
    val content: Content
) {
    data class Content(
        val sectionName: String?,
        val carousel: Carousel?
    )
}
