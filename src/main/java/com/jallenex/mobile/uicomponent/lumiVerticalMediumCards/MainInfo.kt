/*
 * Renders the text block of a vertical medium card: a one-line header row (lead-in text, an
 * optional "|" separator, then a tail icon and tail text), followed by an optional title and body.
 * The tail graphic is resolved once, up front, and is drawn only when it reaches the Ready state.
 * BoxWithConstraints supplies the available width, so the lead-in can be capped and the tail keeps
 * its room. When the caller passes Color.Unspecified, the title and body fall back to default
 * colors. section1IsDisplayable reports whether any of a card's lead-in, title or body passes
 * isDisplayable.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Default for the title and body, used only when the caller's color is Color.Unspecified.
 */
private val DefaultTitleColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultBodyColor = DesignSystem.colors.contentNeutralPrimary
/**
 * Tints every header element: lead-in, separator, tail icon and tail text.
 */
private val Section1Color = DesignSystem.colors.contentFunctionalReminder
/**
 * Subtracted along with SeparatorPadding from the lead-in's width budget when a tail follows.
 */
private val SeparatorWidth = 2.dp
private val SeparatorPadding = 4.dp

@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun MainInfo(
    leadInText: String?,
    tailGraphic: Graphic? = null,
    tailText: String?,
    title: String?,
    body: String?,
    titleMaxLines: Int?,
    bodyMaxLines: Int?,
    titleColor: Color,
    bodyColor: Color
) {
    // Any state other than Ready is treated as having no graphic.
    val graphic = rememberAsLocalGraphic(tailGraphic)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // A tail exists when the graphic is Ready or when tailText has at least one
            // non-whitespace character.
            val hasTail = graphic is Ready || tailText.isNullOrBlank().not()

            // Lead-in text may use half the width, minus room for the separator when a tail follows
            val maxLeadInWidth = maxWidth.div(2).let { w ->
                if (hasTail) w .minus(SeparatorWidth) .minus(SeparatorPadding) else w
            }
            // Worked example: with maxWidth 300.dp and a tail, the lead-in is capped at 150 - 2 -
            // 4 = 144.dp. With no tail, the cap is the full 300.dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!leadInText.isNullOrEmpty()) {
                    // Kept to one line and capped in width, so a long lead-in cannot push the tail
                    // out of the row.
                    LumiTextView.Plain(
                        leadInText,
                        modifier = Modifier.widthIn(max = if (hasTail) maxLeadInWidth else this@BoxWithConstraints.maxWidth),
                        visuals = TextVisuals(color = Section1Color),
                        constraints = TextConstraints(maxLines = 1),
                        style = DesignSystem.typography.subtitle2
                    )
                }
                // The separator appears only between a non-blank lead-in and a tail, so it never
                // stands alone at either end of the row.
                if (leadInText.isNullOrBlank().not() && hasTail) {
                    LumiTextView.Plain(
                        "|",
                        modifier = Modifier.padding(horizontal = SeparatorPadding),
                        visuals = TextVisuals(Section1Color),
                        style = DesignSystem.typography.subtitle2
                    )
                }
                // Row measures weighted children after unweighted ones. The tail group therefore
                // gets only the width that the lead-in and separator leave. Because fill = false,
                // it takes no more width than its content needs.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Drawn at a fixed 16.dp and tinted with the header color, which overrides the
                    // graphic's own colors.
                    if (graphic is Ready) {
                        LocalGraphicRenderer(
                            graphic.value,
                            Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(Section1Color)
                        )
                    }
                    if (!tailText.isNullOrEmpty()) {
                        LumiTextView.Plain(
                            tailText,
                            visuals = TextVisuals(color = Section1Color),
                            constraints = TextConstraints(maxLines = 1),
                            style = DesignSystem.typography.subtitle2
                        )
                    }
                }
            }
        }
        if (!title.isNullOrEmpty()) {
            // Color.Unspecified means "use the default".
            val finalTitleColor = if (titleColor != Color.Unspecified) titleColor else DefaultTitleColor
            // A null titleMaxLines becomes Int.MAX_VALUE, which means no line limit. HTML tags are
            // handled with TagFormatting.Ignored.
            LumiTextView.BasicFormatted(
                title,
                modifier = Modifier.padding(top = 4.dp),
                visuals = TextVisuals(color = finalTitleColor),
                constraints = TextConstraints(maxLines = titleMaxLines ?: Int.MAX_VALUE),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.title1,
            )
        }
        // Works the same way as the title, using body2 typography and its own default color and
        // line limit.
        if (!body.isNullOrEmpty()) {
            val finalBodyColor = if (bodyColor != Color.Unspecified) bodyColor else DefaultBodyColor
            LumiTextView.BasicFormatted(
                body,
                modifier = Modifier.padding(top = 4.dp),
                visuals = TextVisuals(color = finalBodyColor),
                constraints = TextConstraints(maxLines = bodyMaxLines ?: Int.MAX_VALUE),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.body2
            )
        }
    }
}

/**
 * Only the lead-in, title and body are checked, so a card whose only content is the tail graphic
 * or tail text returns false.
 */
fun section1IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams): Boolean {
    return cardParams.leadInText.isDisplayable() ||
        cardParams.title.isDisplayable() ||
        cardParams.body.isDisplayable()
}
