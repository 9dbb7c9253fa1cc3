/*
 * Groups nine mutable string fields describing one content item; each defaults to empty, so
 * callers may set any subset by name.
 */
package com.jallenex.mobile.uicomponent.homeScreen

data class ContentModel(
    var crit: String = "",
    var ncpDesc: String = "",
    var ncpCta: String = "",
    var ncpToggle: String = "",
    var ncpImage: String = "",
    var destType: String = "",
    var appPage: String = "",
    var url: String = "",
    var description: String = ""
)
