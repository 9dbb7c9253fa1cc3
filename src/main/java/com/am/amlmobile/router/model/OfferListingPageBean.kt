/*
 * Bundles a non-null title, category and hasFilter flag as one value.
 */
package com.am.amlmobile.router.model

data class OfferListingPageBean(val title: String, val category: String, val hasFilter: Boolean)
