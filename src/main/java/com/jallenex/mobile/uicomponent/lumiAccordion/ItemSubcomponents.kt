/*
 * Builds the two parts of an accordion item: a header row with an optional leading graphic, a
 * title and an up/down chevron, and a content container shown only while expanded. Both read
 * isExpanded from the caller, so the chevron and the content stay in step only when the same value
 * is passed to each. The variant sets the header layout: GraphicFocused centres the row, shows the
 * graphic and keeps the title to one line, while TextFocused aligns to the top, omits the graphic
 * and lets the title wrap.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.Visibility
import com.jallenex.mobile.uicomponent.utility.visibility

/**
 * Bounds both the width and the height of the leading graphic, so a large asset cannot make the
 * header taller or wider than 48dp.
 */
private val MaxLeadingIconSize = 48.dp

@Composable
internal fun ContentContainer(
    isExpanded: Boolean,
    enableContentPadding: Boolean,
    content: @Composable (Boolean) -> Unit
) {
    // When enableContentPadding is false, zero padding is used and the content spans the full
    // container width.
    val leadingPadding = LumiAccordionView.Item.containerPadding.takeIf { enableContentPadding } ?: PaddingValues(0.dp)
    
    // The content is still invoked while collapsed; the visibility modifier is what hides it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .visibility(if (isExpanded) Visibility.Visible else Visibility.Gone)
            .padding(leadingPadding)
    ) {
        // Passing isExpanded lets the content adjust itself to the current state.
        content(isExpanded)
    }
}

@Composable
internal fun HeaderRow(
    variant: LumiAccordionView.Variant,
    leadingGraphic: LumiGraphicView.Params?,
    title: LumiTextView.Plain.Params,
    isExpanded: Boolean,
    trailingIconTintColor: Color?
) {
    val alignment = when (variant) {
        LumiAccordionView.Variant.GraphicFocused -> Alignment.CenterVertically
        LumiAccordionView.Variant.TextFocused -> Alignment.Top
    }
    
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        verticalAlignment = alignment
    ) {
        // A graphic supplied with the TextFocused variant is ignored. Its size is bounded through
        // withDefault.
        leadingGraphic?.takeIf { variant == LumiAccordionView.Variant.GraphicFocused }?.let { params ->
            val constrainedGraphic = params.withDefault(
                modifier = Modifier
                    .heightIn(max = MaxLeadingIconSize)
                    .widthIn(max = MaxLeadingIconSize)
            )
            LumiGraphicView(constrainedGraphic)
        }

        
        // Weight 1 gives the title all the width left by the graphic and the 24dp chevron, which
        // keeps the chevron at the end.
        Box(modifier = Modifier.weight(1f)) {
            val constraints = TextConstraints(
                maxLines = when (variant) {
                    LumiAccordionView.Variant.GraphicFocused -> 1
                    LumiAccordionView.Variant.TextFocused -> Int.MAX_VALUE
                }
            )
            // The result of withDefault is cast back to LumiTextView.Plain.Params before it is
            // passed in.
            LumiTextView.Plain(
                params = title.withDefault(
                    constraints = constraints,
                    style = DesignSystem.typography.title2
                ) as LumiTextView.Plain.Params
            )

        }

        
        // A null tint leaves the chevron in its drawable's own colours.
        val tintColorFilter = trailingIconTintColor?.let { ColorFilter.tint(it) }
        // The chevron points up when the item is expanded and down when it is collapsed.
        LocalGraphicRenderer(
            graphic = Graphic(
                if (isExpanded) R.drawable.ic_3_0_up_outlined 
                else R.drawable.ic_3_0_down_outlined,
                null
            ),
            modifier = Modifier.size(24.dp),
            colorFilter = tintColorFilter
        )
    }
}
