/*
 * Names the two profile landing choices, travel and lifestyle.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass

enum class ProfileLanding {
    TRAVEL,
    LIFESTYLE
}
