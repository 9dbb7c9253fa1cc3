/*
 * Pairs a value with its label and a selected flag, all required.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class ContactUsModel(
    val value: String,
    val label: String,
    val selected: Boolean
)
