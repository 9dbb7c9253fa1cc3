/*
 * Maps destination type strings to enum values, with None as the fallback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.state

enum class PersonalizedDestinationType(val type: String) {
    AppPage("app_page"),
    InappBrowserSso("inapp_browser_sso"),
    InappBrowser("inapp_browser"),
    ExternalBrowserSso("external_browser_sso"),
    ExternalBrowser("external_browser"),
    None("");

    companion object {
        fun fromType(type: String): PersonalizedDestinationType {
            // Any string that matches no entry's type yields None instead of throwing.
            return entries.firstOrNull { it.type == type }?: None
        }
    }
}
