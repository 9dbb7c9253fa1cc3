/*
 * Supplies the default graphic for the half-page error view, built from a bundled drawable. The
 * getter is composable, so it is re-evaluated each time it is read inside composition.
 */
package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic

import u0.e_2

object LumiHalfPageErrorView {
    val DefaultGraphic: Graphic.Local.WithPainter
        @Composable
        @JvmName("getDefaultGraphic")
        get() = Graphic(e_2.d(R.drawable.half_page_error_default_graphic), null)
}
