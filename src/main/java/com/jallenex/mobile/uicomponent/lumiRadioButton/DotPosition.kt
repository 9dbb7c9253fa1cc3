/*
 * Types of LumiRadioButtonView: the side of the row that the radio dot takes. The tree lacked this
 * object: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

object LumiRadioButtonView {
    enum class DotPosition {
        Leading,
        Trailing,
    }
}
