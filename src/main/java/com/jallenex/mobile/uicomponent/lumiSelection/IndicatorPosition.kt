/*
 * Side of a selection row that its indicator (check box, radio dot) takes. The tree lacked this
 * type: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

enum class IndicatorPosition {
    Leading,
    Trailing,
}
