/*
 * Composable building blocks for the onboarding tooltip: title, body and progress text drawn
 * through BasicFormattedText with design-system colors and typography, a tappable skip label, and
 * an optional icon. They hold no state of their own; each takes its content as a parameter, and
 * the caller decides how to arrange them.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.n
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
fun Title(title: String) {
    BasicFormattedText(
        input = title,
        color = DesignSystem.colors.contentNeutralPrimary,
        fontWeight = FontWeight.d(),
        style = DesignSystem.typography.title2,
    )
}

@Composable
fun Body(messageContent: String) {
    BasicFormattedText(
        input = messageContent,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        fontWeight = FontWeight.d(),
        style = DesignSystem.typography.body2,
    )
}

@Composable
fun ProgressText(
    modifier: Modifier = Modifier,
    progressContent: String,
) {
    // Unlike Title and Body, the progress text is limited to one line, so a long value is cut off
    // rather than wrapping.
    BasicFormattedText(
        input = progressContent,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        fontWeight = FontWeight.d(),
        style = DesignSystem.typography.body2,
        modifier = modifier,
        overflow = TextOverflow.b(),
        maxLines = 1,
    )
}

@Composable
fun SkipButton(
    modifier: Modifier = Modifier,
    title: String,
    onSkip: (() -> Unit)?,
) {
    // The skip label uses plain Text instead of BasicFormattedText, so its title is shown exactly
    // as given.
    Text(
        text = title,
        style = DesignSystem.typography.subtitle1,
        fontWeight = FontWeight.d(),
        color = DesignSystem.colors.contentBrandJadeDefault,
        overflow = TextOverflow.b(),
        maxLines = 1,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onSkip?.invoke() },
        ),
    )
}

@Composable
fun Icon(iconLoadable: Loadable<Graphic.Local, Any?>?) {
    // Any state other than Ready, including a null loadable, emits nothing, so no icon slot is
    // shown.
    if (iconLoadable is Ready) {
        LocalGraphicRenderer(
            graphic = iconLoadable.value,
            modifier = Modifier.n(DesignSystem.spacings.space24),
            contentScale = ContentScale.e(),
        )
    }
}
