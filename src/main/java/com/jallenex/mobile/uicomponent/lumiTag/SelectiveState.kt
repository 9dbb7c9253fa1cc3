/*
 * The tag preset for a tag on a card that can be disabled, written from its caller (the voucher
 * card's tags): the card's own preset while the card is enabled, the kit's disabled preset (its
 * light half, grey content on a grey fill, as the card greys its texts) while it is not. The
 * caller also passes whether the card is in its compact default state; no caller shows a tag look
 * that depends on it, so it is not read.
 */
package com.jallenex.mobile.uicomponent.lumiTag

@Suppress("UNUSED_PARAMETER")
fun selectiveState(preset: LumiTagView.Preset, isEnabled: Boolean, isDefault: Boolean): LumiTagView.Preset =
    if (isEnabled) preset else LumiTagView.Preset.disabled.light
