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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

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
        val background: Background,
        val outlineColor: Color? = null,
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

/*
 * Draws a compact, single-line tag in Jetpack Compose: text with optional leading and trailing
 * icons, clipped to a shape, filled with a background and padded according to a size. The preset
 * overload takes a preset's icons, colours and background as its parameter defaults, then forwards
 * every argument to the main overload. The main overload resolves each icon through
 * rememberAsLocalGraphicNullable and draws it only when the result is Ready. The size value drives
 * three private lookups, for padding, icon size and text style, and the previews walk the Presets
 * list to show every named style.
 */
/**
 * Shows twenty short tags in a horizontally scrolling row, then one tag with a 100-character text
 * to test the one-line limit, then one labelled tag for each entry in Presets.
 */
@Composable
private fun AllPresetsPreview() {
    Column {
        Row(Modifier.horizontalScroll(rememberScrollState(0))) {
            for (i in 0 until 20) {
                LumiTagView(text = "H$i")
            }
        }
        LumiTagView(text = "Long ".repeat(20))
        for ((presetName, preset) in Presets) {
            Column {
                Text(presetName)
                LumiTagView(preset = preset, text = "Hey")
            }
        }
    }
}

/**
 * Draws a local graphic at the icon size for tagSize, and makes it clickable only when onClick is
 * not null.
 */
@Composable
private fun Icon(
    tagSize: LumiTagView.Size,
    graphic: Graphic.Local,
    color: Color?,
    onClick: (() -> Unit)? = null,
) {
    // An explicit colour tints the icon; otherwise the graphic's own filter applies.
    val colorFilter = color?.let { ColorFilter.tint(it) } ?: graphic.colorFilter
    var modifier: Modifier = Modifier.size(getIconSize(tagSize))
    // Setting the indication to null means a tap shows no visual feedback. The interaction source
    // is remembered so it stays the same across recompositions.
    if (onClick != null) {
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        )
    }
    LocalGraphicRenderer(graphic, modifier, colorFilter = colorFilter)
}

@Composable
private fun LargeTagPreview() {
    val leadingIcon = Graphic.Local(painterResource(R.drawable.ic_3_0_message_notification), null)
    LumiTagView(
        leadingIcon = leadingIcon,
        leadingIconColor = Color.DarkGray,
        text = "There",
        textColor = Color.DarkGray,
        background = Background.Solid(Color.White),
    )
}

/**
 * Main overload; the defaults for the colours and the background come from the General dark
 * preset. A null icon colour keeps the graphic's own colour filter, as Icon shows.
 */
@Composable
fun LumiTagView(
    modifier: Modifier = Modifier,
    size: LumiTagView.Size = LumiTagView.Size.Large,
    leadingIcon: Graphic? = null,
    leadingIconColor: Color? = LumiTagView.Preset.general.dark.leadingIconColor,
    text: String,
    textColor: Color = LumiTagView.Preset.general.dark.textColor,
    trailingIcon: Graphic? = null,
    trailingIconColor: Color? = LumiTagView.Preset.general.dark.trailingIconColor,
    background: Background = LumiTagView.Preset.general.dark.background,
    shape: Shape = RoundedCornerShape(LumiTagView.DefaultCornerRadius),
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // Any icon that is not Ready is skipped, so the row lays out without it until it resolves.
    val leadingGraphic = rememberAsLocalGraphic(leadingIcon)
    val trailingGraphic = rememberAsLocalGraphic(trailingIcon)
    // Order matters here. Clipping comes before the background so the fill follows the shape. The
    // padding comes after the background so the fill also covers the padding. IntrinsicSize.Max
    // sets the row height from the tallest child's intrinsic height.
    val rowModifier = modifier
        .clip(shape)
        .background(background)
        .padding(getContentPadding(size))
        .height(IntrinsicSize.Max)
    // The spacedBy value puts 2dp between neighbouring children, so a tag with both icons has two
    // gaps.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingGraphic is Ready) {
            Icon(size, leadingGraphic.value, leadingIconColor)
        }
        // Using weight with fill = false lets the text shrink when the width is tight, so a
        // trailing icon stays inside the row. A short text still keeps the tag only as wide as its
        // content.
        LumiTextView.Plain(
            text,
            Modifier.weight(1f, fill = false),
            TextVisuals(textColor),
            constraints = TextConstraints(maxLines = 1),
            style = getTextStyle(size),
        )
        if (trailingGraphic is Ready) {
            // Only the trailing icon receives a click handler; taps on the leading icon and the
            // text are not handled here.
            Icon(size, trailingGraphic.value, trailingIconColor, onTrailingIconClick)
        }
    }
}

/**
 * Any argument given explicitly overrides the matching preset value. For example, passing
 * textColor keeps the preset's background and icons but changes the text colour.
 */
