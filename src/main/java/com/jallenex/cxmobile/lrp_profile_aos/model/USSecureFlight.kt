/*
 * Carries a traveler's redress and traveler numbers, each defaulting to a dash.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class USSecureFlight (
    var redressNumber: String         = "-",
    var travelerNumber: String        = "-"
)
