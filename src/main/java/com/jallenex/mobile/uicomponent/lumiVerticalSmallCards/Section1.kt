/*
 * Renders the text block of a vertical small card: an optional one-line lead-in in the reminder
 * color, then a title and a body that accept marked-up text with tags ignored. Each line appears
 * only when its string is non-null and non-empty, so a missing field leaves no gap.
 * section1IsDisplayable lets card code check the same three fields before drawing the section.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * These defaults apply when the caller passes Color.Unspecified for the title or body color.
 */
private val DefaultTitleColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultBodyColor = DesignSystem.colors.contentNeutralPrimary

@Composable
internal fun Section1(
    leadInText: String?,
    title: String?,
    body: String?,
    titleMaxLines: Int?,
    bodyMaxLines: Int?,
    titleColor: Color,
    bodyColor: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!leadInText.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = leadInText,
                constraints = TextConstraints(maxLines = 1),
                visuals = TextVisuals(color = DesignSystem.colors.contentFunctionalReminder),
                style = DesignSystem.typography.subtitle2
            )
        }
        if (!title.isNullOrEmpty()) {
            // A null titleMaxLines becomes Int.MAX_VALUE, so the title has no line limit. For
            // example, null keeps every line, while 2 stops the title at two lines.
            LumiTextView.BasicFormatted(
                text = title,
                constraints = TextConstraints(maxLines = titleMaxLines ?: Int.MAX_VALUE),
                visuals = TextVisuals(color = titleColor.takeIf { it != Color.Unspecified }
                    ?: DefaultTitleColor),
                htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                style = DesignSystem.typography.title2
            )
        }
        if (!body.isNullOrEmpty()) {
            // The body follows the title's rules but uses the body3 style, bodyMaxLines and its
            // own color fallback.
            LumiTextView.BasicFormatted(
                text = body,
                constraints = TextConstraints(maxLines = bodyMaxLines ?: Int.MAX_VALUE),
                visuals = TextVisuals(color = bodyColor.takeIf { it != Color.Unspecified }
                    ?: DefaultBodyColor),
                htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                style = DesignSystem.typography.body3
            )
        }
    }
}

/**
 * Returns true when any one of lead-in, title or body passes isDisplayable, and false only when
 * all three fail.
 */
internal fun section1IsDisplayable(cardParams: LumiVerticalSmallCardsView.CardParams): Boolean {
    return listOf(
        cardParams.leadInText,
        cardParams.title,
        cardParams.body
    ).any { it.isDisplayable() }
}
