/*
 * Lays out the text part of a vertical medium card as up to four stacked sections taken from one
 * CardParams: main info, time reminder, secondary info and action area. Each section is composed
 * only when its sectionNIsDisplayable check is true. textContentIsDisplayable ORs the same four
 * checks, so a caller can tell in advance whether TextContent would show anything. The preview
 * feeds sample CardParams, including inline b and s tags in the price strings.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

@Composable
@Preview
private fun MyPreview() {
    Box(modifier = Modifier) {
        TextContent(
            cardParams = LumiVerticalMediumCardsView.CardParams(
                graphic = Graphic("", null),
                leadInText = "Lead in",
                tailGraphic = Graphic(R.drawable.ic_3_0_image_filled, null),
                tailText = "Tail",
                title = "This is card title",
                body = "Card body description",
                timeReminderText = "Time reminders",
                subtitle = "Details subtitle",
                subInfoPrimary = "HKD<b>2,000</b>",
                subInfoSecondary = "HKD<s>5,000</s>",
                button = LumiVerticalMediumCardsView.ButtonParams("Medium button"),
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

@Composable
fun TextContent(
    cardParams: LumiVerticalMediumCardsView.CardParams
) {
    // Background is applied before padding, so the white fill also covers the 16-unit padding;
    // propagateMinConstraints passes the Box's minimum size on to the Column.
    Box(
        modifier = Modifier
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(DesignSystem.spacings.space16),
        propagateMinConstraints = true
    ) {
        // spacedBy puts space16 only between children that are actually composed, so a skipped
        // section leaves no extra gap; for example, with only sections 1 and 4 shown there is a
        // single gap.
        Column(verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)) {
            // The checks run again on every recomposition, and the order of these blocks sets the
            // visual order of the sections from top to bottom.
            if (section1IsDisplayable(cardParams)) {
                MainInfo(
                    leadInText = cardParams.leadInText,
                    tailGraphic = cardParams.tailGraphic,
                    tailText = cardParams.tailText,
                    title = cardParams.title,
                    body = cardParams.body,
                    titleMaxLines = cardParams.titleMaxLines,
                    bodyMaxLines = cardParams.bodyMaxLines,
                    titleColor = cardParams.titleColor,
                    bodyColor = cardParams.bodyColor
                )
            }
            if (section2IsDisplayable(cardParams)) {
                TimeReminder(cardParams.timeReminderText)
            }
            if (section3IsDisplayable(cardParams)) {
                SecondaryInfo(
                    cardParams.subtitle,
                    cardParams.subInfoPrimary,
                    cardParams.subInfoSecondary,
                    cardParams.subtitleColor,
                    cardParams.subInfoPrimaryColor,
                    cardParams.subInfoSecondaryColor
                )
            }
            if (section4IsDisplayable(cardParams)) {
                ActionArea(cardParams.button)
            }
        }
    }
}

/**
 * Uses the same four checks as TextContent, in the same order; it returns false only when every
 * section would be skipped, in which case TextContent would draw just the padded white Box.
 */
fun textContentIsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams) =
    section1IsDisplayable(cardParams) ||
            section2IsDisplayable(cardParams) ||
            section3IsDisplayable(cardParams) ||
            section4IsDisplayable(cardParams)
