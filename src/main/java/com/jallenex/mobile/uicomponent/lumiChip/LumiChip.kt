/*
 * Renders a rounded chip with an optional leading icon, a title and, in the Fixed variant, a body
 * text, all styled by whether the chip is enabled and selected. LumiChipView resolves the
 * background and border for the current state and adds a click handler only when the chip is
 * enabled. It then picks padding by variant and lays out Icon beside TextColumn. The icon's three
 * state graphics load through rememberAsLocalLeadingIcon, and the icon stays absent until all
 * three are ready. Title and Body take their colours, weights and line limits from the same
 * enabled, selected and variant inputs, so the text style follows the chip state.
 */
package com.jallenex.mobile.uicomponent.lumiChip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import kotlinx.coroutines.delay

/**
 * Secondary-coloured body3 text with no maxLines, so it wraps freely and is cut with an ellipsis
 * only when its container runs out of height.
 */
@Composable
private fun Body(
    text: String,
) =
    Text(
        text = text,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        overflow = TextOverflow.Ellipsis,
        style = DesignSystem.typography.body3,
    )

@Composable
private fun Icon(
    enabled: Boolean,
    selected: Boolean,
    leadingIcon: LumiChipView.LeadingIcon,
) {
    val loadable = rememberAsLocalLeadingIcon(leadingIcon)
    // The icon is only drawn once all of its graphics are loaded
    if (loadable is Ready) {
        // getFor picks the graphic for the current enabled and selected state, and the icon is
        // fixed at 20 dp square.
        LocalGraphicRenderer(
            graphic = loadable.value.getFor(enabled, selected),
            modifier = Modifier.size(20.dp),
        )
    }
}

@Composable
fun LumiChipView(
    modifier: Modifier = Modifier,
    variant: LumiChipView.Variant = LumiChipView.Variant.Fixed,
    enabled: Boolean = true,
    selected: Boolean = false,
    leadingIcon: LumiChipView.LeadingIcon? = null,
    title: String,
    body: String? = null,
    background: LumiChipView.Background = LumiChipView.Background.default,
    border: LumiChipView.Border = LumiChipView.Border.default,
    onClick: (() -> Unit)? = null,
) {
    // Both parameters are shadowed by their resolved values, so the state-independent originals
    // can't be reached below here.
    val background = background.getFor(enabled = enabled, selected = selected)
    val border = border.getFor(enabled = enabled, selected = selected)

    @Composable
    fun m(modifier: Modifier) =
        if (enabled) {
            // Only an enabled chip gets a click handler, and indication null means no ripple or
            // press highlight is drawn. A null onClick still leaves the chip clickable, but a tap
            // does nothing.
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick?.invoke()
            }
        } else {
            modifier
        }

    // The caller's modifier comes first, so its size constraints, such as the preview's aspect
    // ratio, apply before the background and border are drawn in the shared LumiChipView.shape.
    Box(
        modifier =
            m(modifier)
                .background(
                    background = background,
                    shape = LumiChipView.shape,
                )
                .border(border, LumiChipView.shape),
    ) {
        Column(
            modifier =
                Modifier.padding(
                    when (variant) {
                        // Flow chips are compact, with space12 horizontal and space4 vertical
                        // padding.
                        LumiChipView.Variant.Flow -> {
                            val spacing = DesignSystem.spacings.space4
                            PaddingValues(
                                horizontal = DesignSystem.spacings.space12,
                                vertical = spacing,
                            )
                        }

                        // Fixed chips get space8 padding on every side.
                        LumiChipView.Variant.Fixed ->
                            PaddingValues(DesignSystem.spacings.space8)
                    },
                ),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
            ) {
                // Without a leadingIcon the text starts at the padding edge. With one, the text
                // sits space4 to the right of the 20 dp icon.
                leadingIcon?.let { Icon(enabled, selected, leadingIcon) }
                TextColumn(variant, enabled, selected, title, body)
            }
        }
    }
}

@Composable
private fun MyPreview() {
    var selected by remember { mutableStateOf(false) }
    var enabled by remember { mutableStateOf(true) }
    // Flips enabled every 2000 ms for as long as the preview runs, while clicks toggle selected,
    // so all four state combinations appear. The body repeated 100 times tests overflow inside the
    // 3:1 box.
    LaunchedEffect(Unit) { while (true) { delay(2000); enabled = !enabled } }
    LumiChipView(
        modifier = Modifier.aspectRatio(3f),
        variant = LumiChipView.Variant.Fixed,
        enabled = enabled,
        selected = selected,
        title = "What's up?",
        body = "What are you talking about? ".repeat(100),
        onClick = { selected = !selected },
    )
}

@Composable
private fun TextColumn(
    variant: LumiChipView.Variant,
    enabled: Boolean,
    selected: Boolean,
    title: String,
    body: String?,
) =
    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(variant, selected, enabled, title)
        // The body appears only in the Fixed variant and only when it is non-empty. isNullOrEmpty
        // also lets body be smart-cast to String for Body.
        if (
            variant == LumiChipView.Variant.Fixed &&
                !body.isNullOrEmpty()
        ) {
            Body(body)
        }
    }

@Composable
private fun Title(
    variant: LumiChipView.Variant,
    selected: Boolean,
    enabled: Boolean,
    text: String,
) =
    Text(
        text = text,
        color = when {
            // Disabled is checked before selected, so a disabled, selected chip gets gray text and
            // the style's normal weight. Only an enabled, selected chip gets a bold title.
            !enabled -> DesignSystem.colors.contentNeutralSecondaryDarkgray
            selected -> DesignSystem.colors.contentNeutralPrimary
            else -> DesignSystem.colors.contentNeutralPrimary
        },
        style = DesignSystem.typography.subtitle1,
        fontWeight = when {
            !enabled -> DesignSystem.typography.subtitle1.fontWeight
            selected -> FontWeight.Bold
            else -> DesignSystem.typography.subtitle1.fontWeight
        },
        overflow = TextOverflow.Ellipsis,
        maxLines =
            when (variant) {
                // Fixed titles wrap without limit, while Flow titles stay on one line and end with
                // an ellipsis.
                LumiChipView.Variant.Fixed -> Int.MAX_VALUE
                LumiChipView.Variant.Flow -> 1
            },
    )

@Composable
private fun rememberAsLocalLeadingIcon(icon: LumiChipView.LeadingIcon): Loadable<LocalLeadingIcon, Any> {
    // All three graphics are requested on every composition in the same order, so each keeps its
    // own remembered load state.
    val default = rememberAsLocalGraphic(icon.default)
    val selected = rememberAsLocalGraphic(icon.selected)
    val disabled = rememberAsLocalGraphic(icon.disabled)
    // Ready only when all three graphics are ready; the first failure wins, otherwise still loading
    return when {
        // The ready values are cast to Graphic.Local to build the LocalLeadingIcon.
        default is Ready && selected is Ready && disabled is Ready ->
            Ready(
                LocalLeadingIcon(
                    default = default.value as Graphic.Local,
                    selected = selected.value as Graphic.Local,
                    disabled = disabled.value as Graphic.Local,
                )
            )

        // A failure outranks loading. For example, with default still Loading and selected Failed,
        // selected's Failed is returned rather than Loading.
        default is Failed -> default
        selected is Failed -> selected
        disabled is Failed -> disabled
        else -> Loading
    }
}
