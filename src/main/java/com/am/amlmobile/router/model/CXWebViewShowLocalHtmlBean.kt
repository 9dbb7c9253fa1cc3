/*
 * Carries a title and content plus tracking page name, section, subsection and pillar values, all
 * nullable, as one immutable value with generated equality.
 */
package com.am.amlmobile.router.model

data class CXWebViewShowLocalHtmlBean(val title: String?,
                                      val content: String?,
                                      val trackScreenPageName: String?,
                                      val trackScreenPageSection: String?,
                                      val trackScreenPageSubsection: String?,
                                      val tealiumPageName: String?,
                                      val tealiumPagePillar: String?
)
