/*
 * Defines the design system's named two-color linear gradients as one internal singleton that
 * implements the Gradients contract. Each gradient is built once, when the object is first
 * accessed. It takes a start color at stop 0.0 and an end color at stop 1.0, and each color is
 * either a token from DesignSystem.colors or a literal ARGB Color. The public overrides at the
 * bottom do no work of their own and only return those prebuilt instances, so reading the same
 * property always gives back the same object.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.ArbitraryLinearGradient
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.Gradients

/**
 * Because this is an object, the private values below are initialized in declaration order on
 * first access. Each one that names DesignSystem.colors reads it at that moment, and the gradients
 * keep the tokens returned then for as long as the singleton lives.
 */
internal object GradientsImpl: Gradients {
    /**
     * Stops are given as fraction-to-color pairs, where 0.0f is the start of the gradient and 1.0f
     * its end. Every gradient here uses exactly these two stops and no intermediate ones.
     */
    private val pillarFlightDarkGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFD7E5E4),
        1.0f to DesignSystem.colors.pillarFlightLight
    )

    private val pillarFlightLightGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.pillarFlightLight,
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarMemberDarkGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.backgroundBrandGold,
        1.0f to DesignSystem.colors.backgroundNeutralOrange
    )

    /**
     * Both stops are literal colors, so this gradient does not follow any change made to the
     * DesignSystem.colors tokens.
     */
    private val pillarShoppingDarkGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFE6E7E8),
        1.0f to Color(0xFFF5F5F5),
    )

    private val pillarShoppingLightGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.pillarShoppingLight,
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarWellnessLightGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.pillarWellnessLight,
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarHolidayLightGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFF3F8F7),
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarBusinessLightGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFF1F4F8),
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarCreditLightGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.pillarPaymentLight,
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    private val pillarDiningLightGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.pillarDiningLight,
        1.0f to DesignSystem.colors.backgroundNeutralWhite
    )

    /**
     * The start is the same overlay token with alpha set to 0, so the gradient runs from fully
     * transparent to the token's own opacity while keeping the token's RGB values at both ends.
     */
    private val overlayDarkgreyGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.overlayPrimary.copy(alpha = 0.0f),
        1.0f to DesignSystem.colors.overlayPrimary,
    )

    /**
     * Follows the same pattern as the dark grey overlay, using the white background token: alpha 0
     * at the start and the token's own alpha at the end.
     */
    private val overlayWhiteGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.backgroundNeutralWhite.copy(alpha = 0.0f),
        1.0f to DesignSystem.colors.backgroundNeutralWhite,
    )

    /**
     * Each membership gradient pairs one membership token with one literal. Diamond puts the
     * literal at the start, while Diamond Plus, Gold, Green and Silver put it at the end, so which
     * side follows the token differs between them.
     */
    private val membershipDiamondGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF454748),
        1.0f to DesignSystem.colors.membershipDiamond,
    )
    private val membershipDiamondPlusGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.membershipDiamondplus,
        1.0f to Color(0xFFE6E6E6),
    )
    private val membershipGoldGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.membershipGold,
        1.0f to Color(0xFF705300),
    )
    private val membershipGreenGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.membershipGreen,
        1.0f to Color(0xFF005D63),
    )
    private val membershipSilverGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.membershipSilver,
        1.0f to Color(0xFF4C4C4C),
    )

    /**
     * Each Flex fare gradient ends on the same cabin default token as the matching cabin gradient
     * near the bottom. A change to that token therefore moves both fills together.
     */
    private val farePremiumEconomyFlexGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF84A8B8),
        1.0f to DesignSystem.colors.cabinPremiumEconomyDefault,
    )

    /**
     * The end literal here equals the start literal of the Premium Economy Essential gradient
     * below, so the Light and Essential fills meet at one shared color. Changing one value without
     * the other breaks that match.
     */
    private val farePremiumEconomyLightGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFD1DDE3),
        1.0f to Color(0xFFAAC2CE),
    )

    private val farePremiumEconomyEssentialGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFAAC2CE),
        1.0f to Color(0xFF5D8DA3),
    )

    private val fareEconomyFlexGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF649B9F),
        1.0f to DesignSystem.colors.cabinEconomyDefault,
    )

    /**
     * This has the same join as Premium Economy: the end literal equals the start literal of
     * Economy Essential.
     */
    private val fareEconomyLightGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFC7DADB),
        1.0f to Color(0xFF95BBBD),
    )

    private val fareEconomyEssentialGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF95BBBD),
        1.0f to Color(0xFF327C81),
    )

    private val fareBusinessFlexGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF7484A2),
        1.0f to DesignSystem.colors.cabinBusinessDefault,
    )

    private val fareBusinessEssentialGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFA0ABBF),
        1.0f to Color(0xFF485E86),
    )

    private val fareFirstEssentialGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFC9A7B0),
        1.0f to Color(0xFF9A5566),
    )

    private val fareFirstFlexGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFFB27E8B),
        1.0f to DesignSystem.colors.cabinFirstDefault,
    )

    /**
     * Economy is the only cabin gradient whose start is a token rather than a literal. Like the
     * Economy Flex fare gradient, it ends on cabinEconomyDefault.
     */
    private val cabinEconomyGradient = ArbitraryLinearGradient(
        0.0f to DesignSystem.colors.backgroundBrandJadeDefault,
        1.0f to DesignSystem.colors.cabinEconomyDefault,
    )

    private val cabinPremiumEconomyGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF4987A3),
        1.0f to DesignSystem.colors.cabinPremiumEconomyDefault,
    )

    private val cabinBusinessGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF345C83),
        1.0f to DesignSystem.colors.cabinBusinessDefault,
    )

    private val cabinFirstGradient = ArbitraryLinearGradient(
        0.0f to Color(0xFF9B5B6C),
        1.0f to DesignSystem.colors.cabinFirstDefault,
    )

    /**
     * Each override uses a getter that returns the stored private value rather than building one,
     * so a read allocates nothing and yields the instance created at object initialization.
     * Putting the constructor call inside a getter would create a new gradient on every read.
     */
    override val pillarFlightDark: ArbitraryLinearGradient
        get() = pillarFlightDarkGradient
    override val pillarFlightLight: ArbitraryLinearGradient
        get() = pillarFlightLightGradient
    override val pillarMemberDark: ArbitraryLinearGradient
        get() = pillarMemberDarkGradient
    override val pillarShoppingDark: ArbitraryLinearGradient
        get() = pillarShoppingDarkGradient
    override val pillarShoppingLight: ArbitraryLinearGradient
        get() = pillarShoppingLightGradient
    override val pillarWellnessLight: ArbitraryLinearGradient
        get() = pillarWellnessLightGradient
    override val pillarHolidayLight: ArbitraryLinearGradient
        get() = pillarHolidayLightGradient
    override val pillarBusinessLight: ArbitraryLinearGradient
        get() = pillarBusinessLightGradient
    override val pillarCreditLight: ArbitraryLinearGradient
        get() = pillarCreditLightGradient
    override val pillarDiningLight: ArbitraryLinearGradient
        get() = pillarDiningLightGradient
    override val overlayDarkgrey: ArbitraryLinearGradient
        get() = overlayDarkgreyGradient
    override val overlayWhite: ArbitraryLinearGradient
        get() = overlayWhiteGradient
    override val membershipDiamond: ArbitraryLinearGradient
        get() = membershipDiamondGradient
    override val membershipDiamondPlus: ArbitraryLinearGradient
        get() = membershipDiamondPlusGradient
    override val membershipGold: ArbitraryLinearGradient
        get() = membershipGoldGradient
    override val membershipGreen: ArbitraryLinearGradient
        get() = membershipGreenGradient
    override val membershipSilver: ArbitraryLinearGradient
        get() = membershipSilverGradient
    /**
     * The fare overrides are listed in a different order from their private values. Each override
     * name still maps to the private value with the same name plus a Gradient suffix, and that
     * naming, not position, is what ties them together.
     */
    override val farePremiumEconomyEssential: ArbitraryLinearGradient
        get() = farePremiumEconomyEssentialGradient
    override val farePremiumEconomyFlex: ArbitraryLinearGradient
        get() = farePremiumEconomyFlexGradient
    override val farePremiumEconomyLight: ArbitraryLinearGradient
        get() = farePremiumEconomyLightGradient
    override val fareEconomyEssential: ArbitraryLinearGradient
        get() = fareEconomyEssentialGradient
    override val fareEconomyFlex: ArbitraryLinearGradient
        get() = fareEconomyFlexGradient
    override val fareEconomyLight: ArbitraryLinearGradient
        get() = fareEconomyLightGradient
    override val fareBusinessFlex: ArbitraryLinearGradient
        get() = fareBusinessFlexGradient
    override val fareBusinessEssential: ArbitraryLinearGradient
        get() = fareBusinessEssentialGradient
    override val fareFirstEssential: ArbitraryLinearGradient
        get() = fareFirstEssentialGradient
    override val fareFirstFlex: ArbitraryLinearGradient
        get() = fareFirstFlexGradient
    override val cabinEconomy: ArbitraryLinearGradient
        get() = cabinEconomyGradient
    override val cabinPremiumEconomy: ArbitraryLinearGradient
        get() = cabinPremiumEconomyGradient
    override val cabinBusiness: ArbitraryLinearGradient
        get() = cabinBusinessGradient
    /**
     * The cabin overrides close the set. Adding a gradient needs both a private value above and an
     * override here for a matching member declared in Gradients.
     */
    override val cabinFirst: ArbitraryLinearGradient
        get() = cabinFirstGradient
}
