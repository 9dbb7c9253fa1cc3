/*
 * Builds the parts of a selectable row. There is a row that places a caller-supplied selection
 * indicator either before the optional icon or after the text, a text block whose colour follows
 * the enabled state, and an error line that fades and slides in and out. ContentRow composes
 * LeadingIconView and TextContent in a fixed order. ErrorMessage is composed on its own, and it
 * decides whether to show from the same selected and error flags. Both transitions subtract
 * SlideInDistance at the current density, so their offsets stay matched.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * The three flags are passed unchanged to indicatorContent, so the indicator can draw its own
 * selected, disabled and error looks.
 */
@Composable
fun ContentRow(
    isEnabled: Boolean,
    isSelected: Boolean,
    isErrorShown: Boolean,
    indicatorPosition: IndicatorPosition,
    leadingIcon: Graphic?,
    text: LumiTextView.BasicFormatted.Params,
    onClick: (() -> Unit)?,
    indicatorContent: @Composable (isSelected: Boolean, isEnabled: Boolean, isErrorShown: Boolean) -> Unit
) {
    // The row is clickable only when it is enabled, so a disabled row ignores taps. With
    // indication null there is no ripple, and a null onClick makes a tap do nothing. remember
    // keeps one interaction source across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isEnabled) Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick?.invoke() }
            ) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)
    ) {
        // The indicator is emitted exactly once: at the start for Leading, at the end for
        // Trailing, and not at all for any other value.
        when (indicatorPosition) {
            IndicatorPosition.Leading -> indicatorContent(
                isSelected, isEnabled, isErrorShown
            )
            IndicatorPosition.Trailing -> {}
            else -> {}
        }

        leadingIcon?.let { LeadingIconView(leadingIcon = it) }

        // weight(1f) gives the text all the width left after the indicator and icon, which pushes
        // a trailing indicator to the row's end.
        TextContent(
            enabled = isEnabled,
            text = text,
            modifier = Modifier.weight(1f)
        )

        when (indicatorPosition) {
            IndicatorPosition.Leading -> Unit
            IndicatorPosition.Trailing -> indicatorContent(
                isSelected, isEnabled, isErrorShown
            )
            else -> {}
        }
    }
}

/**
 * The error shows only while the row is unselected and isErrorShown is true, so selecting an
 * option hides it. A null message still shows the icon on its own.
 */
@Composable
fun ErrorMessage(
    isSelected: Boolean,
    isErrorShown: Boolean,
    errorMessage: String?
) {
    AnimatedVisibility(
        visible = !isSelected && isErrorShown,
        enter = getEnterAnimation(),
        exit = getExitAnimation()
    ) {
        Row(
            modifier = Modifier.padding(
                top = DesignSystem.spacings.space4
            ),
            horizontalArrangement = Arrangement.spacedBy(
                DesignSystem.spacings.space4
            )
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_3_0_message_error),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(DesignSystem.colors.contentFunctionalError)
            )
            errorMessage?.let {
                LumiTextView.Plain(
                    it,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentFunctionalError,
                        fontSize = DesignSystem.typography.body3.fontSize,
                        fontWeight = DesignSystem.typography.body3.fontWeight,
                    ),
                    positioning = TextPositioning(lineHeight = DesignSystem.typography.body3.lineHeight)
                )
            }
        }
    }
}

@Composable
@JvmName("getEnterAnimation")
private fun getEnterAnimation(): EnterTransition {
    val density = LocalDensity.current

    // The offset lambda subtracts SlideInDistance in pixels from the integer it receives. At
    // density 2.0, 40dp is 80px, so 200 becomes 120.
    return AnimationUtils.getDefaultFadeIn(easing = FastOutLinearInEasing) +
            slideInVertically(
                tween(
                    durationMillis = 300,
                    easing = LinearEasing
                ),
                { (it - density.run { SlideInDistance.toPx() }).toInt() }
            )
}

@Composable
@JvmName("getExitAnimation")
private fun getExitAnimation(): ExitTransition {
    val density = LocalDensity.current

    // Uses the same 300 ms tween and offset lambda as the enter transition, so showing and hiding
    // mirror each other.
    return AnimationUtils.getDefaultFadeOut(easing = FastOutLinearInEasing) +
            slideOutVertically(
                tween(
                    durationMillis = 300,
                    easing = LinearEasing
                ),
                { (it - density.run { SlideInDistance.toPx() }).toInt() }
            )
}

@Composable
fun LeadingIconView(leadingIcon: Graphic) {
    // Only a Ready asset is drawn. Otherwise nothing is emitted, so the row has no icon slot and
    // no extra spacing gap.
    when (val asset = rememberAsLocalGraphic(leadingIcon)) {
        is Ready -> {
            LocalGraphicRenderer(
                graphic = asset.value,
                modifier = Modifier.size(24.dp)
            )
        }
        else -> Unit
    }
}

@Composable
fun TextContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: LumiTextView.BasicFormatted.Params
) {
    // The Box keeps the caller's modifier, so the weighted space is still taken when the text is
    // not displayable.
    Box(modifier = modifier) {
        if (text.text.value.isDisplayable()) {
            // The colour is chosen from enabled, and body1 typography is supplied as a default
            // through withDefault.
            LumiTextView.BasicFormatted(
                text.withDefault(
                    visuals = TextVisuals(
                        color = if (enabled)
                            DesignSystem.colors.contentNeutralPrimary
                        else
                            DesignSystem.colors.contentFunctionalDisabled
                    ),
                    style = DesignSystem.typography.body1
                )
            )
        }
    }
}

/**
 * Shared by both transitions.
 */
private val SlideInDistance = 40.dp
