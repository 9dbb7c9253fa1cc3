/*
 * Supplies a reusable composable lambda that draws a divider in the design system's secondary
 * divider colour.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal val CardDividerLambda: @Composable () -> Unit = { Divider(color = DesignSystem.colors.dividerSecondary) }
