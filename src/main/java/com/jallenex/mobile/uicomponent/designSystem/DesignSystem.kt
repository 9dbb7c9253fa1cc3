/*
 * Groups the app's visual tokens in one singleton, with each category declared as an interface and
 * bound once to an internal implementation object. Provider publishes colours, gradients,
 * typography and shadows into composition locals so composables beneath it can read them.
 * Spacings, radii and borders are reachable only through the object's own properties.
 * ArbitraryLinearGradient keeps colour stops and a tile mode, and turns them into a Compose Brush
 * on demand using the start and end points of a Direction.
 */
package com.jallenex.mobile.uicomponent.designSystem


import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

import kotlin.Pair
import kotlin.jvm.JvmName

import androidx.compose.ui.geometry.Offset

/**
 * DesignSystem Branding.
 */
object DesignSystem {

    /**
     * Text styles by role, all of type L_2; an implementer must supply every entry because none
     * has a default.
     */
    interface Typography {
        val body1: TextStyle
        val title1: TextStyle
        val title2: TextStyle
        val header1: TextStyle
        val header2: TextStyle
        val header3: TextStyle
        val body2: TextStyle
        val subtitle1: TextStyle
        val subtitle2: TextStyle
        val body3: TextStyle
        val subtitle3: TextStyle
        val icon1: TextStyle
        val icon2: TextStyle
        val icon3: TextStyle
        val display1: TextStyle
    }

    /**
     * Assigned once when DesignSystem initialises, and Provider hands this same instance to
     * LocalTypography, whose default is also TypographyImpl, so both routes yield the same styles.
     */
    val typography: Typography = TypographyImpl

    /**
     * Colour tokens are named by usage prefix (background, content, border, divider, overlay,
     * shadow) and by area (membership, cabin, pillar).
     */
    interface Colors {
        val backgroundNeutralWhite: Color
        val backgroundNeutralLightgray: Color
        val backgroundNeutralMediumgray: Color
        val backgroundNeutralDarkgray: Color
        val backgroundNeutralOrange: Color
        val backgroundNeutralYellow: Color
        val backgroundFunctionalError: Color
        val backgroundFunctionalAlert: Color
        val backgroundFunctionalSuccess: Color
        val backgroundFunctionalReminder: Color
        val backgroundFunctionalDisabled: Color
        val backgroundBrandGreenActive: Color
        val backgroundBrandGreenDefault: Color
        val backgroundBrandGold: Color
        val backgroundBrandPromotion: Color
        val backgroundBrandJadeDefault: Color
        val contentNeutralPrimary: Color
        val contentNeutralSecondaryDarkgray: Color
        val contentNeutralSecondaryLightGray: Color
        val contentNeutralInverse: Color
        val contentFunctionalError: Color
        val contentFunctionalAlert: Color
        val contentFunctionalSuccess: Color
        val contentFunctionalReminder: Color
        val contentFunctionalDisabled: Color
        val contentBrandGold: Color
        val contentBrandJadeDefault: Color
        val contentBrandJadeActive: Color
        val borderNeutralLightgray: Color
        val borderNeutralDarkgray: Color
        val borderNeutralYellow: Color
        val borderBrandPrimaryDefault: Color
        val borderBrandPrimaryActive: Color
        val borderFunctionalSuccess: Color
        val borderFunctionalError: Color
        val dividerPrimary: Color
        val dividerSecondary: Color
        val overlayPrimary: Color
        val shadowPrimary: Color
        val membershipGold: Color
        val membershipSilver: Color
        val membershipDiamond: Color
        val membershipDiamondplus: Color
        val membershipGreen: Color
        val cabinFirstDefault: Color
        val cabinFirstActive: Color
        val cabinFirstLight: Color
        val cabinBusinessDefault: Color
        val cabinBusinessActive: Color
        val cabinBusinessLight: Color
        val cabinPremiumEconomyDefault: Color
        val cabinPremiumEconomyActive: Color
        val cabinPremiumEconomyLight: Color
        val cabinEconomyDefault: Color
        val cabinEconomyActive: Color
        val cabinEconomyLight: Color
        val pillarPromotionLight: Color
        val pillarHolidaysLight: Color
        val pillarHolidaysDark: Color
        val pillarBusinessLight: Color
        val pillarBusinessDark: Color
        val pillarDiningLight: Color
        val pillarDiningDark: Color
        val pillarShoppingLight: Color
        val pillarShoppingDark: Color
        val pillarFlightLight: Color
        val pillarFlightDark: Color
        val pillarMemberLight: Color
        val pillarMemberDark: Color
        val pillarPaymentLight: Color
        val pillarPaymentDark: Color
        val pillarWellnessLight: Color
        val pillarWellnessDark: Color
    }

