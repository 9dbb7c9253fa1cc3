/*
 * Lays out the content row of a sticky bottom bar: a text column on the left and an optional
 * action button on the right. ContentSection and PayContentSection build the same text column from
 * the private Title, Body and SupportingText composables, in that order. They differ only in the
 * trailing control: a LumiButtonView or a PayButton. Each text piece is skipped when its value is
 * null or empty, so the column holds only what is present. When a button is present it gets a
 * one-gutter spacer before it and a fixed width of two grid columns plus one gutter.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.generateSentence
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
internal fun ContentSection(
    content: LumiStickyBottomView.Layout.Content,
    forH5: Boolean = false,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space12,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title(content.contentParam.title)
            Body(content.contentParam)
            SupportingText(content.contentParam.supportingText)
        }
        // With no buttonParam, neither the spacer nor the button is emitted, and the column spans
        // the full padded width.
        content.buttonParam?.let { buttonParam ->
            Spacer(modifier = Modifier.width(with(LumiGridSystem) { 1.gutters }))
            // The button width is two grid columns plus one gutter, so it stays the same whatever
            // the text length. A null theme falls back to Primary, and the size is always Large.
            LumiButtonView(
                modifier = Modifier.width(with(LumiGridSystem) { 2.columns }.plus(with(LumiGridSystem) { 1.gutters })),
                theme = buttonParam.theme ?: LumiButtonView.Theme.Primary,
                size = LumiButtonView.Size.Large,
                leadingIcon = buttonParam.leadingIcon,
                text = buttonParam.title,
                onClick = buttonParam.onClick,
            )
        }
    }
}

@Composable
internal fun PayContentSection(content: LumiStickyBottomView.Layout.PayContent) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space12,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title(content.contentParam.title)
            Body(content.contentParam)
            SupportingText(content.contentParam.supportingText)
        }
        // Same layout as in ContentSection, except that theme and type are passed to PayButton
        // unchanged, with no fallback here.
        content.buttonParam?.let { buttonParam ->
            Spacer(modifier = Modifier.width(with(LumiGridSystem) { 1.gutters }))
            PayButton(
                modifier = Modifier.width(with(LumiGridSystem) { 2.columns }.plus(with(LumiGridSystem) { 1.gutters })),
                theme = buttonParam.theme,
                type = buttonParam.type,
                onClick = buttonParam.onClick,
            )
        }
    }
}

@Composable
private fun Title(title: String?) {
    // An empty title counts as absent, so no blank line is reserved. A present title is cut to one
    // line with an ellipsis.
    if (!title.isNullOrEmpty()) {
        LumiTextView.Plain(
            text = title,
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.W500,
                ),
            constraints =
                TextConstraints(
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                ),
            style = DesignSystem.typography.subtitle2,
        )
    }
}

@Composable
private fun Body(params: LumiStickyBottomView.ContentParams) {
    // The body is drawn only when it is non-null and non-empty. The icon is looked up only inside
    // this branch.
    params.body?.let { body ->
        if (body.isNotEmpty()) {
            // Loads bodyTrailingIcon into a loadable state. The icon is drawn only once that state
            // is Ready, so until then the text has the row to itself.
            val leadingIconLoadable = rememberAsLocalGraphic(params.bodyTrailingIcon)
            // The body row is only tappable when a detail action is provided; no ripple is shown.
            val onBodyTapClick =
                if (params.onDetailClick != null) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { params.onDetailClick?.invoke() }
                } else {
                    Modifier
                }
            Row(modifier = onBodyTapClick, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, false) lets the text use at most the space the icon leaves free,
                // without stretching to fill it. The icon therefore sits right after short text,
                // and long text ellipsizes just before the 24dp icon.
                LumiTextView.BasicFormatted(
                    modifier = Modifier.weight(1f, false),
                    text = body,
                    visuals =
                        TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.W500,
                        ),
                    constraints =
                        TextConstraints(
                            maxLines = params.bodyMaxLines,
                            overflow = TextOverflow.Ellipsis,
                        ),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.title1,
                )
                // Any state other than Ready renders nothing, so a graphic that fails to load
                // leaves only the text.
                when (leadingIconLoadable) {
                    is Ready ->
                        LocalGraphicRenderer(
                            graphic = leadingIconLoadable.value,
                            modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                        )
                    else -> Unit
                }
            }
        }
    }
}

@Composable
private fun SupportingText(supportingText: String?) {
    if (!supportingText.isNullOrEmpty()) {
        // Supporting text uses the secondary dark gray colour and allows up to two lines before it
        // ellipsizes.
        LumiTextView.BasicFormatted(
            text = supportingText,
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    fontWeight = FontWeight.W500,
                ),
            constraints =
                TextConstraints(
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                ),
            style = DesignSystem.typography.subtitle2,
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.background(Color.White),
    ) {
        // The sample uses a very long amount as body with bodyMaxLines = 2, so it shows the body
        // ellipsizing next to the trailing icon. Generated filler text for the title and
        // supporting text shows their truncation. A button is set, so the fixed-width button
        // column appears too.
        ContentSection(
            content =
                LumiStickyBottomView.Layout.Content(
                    contentParam =
                        LumiStickyBottomView.ContentParams(
                            title = 10.generateSentence(),
                            body = "KRW10,025,000,000,000,000,000,000,000,000",
                            supportingText = 25.generateSentence(),
                            bodyTrailingIcon = LumiStickyBottomView.downLeadingIcon,
                            bodyMaxLines = 2,
                        ),
                    buttonParam =
                        LumiStickyBottomView.ButtonParams(
                            title = "Button",
                            leadingIcon = LumiStickyBottomView.successLeadingIcon,
                            onClick = {},
                        ),
                ),
        )
    }
}
