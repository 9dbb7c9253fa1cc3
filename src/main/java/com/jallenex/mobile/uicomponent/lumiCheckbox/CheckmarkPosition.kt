/*
 * Types of LumiCheckboxView: the side of the row that the check mark takes. The tree lacked this
 * object: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

object LumiCheckboxView {
    enum class CheckmarkPosition {
        Leading,
        Trailing,
    }
}
