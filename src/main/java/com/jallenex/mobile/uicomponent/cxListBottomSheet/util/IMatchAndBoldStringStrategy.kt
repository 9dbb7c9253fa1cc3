package com.jallenex.mobile.uicomponent.cxListBottomSheet.util

/**
 * How a select list sheet's search works: whether a row's text matches the (lowercased) search
 * text, and the row's text with the match marked bold (null to show the plain text).
 */
interface IMatchAndBoldStringStrategy {
    fun matchTargetString(target: String?, searchText: String): Boolean

    fun boldTargetString(target: String?, searchText: String): String?
}
