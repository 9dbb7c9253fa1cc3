/*
 * Provides the Compose entry points of LumiTextView: Plain, BasicFormatted, Annotated and Raw.
 * Plain and BasicFormatted turn a String into an AnnotatedString through parseAnnotatedString. The
 * result is remembered, keyed on its inputs, and handed to AnnotatedImpl. Annotated passes a ready
 * AnnotatedString straight through, and Raw skips parsing and goes to RawImpl. Each variant also
 * has a Params overload that unwraps params.text.value and forwards every other field unchanged.
 * The private composables show sample configurations built from DesignSystem colors and
 * typography.
 */
@file:JvmName("LumiTextViewKt")

package com.jallenex.mobile.uicomponent.lumiText

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Writes the incoming layout constraints into state and prints them at the front of the repeated
 * body text. On first composition the state is null, so the text starts with "null". The layout
 * pass then stores the real constraints, which changes the text, recomposes, and makes
 * remember(text) in Plain re-parse the string.
 */
@Composable
private fun BodyText() {
    // Holds the incoming layout constraints so they are shown in the text
    var constraints by remember { mutableStateOf<Constraints?>(null) }
    LumiTextView.Plain(
        text = "$constraints This is body text that demonstrates the LumiTextView component with proper styling and positioning.".repeat(
            3
        ),
        modifier = Modifier.layout { measurable, incoming ->
            constraints = incoming
            // Measures with the incoming constraints unchanged and places at the origin, so this
            // modifier records the constraints without changing size or position.
            val placeable = measurable.measure(incoming)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        },
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            fontSize = DesignSystem.typography.body1.fontSize,
            fontStyle = DesignSystem.typography.body1.fontStyle,
            fontFamily = DesignSystem.typography.body1.fontFamily
        ),
        positioning = TextPositioning(
            textAlign = TextAlign.Start,
        ),
        autoSize = TextAutoSize.Enabled(),
    )
}

/**
 * Plain with subtitle1 typography in the brand jade color and centered alignment.
 */
@Composable
private fun CenteredText() {
    LumiTextView.Plain(
        text = "Centered Text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentBrandJadeDefault,
            fontSize = DesignSystem.typography.subtitle1.fontSize,
            fontStyle = DesignSystem.typography.subtitle1.fontStyle,
            fontFamily = DesignSystem.typography.subtitle1.fontFamily
        ),
        positioning = TextPositioning(
            textAlign = TextAlign.Center,
        )
    )
}

/**
 * Scaffold's content padding is not applied, which is why the lint warning is suppressed; the text
 * uses every default of Plain.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun DefaultText() {
    Scaffold {
        LumiTextView.Plain(
            text = "Hello, World!",
        )
    }
}

/**
 * Plain styled with subtitle2 typography and the functional error color.
 */
@Composable
private fun ErrorText() {
    LumiTextView.Plain(
        text = "Error message text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentFunctionalError,
            fontSize = DesignSystem.typography.subtitle2.fontSize,
            fontStyle = DesignSystem.typography.subtitle2.fontStyle,
            fontFamily = DesignSystem.typography.subtitle2.fontFamily
        )
    )
}

/**
 * The Box caps the height at 100dp. No TextConstraints is passed, so the default TextConstraints()
 * decides line limits.
 */
