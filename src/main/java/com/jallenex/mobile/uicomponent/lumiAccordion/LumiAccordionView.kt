/*
 * Renders a vertical list of collapsible items whose open or closed flags live in one observable
 * list held by the outer composable. That list is rebuilt from the items whenever the item list or
 * the expansion mode changes. A remembered toggle lambda flips entries in the list and reports the
 * new state to the caller. Each item is drawn through LumiAccordionView.ItemRenderer inside a key
 * block, reading the shared list and calling the toggle. Dividers go between items and, if
 * configured, at the top and bottom.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.DividerConfig
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Item
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Variant
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.setOrNull

@SuppressLint("LogUsage")
@Composable
fun LumiAccordionView(
    modifier: Modifier = Modifier,
    variant: Variant = Variant.GraphicFocused,
    isMultipleExpansion: Boolean = true,
    dividerConfig: DividerConfig = DividerConfig.Default,
    onItemClick: ((Int, Boolean) -> Unit)? = null,
    items: List<Item>
) {
    // Because items is a remember key, passing a new list instance resets every flag to what
    // getExpansionStates derives, dropping any toggles the user made.
    val expansionStates = remember(items, isMultipleExpansion) {
        getExpansionStates(
            isMultipleExpansion = isMultipleExpansion,
            items = items
        ).toMutableStateList()
    }

    // Keyed on the state list so the lambda always writes to the current one; the new value is the
    // inverse of the stored flag, and an index not in the list counts as collapsed, so it becomes
    // true.
    val toggleItemExpansion: (Int) -> Unit = remember(expansionStates, isMultipleExpansion, onItemClick) {
        { index: Int ->
            val isExpanded = !(expansionStates.getOrNull(index) ?: false)

            if (isMultipleExpansion) {
                expansionStates.setOrNull(index, isExpanded)
            } else {
                // Single expansion: collapse every other item
                for (i in expansionStates.indices) {
                    // Example: with states [true, false, false] and index 2 tapped, the loop
                    // yields [false, false, true]; tapping index 0 instead yields [false, false,
                    // false], so the open item can also be closed.
                    if (i != index) {
                        expansionStates.setOrNull(i, false)
                    } else {
                        expansionStates.setOrNull(index, isExpanded)
                    }
                }
            }

            // The callback gets the value computed before the writes, so it matches the flag now
            // stored for that index.
            onItemClick?.invoke(index, isExpanded)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        if (dividerConfig.hasTopMostDivider) {
            Divider()
        }
        items.forEachIndexed { index, item ->
            WrappedItem(
                index = index,
                variant = variant,
                expansionStates = expansionStates,
                toggleItemExpansion = toggleItemExpansion,
                item = item
            )
            // A divider goes only between items: three items give two inner dividers, plus up to
            // two more from dividerConfig.
            if (index < items.lastIndex) {
                Divider()
            }
        }
        if (dividerConfig.hasBottomMostDivider) {
            Divider()
        }
    }
}

@Composable
private fun WrappedItem(
    index: Int,
    variant: Variant,
    expansionStates: List<Boolean>,
    toggleItemExpansion: (Int) -> Unit,
    item: Item
) {
    val itemType = LumiAccordionView

    // Keying on item.key rather than position keeps any state remembered inside the renderer with
    // its item when the list is reordered.
    return key(item.key) {
        itemType.ItemRenderer(
            index = index,
            variant = variant,
            expansionStates = expansionStates,
            toggleExpansion = { toggleItemExpansion(it); item.onClick?.invoke() },
            title = item.title,
            leadingGraphic = item.leadingGraphic,
            trailingIconTintColor = item.trailingIconTintColor,
            enableContentPadding = item.hasContentPadding,
            content = item.content
        )
    }
}

@Composable
private fun Divider() {
    val itemType = Item

    // Start and end insets are resolved for the current layout direction, so in right-to-left
    // layouts the divider still lines up with the item container padding on the mirrored sides.
    MaterialDivider(
        modifier = Modifier
            .padding(
                start = itemType.containerPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = itemType.containerPadding.calculateEndPadding(LocalLayoutDirection.current)
            )
            .fillMaxWidth(),
        color = DesignSystem.colors.dividerSecondary
    )
}

@Composable
private fun LumiAccordionViewPreview() {
    // Shows single-expansion mode with both outer dividers and three items, the second marked
    // expanded; all callbacks do nothing.
    LumiAccordionView(
        items = listOf(
            Item(
                title = LumiTextView.Plain.Params("First Item"),
                isInitiallyExpanded = false,
                leadingGraphic = LumiGraphicView.Params(
                    Graphic(Icons.Default.AddPhotoAlternate, null)
                ),
                onClick = {},
                content = {}
            ),
            Item(
                title = LumiTextView.Plain.Params("Second Item"),
                isInitiallyExpanded = true,
                onClick = {},
                content = {}
            ),
            Item(
                title = LumiTextView.Plain.Params("Third Item"),
                isInitiallyExpanded = false,
                onClick = {},
                content = {}
            )
        ),
        variant = Variant.GraphicFocused,
        isMultipleExpansion = false,
        dividerConfig = DividerConfig(
            hasTopMostDivider = true,
            hasBottomMostDivider = true
        ),
        onItemClick = { _, _ -> }
    )
}
