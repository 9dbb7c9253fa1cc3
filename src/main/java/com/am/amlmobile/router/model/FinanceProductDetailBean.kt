/*
 * Holds one non-null id string as an immutable value object.
 */
package com.am.amlmobile.router.model

data class FinanceProductDetailBean(val id: String)
