/*
 * Holds a single nullable emailAddress string; a null value is accepted when constructing it.
 */
package com.am.amlmobile.router.model

data class OsActionSendEmailNormalBean(
    val emailAddress: String?
)
