/*
 * Lays out the sticky bottom bar's button stack as a full-width column, padded and gapped with
 * design-system spacings, holding a primary button above a secondary one. ButtonsSection draws
 * both slots from a Layout.Button through SectionButton. PayButtonsSection swaps the primary slot
 * for a PayButton built from the pay layout's own parameters. SectionButton skips a slot whose
 * parameters are null, so a layout can show one or two buttons.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

/**
 * Renders on white so the ghost-styled secondary button is visible next to the primary one, which
 * carries the success leading icon.
 */
@Composable
private fun Preview() {
    Box(modifier = Modifier.background(Color.White)) {
        ButtonsSection(
            LumiStickyBottomView.Layout.Button(
                LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    leadingIcon = LumiStickyBottomView.successLeadingIcon,
                    onClick = { }),
                LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    onClick = { })
            )
        )
    }
}

@Composable
fun ButtonsSection(
    button: LumiStickyBottomView.Layout.Button,
    isPrimaryButtonEnabled: Boolean = false,
    isSecondaryButtonEnabled: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12)
    ) {
        // These themes are only fallbacks: a theme set in the ButtonParams wins through the elvis
        // in SectionButton.
        SectionButton(button.primaryButtonParam, LumiButtonView.Theme.Primary, isPrimaryButtonEnabled)
        SectionButton(button.secondaryButtonParam, LumiButtonView.Theme.SecondaryGhost, isSecondaryButtonEnabled)
    }
}

@Composable
fun PayButtonsSection(
    button: LumiStickyBottomView.Layout.PayButton,
    isSecondaryButtonEnabled: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12)
    ) {
        // Only theme, type and onClick come from the pay parameters, with no title or icon. The
        // primary parameters are read without a null check, unlike the secondary slot.
        PayButton(
            modifier = Modifier.fillMaxWidth(),
            theme = button.primaryButtonParam.theme,
            type = button.primaryButtonParam.type,
            onClick = button.primaryButtonParam.onClick,
        )
        SectionButton(button.secondaryButtonParam, LumiButtonView.Theme.SecondaryGhost, isSecondaryButtonEnabled)
    }
}

// Nothing is drawn when the button has no parameters.
@Composable
private fun SectionButton(
    param: LumiStickyBottomView.ButtonParams?,
    theme: LumiButtonView.Theme,
    isEnabled: Boolean,
) {
    if (param != null) {
        // Every section button is Large. For example, params with theme Primary placed in the
        // secondary slot draw as Primary instead of SecondaryGhost.
        LumiButtonView(
            modifier = Modifier.fillMaxWidth(),
            text = param.title,
            theme = param.theme ?: theme,
            size = LumiButtonView.Size.Large,
            onClick = param.onClick,
            leadingIcon = param.leadingIcon,
        )
    }
}
