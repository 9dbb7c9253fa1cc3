/*
 * Which consent variant to show, or NONE to show none.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Consent options to show
 */
enum class ShowConsentType {
    CN_MINOR,
    CN_ADULT,
    CN_UNKNOWN,
    NONE
}
