/*
 * Slot ids of LumiTabsView's SubcomposeLayout: the tab texts, their containers and the selection
 * indicator are subcomposed separately. The tree lacked this type: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

internal enum class Part {
    Text,
    Container,
    Indicator,
}
