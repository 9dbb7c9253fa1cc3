/*
 * Draws a card's supporting row: an optional 16dp icon, then one line of body3 text. Both share
 * one color, the caller's or the default secondary gray. While LocalIsMeasuringPhase is true the
 * icon is never loaded, and a spacer of the same size holds its place so the measured row matches
 * the drawn one. supportingIsDisplayable lets callers check whether there is anything to draw.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

private val TextColor = DesignSystem.colors.contentNeutralSecondaryDarkgray

@Composable
internal fun Supporting(params: LumiHorizontalDefaultCardsView.SupportingParams?) {
    val isMeasuringPhase = LocalIsMeasuringPhase.current
    // The same color tints the icon below, so icon and text always match.
    val textColor = params?.textColor ?: TextColor
    // The icon is not loaded while only measuring
    val icon = if (isMeasuringPhase) null else rememberAsLocalGraphic(params?.icon)

    val baseModifier = Modifier.padding(top = DesignSystem.spacings.space4)

    Row(
        modifier = baseModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        params?.icon
            ?.let {
                // Measuring and loading both reserve the full 16dp. An icon state that is neither
                // Loading nor Ready draws nothing and reserves no space.
                if (isMeasuringPhase || icon is Loading) {
                    // Keeps the icon's space until it can be drawn
                    Spacer(
                        Modifier.size(16.dp)
                    )
                } else if (icon is Ready) {
                    LocalGraphicRenderer(
                        graphic = icon.value,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(textColor)
                    )
                }
            }

        val text = params?.text
        // Null or empty text is skipped, so the row may hold only the icon, or be empty padding
        // when both are missing.
        if (!text.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = text,
                visuals = TextVisuals(
                    color = textColor
                ),
                constraints = TextConstraints(
                    maxLines = 1
                ),
                style = DesignSystem.typography.body3
            )
        }
    }
}

internal fun LumiHorizontalDefaultCardsView.CardParams.supportingIsDisplayable(): Boolean {
    val supporting = this.supporting
    // A set icon counts on its own, whatever its load result. Text must pass isDisplayable.
    return supporting?.text.isDisplayable() || supporting?.icon != null
}