    /**
     * Provider shares this same instance through LocalColors.
     */
    val colors: Colors = ColorsImpl

    /**
     * An arbitrary, dynamically-computed linear gradient.
     */
    data class ArbitraryLinearGradient private constructor(
        private val colorStops: Array<out Pair<Float, Color>>,
        private val tileMode: TileMode = TileMode.Clamp,
    ) {

        /**
         * The constructor is private, so this invoke operator is the only way in:
         * ArbitraryLinearGradient(0f to a, 1f to b) calls it and passes the stops on as an array,
         * and JvmName gives the JVM method the name fromVararg.
         */
        companion object {

            /**
             * Builds a gradient from vararg colour stops.
             */
            @JvmName("fromVararg")
            operator fun invoke(
                vararg colorStops: Pair<Float, Color>,
                tileMode: TileMode = TileMode.Clamp,
            ): ArbitraryLinearGradient = ArbitraryLinearGradient(colorStops, tileMode)
        }

        /**
         * Delegates to the point-based overload with the direction's two endpoints.
         */
        fun withDirection(direction: Direction): Brush =
            withDirection(start = direction.start, end = direction.end)

        /**
         * Spreads the stored stops back into Brush.linearGradient, where each pair is a position
         * from 0 to 1 and its colour. Compose resolves a positive-infinity coordinate to the width
         * or height of the drawn area, which is how the Direction presets reach the far edges.
         */
        fun withDirection(start: Offset, end: Offset): Brush =
            Brush.linearGradient(*colorStops, start = start, end = end, tileMode = tileMode)

        /**
         * Direction of this gradient.
         */
        data class Direction internal constructor(val start: Offset, val end: Offset) {

            // Swaps the endpoints so the colours run the other way; for example,
            // Horizontal.reversed starts at (∞, 0) and ends at (0, 0), drawing right to left.
            val reversed: Direction
                get() = Direction(start = end, end = start)

            companion object {

                // Runs from the top-left corner to the right edge with y held at 0, so colour
                // changes only along x.
                val Horizontal = Direction(
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                )

                // Runs from the top-left corner to the bottom edge with x held at 0, so colour
                // changes only along y.
                val Vertical = Direction(
                    start = Offset(0f, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY),
                )

                // Runs from the top-left corner to the bottom-right corner once both infinities
                // resolve to the drawn size.
                val DiagonalDownward = Direction(
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                )

                // Runs from the top-right corner (∞, 0) to the bottom-left corner (0, ∞);
                // reversing it gives the bottom-left to top-right sweep.
                val DiagonalUpward = Direction(
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY),
                )
            }
        }

        /**
         * This and the other seven presets call withDirection on each read and store nothing, so
         * every access builds a new Brush.
         */
        val horizontal: Brush
            get() = withDirection(Direction.Horizontal)

        val horizontalReversed: Brush
            get() = withDirection(Direction.Horizontal.reversed)

        val vertical: Brush
            get() = withDirection(Direction.Vertical)

        val verticalReversed: Brush
            get() = withDirection(Direction.Vertical.reversed)

        val diagonalDownward: Brush
            get() = withDirection(Direction.DiagonalDownward)

        val diagonalDownwardReversed: Brush
            get() = withDirection(Direction.DiagonalDownward.reversed)

        val diagonalUpward: Brush
            get() = withDirection(Direction.DiagonalUpward)

        val diagonalUpwardReversed: Brush
            get() = withDirection(Direction.DiagonalUpward.reversed)

        // Arrays are compared by content rather than by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects null, because other?.javaClass is then null, and rejects any object of
            // another class before the cast below.
            if (javaClass != other?.javaClass) return false

            other as ArbitraryLinearGradient

