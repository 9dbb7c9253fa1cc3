/*
 * Lays out a card's text area as up to three sections stacked top to bottom on a white, padded
 * background, reading every value from one CardParams. Each section is added only when its own
 * displayable check passes. textContentIsDisplayable ORs those same checks, so a parent can leave
 * out the whole area when none would render.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

@Composable
fun TextContent(
    cardParams: LumiVerticalSmallCardsView.CardParams
) {
    // propagateMinConstraints passes the Box's minimum size down to the Column, so the content
    // keeps any minimum the parent imposes.
    Box(
        modifier = Modifier
            .background(color = DesignSystem.colors.backgroundNeutralWhite)
            .padding(DesignSystem.spacings.space12),
        propagateMinConstraints = true
    ) {
        // spacedBy puts space12 only between children that are actually emitted, so a hidden
        // section leaves no extra gap; with a single section shown there is no spacing at all.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12)
        ) {
            // Arguments are positional, so their order must match Section1's parameter list.
            if(section1IsDisplayable(cardParams)) {
                Section1(
                    cardParams.leadInText,
                    cardParams.title,
                    cardParams.body,
                    cardParams.titleMaxLines,
                    cardParams.bodyMaxLines,
                    cardParams.titleColor,
                    cardParams.bodyColor
                )
            }

            if(section2IsDisplayable(cardParams)) {
                Section2(
                    cardParams.timeReminderText
                )
            }

            // Colour fallbacks are resolved inside Section3, so Unspecified values pass straight
            // through here.
            if(section3IsDisplayable(cardParams)) {
                Section3(
                    cardParams.subtitle,
                    cardParams.subInfoPrimary,
                    cardParams.subInfoSecondary,
                    cardParams.subtitleColor,
                    cardParams.subInfoPrimaryColor,
                    cardParams.subInfoSecondaryColor
                )
            }
        }
    }
}

/**
 * Mirrors the three guards in TextContent; when all are false, TextContent would draw only the
 * padded white box.
 */
fun textContentIsDisplayable(cardParams: LumiVerticalSmallCardsView.CardParams) : Boolean = run {
    section1IsDisplayable(cardParams) || section2IsDisplayable(cardParams) || section3IsDisplayable(cardParams)
}

/**
 * Leaves the subtitle and primary sub-info colours as Color.Unspecified, so the preview shows
 * Section3's default palette.
 */
@Preview
@Composable
private fun MyPreview() {
    Box {
        TextContent(
            cardParams = LumiVerticalSmallCardsView.CardParams(
                graphic = Graphic("", null),
                leadInText = "Lead in",
                title = "This is card title",
                body = "Card body description",
                timeReminderText = "Time reminders",
                subtitle = "Details subtitle",
                subInfoPrimary = "HKD<b>2,000</b>",
                subInfoSecondary = "HKD<s>5,000</s>",
                titleMaxLines = null,
                bodyMaxLines = null,
                titleColor = Color.Unspecified,
                bodyColor = Color.Unspecified,
                subtitleColor = Color.Unspecified,
                subInfoPrimaryColor = Color.Unspecified
            )
        )
    }
}
