/*
 * Renders the card's third section as up to three stacked text rows: subtitle, primary info and
 * secondary info. Each row appears only when its string is non-null and non-empty. Each row uses
 * the caller's colour unless that colour is Color.Unspecified, in which case a design-system
 * default is used. section3IsDisplayable is the gate TextContent checks, so this composable only
 * runs when at least one of the three fields passes isDisplayable.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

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
 * Fallback colours, read once when the file is initialised; subtitle and secondary info share the
 * same dark-gray token, while primary info uses the primary neutral token.
 */
private val DefaultSubtitleColor = DesignSystem.colors.contentNeutralSecondaryDarkgray
private val DefaultSubInfoPrimaryColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultSubInfoSecondaryColor = DesignSystem.colors.contentNeutralSecondaryDarkgray

@Composable
fun SecondaryInfo(
    subtitle: String?,
    subInfoPrimary: String?,
    subInfoSecondary: String?,
    subtitleColor: Color,
    subInfoPrimaryColor: Color,
    subInfoSecondaryColor: Color
) =
    Column(modifier = Modifier) {
        // takeIf turns an empty string into null so the row is skipped, and inside apply this is
        // the subtitle text; the subtitle is capped at one line, while both info rows below allow
        // two.
        subtitle?.takeIf { it.isNotEmpty() }?.apply {
            LumiTextView.BasicFormatted(
                text = this,
                visuals = TextVisuals(
                    color = if (subtitleColor != Color.Unspecified) subtitleColor else DefaultSubtitleColor
                ),
                constraints = TextConstraints(maxLines = 1),
                htmlFormatting = TextHtmlFormatting(
                    bold = TagFormatting.Ignored,
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
        // Example: passing Color.Unspecified for subInfoPrimaryColor renders this row in
        // DefaultSubInfoPrimaryColor, while any concrete colour is used unchanged; this row uses
        // the larger title1 style, unlike the subtitle2 rows on either side.
        subInfoPrimary?.takeIf { it.isNotEmpty() }?.apply {
            LumiTextView.BasicFormatted(
                text = this,
                visuals = TextVisuals(
                    color = if (subInfoPrimaryColor != Color.Unspecified) subInfoPrimaryColor else DefaultSubInfoPrimaryColor
                ),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(
                    bold = TagFormatting.Ignored,
                ),
                style = DesignSystem.typography.title1
            )
        }
        subInfoSecondary?.takeIf { it.isNotEmpty() }?.apply {
            LumiTextView.BasicFormatted(
                text = this,
                visuals = TextVisuals(
                    color = if (subInfoSecondaryColor != Color.Unspecified) subInfoSecondaryColor else DefaultSubInfoSecondaryColor
                ),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(
                    bold = TagFormatting.Ignored,
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
    }

/**
 * True when any of the three fields passes isDisplayable; TextContent and textContentIsDisplayable
 * both use it to decide whether section three appears.
 */
fun section3IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams) =
    cardParams.subtitle.isDisplayable() || cardParams.subInfoPrimary.isDisplayable() || cardParams.subInfoSecondary.isDisplayable()