@Composable
fun LumiTagView(
    modifier: Modifier = Modifier,
    preset: LumiTagView.Preset,
    size: LumiTagView.Size = LumiTagView.Size.Large,
    leadingIcon: Graphic? = preset.leadingIcon,
    leadingIconColor: Color? = preset.leadingIconColor,
    text: String,
    textColor: Color = preset.textColor,
    trailingIcon: Graphic? = preset.trailingIcon,
    trailingIconColor: Color? = preset.trailingIconColor,
    background: Background = preset.background,
    shape: Shape = RoundedCornerShape(LumiTagView.DefaultCornerRadius),
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // Arguments are passed by position, so this call must follow the main overload's parameter
    // order. A reordered or newly added parameter there has to be mirrored here.
    LumiTagView(
        modifier,
        size,
        leadingIcon,
        leadingIconColor,
        text,
        textColor,
        trailingIcon,
        trailingIconColor,
        background,
        shape,
        onTrailingIconClick,
    )
}

@Composable
private fun MediumTagPreview() {
    val leadingIcon = Graphic.Local(painterResource(R.drawable.ic_3_0_message_notification), null)
    LumiTagView(
        size = LumiTagView.Size.Medium,
        leadingIcon = leadingIcon,
        text = "Hey",
        textColor = Color.DarkGray,
        background = Background.Solid(Color.White),
    )
}

/**
 * Large pads 8dp horizontally and 4dp vertically, while Medium pads 4dp on every side. For
 * example, a Large tag is 16dp wider and 8dp taller than its content.
 */
private fun getContentPadding(size: LumiTagView.Size): PaddingValues = when (size) {
    LumiTagView.Size.Large -> PaddingValues(8.dp, 4.dp)
    LumiTagView.Size.Medium -> PaddingValues(4.dp)
}

/**
 * The icon size depends only on size, so a Large tag with both icons uses 32dp for the icons plus
 * 4dp for the two gaps.
 */
private fun getIconSize(size: LumiTagView.Size): Dp = when (size) {
    LumiTagView.Size.Large -> 16.dp
    LumiTagView.Size.Medium -> 12.dp
}

/**
 * This getter is Composable, so the list is built on each read from composition.
 * MembershipDiamondPlus is a single preset, unlike the others, which each come as a light and dark
 * pair.
 */
private val Presets: List<Pair<String, LumiTagView.Preset>>
    @Composable
    get() = listOf(
        "General Light" to LumiTagView.Preset.general.light,
        "General Dark" to LumiTagView.Preset.general.dark,
        "Member Light" to LumiTagView.Preset.member.light,
        "Member Dark" to LumiTagView.Preset.member.dark,
        "Promotion Light" to LumiTagView.Preset.promotion.light,
        "Promotion Dark" to LumiTagView.Preset.promotion.dark,
        "Disabled Light" to LumiTagView.Preset.disabled.light,
        "Disabled Dark" to LumiTagView.Preset.disabled.dark,
        "Membership Green Light" to LumiTagView.Preset.membershipGreen.light,
        "Membership Green Dark" to LumiTagView.Preset.membershipGreen.dark,
        "Membership Silver Light" to LumiTagView.Preset.membershipSilver.light,
        "Membership Silver Dark" to LumiTagView.Preset.membershipSilver.dark,
        "Membership Gold Light" to LumiTagView.Preset.membershipGold.light,
        "Membership Gold Dark" to LumiTagView.Preset.membershipGold.dark,
        "Membership Diamond Light" to LumiTagView.Preset.membershipDiamond.light,
        "Membership Diamond Dark" to LumiTagView.Preset.membershipDiamond.dark,
        "Membership Diamond+" to LumiTagView.Preset.membershipDiamondPlus,
        "Cabin Economy Light" to LumiTagView.Preset.cabinEconomy.light,
        "Cabin Economy Dark" to LumiTagView.Preset.cabinEconomy.dark,
        "Cabin Premium Economy Light" to LumiTagView.Preset.cabinPremiumEconomy.light,
        "Cabin Premium Economy Dark" to LumiTagView.Preset.cabinPremiumEconomy.dark,
        "Cabin Business Light" to LumiTagView.Preset.cabinBusiness.light,
        "Cabin Business Dark" to LumiTagView.Preset.cabinBusiness.dark,
        "Cabin First Light" to LumiTagView.Preset.cabinFirst.light,
        "Cabin First Dark" to LumiTagView.Preset.cabinFirst.dark,
    )

/**
 * This function is Composable because it reads DesignSystem.typography. Large uses subtitle2 and
 * Medium uses subtitle3.
 */
@Composable
private fun getTextStyle(size: LumiTagView.Size): TextStyle = when (size) {
    LumiTagView.Size.Large -> DesignSystem.typography.subtitle2
    LumiTagView.Size.Medium -> DesignSystem.typography.subtitle3
}
