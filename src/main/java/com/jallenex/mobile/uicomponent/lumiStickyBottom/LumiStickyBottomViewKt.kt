/*
 * Draws a full-width bottom bar with a white design-system background, padding above the
 * navigation bar and an optional top divider, then hands the chosen Layout to one of four section
 * composables. The caller's modifier is applied first, and the two "primary" flags are forwarded
 * only to the sections that take them. The four previews build one bar per Layout variant, and the
 * imported PreviewTest annotation marks them for screenshot testing.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.android.tools.screenshot.PreviewTest
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.generateSentence

@Composable
public fun LumiStickyBottomView(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    layout: LumiStickyBottomView.Layout,
    shouldShowFirstButtonPrimary: Boolean = false,
    shouldShowSecondButtonPrimary: Boolean = false,
) {
    // The background comes before navigationBarsPadding, so the white fill reaches under the
    // navigation-bar inset while the children sit above it. Swapping the two would leave the inset
    // area unpainted.
    Column(
        modifier =
            modifier
                .background(DesignSystem.colors.backgroundNeutralWhite)
                .fillMaxWidth()
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The divider is emitted as the first child, so it always sits at the top edge, above
        // whichever section follows.
        if (showDivider) {
            Divider(color = DesignSystem.colors.dividerSecondary)
        }
        // Content gets only the first-button flag, Button gets both flags, PayButton gets only the
        // second-button flag, and PayContent gets neither. For example,
        // shouldShowFirstButtonPrimary = true has no effect on a PayButton layout.
        when (layout) {
            is LumiStickyBottomView.Layout.Content ->
                ContentSection(
                    layout,
                    shouldShowFirstButtonPrimary,
                )
            is LumiStickyBottomView.Layout.Button ->
                ButtonsSection(
                    layout,
                    shouldShowFirstButtonPrimary,
                    shouldShowSecondButtonPrimary,
                )
            is LumiStickyBottomView.Layout.PayContent ->
                PayContentSection(
                    layout,
                )
            is LumiStickyBottomView.Layout.PayButton -> PayButtonsSection(layout, shouldShowSecondButtonPrimary)
        }
    }
}

@PreviewTest
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "LumiStickyBottomView Button",
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun PreviewButtonsSection() {
    // Shows both button slots with the same title, and only the first slot has a leading icon.
    // Both flags are false, so neither slot is passed a primary request.
    LumiStickyBottomView(
        layout =
            LumiStickyBottomView.Layout.Button(
                primaryButtonParam = LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    leadingIcon = LumiStickyBottomView.successLeadingIcon,
                    onClick = {},
                ),
                secondaryButtonParam = LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    onClick = {},
                ),
            ),
        shouldShowFirstButtonPrimary = false,
        shouldShowSecondButtonPrimary = false,
    )
}

@PreviewTest
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "LumiStickyBottomView Pay Button",
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun PreviewPayButtonsSection() {
    // The pay variant takes PayButtonParams, which here needs only onClick, in the first slot and
    // an ordinary ButtonParams in the second. shouldShowFirstButtonPrimary is passed but never
    // reaches this branch.
    LumiStickyBottomView(
        layout =
            LumiStickyBottomView.Layout.PayButton(
                primaryButtonParam = LumiStickyBottomView.PayButtonParams(
                    onClick = {},
                ),
                secondaryButtonParam = LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    onClick = {},
                ),
            ),
        shouldShowFirstButtonPrimary = false,
        shouldShowSecondButtonPrimary = false,
    )
}

@PreviewTest
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "LumiStickyBottomView Content",
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun PreviewContentSection() {
    // The long body string and the generated title and supporting text show how the content
    // section lays out long values. The unnamed 2 fills ContentParams' fifth parameter by
    // position, which Kotlin allows because every named argument before it is in its own position.
    LumiStickyBottomView(
        layout =
            LumiStickyBottomView.Layout.Content(
                contentParam = LumiStickyBottomView.ContentParams(
                    title = 10.generateSentence(),
                    body = "KRW10,025,000,000,000,000,000,000,000,000",
                    supportingText = 25.generateSentence(),
                    bodyTrailingIcon = LumiStickyBottomView.downLeadingIcon,
                    2,
                ),
                buttonParam = LumiStickyBottomView.ButtonParams(
                    title = "Button",
                    leadingIcon = LumiStickyBottomView.successLeadingIcon,
                    onClick = {},
                ),
            ),
        shouldShowFirstButtonPrimary = false,
        shouldShowSecondButtonPrimary = false,
    )
}

@PreviewTest
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "LumiStickyBottomView Pay Content",
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun PreviewPayContentSection() {
    // Same content as the Content preview, but paired with a pay button. Because the PayContent
    // branch receives no flags, both false values here have no effect on the output.
    LumiStickyBottomView(
        layout =
            LumiStickyBottomView.Layout.PayContent(
                contentParam = LumiStickyBottomView.ContentParams(
                    title = 10.generateSentence(),
                    body = "KRW10,025,000,000,000,000,000,000,000,000",
                    supportingText = 25.generateSentence(),
                    bodyTrailingIcon = LumiStickyBottomView.downLeadingIcon,
                    2,
                ),
                buttonParam = LumiStickyBottomView.PayButtonParams(
                    onClick = {},
                ),
            ),
        shouldShowFirstButtonPrimary = false,
        shouldShowSecondButtonPrimary = false,
    )
}
