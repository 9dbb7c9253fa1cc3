/*
 * Defines the named colour schemes for LumiTagView as extension properties on Preset.Companion, so
 * callers can write Preset.CabinBusiness and the like. Most of them return a ThemedPresets that
 * holds two Preset values, one for each theme slot, built from DesignSystem.colors tokens;
 * MembershipDiamondPlus alone returns a single Preset. Every property has only a getter, so each
 * read builds new objects and reads the colour tokens again, and nothing is cached or shared
 * between calls. Within each Preset, outline, text and drawable tint use one token, and the
 * background is either a Background.Solid fill or a Background.Gradient built from a two-colour
 * list.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView.Preset
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView.ThemedPresets

/**
 * The useDarkTheme slot draws the cabin's Default token over its Light token. The useLightTheme
 * slot inverts this, with contentNeutralInverse content over a solid Default fill. The other three
 * cabin presets below follow exactly this shape with their own token pair, so a change to the
 * pattern should be made to all four together.
 */
val LumiTagView.Preset.Companion.cabinBusiness get() = ThemedPresets(
    light = Preset(
        outlineColor = DesignSystem.colors.cabinBusinessDefault,
        textColor = DesignSystem.colors.cabinBusinessDefault,
        leadingIconColor = DesignSystem.colors.cabinBusinessDefault,
        background = Background.Solid(DesignSystem.colors.cabinBusinessLight)
    ),
    dark = Preset(
        outlineColor = DesignSystem.colors.contentNeutralInverse,
        textColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinBusinessDefault)
    )
)

/**
 * Same two-slot shape as CabinBusiness, using the economy tokens. Its Default token is also a
 * gradient stop in the second MembershipGreen preset, so editing it changes both.
 */
val LumiTagView.Preset.Companion.cabinEconomy get() = ThemedPresets(
    light = Preset(
        outlineColor = DesignSystem.colors.cabinEconomyDefault,
        textColor = DesignSystem.colors.cabinEconomyDefault,
        leadingIconColor = DesignSystem.colors.cabinEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinEconomyLight)
    ),
    dark = Preset(
        outlineColor = DesignSystem.colors.contentNeutralInverse,
        textColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinEconomyDefault)
    )
)

/**
 * Same two-slot shape as CabinBusiness, using the first-cabin Default and Light tokens.
 */
val LumiTagView.Preset.Companion.cabinFirst get() = ThemedPresets(
    light = Preset(
        outlineColor = DesignSystem.colors.cabinFirstDefault,
        textColor = DesignSystem.colors.cabinFirstDefault,
        leadingIconColor = DesignSystem.colors.cabinFirstDefault,
        background = Background.Solid(DesignSystem.colors.cabinFirstLight)
    ),
    dark = Preset(
        outlineColor = DesignSystem.colors.contentNeutralInverse,
        textColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinFirstDefault)
    )
)

/**
 * Same two-slot shape as CabinBusiness, using the premium-economy Default and Light tokens.
 */
val LumiTagView.Preset.Companion.cabinPremiumEconomy get() = ThemedPresets(
    light = Preset(
        outlineColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        textColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        leadingIconColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyLight)
    ),
    dark = Preset(
        outlineColor = DesignSystem.colors.contentNeutralInverse,
        textColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyDefault)
    )
)

/**
 * From here on the two Preset values are passed by position, so they fill the ThemedPresets
 * constructor parameters in declaration order rather than by name as in the cabin presets, and
 * swapping the blocks swaps the schemes. The first preset uses dark-gray content on a medium-gray
 * fill. The second keeps the inverse-content pattern and uses the disabled-content token as its
 * fill.
 */
val LumiTagView.Preset.Companion.disabled
    get() =
        ThemedPresets(
            Preset(
                outlineColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                textColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                leadingIconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                background = Background.Solid(DesignSystem.colors.backgroundNeutralMediumgray)
            ),
            Preset(
                outlineColor = DesignSystem.colors.contentNeutralInverse,
                textColor = DesignSystem.colors.contentNeutralInverse,
                leadingIconColor = DesignSystem.colors.contentNeutralInverse,
                background = Background.Solid(DesignSystem.colors.contentFunctionalDisabled)
            )
        )

/**
 * Mixes token families: the first preset tints content with a flight pillar token over the success
 * background token, and the second fills with the success border token under inverse content.
 */
val LumiTagView.Preset.Companion.general
    get() =
        ThemedPresets(
            Preset(
                outlineColor = DesignSystem.colors.pillarFlightDark,
                textColor = DesignSystem.colors.pillarFlightDark,
                leadingIconColor = DesignSystem.colors.pillarFlightDark,
                background = Background.Solid(DesignSystem.colors.backgroundFunctionalSuccess)
            ),
            Preset(
                outlineColor = DesignSystem.colors.contentNeutralInverse,
                textColor = DesignSystem.colors.contentNeutralInverse,
                leadingIconColor = DesignSystem.colors.contentNeutralInverse,
                background = Background.Solid(DesignSystem.colors.borderFunctionalSuccess)
            )
        )

/**
 * The first preset puts brand gold content over the dining pillar light fill. The second puts
 * inverse content over the member pillar dark fill.
 */
val LumiTagView.Preset.Companion.member
    get() =
        ThemedPresets(
            Preset(
                outlineColor = DesignSystem.colors.contentBrandGold,
                textColor = DesignSystem.colors.contentBrandGold,
                leadingIconColor = DesignSystem.colors.contentBrandGold,
                background = Background.Solid(
                    DesignSystem.colors.pillarDiningLight
                )
            ),
            Preset(
                outlineColor = DesignSystem.colors.contentNeutralInverse,
                textColor = DesignSystem.colors.contentNeutralInverse,
                leadingIconColor = DesignSystem.colors.contentNeutralInverse,
                background = Background.Solid(
                    DesignSystem.colors.pillarMemberDark
                )
            )
        )

