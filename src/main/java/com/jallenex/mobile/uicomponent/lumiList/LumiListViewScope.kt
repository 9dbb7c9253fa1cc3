/*
 * Supplies the receiver used to compose a list of group titles and items, drawing a divider only
 * between two items emitted back to back. Every entry passes through one mutable flag, so the
 * order of calls within a composition decides where dividers appear. A group title clears the
 * flag, so the first item after it gets no divider. The container settings are fixed at
 * construction and passed to every item and divider.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.lumiList.GroupTitle as GroupTitleContent
import com.jallenex.mobile.uicomponent.lumiList.Item as ItemContent

class LumiListViewScope internal constructor(private val withContainer: Boolean, private val containerColor: Color) {
    // Tracks whether the last emitted entry was an item, so consecutive items get a divider between them
    private var previousWasItem: Boolean = false
    @Composable
    fun GroupTitle(text: String) {
        previousWasItem = false
        GroupTitleContent(text = text)
    }

    @Composable
    fun Item(
        key: Any? = null,
        leadingIcon: @Composable ((selected: Boolean) -> Unit)? = null,
        title: String,
        supportingText: String? = null,
        trailingItem: @Composable ((selected: Boolean) -> Unit)? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null,
    ) {
        // Given the calls Item, Item, GroupTitle, Item, this draws one divider, between the first
        // two items.
        if(previousWasItem){
            Divider(withContainer = withContainer, containerColor = containerColor)
        }
        previousWasItem = true
        // Wrapping the item in key makes Compose track its state by the given value rather than by
        // its position among the calls.
        key(key) {
            ItemContent(
                leadingIcon = leadingIcon,
                title = title,
                supportingText = supportingText,
                trailingItem = trailingItem,
                enabled = enabled,
                selected = selected,
                onClick = onClick,
                withContainer = withContainer,
                containerColor = containerColor
            )
        }
    }
}
