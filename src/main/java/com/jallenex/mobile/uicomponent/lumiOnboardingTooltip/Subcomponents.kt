/*
 * Small composables that draw the parts of an onboarding tooltip: title, body, an optional icon, a
 * one-line progress label and a tappable skip label. Each is a thin wrapper that takes its
 * typography and colors from DesignSystem, so callers pass only strings, an icon state and a click
 * handler.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.jallenex.mobile.uicomponent.basicFormattedText.BasicFormattedText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Ready

@Composable
internal fun Body(
    body: String
) {
    // Same body2 style and secondary gray as ProgressText, but with no maxLines or overflow set
    // here.
    BasicFormattedText(
        text = body, style = DesignSystem.typography.body2, fontWeight = FontWeight.W400,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )
}

/**
 * A null iconState also falls into the else branch, so nothing is emitted when there is no icon.
 */
@Composable
internal fun Icon(
    iconState: Loadable<Graphic.Local, Any>?
) {
    // Only a loaded icon is drawn; other states render nothing
    when (iconState) {
        is Ready -> LocalGraphicRenderer(
            graphic = iconState.value, modifier = Modifier.size(
                DesignSystem.spacings.space24
            ), contentScale = ContentScale.FillWidth
        )
        else -> {}
    }
}

@Composable
internal fun ProgressText(
    modifier: Modifier = Modifier,
    text: String
) {
    // Held to a single line; the caller's modifier is passed through so a parent can size or place
    // it.
    BasicFormattedText(
        text = text, modifier = modifier, style = DesignSystem.typography.body2,
        fontWeight = FontWeight.W400,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * onClick may be null; the label stays clickable, and a tap then does nothing.
 */
@Composable
internal fun SkipButton(
    modifier: Modifier = Modifier,
    text: String, onClick: (() -> Unit)?
) {
    Text(
        text = text,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null, onClick = { onClick?.invoke() }
        ),
        style = DesignSystem.typography.subtitle1,
        fontWeight = FontWeight.W400,
        color = DesignSystem.colors.contentBrandJadeDefault,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
internal fun Title(title: String) {
    // Uses title2 with the primary content color, which sets it apart from the secondary gray of
    // the body and progress text.
    BasicFormattedText(
        text = title, style = DesignSystem.typography.title2,
        fontWeight = FontWeight.W400,
        color = DesignSystem.colors.contentNeutralPrimary
    )
}