/**
 * Pairs pillarDiningDark content with the promotion pillar light fill, then inverse content over
 * backgroundBrandPromotion. No other preset here uses the dining dark token.
 */
val LumiTagView.Preset.Companion.promotion
    get() =
        ThemedPresets(
            Preset(
                outlineColor = DesignSystem.colors.pillarDiningDark,
                textColor = DesignSystem.colors.pillarDiningDark,
                leadingIconColor = DesignSystem.colors.pillarDiningDark,
                background = Background.Solid(
                    DesignSystem.colors.pillarPromotionLight
                )
            ),
            Preset(
                outlineColor = DesignSystem.colors.contentNeutralInverse,
                textColor = DesignSystem.colors.contentNeutralInverse,
                leadingIconColor = DesignSystem.colors.contentNeutralInverse,
                background = Background.Solid(
                    DesignSystem.colors.backgroundBrandPromotion
                )
            )
        )

/**
 * The membership presets differ from the ones above in two ways: both slots set imageId to the
 * brushwing drawable, and both use Background.Gradient, whose brush comes from Brush.c applied to
 * a two-colour list in the order given. The second preset's list ends in a literal Color rather
 * than a DesignSystem token, so it does not follow changes to the token set.
 */
val LumiTagView.Preset.Companion.membershipGold get() =
    ThemedPresets(
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.membershipGold,
            textColor = DesignSystem.colors.membershipGold,
            leadingIconColor = DesignSystem.colors.membershipGold,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.backgroundBrandGold,
                    DesignSystem.colors.backgroundNeutralOrange,
                )
            ))
        ),
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralInverse,
            textColor = DesignSystem.colors.contentNeutralInverse,
            leadingIconColor = DesignSystem.colors.contentNeutralInverse,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.membershipGold,
                    Color(0xFF705300)
                )
            ))
        )
    )

/**
 * The first preset's gradient list is the same as the one in MembershipDiamond's first preset. The
 * two differ there only in content colour, dark gray here and contentNeutralPrimary there. The
 * second preset again ends its list with a literal Color. The trailing comma inside listOf is
 * allowed by Kotlin and adds no element.
 */
val LumiTagView.Preset.Companion.membershipSilver get() =
    ThemedPresets(
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            textColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            leadingIconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.backgroundNeutralDarkgray,
                    DesignSystem.colors.backgroundNeutralMediumgray
                )
            ))
        ),
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralInverse,
            textColor = DesignSystem.colors.contentNeutralInverse,
            leadingIconColor = DesignSystem.colors.contentNeutralInverse,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.membershipSilver,
                    Color(0xFF4D4D4D),
                )
            ))
        )
    )

/**
 * Here the literal Color is the first stop of the first preset's gradient, not the last. The
 * second preset reuses cabinEconomyDefault as its final stop, which ties it to the CabinEconomy
 * token.
 */
val LumiTagView.Preset.Companion.membershipGreen get() =
    ThemedPresets(
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.pillarFlightDark,
            textColor = DesignSystem.colors.pillarFlightDark,
            leadingIconColor = DesignSystem.colors.pillarFlightDark,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    Color(0xFFD2E6E8),
                    DesignSystem.colors.pillarBusinessLight,
                )
            ))
        ),
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralInverse,
            textColor = DesignSystem.colors.contentNeutralInverse,
            leadingIconColor = DesignSystem.colors.contentNeutralInverse,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.backgroundBrandJadeDefault,
                    DesignSystem.colors.cabinEconomyDefault,
                )
            ))
        )
    )

/**
 * Its second gradient ends in overlayPrimary instead of a literal Color. Its first preset shares
 * its background list with MembershipSilver and differs only by using contentNeutralPrimary for
 * its content.
 */
val LumiTagView.Preset.Companion.membershipDiamond get() =
    ThemedPresets(
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralPrimary,
            textColor = DesignSystem.colors.contentNeutralPrimary,
            leadingIconColor = DesignSystem.colors.contentNeutralPrimary,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.backgroundNeutralDarkgray,
                    DesignSystem.colors.backgroundNeutralMediumgray
                )
            ))
        ),
        Preset(
            leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
            outlineColor = DesignSystem.colors.contentNeutralInverse,
            textColor = DesignSystem.colors.contentNeutralInverse,
            leadingIconColor = DesignSystem.colors.contentNeutralInverse,
            background = Background.Gradient(Brush.horizontalGradient(
                listOf(
                    DesignSystem.colors.membershipDiamond,
                    DesignSystem.colors.overlayPrimary,
                )
            ))
        )
    )

/**
 * Unlike every other property here, this yields a single Preset rather than a ThemedPresets pair,
 * so it fits only where one Preset is accepted. It is also the only preset that passes null for
 * outlineColor and the only one that uses the diamond-plus brushwing drawable. Its text and
 * drawable tint still share contentNeutralPrimary, and its gradient pairs the diamondplus
 * membership token with a literal Color.
 */
val LumiTagView.Preset.Companion.membershipDiamondPlus get() =
    Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing_diamond_plus, null),
        outlineColor = null,
        textColor = DesignSystem.colors.contentNeutralPrimary,
        leadingIconColor = DesignSystem.colors.contentNeutralPrimary,
        background = Background.Gradient(Brush.horizontalGradient(
            listOf(
                DesignSystem.colors.membershipDiamondplus,
                Color(0xFFE6E6E6),
            )
        ))
    )
