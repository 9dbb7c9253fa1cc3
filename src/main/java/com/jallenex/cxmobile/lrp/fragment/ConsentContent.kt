/*
 * The localization keys of one consent variant (Type): the page's header and description, one key
 * per consent line to accept, the error shown while a required line is not accepted, and the
 * continue button's text.
 */
package com.jallenex.cxmobile.lrp.fragment

data class ConsentContent(
  val headerKey: String,
  val descriptionKey: String,
  val consentKeys: List<String>,
  val errorKey: String,
  val ctaKey: String,
)
