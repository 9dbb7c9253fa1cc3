/*
 * Groups the chip's styling: a corner shape and three state tables for background, border and
 * leading icon. Each table holds a default, a selected and a disabled value. Its getFor picks one
 * of them from the enabled and selected flags, and all three tables use the same precedence. A
 * caller passes the same pair of flags to each table to style one chip consistently. The default
 * background and border are read from DesignSystem during composition.
 */
package com.jallenex.mobile.uicomponent.lumiChip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiChipView {

    enum class Variant {
        Fixed, Flow
    }

    /**
     * Built again on every read from the design system's radius8, so it can only be read inside
     * composition.
     */
    val shape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(DesignSystem.radii.radius8)

    /**
     * Selected and disabled fall back to default, so a caller may pass only default to get one
     * background for every state.
     */
    data class Background(
        val default: com.jallenex.mobile.uicomponent.background.Background,
        val selected: com.jallenex.mobile.uicomponent.background.Background = default,
        val disabled: com.jallenex.mobile.uicomponent.background.Background = default,
    ) {
        companion object {
            /**
             * A new value is built from the theme colors on each read: white normally, the success
             * color when selected, the disabled color when disabled.
             */
            val default: Background
                @Composable get() = Background(
                    com.jallenex.mobile.uicomponent.background.Background.Solid(
                        color = DesignSystem.colors.backgroundNeutralWhite
                    ),
                    com.jallenex.mobile.uicomponent.background.Background.Solid(
                        color = DesignSystem.colors.backgroundFunctionalSuccess
                    ),
                    com.jallenex.mobile.uicomponent.background.Background.Solid(
                        color = DesignSystem.colors.backgroundFunctionalDisabled
                    )
                )
        }

        // Disabled takes precedence over selected, so getFor(enabled = false, selected = true)
        // returns disabled. Selected is only used while enabled.
        fun getFor(enabled: Boolean, selected: Boolean): com.jallenex.mobile.uicomponent.background.Background =
            if (!enabled) {
                disabled
            } else if (selected) {
                this.selected
            } else {
                default
            }
    }

    data class Border(
        val default: BorderStroke,
        val selected: BorderStroke = default,
        val disabled: BorderStroke = default,
    ) {

        companion object {
            val default: Border
                /**
                 * Only the selected border changes color; default and disabled both use dark gray
                 * at border1 width.
                 */
                @Composable get() = Border(
                    BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderNeutralDarkgray,
                    ),
                    BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderBrandPrimaryDefault,
                    ),
                    BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderNeutralDarkgray,
                    ),
                )
        }

        fun getFor(enabled: Boolean, selected: Boolean): BorderStroke = if (!enabled) {
            disabled
        } else if (selected) {
            this.selected
        } else {
            default
        }
    }

    /**
     * Has no companion default, so callers must always supply at least the default graphic.
     */
    data class LeadingIcon(
        val default: Graphic,
        val selected: Graphic = default,
        val disabled: Graphic = default,
    ) {
        fun getFor(enabled: Boolean, selected: Boolean): Graphic = if (!enabled) {
            disabled
        } else if (selected) {
            this.selected
        } else {
            default
        }
    }

}
