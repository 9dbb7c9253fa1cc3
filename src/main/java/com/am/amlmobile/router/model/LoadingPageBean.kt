/*
 * Holds one non-null category string as an immutable value object.
 */
package com.am.amlmobile.router.model

data class LoadingPageBean(val category: String)
