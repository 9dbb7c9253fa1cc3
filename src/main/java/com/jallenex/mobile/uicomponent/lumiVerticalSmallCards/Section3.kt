/*
 * Renders the third text block of a vertical small card: up to three stacked lines (subtitle,
 * primary sub-info and secondary sub-info), each drawn only when its string is non-null and
 * non-empty. Every line goes through LumiTextView.BasicFormatted with its own line limit and
 * typography. Each colour comes from the caller, falling back to a private design-system default
 * when left as Color.Unspecified. section3IsDisplayable lets a parent decide from CardParams
 * whether to place the block at all.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * A null or empty string skips that row, so the Column holds zero to three children; with all
 * three empty it emits an empty Column.
 */
@Composable
fun Section3(
    subtitle: String?,
    subInfoPrimary: String?,
    subInfoSecondary: String?,
    subtitleColor: Color,
    subInfoPrimaryColor: Color,
    subInfoSecondaryColor: Color
) {
    Column(
        modifier = Modifier
    ) {
        if (!subtitle.isNullOrEmpty()) {
            // The subtitle is capped at one line with subtitle2 typography, and passing
            // Color.Unspecified selects DefaultSubtitleColor instead.
            LumiTextView.BasicFormatted(
                text = subtitle,
                visuals = TextVisuals(
                    color = if (subtitleColor != Color.Unspecified) {
                        subtitleColor
                    } else {
                        DefaultSubtitleColor
                    }
                ),
                constraints = TextConstraints(
                    maxLines = 1
                ),
                htmlFormatting = TextHtmlFormatting(
                    tagFormatting = TagFormatting.Ignored
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
        if (!subInfoPrimary.isNullOrEmpty()) {
            // The primary line is the only one set in title2 typography and may wrap to two lines.
            LumiTextView.BasicFormatted(
                text = subInfoPrimary,
                visuals = TextVisuals(
                    color = if (subInfoPrimaryColor != Color.Unspecified) {
                        subInfoPrimaryColor
                    } else {
                        DefaultSubInfoPrimaryColor
                    }
                ),
                constraints = TextConstraints(
                    maxLines = 2
                ),
                htmlFormatting = TextHtmlFormatting(
                    tagFormatting = TagFormatting.Ignored
                ),
                style = DesignSystem.typography.title2
            )
        }
        if (!subInfoSecondary.isNullOrEmpty()) {
            // The secondary line shares subtitle2 and the subtitle's default colour but may wrap
            // to two lines.
            LumiTextView.BasicFormatted(
                text = subInfoSecondary,
                visuals = TextVisuals(
                    color = if (subInfoSecondaryColor != Color.Unspecified) {
                        subInfoSecondaryColor
                    } else {
                        DefaultSubInfoSecondaryColor
                    }
                ),
                constraints = TextConstraints(
                    maxLines = 2
                ),
                htmlFormatting = TextHtmlFormatting(
                    tagFormatting = TagFormatting.Ignored
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}

/**
 * Checks the three fields with isDisplayable, and any one passing is enough, so a card with only
 * subInfoSecondary set still shows the block.
 */
fun section3IsDisplayable(cardParams: LumiVerticalSmallCardsView.CardParams) = cardParams.run {
    subtitle.isDisplayable() || subInfoPrimary.isDisplayable()
            || subInfoSecondary.isDisplayable()
}

/**
 * Fallback colours are read once from DesignSystem.colors when these top-level values initialise;
 * the subtitle and secondary sub-info share the same dark-gray token.
 */
private val DefaultSubtitleColor = DesignSystem.colors.contentNeutralSecondaryDarkgray
private val DefaultSubInfoPrimaryColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultSubInfoSecondaryColor = DesignSystem.colors.contentNeutralSecondaryDarkgray
