/*
 * The list sheet's default search: a row matches when its text contains the search text, ignoring
 * case, and the matching part of the text is shown in bold (wrapped in <b>...</b>, which the row
 * renders as HTML). An empty search matches every row and bolds nothing.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.util

class DefaultMatchAndBoldStrategy : IMatchAndBoldStringStrategy {

    override fun matchTargetString(target: String?, searchText: String): Boolean =
        searchText.isEmpty() || target?.contains(searchText, ignoreCase = true) == true

    override fun boldTargetString(target: String?, searchText: String): String? {
        if (target == null || searchText.isEmpty()) return target
        val start = target.indexOf(searchText, ignoreCase = true)
        if (start < 0) return target
        val end = start + searchText.length
        return target.substring(0, start) + "<b>" + target.substring(start, end) + "</b>" + target.substring(end)
    }
}
