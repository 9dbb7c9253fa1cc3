/*
 * Describes one list row as an interface of read-only values. Its Factory companion's invoke lets
 * callers write LumiListItemData(title = ...) to get an anonymous implementation.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable

interface LumiListItemData {
    val leadingIcon: (@Composable (Boolean) -> Unit)?
    val title: String
    val supportingText: String?
    val trailingItem: (@Composable (Boolean) -> Unit)?
    val enabled: Boolean
    val selected: Boolean

    companion object Factory {
        /**
         * Only title is required. The defaults give no icon, no supporting text, no trailing item,
         * enabled and unselected. Each property is a val set once from its argument, so the
         * returned object's values never change.
         */
        operator fun invoke(
            leadingIcon: (@Composable (Boolean) -> Unit)? = null,
            title: String,
            supportingText: String? = null,
            trailingItem: (@Composable (Boolean) -> Unit)? = null,
            enabled: Boolean = true,
            selected: Boolean = false,
        ): LumiListItemData =
            object : LumiListItemData {
                override val leadingIcon: (@Composable (Boolean) -> Unit)? = leadingIcon
                override val title: String = title
                override val supportingText: String? = supportingText
                override val trailingItem: (@Composable (Boolean) -> Unit)? = trailingItem
                override val enabled: Boolean = enabled
                override val selected: Boolean = selected
            }
    }
}
