package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.foundation.layout.P_2
import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Sample content showing [LumiHalfPageErrorView] with a remote graphic and a long body.
 */
internal val halfPageErrorSample: @Composable (P_2) -> Unit = { _ ->
    LumiHalfPageErrorView(
        graphic = Graphic("https://picsum.photos/100/100", null),
        title = "My Title",
        body = "error! ".repeat(50),
        primaryButtonText = "primary",
        secondaryButtonText = "secondary"
    )
}
