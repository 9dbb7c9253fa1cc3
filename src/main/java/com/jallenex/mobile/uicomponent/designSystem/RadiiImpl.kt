/*
 * Supplies DesignSystem.radii with fixed values, each matching the number in its property name.
 */
package com.jallenex.mobile.uicomponent.designSystem

import B0.h_2

internal object RadiiImpl : DesignSystem.Radii {

    override val radius4: h_2 = h_2(4f)

    override val radius8: h_2 = h_2(8f)

    override val radius16: h_2 = h_2(16f)

    override val radius24: h_2 = h_2(24f)

    override val radius48: h_2 = h_2(48f)
}