@Composable
private fun LongTextWithConstraints() {
    Box(modifier = Modifier.height(100.dp)) {
        LumiTextView.Plain(
            text = "This is a very long text that should be truncated when it exceeds the maximum number of lines allowed. It demonstrates the text constraints functionality.",
            visuals = TextVisuals(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = DesignSystem.typography.body2.fontSize,
                fontStyle = DesignSystem.typography.body2.fontStyle,
                fontFamily = DesignSystem.typography.body2.fontFamily
            ),
            positioning = TextPositioning(
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * Parses with parseAnnotatedString and no formatting argument, and passes null as the inline link
 * handler, so Plain never reports link clicks.
 */
@Composable
fun LumiTextView.Plain(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Keyed on text only, so changes to visuals, positioning or style reuse the parsed string, and
    // only a new text value triggers a re-parse.
    val annotated = remember(text) { parseAnnotatedString(text) }
    AnnotatedImpl(
        annotated,
        modifier,
        visuals,
        positioning,
        constraints,
        autoSize,
        style,
        onTextLayout,
        null
    )
}

/**
 * Like Plain, but parsing honours htmlFormatting and inline link clicks are forwarded to
 * onInlineLinkClick.
 */
@Composable
fun LumiTextView.BasicFormatted(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    // Holds the latest TextLayoutResult, which the wrapper lambda passed to AnnotatedImpl writes
    // on every layout.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // Keyed on both text and htmlFormatting, so changing either one re-parses.
    val annotated = remember(text, htmlFormatting) {
        parseAnnotatedString(text, htmlFormatting)
    }
    AnnotatedImpl(
        annotated,
        modifier,
        visuals,
        positioning,
        constraints,
        autoSize,
        style,
        { result ->
            layoutResult = result
            // The state is stored before the caller's callback runs, and both see the same result;
            // a null onTextLayout still leaves layoutResult updated.
            onTextLayout?.invoke(result)
        },
        onInlineLinkClick
    )
}

/**
 * Uses the given AnnotatedString directly, with no parsing or remember step, and passes no link
 * click handler.
 */
@Composable
fun LumiTextView.Annotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    AnnotatedImpl(
        text,
        modifier,
        visuals,
        positioning,
        constraints,
        autoSize,
        style,
        onTextLayout,
        null
    )
}

/**
 * Skips parseAnnotatedString entirely and hands the unparsed String to RawImpl, which takes no
 * link click handler.
 */
@Composable
fun LumiTextView.Raw(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    RawImpl(
        text,
        modifier,
        visuals,
        positioning,
        constraints,
        autoSize,
        style,
        onTextLayout
    )
}

@Composable
private fun Test() {
    // Wraps "hey" in two nested SpanStyles: an outer Underline and an inner combined LineThrough
    // plus Underline.
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough + TextDecoration.Underline)) {
                    append("hey")
                }
            }
        }
    )
}

@Composable
private fun SuccessText() {
    // Plain with subtitle2 typography and the functional success color.
    LumiTextView.Plain(
        text = "Success message",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentFunctionalSuccess,
            fontSize = DesignSystem.typography.subtitle2.fontSize,
            fontStyle = DesignSystem.typography.subtitle2.fontStyle,
            fontFamily = DesignSystem.typography.subtitle2.fontFamily
        )
    )
}

@Composable
private fun TitleText() {
    // Plain with title1 typography and the neutral primary color.
    LumiTextView.Plain(
        text = "Title Text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = DesignSystem.typography.title1.fontSize,
            fontStyle = DesignSystem.typography.title1.fontStyle,
            fontFamily = DesignSystem.typography.title1.fontFamily
        )
    )
}

@Composable
fun LumiTextView.Annotated(params: LumiTextView.Annotated.Params) {
    // Named arguments bind each Params field by name, so the order of parameters in the target
    // overload does not matter here.
    LumiTextView.Annotated(
        text = params.text.value,
        modifier = params.modifier,
        visuals = params.visuals,
        positioning = params.positioning,
        constraints = params.constraints,
        onTextLayout = params.onTextLayout,
        autoSize = params.autoSize,
        style = params.style
    )
}

@Composable
fun LumiTextView.Raw(params: LumiTextView.Raw.Params) {
    // Arguments are positional and must follow the target's order: text, modifier, visuals,
    // positioning, constraints, autoSize, style, onTextLayout. Reordering parameters of compatible
    // types in the target would silently rebind them.
    LumiTextView.Raw(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.style,
        params.onTextLayout
    )
}

@Composable
fun LumiTextView.Plain(params: LumiTextView.Plain.Params) {
    // Positional in the same order as the explicit Plain overload. Params carries no link handler,
    // and the target passes null anyway.
    LumiTextView.Plain(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.style,
        params.onTextLayout
    )
}

@Composable
fun LumiTextView.BasicFormatted(params: LumiTextView.BasicFormatted.Params) {
    // Positional, with htmlFormatting placed between autoSize and style and onInlineLinkClick
    // last, matching the explicit BasicFormatted parameter list.
    LumiTextView.BasicFormatted(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.htmlFormatting,
        params.style,
        params.onTextLayout,
        params.onInlineLinkClick
    )
}
