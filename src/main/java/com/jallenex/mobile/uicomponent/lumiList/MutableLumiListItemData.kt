/*
 * Widens the read-only item data so that its icon, text, enabled and selected fields can be
 * reassigned after creation. The companion's invoke lets callers write
 * MutableLumiListItemData(title = ...) as if it were a constructor. It returns an anonymous object
 * whose properties start out as the given arguments.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable

/**
 * @param leadingIcon @Composable lambda for icon, handling `selected` boolean
 * @param trailingItem @Composable lambda for trailing item(eg.Icon, Switch etc.), handling `selected` boolean
 */
interface MutableLumiListItemData : LumiListItemData {
    override var leadingIcon: @Composable()((selected: Boolean) -> Unit)?
    override var title: String
    override var supportingText: String?
    override var trailingItem: @Composable() ((selected: Boolean) -> Unit)?
    override var enabled: Boolean
    override var selected: Boolean

    companion object Factory {
        /**
         * Only title is required. By default the item is enabled and unselected, with no icons and
         * no supporting text.
         */
        operator fun invoke(
            leadingIcon: @Composable()((selected: Boolean) -> Unit)? = null,
            title: String,
            supportingText: String? = null,
            trailingItem: @Composable() ((selected: Boolean) -> Unit)? = null,
            enabled: Boolean = true,
            selected: Boolean = false
        ): MutableLumiListItemData {
            // Each call creates a separate object. It does not override equals, so two calls with
            // the same arguments give instances that compare unequal.
            return object : MutableLumiListItemData {
                override var leadingIcon: @Composable() ((selected: Boolean) -> Unit)? = leadingIcon
                override var title: String = title
                override var supportingText: String? = supportingText
                override var trailingItem: @Composable() ((selected: Boolean) -> Unit)? = trailingItem
                override var enabled: Boolean = enabled
                override var selected: Boolean = selected
            }
        }
    }
}
