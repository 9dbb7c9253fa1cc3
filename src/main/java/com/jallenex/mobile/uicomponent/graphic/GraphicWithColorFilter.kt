/*
 * Gives a graphic with another colour filter, written from its caller (the voucher card tints its
 * trailing icon white while the card is disabled): the same source and description, the given
 * filter.
 */
package com.jallenex.mobile.uicomponent.graphic

import androidx.compose.ui.graphics.ColorFilter

fun Graphic.withColorFilter(colorFilter: ColorFilter?): Graphic = when (this) {
    is Graphic.Local.WithPainter -> copy(colorFilter = colorFilter)
    is Graphic.Local.WithResourceId -> copy(colorFilter = colorFilter)
    is Graphic.Local.WithImageVector -> copy(colorFilter = colorFilter)
    is Graphic.Network -> copy(colorFilter = colorFilter)
}
