/*
 * Calls the landing sections make on the landing screen's view model.
 */
package com.am.amlmobile.compose.landingNavigation.viewModel

object LandingNavigationActions {

    /** Records how a section's segment load ended (success, and whether a cache was showing). */
    fun reportSegment(
        viewModel: LandingNavigationViewModel,
        category: String?,
        segment: String?,
        success: Boolean,
        hasCache: Boolean
    ) {
        viewModel.reportSegment(category, segment, success, hasCache)
    }
}
