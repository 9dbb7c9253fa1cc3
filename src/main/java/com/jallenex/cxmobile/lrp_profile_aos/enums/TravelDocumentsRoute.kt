/*
 * Names the navigation destinations of the travel-document screens, with no data attached to any
 * route.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class TravelDocumentsRoute {
    NAV_TRAVEL_DOCUMENTS_PAGE,
    NAV_EDIT_TRAVEL_DOCUMENTS_PAGE,
    NAV_EMERGENCY_CONTACT_PAGE,
    NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE,
    NAV_REDRESS_NUMBER_PAGE
}