            // Without this override the data class would compare the array by reference, so two
            // gradients built from identical stops would count as different.
            if (!colorStops.contentEquals(other.colorStops)) return false
            if (tileMode != other.tileMode) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses contentHashCode to match contentEquals, so equal gradients get equal hashes,
            // then folds in tileMode with the usual factor of 31.
            var result = colorStops.contentHashCode()
            result = 31 * result + tileMode.hashCode()
            return result
        }
    }

    /**
     * Named gradients for overlays, pillars, membership tiers, cabins and fares; callers pick a
     * direction through the horizontal, vertical or diagonal properties.
     */
    interface Gradients {
        val overlayDarkgrey: ArbitraryLinearGradient
        val overlayWhite: ArbitraryLinearGradient
        val pillarFlightLight: ArbitraryLinearGradient
        val pillarFlightDark: ArbitraryLinearGradient
        val pillarShoppingLight: ArbitraryLinearGradient
        val pillarShoppingDark: ArbitraryLinearGradient
        val pillarBusinessLight: ArbitraryLinearGradient
        val pillarCreditLight: ArbitraryLinearGradient
        val pillarDiningLight: ArbitraryLinearGradient
        val pillarHolidayLight: ArbitraryLinearGradient
        val pillarMemberDark: ArbitraryLinearGradient
        val pillarWellnessLight: ArbitraryLinearGradient
        val membershipDiamond: ArbitraryLinearGradient
        val membershipDiamondPlus: ArbitraryLinearGradient
        val membershipGold: ArbitraryLinearGradient
        val membershipGreen: ArbitraryLinearGradient
        val membershipSilver: ArbitraryLinearGradient
        val cabinEconomy: ArbitraryLinearGradient
        val cabinPremiumEconomy: ArbitraryLinearGradient
        val cabinBusiness: ArbitraryLinearGradient
        val cabinFirst: ArbitraryLinearGradient
        val fareEconomyLight: ArbitraryLinearGradient
        val fareEconomyEssential: ArbitraryLinearGradient
        val fareEconomyFlex: ArbitraryLinearGradient
        val farePremiumEconomyLight: ArbitraryLinearGradient
        val farePremiumEconomyEssential: ArbitraryLinearGradient
        val farePremiumEconomyFlex: ArbitraryLinearGradient
        val fareBusinessEssential: ArbitraryLinearGradient
        val fareBusinessFlex: ArbitraryLinearGradient
        val fareFirstEssential: ArbitraryLinearGradient
        val fareFirstFlex: ArbitraryLinearGradient
    }

    /**
     * Provider shares this same instance through LocalGradients.
     */
    val gradients: Gradients = GradientsImpl

    /**
     * Spacing steps named by their nominal size; they have no composition local and are read
     * straight from DesignSystem.spacings.
     */
    interface Spacings {
        val space2: Dp
        val space4: Dp
        val space8: Dp
        val space12: Dp
        val space16: Dp
        val space24: Dp
        val space32: Dp
        val space36: Dp
        val space40: Dp
        val space48: Dp
        val space56: Dp
        val space64: Dp
        val space80: Dp
        val space72: Dp
    }

    val spacings: Spacings = SpacingsImpl

    /**
     * Corner radius tokens; RadiiImpl gives each one the value its name states.
     */
    interface Radii {
        val radius4: Dp
        val radius8: Dp
        val radius16: Dp
        val radius24: Dp
        val radius48: Dp
    }

    val radii: Radii = RadiiImpl

    /**
     * Border widths; like spacings and radii, these are not passed through Provider.
     */
    interface Borders {
        val border1: Dp
        val border2: Dp
    }

    val borders: Borders = BordersImpl

    /**
     * Describes a drop shadow by colour, blur, spread and offset; it only holds values and draws
     * nothing itself.
     */
    data class Shadow(
        val color: Color,
        val blur: Dp,
        val spread: Dp,
        val offset: DpOffset,
    )

    /**
     * Four shadow sizes, shared through LocalShadows by Provider.
     */
    interface Shadows {
        val extraSmall: Shadow
        val small: Shadow
        val medium: Shadow
        val large: Shadow
    }

    val shadows: Shadows = ShadowsImpl

    /**
     * Makes the four locals resolve to this object's instances for content. Those locals already
     * default to the same objects, so the wrapper changes the outcome only when an outer scope has
     * provided other values.
     */
    @Composable
    fun Provider(content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalGradients provides gradients,
            LocalTypography provides typography,
            LocalShadows provides shadows,
            content = content,
        )
    }
}
