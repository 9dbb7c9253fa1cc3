/*
 * Maps a tag style chosen by an enum value or a free-form string to a Preset that holds the
 * optional leading and trailing icons, their tints, the text colour and the background. A string
 * is first resolved to a PresetType, and then an exhaustive when picks one Preset, mostly the
 * light or dark half of a ThemedPresets pair. Both lookups are Composable, so they can only be
 * called during composition.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiTagView {

    /**
     * Entry names act as the accepted string keys for the String lookup in Preset, so renaming an
     * entry changes which input strings resolve to it.
     */
    enum class PresetType {
        GeneralLight,
        GeneralDark,
        MembershipLight,
        MembershipDark,
        PromotionLight,
        PromotionDark,
        DisabledLight,
        DisabledDark,
        MembershipGreenLight,
        MembershipGreenDark,
        MembershipSilverLight,
        MembershipSilverDark,
        MembershipGoldLight,
        MembershipGoldDark,
        MembershipDiamondLight,
        MembershipDiamondDark,
        /**
         * This entry has no light or dark suffix, yet it resolves to the same Preset as the two
         * suffixed Diamond Plus entries below it.
         */
        MembershipDiamondPlus,
        MembershipDiamondPlusLight,
        MembershipDiamondPlusDark,
        CabinEconomyLight,
        CabinEconomyDark,
        CabinPremiumEconomyLight,
        CabinPremiumEconomyDark,
        CabinBusinessLight,
        CabinBusinessDark,
        CabinFirstLight,
        CabinFirstDark,
    }

    enum class Size {
        Large,
        Medium
    }

    val DefaultCornerRadius: Dp = 4.dp

    /**
     * The getter has no backing field, so it builds a new Graphic on every read, and the close
     * icon below works the same way.
     */
    val tooltipIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_message_notification, null)

    val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, null)

    /**
     * Only the text colour and the background are required, and each icon and its colour default
     * to null when they are not given.
     */
    data class Preset(
        val leadingIcon: Graphic? = null,
        val leadingIconColor: Color? = null,
        val textColor: Color,
        val trailingIcon: Graphic? = null,
        val trailingIconColor: Color? = null,
        val background: Background
    ) {
        companion object {
            /**
             * This overload is not marked operator, so it must be called by name as
             * Preset.invoke(value), unlike the PresetType overload below.
             */
            @Composable
            fun invoke(value: String): Preset {
                // Try to find a matching PresetType, otherwise default to GeneralDark
                val presetType = PresetType.entries.find {
                    // Both sides are lowercased, so "cabinfirstdark" and "CABINFIRSTDARK" both
                    // match CabinFirstDark, and any string that matches no entry falls back to
                    // GeneralDark.
                    it.name.lowercase() == value.lowercase()
                } ?: PresetType.GeneralDark

                return invoke(presetType)
            }

            @Composable
            operator fun invoke(presetType: PresetType): Preset {
                // The when has no else branch, so it must cover every PresetType, and adding an
                // enum entry will not compile until a branch is added here.
                return when (presetType) {
                    PresetType.GeneralLight -> general.light
                    PresetType.GeneralDark -> general.dark
                    PresetType.MembershipLight -> member.light
                    PresetType.MembershipDark -> member.dark
                    PresetType.PromotionLight -> promotion.light
                    PresetType.PromotionDark -> promotion.dark
                    PresetType.DisabledLight -> disabled.light
                    PresetType.DisabledDark -> disabled.dark
                    PresetType.MembershipGreenLight -> membershipGreen.light
                    PresetType.MembershipGreenDark -> membershipGreen.dark
                    PresetType.MembershipSilverLight -> membershipSilver.light
                    PresetType.MembershipSilverDark -> membershipSilver.dark
                    PresetType.MembershipGoldLight -> membershipGold.light
                    PresetType.MembershipGoldDark -> membershipGold.dark
                    PresetType.MembershipDiamondLight -> membershipDiamond.light
                    PresetType.MembershipDiamondDark -> membershipDiamond.dark
                    // All three Diamond Plus entries return one shared Preset rather than picking
                    // a light or dark member.
                    PresetType.MembershipDiamondPlus,
                    PresetType.MembershipDiamondPlusLight,
                    PresetType.MembershipDiamondPlusDark -> membershipDiamondPlus
                    PresetType.CabinEconomyLight -> cabinEconomy.light
                    PresetType.CabinEconomyDark -> cabinEconomy.dark
                    PresetType.CabinPremiumEconomyLight -> cabinPremiumEconomy.light
                    PresetType.CabinPremiumEconomyDark -> cabinPremiumEconomy.dark
                    PresetType.CabinBusinessLight -> cabinBusiness.light
                    PresetType.CabinBusinessDark -> cabinBusiness.dark
                    PresetType.CabinFirstLight -> cabinFirst.light
                    PresetType.CabinFirstDark -> cabinFirst.dark
                }
            }
        }
    }

    /**
     * This type pairs the two variants of one style, and the PresetType lookup selects a variant
     * by its Light or Dark suffix.
     */
    data class ThemedPresets(
        val light: Preset,
        val dark: Preset
    )
}
