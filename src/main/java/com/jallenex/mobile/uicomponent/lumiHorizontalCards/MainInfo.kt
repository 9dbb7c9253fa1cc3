/*
 * Lays out a card's main info as a column: an optional first line (lead-in text or a tag), then a
 * title, then a body, each skipped when null or empty. Title and body share a line budget, and a
 * caller's limit can only lower it. mainInfoIsDisplayable tells callers whether a card has a first
 * line or a displayable title or body.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.FirstLineContent
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
fun MainInfo(
    firstLineContent: FirstLineContent?,
    title: String?,
    body: String?,
    maxTitleLines: Int?,
    maxBodyLines: Int?,
) {
    // The title gets three lines when there is no body and two otherwise. A caller limit can only
    // shrink this: body null with maxTitleLines 5 gives 3, maxTitleLines 1 gives 1, and null keeps
    // 3.
    val TITLE_MAX_LINES = when(body.isNullOrEmpty()) {
        true -> 3
        else -> 2
    }.let { defaultLines ->
        maxTitleLines?.coerceAtMost(defaultLines) ?: defaultLines
    }
    // This mirrors the title rule. The body gets three lines only when the title is null or empty,
    // which are the same cases where the title below draws nothing.
    val BODY_MAX_LINES = when(title.isNullOrEmpty()) {
        true -> 3
        else -> 2
    }.let { defaultLines ->
        maxBodyLines?.coerceAtMost(defaultLines) ?: defaultLines
    }
    Column {
        when (firstLineContent) {
            null -> {}
            is FirstLineContent.LeadIn -> {
                // The lead-in is drawn only for non-empty text, cut to a single line, in the
                // lead-in's own color.
                firstLineContent.text?.takeIf { it.isNotEmpty() }?.let { text ->
                    LumiTextView.Plain(
                        text = text,
                        constraints = TextConstraints(maxLines = 1),
                        style = DesignSystem.typography.subtitle2,
                        visuals = TextVisuals(
                            color = firstLineContent.color
                        ),
                    )
                }
            }
            is FirstLineContent.Tag -> {
                // The tag is drawn at medium size only when its text passes isDisplayable;
                // otherwise this branch emits nothing.
                firstLineContent.onDisplayable { tag ->
                    LumiTagView(
                        preset = tag.preset,
                        size = LumiTagView.Size.Medium,
                        text = tag.text,
                    )
                }
            }
        }?.let { /* make sure when() is exhaustive */ }
        when (title) {
            null -> {}
            else -> when (title.isEmpty()) {
                true -> {}
                else -> LumiTextView.BasicFormatted(
                    text = title,
                    constraints = TextConstraints(maxLines = TITLE_MAX_LINES),
                    style = DesignSystem.typography.title2,
                    htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                    modifier = androidx.compose.ui.Modifier.padding(top = when(firstLineContent) {
                        // The 2 dp gap depends only on firstLineContent being non-null, so it is
                        // added even when a lead-in with empty text drew nothing above.
                        null -> 0
                        else -> 2
                    }.dp),
                )
            }
        }.let { /* make sure when() is exhaustive */ }
        when (body) {
            null -> {}
            else -> when (body.isEmpty()) {
                true -> {}
                else -> LumiTextView.BasicFormatted(
                    text = body,
                    constraints = TextConstraints(maxLines = BODY_MAX_LINES),
                    style = DesignSystem.typography.body3,
                    htmlFormatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                )
            }
        }.let { /* make sure when() is exhaustive */ }
    }
}

/**
 * True as soon as any first-line content exists, whatever its text; title and body count only when
 * isDisplayable accepts them.
 */
fun mainInfoIsDisplayable(cardParams: CardParams): Boolean =
    cardParams.firstLineContent != null || cardParams.title.isDisplayable() || cardParams.body.isDisplayable()

/**
 * A null receiver skips the block. Because the function is inline, the lambda may make composable
 * calls from the composable that uses it.
 */
private inline fun FirstLineContent.Tag?.onDisplayable(block: (FirstLineContent.Tag) -> Unit) {
    this?.takeIf { it.text.isDisplayable() }?.let(block)
}
