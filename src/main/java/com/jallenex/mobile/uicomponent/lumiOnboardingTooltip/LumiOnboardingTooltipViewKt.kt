/*
 * Renders an onboarding tooltip card. A container with an arrow holds a title row with an optional
 * icon, the body text, and a right-aligned action row. That action row shows optional progress
 * text, an optional skip button and a next button supplied by the caller. Each optional parameter
 * falls back first to the composition-local tooltip defaults and then to a fixed value, so one
 * provider can configure many tooltips. The next button is composed under providers that replace
 * the button defaults with ones derived from the current show context's session.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LocalLumiButtonDefaults
import com.jallenex.mobile.uicomponent.lumiButton.LocalLumiSuspendButtonDefaults
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Each default expression reads the composable `defaults` getter when the call is made. A
 * Specified value from LocalOnboardingTooltipDefaults therefore wins over the fixed fallback, and
 * an explicit argument overrides both. title, body and nextButton have no defaults and must always
 * be passed.
 */
@Composable
@SuppressLint("ModifierParameter")
fun LumiOnboardingTooltipView(
    modifier: Modifier = when (val value = defaults.modifier) {
        is Specified -> value.value
        is Unspecified -> Modifier
    },
    leadingIcon: Graphic? = when (val value = defaults.leadingIcon) {
        is Specified -> value.value
        is Unspecified -> null
    },
    title: String,
    body: String,
    progressText: String? = when (val value = defaults.progressText) {
        is Specified -> value.value
        is Unspecified -> null
    },
    skipButtonText: String? = when (val value = defaults.skipButtonText) {
        is Specified -> value.value
        is Unspecified -> null
    },
    nextButton: @Composable () -> Unit,
    containerColor: Color = when (val value = defaults.containerColor) {
        is Specified -> value.value
        is Unspecified -> DesignSystem.colors.backgroundNeutralWhite
    },
    arrowPosition: LumiOnboardingTooltipView.ArrowPosition = when (val value = defaults.arrowPosition) {
        is Specified -> value.value
        is Unspecified -> LumiOnboardingTooltipView.ArrowPosition.default
    },
    onSkipButtonClick: (() -> Unit)? = when (val value = defaults.onSkipButtonClick) {
        is Specified -> value.value
        is Unspecified -> null
    },
) {
    // Shadows the parameter so the remembered local graphic, not the raw Graphic, is what reaches
    // Icon. A null leadingIcon stays nullable through this conversion.
    val leadingIcon = rememberAsLocalGraphic(leadingIcon)

    LumiOnboardingTooltipView.Container(
        modifier = modifier,
        arrowPosition = arrowPosition,
        containerColor = containerColor,
    ) {

        // The outer column separates the text block from the action row by space16. The inner
        // column keeps the title row and body closer together at space8.
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                ) {
                   Icon(
                       iconState = leadingIcon,
                   )
                    Title(title)
                }
                Body(body)
            }

            // fillMaxWidth plus CenterEnd pushes the action row to the right edge whenever it is
            // narrower than the card.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // weight(1f, fill = false) lets the progress and skip group shrink to leave
                    // room for the next button without stretching over the remaining width.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.weight(1f, fill = false),
                    ) {
                        // An empty string is treated like null. progressText = "" shows neither
                        // the text nor the spacer that follows it.
                        if (!progressText.isNullOrEmpty()) {
                            ProgressText(
                                modifier = Modifier.padding(end = DesignSystem.spacings.space16),
                                text = progressText,
                            )
                            // The weighted spacer only exists alongside the progress text. It
                            // separates that text from the skip button inside the shrinkable
                            // group.
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        // The skip button depends only on its text. With a null or empty
                        // skipButtonText it is omitted even when onSkipButtonClick is set, and a
                        // null onClick is passed through unchanged.
                        if (!skipButtonText.isNullOrEmpty()) {
                            SkipButton(
                                modifier = Modifier.padding(end = DesignSystem.spacings.space16),
                                text = skipButtonText,
                                onClick = onSkipButtonClick,
                            )
                        }
                    }

                    // Buttons inside the tooltip take their styling from the current onboarding session
                    CompositionLocalProvider(
                        LocalLumiButtonDefaults provides LocalOnboardingTooltipShowContext.current?.session.getLumiButtonDefaults(),
                        LocalLumiSuspendButtonDefaults provides LocalOnboardingTooltipShowContext.current?.session.getLumiSuspendButtonDefaults(),
                    ) {
                        // Composed last, so it sits rightmost and picks up the session-based
                        // button defaults. Without a show context, a null session is passed to
                        // both default builders.
                        nextButton()
                    }
                }

            }
        }
    }
}

@Composable
@Preview
private fun MyPreview() {
    // Fills every optional slot so the preview shows the complete layout, with progress, skip and
    // a Below arrow.
    LumiOnboardingTooltipView(
        leadingIcon = Graphic(ColorPainter(Color.LightGray), null),
        title = "Title",
        body = "This is the body of the tooltip. It provides additional information.",
        progressText = "1/3",
        skipButtonText = "Skip",
        nextButton = {
            LumiButtonView(
                text = "Next",
                size = LumiButtonView.Size.Small,
            )
        },
        arrowPosition = LumiOnboardingTooltipView.ArrowPosition(LumiOnboardingTooltipView.Position.Below, 0.dp)
    )
}

/**
 * The getter is composable, so default parameter expressions read the nearest provided
 * LocalOnboardingTooltipDefaults at each call.
 */
private val defaults: LumiOnboardingTooltipView.Defaults
    @Composable get() = LocalOnboardingTooltipDefaults.current
