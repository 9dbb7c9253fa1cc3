/*
 * Holds the Tealium event kinds, each paired with a string value that differs from its constant
 * name, such as OTHER_CLICK carrying link.
 */
package com.jallenex.mobile.core.tracking

class TealiumValuesV2 {

    enum class TealiumEvent(val value: String) {
        VIEW("view"),
        BANNER_CLICK("BANNERS_CLICK"),
        OTHER_CLICK("link")
    }
}
