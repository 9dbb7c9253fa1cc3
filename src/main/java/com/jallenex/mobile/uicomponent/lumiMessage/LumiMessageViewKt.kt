/*
 * Builds a Compose message banner: a rounded, outlined row holding an optional icon, a text column
 * (optional title, formatted message, optional tappable link line) and an optional close button.
 * The preset overload only takes its default container colour and icon from a
 * LumiMessageViewPreset and forwards every argument to the base overload, which does the layout.
 * The icon and close button are composable lambda slots, so callers can swap them or drop them by
 * passing null. A Jsoup-based helper turns a small HTML subset into an AnnotatedString wrapped in
 * a Result2.
 */
package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.core.utils.Failure
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.Success
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Shared by background and border so the fill and the outline follow the same 8dp corners.
 */
private val Shape = RoundedCornerShape(8.dp)

/**
 * Error and warning presets draw the same Warning glyph, and the null contentDescription leaves
 * each icon without a spoken label.
 */
val LumiMessageViewErrorIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Warning, contentDescription = null)
}

val LumiMessageViewWarningIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Warning, contentDescription = null)
}

val LumiMessageViewReminderIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.DateRange, contentDescription = null)
}

val LumiMessageViewNotificationIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Notifications, contentDescription = null)
}

/**
 * The button still shows and takes taps when onClose is null, because the safe call turns the tap
 * into a no-op.
 */
val LumiMessageViewCloseButton: @Composable (onClose: (() -> Unit)?) -> Unit = { onClose ->
    IconButton(onClick = { onClose?.invoke() }) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
private fun Link(text: String, onClick: (() -> Unit)?) {
    Text(
        text = text,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            onClick?.invoke()
        },
        color = colorResource(R.color.dark_cyan_300),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamilies.Roboto,
        lineHeight = 18.sp,
    )
}

/**
 * Message view whose container colour and icon default to the given [preset].
 */
@Composable
fun LumiMessageView(
    modifier: Modifier = Modifier,
    preset: LumiMessageViewPreset,
    message: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    containerColor: Color = preset.containerColor,
    icon: (@Composable () -> Unit)? = preset.icon,
    title: String? = null,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
    closeButton: (@Composable (onClose: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
    onClose: (() -> Unit)? = null,
) {
    // Only fills in defaults from the preset; a caller who passes containerColor or icon
    // explicitly overrides the preset, since default expressions run only for omitted arguments.
    LumiMessageView(
        modifier = modifier,
        message = message,
        onInlineLinkClick = onInlineLinkClick,
        containerColor = containerColor,
        icon = icon,
        title = title,
        linkText = linkText,
        onLinkClick = onLinkClick,
        closeButton = closeButton,
        onClose = onClose,
    )
}

/**
 * Without a preset the banner is white with no icon, but the close button still appears by
 * default.
 */
@Composable
fun LumiMessageView(
    modifier: Modifier = Modifier,
    message: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    containerColor: Color = Color.White,
    icon: (@Composable () -> Unit)? = null,
    title: String? = null,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
    closeButton: (@Composable (onClose: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
    onClose: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so its padding lies outside the coloured area, while the
    // 16dp/12dp padding added after background and border insets the content inside the outline.
    Row(
        modifier = modifier
            .background(containerColor, Shape)
            .border(1.dp, Color(230, 231, 232, 255), Shape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Emission order fixes the layout: icon first, then text, then close button; a null slot
        // emits nothing, and the 4dp spacing only appears between children that exist.
        icon?.invoke()
        TextColumn(title, message, onInlineLinkClick, linkText, onLinkClick)
        closeButton?.invoke(onClose)
    }
}

@Composable
private fun Message(message: String, onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null) {
    // Goes through BasicFormatted, so formatting and inline links in the message are handled there
    // and link taps reach onInlineLinkClick.
    LumiTextView.BasicFormatted(
        text = message,
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Normal,
        ),
        style = DesignSystem.typography.body3,
        onInlineLinkClick = onInlineLinkClick,
    )
}

@Preview
@Composable
private fun Preview() {
    LumiMessageView(
        preset = LumiMessageViewPreset.Error,
        message = "My Message",
        title = "My Title",
    )
}

@Composable
private fun RowScope.TextColumn(
    title: String?,
    message: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    linkText: String?,
    onLinkClick: (() -> Unit)?,
) {
    // Weight 1 with fill takes all width left after the icon and close button, which pushes the
    // close button to the trailing edge.
    Column(modifier = Modifier.weight(1f, true)) {
        // isNullOrEmpty treats null and "" alike, so an empty title leaves no gap; the link below
        // follows the same rule and shows even when onLinkClick is null.
        if (!title.isNullOrEmpty()) {
            Title(title)
        }
        Message(message, onInlineLinkClick)
        if (!linkText.isNullOrEmpty()) {
            Link(linkText, onLinkClick)
        }
    }
}

@Composable
private fun Title(title: String) {
    LumiTextView.Plain(
        text = title,
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Bold,
        ),
        style = DesignSystem.typography.subtitle1,
    )
}

/**
 * Converts simple HTML (text, `<b>` and `<br>` at body level) into an [AnnotatedString].
 */
private fun parseHtmlString(htmlString: String): Result2<AnnotatedString, Exception> {
    return try {
        // Jsoup wraps the fragment in a document body, so the loop sees the top-level nodes of the
        // input; tags other than b and br are skipped along with all their text.
        val document = Jsoup.parse(htmlString)
        val annotatedString = buildAnnotatedString {
            for (node in document.body().childNodes()) {
                when (node) {
                    is TextNode -> append(node.text())
                    is Element -> when (node.tagName()) {
                        "b" -> {
                            // Only the first child of a bold element is kept, so "<b>Hi
                            // <i>x</i></b>" yields just a bold "Hi "; an empty <b></b> adds
                            // nothing.
                            val child = node.childNodes().firstOrNull()
                            if (child != null) {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(child.toString())
                                }
                            }
                        }
                        "br" -> append("\n")
                    }
                }
            }
        }
        // Any exception thrown while parsing or building is returned as Failure instead of
        // propagating, so callers must handle both outcomes.
        Success(annotatedString)
    } catch (e: Exception) {
        Failure(e)
    }
}
