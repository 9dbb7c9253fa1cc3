/*
 * Builds a per-index list of expansion states from each item's isInitiallyExpanded flag, allowing
 * at most one true entry when multiple expansion is off.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Item

internal fun getExpansionStates(
    isMultipleExpansion: Boolean, items: List<Item>
): List<Boolean> {

    return if (isMultipleExpansion) {
        // Multiple expansion copies every flag unchanged, in item order.
        val expansionStates = ArrayList<Boolean>(items.size)
        items.forEach { item -> expansionStates.add(item.isInitiallyExpanded) }
        expansionStates
    } else {
        val expansionStates = ArrayList<Boolean>()

        // Once the first true flag is kept, every later item gets false, so flags [false, true,
        // true] become [false, true, false].
        var hasInitiallyExpandedItem: Boolean = false
        items.forEach { item ->
            if (hasInitiallyExpandedItem) {
                expansionStates.add(false)
            } else {
                expansionStates.add(item.isInitiallyExpanded)

                if (item.isInitiallyExpanded) {
                    hasInitiallyExpandedItem = true
                }
            }
        }

        expansionStates
    }
}
