/*
 * The types of LumiButtonView: its themes, sizes and overridable defaults. The tree lacked this
 * object; it is written from its callers. A Theme keeps the four colour lambdas that the
 * LumiButtonView<Theme><Role> objects are (foreground, default background, pressed background,
 * border, in that order, six themes) and reads them from DesignSystem.colors; a Size keeps the
 * text style lambda (Title2Style, Subtitle1Style, Subtitle2Style) and the button's dimensions.
 * Defaults mirrors LumiSuspendButtonView.Defaults: each field left Unspecified falls back to the
 * button's own default.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

object LumiButtonView {

    class Theme internal constructor(
        private val foreground: (DesignSystem.Colors) -> Color,
        private val defaultBackground: (DesignSystem.Colors) -> Color,
        private val pressedBackground: (DesignSystem.Colors) -> Color,
        private val border: (DesignSystem.Colors) -> Color,
    ) {
        val foregroundColor: Color get() = foreground(DesignSystem.colors)
        val defaultBackgroundColor: Color get() = defaultBackground(DesignSystem.colors)
        val pressedBackgroundColor: Color get() = pressedBackground(DesignSystem.colors)
        val borderColor: Color get() = border(DesignSystem.colors)

        companion object {
            val Primary = Theme(LumiButtonViewPrimaryForeground, LumiButtonViewPrimaryDefaultBackground, LumiButtonViewPrimaryPressedBackground, LumiButtonViewPrimaryBorder)
            val SecondaryFill = Theme(LumiButtonViewSecondaryFillForeground, LumiButtonViewSecondaryFillDefaultBackground, LumiButtonViewSecondaryFillPressedBackground, LumiButtonViewSecondaryFillBorder)
            val SecondaryGhost = Theme(LumiButtonViewSecondaryGhostForeground, LumiButtonViewSecondaryGhostDefaultBackground, LumiButtonViewSecondaryGhostPressedBackground, LumiButtonViewSecondaryGhostBorder)
            val Important = Theme(LumiButtonViewImportantForeground, LumiButtonViewImportantDefaultBackground, LumiButtonViewImportantPressedBackground, LumiButtonViewImportantBorder)
            val Inverse = Theme(LumiButtonViewInverseForeground, LumiButtonViewInverseDefaultBackground, LumiButtonViewInversePressedBackground, LumiButtonViewInverseBorder)
            val Disabled = Theme(LumiButtonViewDisabledForeground, LumiButtonViewDisabledDefaultBackground, LumiButtonViewDisabledPressedBackground, LumiButtonViewDisabledBorder)
        }
    }

    class Size internal constructor(
        private val style: (DesignSystem.Typography) -> TextStyle,
        val height: Dp,
        val minimumWidth: Dp,
        val padding: PaddingValues,
        val iconSize: Dp,
        val loadingIndicatorSize: Dp,
    ) {
        val textStyle: TextStyle get() = style(DesignSystem.typography)

        /** Fully rounded ends: half the height. */
        val cornerRadius: Dp get() = height / 2

        companion object {
            val Large = Size(Title2Style, 48.dp, 120.dp, PaddingValues(horizontal = 24.dp), 24.dp, 24.dp)
            val Medium = Size(Subtitle1Style, 40.dp, 96.dp, PaddingValues(horizontal = 16.dp), 20.dp, 20.dp)
            val Small = Size(Subtitle2Style, 32.dp, 64.dp, PaddingValues(horizontal = 12.dp), 16.dp, 16.dp)
        }
    }

    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val theme: Specifiable<Theme> = Unspecified,
        val size: Specifiable<Size> = Unspecified,
        val loading: Specifiable<Boolean> = Unspecified,
        val leadingIcon: Specifiable<Graphic> = Unspecified,
        val leadingIconTintColor: Specifiable<Color> = Unspecified,
        val accessibilityIdPrefix: Specifiable<String> = Unspecified,
        val onClick: Specifiable<() -> Unit> = Unspecified,
    ) {
        companion object {
            val unspecified: Defaults = Defaults()
        }
    }
}
