/*
 * The accordion's types, which the tree's files read but none declares: written from their
 * callers (LumiAccordionView, ItemRenderer, ItemSubcomponents and Utils), with only the members
 * those read.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

object LumiAccordionView {

    /**
     * GraphicFocused centres the header row and shows the leading graphic with a one-line title;
     * TextFocused aligns it to the top, leaves the graphic out and lets the title wrap.
     */
    enum class Variant {
        GraphicFocused,
        TextFocused,
    }

    /**
     * Whether a divider is drawn above the first item and below the last one; the dividers
     * between items are always drawn.
     */
    data class DividerConfig(
        val hasTopMostDivider: Boolean = false,
        val hasBottomMostDivider: Boolean = false,
    ) {
        companion object {
            val Default = DividerConfig()
        }
    }

    /**
     * One item: its header title and optional leading graphic, whether it starts expanded, and
     * the content drawn below the header, which is told whether the item is expanded. The key
     * keeps an item's remembered state with it when the list is reordered.
     */
    data class Item(
        val title: LumiTextView.Plain.Params,
        val isInitiallyExpanded: Boolean = false,
        val leadingGraphic: LumiGraphicView.Params? = null,
        val trailingIconTintColor: Color? = null,
        val hasContentPadding: Boolean = true,
        val key: Any = title,
        val onClick: (() -> Unit)? = null,
        val content: @Composable (Boolean) -> Unit,
    ) {
        companion object {
            /** The header's inset from the start and end edges. */
            val horizontalSpacing: Dp = 16.dp

            /** The header's inset from the top and bottom edges. */
            val verticalSpacing: Dp = 16.dp

            /**
             * The content's padding: in line with the header's title at the sides, with the
             * header's spacing below it. The dividers take its start and end insets.
             */
            val containerPadding = PaddingValues(
                start = horizontalSpacing,
                end = horizontalSpacing,
                bottom = verticalSpacing,
            )
        }
    }
}
