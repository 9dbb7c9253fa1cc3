/*
 * Draws one accordion row: a tappable header box followed by a content area, both driven by the
 * same expanded flag. The row keeps no state of its own. It reads its flag from the caller's
 * expansionStates list at its index, and it reports taps back through toggleExpansion. The caller
 * must update that list for the row to open or close. A preview shows a single item with a long
 * title and a leading graphic.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate

@Composable
fun LumiAccordionView.ItemRenderer(
    title: LumiTextView.Plain.Params,
    index: Int,
    variant: LumiAccordionView.Variant,
    expansionStates: List<Boolean>,
    toggleExpansion: (Int) -> Unit,
    leadingGraphic: LumiGraphicView.Params? = null,
    trailingIconTintColor: Color? = null,
    enableContentPadding: Boolean = true,
    content: @Composable (Boolean) -> Unit
) {
    // getOrNull yields null for an index outside the list, so the row renders collapsed instead of
    // throwing. For example, index 3 with two states gives false.
    val isExpanded = expansionStates.getOrNull(index) == true
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Only the index is reported here. Nothing changes visually until the caller
                    // flips that entry in expansionStates and recomposes.
                    toggleExpansion(index)
                }
                .padding(
                    horizontal = LumiAccordionView.Item.horizontalSpacing,
                    vertical = LumiAccordionView.Item.verticalSpacing
                )
        ) {
            HeaderRow(
                variant = variant,
                title = title,
                leadingGraphic = leadingGraphic,
                isExpanded = isExpanded,
                trailingIconTintColor = trailingIconTintColor
            )
        }

        // The content area gets the same isExpanded as the header, which keeps both in step.
        ContentContainer(
            isExpanded = isExpanded,
            enableContentPadding = enableContentPadding,
            content = content
        )
    }
}

@Preview
@Composable
private fun MyPreview() {
    // The title text is repeated to show how a long title lays out in the header.
    LumiAccordionView.Item(
        title = LumiTextView.Plain.Params(text = "Hey ".repeat(25)),
        leadingGraphic = LumiGraphicView.Params(
            graphic = Graphic(Icons.Default.AddPhotoAlternate, null)
        )
    ) { isExpanded ->
        Text(text = "This is content")
    }
}
