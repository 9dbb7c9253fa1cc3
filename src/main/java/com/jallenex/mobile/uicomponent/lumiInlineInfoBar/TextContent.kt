/*
 * Builds one annotated string from an optional title and body, then renders it with
 * LumiTextView.Annotated in the bar's text style and colour, capped at three lines. The layout
 * result from each text layout is kept in Compose state so that inlineLinkClickable can map a tap
 * on the rendered text back to a link in the same annotated string.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiText.Annotated
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.appendAsBasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.appendAsPlain
import com.jallenex.mobile.uicomponent.lumiText.inlineLinkClickable
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Merged only over the title span, on top of barSize.textStyle.
 */
private val TitleAdditionalStyling = SpanStyle(fontFamily = FontFamilies.gtWalsheim, fontWeight = FontWeight.Normal)

@Composable
@Suppress("ComposableParamOrder")
internal fun TextContent(
    title: String?,
    body: String?,
    barSize: LumiInlineInfoBarView.BarSize,
    textColor: Color,
    modifier: Modifier = Modifier,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    // Keyed on title and body only, so the string is rebuilt just when the text changes; colour
    // and size are applied at render time.
    val annotatedString = remember(title, body) {
        buildAnnotatedString {
            if (!title.isNullOrEmpty()) {
                withStyle(TitleAdditionalStyling) {
                    appendAsPlain(title)
                }
            }
            // The separating space is added only when both parts pass isDisplayable, so a single
            // part gets no stray space.
            if (title.isDisplayable() && body.isDisplayable()) {
                append(" ")
            }
            if (!body.isNullOrEmpty()) {
                appendAsBasicFormatted(body)
            }
        }
    }
    // Stays null until the first layout completes, and inlineLinkClickable receives that null
    // value.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    LumiTextView.Annotated(
        annotatedString,
        modifier.inlineLinkClickable(layoutResult, annotatedString) {
            // Taps are still detected when no callback is given, but they are then dropped.
            onInlineLinkClick?.invoke(it)
        },
        visuals = TextVisuals(textColor),
        constraints = TextConstraints(maxLines = 3),
        style = barSize.textStyle,
        onTextLayout = { layoutResult = it },
    )
}
