/*
 * Holds one non-null diningPartnerID string as an immutable value object.
 */
package com.am.amlmobile.router.model

data class DiningPartnerDetailBean(val diningPartnerID: String)
