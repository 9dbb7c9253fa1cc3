/*
 * Lays out the text side of a promotional bar: a title and body stacked in an inner column, then
 * an optional button, all inside an outer column spaced by space12 and padded on start, top and
 * bottom. Both texts send inline link taps to onInlineLinkClick, while button presses go through
 * pressableCallbacks.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
fun TextContent(
    title: String?,
    body: String?,
    button: LumiPromotionalBarView.ButtonParams?,
    pressableCallbacks: PressableCallbacks,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        modifier = Modifier.padding(
            start = LumiPromotionalBarView.contentPadding,
            top = LumiPromotionalBarView.contentPadding,
            bottom = LumiPromotionalBarView.contentPadding,
        ),
    ) {
        // Title and body share this column so no space12 gap separates them; that gap applies only
        // between the text block and the button.
        Column {
            // takeUnless maps an empty string to null, so an empty title and a null title both
            // render nothing; the title is capped at two lines.
            title
                .takeUnless { it.isNullOrEmpty() }
                ?.let { title ->
                    LumiTextView.BasicFormatted(
                        text = title,
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.W500,
                        ),
                        constraints = TextConstraints(maxLines = 2),
                        style = DesignSystem.typography.title2,
                        onInlineLinkClick = onInlineLinkClick,
                    )
                }
            // Same empty check as the title; the body is capped at three lines.
            body
                .takeUnless { it.isNullOrEmpty() }
                ?.let { body ->
                    LumiTextView.BasicFormatted(
                        text = body,
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                        ),
                        constraints = TextConstraints(maxLines = 3),
                        style = DesignSystem.typography.body3,
                        onInlineLinkClick = onInlineLinkClick,
                    )
                }
        }
        // isDisplayable decides on the nullable params, and the fallbacks below still default to
        // empty text and the Primary theme.
        if (button.isDisplayable()) {
            // This Box sizes to the button, so matchParentSize gives the overlay exactly the
            // button's bounds, and as the later child the overlay is drawn on top.
            Box {
                LumiButtonView(
                    text = button?.text ?: "",
                    theme = button?.theme ?: LumiButtonView.Theme.Primary,
                    size = LumiButtonView.Size.Medium,
                    leadingIcon = button?.leadingIcon,
                )
                // Overlay covering the button that receives the presses
                Box(modifier = Modifier.matchParentSize().pressable(pressableCallbacks))
            }
        }
    }
}
