/*
 * Renders a rounded, bordered message banner as a row holding an optional icon, a text column and
 * an optional trailing action, plus ready-made icon and close-button lambdas that callers can pass
 * in. The preset overload only fills in defaults for the container color and icon, then delegates
 * to the explicit overload, which builds the Row. Inline links inside the message body go to
 * onHtmlLinkTapped through the formatted text view, while the separate link line and the action
 * button each call their own callbacks. A private helper also turns simple HTML into an
 * AnnotatedString wrapped in an ApiResult.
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
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.failure
import com.jallenex.mobile.core.utils.success
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

import org.jsoup.Jsoup

/**
 * Shared by the background and the border so the fill and the outline follow the same 8dp corners.
 */
private val Shape = RoundedCornerShape(8.dp)
@Composable
private fun RowScope.TextColumn(
    title: String?,
    message: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    link: String?,
    onLinkClick: (() -> Unit)?
) {
    // weight(1f) gives the text column all the width left after the icon and the action button,
    // which keep their own size, so long text wraps here instead of pushing the button out of the
    // row.
    Column(modifier = Modifier.weight(1f)) {
        // Null and empty titles both skip the title line, so no blank line is left above the
        // message.
        if(!title.isNullOrEmpty()) {
            Title(title)
        }
        Message(message, onInlineLinkClick)
        // Same rule as the title: an empty link string draws nothing, even if onLinkClick is set.
        if(!link.isNullOrEmpty()) {
            Link(link,onLinkClick)
        }

    }
}

@Composable
private fun Title(text: String) {
    LumiTextView.Plain(
        text = text,
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Bold
        ),
        style = DesignSystem.typography.subtitle1
    )
}
@Composable
private fun Link(text: String, onClick: (() -> Unit)?) {

    // The text is clickable with no ripple, and the remembered interaction source keeps one
    // instance across recompositions. When onClick is null the text still accepts taps, but
    // nothing runs.
    Text(
        text = text,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamilies.roboto,
        color =  colorResource(id = R.color.dark_cyan_300) ,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null // Disable ripple effect
        ) {
             onClick?.invoke()

        }
    )
}

@Composable
private fun Message(text:String, onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null) {

    // The formatted variant is used so inline links in the message can report taps to
    // onInlineLinkClick; a null callback is passed on as it is.
    LumiTextView.BasicFormatted(
        text = text,
        style = DesignSystem.typography.body3,
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Normal
        ),
        onInlineLinkClick = onInlineLinkClick
    )
}
@Composable
fun LumiMessageView(modifier: Modifier = Modifier, preset: LumiMessageViewPreset, message: String,
                    onHtmlLinkTapped: ((InlineLinkClick) -> Unit)? = null, containerColor: Color = preset.containerColor,
                    icon: (@Composable () -> Unit)? = preset.icon,
                    title: String? = null,
                    link:String? = null,
                    onLinkClick: (() -> Unit)? = null,
                    actionButton: (@Composable (onClick: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
                    onActionButtonClick: (() -> Unit)? = null,

                    ) {
    // The preset only supplies defaults, so an explicit containerColor or icon from the caller
    // wins; for example, passing icon = null drops the preset icon entirely.
    LumiMessageView(modifier = modifier, message = message,
        onHtmlLinkTapped = onHtmlLinkTapped,
        containerColor = containerColor,
        icon = icon,
        title = title,
        link = link,
        onLinkClick = onLinkClick,
        actionButton = actionButton,
        onActionButtonClick = onActionButtonClick,
        )
}

@Composable
fun LumiMessageView(modifier: Modifier = Modifier, message: String,
                    onHtmlLinkTapped: ((InlineLinkClick) -> Unit)? = null,
                    containerColor: Color = Color.White,
                    icon: (@Composable () -> Unit)? = null,
                                   title: String? = null,
                                   link:String? = null,
                                   onLinkClick: (() -> Unit)? = null,
                                   actionButton: (@Composable (onClick: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
                                   onActionButtonClick: (() -> Unit)? = null,
                    ) {
    // Modifier order matters here: background and border come before padding, so they cover the
    // whole padded area and the content sits 16dp in from the sides and 12dp from the top and
    // bottom. The 4dp spacing only falls between children that are drawn, so a null icon leaves no
    // leading gap.
    Row(
        modifier = modifier
            .background(color = containerColor, shape = Shape)
            .border(width = 1.dp, color = Color(230, 231, 232, 255), shape = Shape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        //=============== Icon
        icon?.invoke()

        //=============== text column
        TextColumn(title = title, message = message, onInlineLinkClick = onHtmlLinkTapped, link = link, onLinkClick = onLinkClick)

        //=============== Action Button
        actionButton?.invoke(onActionButtonClick)
    }
}

@Preview
@Composable
private fun Preview() {
     // Takes its color and icon from the error preset and keeps the default close button.
     LumiMessageView(preset = LumiMessageViewPreset.Error, message = "My Message", title = "My Title")
}

/**
 * Only this icon sets a red tint; the other icons use the default tint of Icon.
 */
val LumiMessageViewErrorIcon: @Composable (() -> Unit) =
    @Composable {
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null, tint = Color.Red)
    }

val LumiMessageViewWarningIcon: @Composable (() -> Unit) =
    @Composable {
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
    }

val LumiMessageViewReminderIcon: @Composable (() -> Unit) =
    @Composable {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
    }

val LumiMessageViewNotificationIcon: @Composable (() -> Unit) =
    @Composable {
        Icon(imageVector = Icons.Filled.Notifications, contentDescription = null)
    }

/**
 * IconButton always receives a lambda, so the button stays tappable even when onClick is null, and
 * the tap then does nothing.
 */
val LumiMessageViewCloseButton: @Composable ((onClick: (() -> Unit)?) -> Unit) =
    @Composable { onClick ->
        IconButton(onClick = { onClick?.invoke() }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

/**
 * Walks only the direct children of the body. Text nodes are appended as they are, b elements
 * become bold and br becomes a newline, while any other element is dropped along with its text.
 * Any exception is returned as a failure instead of being thrown.
 */
private fun parseHtmlString(htmlString: String): ApiResult<AnnotatedString, java.lang.Exception> =
    try {
        val doc = Jsoup.parse(htmlString)
        val builder = AnnotatedString.Builder()

        doc.body().childNodes().forEach { node ->
            when (node) {
                is TextNode -> builder.append(node.text())
                is Element -> {
                    when (node.tagName()) {
                        "b" -> {
                            // Only the first child of a b element is used, and it is appended
                            // through toString rather than text(), so for <b>Hi <i>x</i></b> only
                            // the "Hi " node is bolded. An empty b element adds nothing.
                            val contentNode = node.childNodes().firstOrNull()
                            contentNode?.let {
                                val bold = SpanStyle(fontWeight = FontWeight.Bold)
                                // withStyle pushes the bold span, runs the block and then pops the
                                // span, so only the content appended inside the block is bold.
                                builder.withStyle(style = bold) {
                                    builder.append(it.toString())
                                }
                            }
                        }
                        "br" -> {
                            builder.append("\n")
                        }
                    }
                }
            }
        }
        success(builder.toAnnotatedString())
    } catch (e:Exception) {
        failure(e)
    }
